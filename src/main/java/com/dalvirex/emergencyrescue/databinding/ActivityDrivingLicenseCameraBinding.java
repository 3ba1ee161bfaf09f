/*
 * Binds the camera layout for the driving license, whose root is a FrameLayout, to four final view
 * fields. The inflate overloads inflate the layout and pass the root to bind, which looks up
 * close, surface_view, take_photo and tips in that order. The constructor runs only when all four
 * are found; otherwise a NullPointerException names the first missing id.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.dalvirex.emergencyrescue.R;

public final class ActivityDrivingLicenseCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final EasyButton takePhoto;

  @NonNull
  public final TextView tips;

  private ActivityDrivingLicenseCameraBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull SurfaceView surfaceView, @NonNull EasyButton takePhoto,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.close = close;
    this.surfaceView = surfaceView;
    this.takePhoto = takePhoto;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingLicenseCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingLicenseCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; when attachToParent is true the root is
    // added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.activity_driving_license_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingLicenseCameraBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the id last tried is reported.
    int id;
    // Example: if surface_view is absent, the break comes right after close is found and
    // surface_view is reported, whatever happens to take_photo or tips.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.take_photo;
      EasyButton takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed, so a root of another
      // class fails here with a ClassCastException.
      return new ActivityDrivingLicenseCameraBinding((FrameLayout) rootView, close, surfaceView,
          takePhoto, tips);
    }
    // Turns the numeric id into its resource name for the message; throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
