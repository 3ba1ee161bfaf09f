/*
 * Binds the privacy policy settings layout, whose root is a LinearLayout, to eleven typed view
 * fields. The two inflate overloads inflate the layout and hand its root to bind, which can also
 * be called on a root inflated elsewhere. bind checks each child in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The album, camera and position groups
 * each hold a container plus a title and subtitle text, and sit beside a tips text and a title
 * bar. After construction the binding only hands out the references it was given.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.emergencyrescue.R;

public final class ActivitySettingPrivacyPolicyBinding implements ViewBinding {
  /**
   * Private root, cast to LinearLayout in bind. A root of any other type raises ClassCastException
   * once every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumSubtitle;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final RelativeLayout albumView;

  @NonNull
  public final TextView cameraSubtitle;

  @NonNull
  public final TextView cameraTitle;

  @NonNull
  public final RelativeLayout cameraView;

  @NonNull
  public final TextView positionSubtitle;

  @NonNull
  public final TextView positionTitle;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView titleBar;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private ActivitySettingPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumSubtitle, @NonNull TextView albumTitle,
      @NonNull RelativeLayout albumView, @NonNull TextView cameraSubtitle,
      @NonNull TextView cameraTitle, @NonNull RelativeLayout cameraView,
      @NonNull TextView positionSubtitle, @NonNull TextView positionTitle,
      @NonNull RelativeLayout positionView, @NonNull TextView tipsView,
      @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.albumSubtitle = albumSubtitle;
    this.albumTitle = albumTitle;
    this.albumView = albumView;
    this.cameraSubtitle = cameraSubtitle;
    this.cameraTitle = cameraTitle;
    this.cameraView = cameraView;
    this.positionSubtitle = positionSubtitle;
    this.positionTitle = positionTitle;
    this.positionView = positionView;
    this.tipsView = tipsView;
    this.titleBar = titleBar;
  }

  /**
   * Always the view passed to bind, unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static ActivitySettingPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view as the layout root rather than the
   * parent. That lets bind receive the right view. Attaching happens afterwards only if requested,
   * and then parent must not be null.
   */
  @NonNull
  public static ActivitySettingPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which ID is reported when several views are missing. For
   * example, if both camera_title and tips_view are absent, only camera_title is named, because
   * the break happens before tips_view is looked up.
   */
  @NonNull
  public static ActivitySettingPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.album_subtitle;
      TextView albumSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (albumSubtitle == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.album_view;
      RelativeLayout albumView = ViewBindings.findChildViewById(rootView, id);
      if (albumView == null) {
        break missingId;
      }

      id = R.id.camera_subtitle;
      TextView cameraSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraSubtitle == null) {
        break missingId;
      }

      id = R.id.camera_title;
      TextView cameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitle == null) {
        break missingId;
      }

      id = R.id.camera_view;
      RelativeLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.position_subtitle;
      TextView positionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (positionSubtitle == null) {
        break missingId;
      }

      id = R.id.position_title;
      TextView positionTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionTitle == null) {
        break missingId;
      }

      id = R.id.position_view;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached after all eleven lookups return views. The root is cast at this point.
      return new ActivitySettingPrivacyPolicyBinding((LinearLayout) rootView, albumSubtitle,
          albumTitle, albumView, cameraSubtitle, cameraTitle, cameraView, positionSubtitle,
          positionTitle, positionView, tipsView, titleBar);
    }
    // Resolves the ID that caused the break into its resource name, so the message identifies the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
