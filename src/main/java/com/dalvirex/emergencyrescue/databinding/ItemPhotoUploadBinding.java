/*
 * Binds the photo upload item layout: three ImageViews, a title TextView and a
 * DrawableCenterTextView, all looked up under an EasyRelativeLayout root. bind checks the children
 * in a fixed order and throws naming the first id it cannot find. The root is held twice:
 * privately as root, returned by getRoot, and publicly as rootView. Both hold the same object.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.text.DrawableCenterTextView;

public final class ItemPhotoUploadBinding implements ViewBinding {
  /**
   * Backs getRoot; it is named root because the public field rootView below already takes that
   * name.
   */
  @NonNull
  private final EasyRelativeLayout root;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView mark;

  /**
   * Set from the same cast root as the private root field, so it and getRoot() always return the
   * identical view.
   */
  @NonNull
  public final EasyRelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final DrawableCenterTextView upload;

  private ItemPhotoUploadBinding(@NonNull EasyRelativeLayout root, @NonNull ImageView delete,
      @NonNull ImageView image, @NonNull ImageView mark, @NonNull EasyRelativeLayout rootView,
      @NonNull TextView title, @NonNull DrawableCenterTextView upload) {
    this.root = root;
    this.delete = delete;
    this.image = image;
    this.mark = mark;
    this.rootView = rootView;
    this.title = title;
    this.upload = upload;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id at the failing id and skips construction.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mark;
      ImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      // The trailing underscore keeps this local apart from the rootView parameter; the cast fails
      // with a ClassCastException for a root that is not an EasyRelativeLayout, before title and
      // upload are checked.
      EasyRelativeLayout rootView_ = (EasyRelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload;
      // The view under this id must be a DrawableCenterTextView, not just a TextView, or the
      // assignment throws a ClassCastException.
      DrawableCenterTextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The root is passed twice, once for the private root and once as rootView_, so both fields
      // refer to one object.
      return new ItemPhotoUploadBinding((EasyRelativeLayout) rootView, delete, image, mark,
          rootView_, title, upload);
    }
    // Converts the id to its package:id/entry name so the error names the missing view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
