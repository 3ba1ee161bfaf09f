/*
 * Gives typed access to the two views of the preview_default layout: a TouchImageView and an
 * ImageView. Inflating goes through bind, which throws if either view is missing and casts the
 * root to RelativeLayout.
 */
package fz.build.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fz.build.photopicker.R;
import fz.build.photopicker.widget.TouchImageView;

public final class PreviewDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView previewTouch;

  @NonNull
  public final ImageView previewVideo;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private PreviewDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView previewTouch, @NonNull ImageView previewVideo) {
    this.rootView = rootView;
    this.previewTouch = previewTouch;
    this.previewVideo = previewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters only; attaching is done by the addView call
    // below, and only when requested, with a non-null parent.
    View root = inflater.inflate(R.layout.preview_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewDefaultBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the message names preview_touch or
    // preview_video, whichever was missing first.
    int id;
    missingId: {
      id = R.id.preview_touch;
      TouchImageView previewTouch = ViewBindings.findChildViewById(rootView, id);
      if (previewTouch == null) {
        break missingId;
      }

      id = R.id.preview_video;
      ImageView previewVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PreviewDefaultBinding((RelativeLayout) rootView, previewTouch, previewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
