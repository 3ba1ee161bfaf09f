/*
 * Wraps the photo item layout, whose single view is an EasyImageView. bind uses the root directly
 * as the image, so no child lookup happens, and the two fields point to the same object.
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

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final EasyImageView rootView;

  @NonNull
  public final EasyImageView image;

  private ItemPhotoBinding(@NonNull EasyImageView rootView, @NonNull EasyImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public EasyImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup follows that would fail on a null root; without it the cast
    // below would silently accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image, so a root of any other class fails here with a ClassCastException.
    EasyImageView image = (EasyImageView) rootView;

    return new ItemPhotoBinding((EasyImageView) rootView, image);
  }
}
