/*
 * Binds the small photo item layout, which consists of one EasyImageView. bind treats that root as
 * the image itself, so image and the value returned by getRoot are the same object and no child
 * lookup happens.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.easyview.EasyImageView;
import com.dalvirex.emergencyrescue.R;

public final class ItemPhotoSmallBinding implements ViewBinding {
  @NonNull
  private final EasyImageView rootView;

  @NonNull
  public final EasyImageView image;

  private ItemPhotoSmallBinding(@NonNull EasyImageView rootView, @NonNull EasyImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public EasyImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSmallBinding bind(@NonNull View rootView) {
    // Guards against null, since the casts below would pass a null through and the result would
    // hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the supplied root is anything other than an
    // EasyImageView.
    EasyImageView image = (EasyImageView) rootView;

    return new ItemPhotoSmallBinding((EasyImageView) rootView, image);
  }
}
