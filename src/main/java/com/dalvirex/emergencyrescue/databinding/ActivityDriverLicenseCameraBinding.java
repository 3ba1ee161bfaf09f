/*
 * Binds the activity_driver_license_camera layout to a holder whose final fields point at its
 * SurfaceView, buttons, text views and panels. Callers either inflate the layout through inflate,
 * which then calls bind, or pass a root inflated elsewhere straight to bind. bind looks up each
 * view by resource id once, so later code reads fields instead of searching the tree. It fails
 * fast with a NullPointerException that names the first id it cannot find.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.dalvirex.emergencyrescue.R;

/**
 * Only bind calls the private constructor, and only after every lookup has succeeded, so each
 * public field is non-null for the life of the binding.
 */
public final class ActivityDriverLicenseCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EasyButton comfirmBtn;

  @NonNull
  public final TextView comfirmTitle;

  @NonNull
  public final LinearLayout comfirmView;

  @NonNull
  public final EasyButton reTakeBtn;

  /**
   * rootLayout is not looked up: bind sets it to the root itself, so it and rootView refer to the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final EasyButton takePhoto;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final LinearLayout tipsView;

  private ActivityDriverLicenseCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull EasyButton comfirmBtn, @NonNull TextView comfirmTitle,
      @NonNull LinearLayout comfirmView, @NonNull EasyButton reTakeBtn,
      @NonNull FrameLayout rootLayout, @NonNull SurfaceView surfaceView,
      @NonNull EasyButton takePhoto, @NonNull TextView tipsContent, @NonNull TextView tipsTitle,
      @NonNull LinearLayout tipsView) {
    this.rootView = rootView;
    this.close = close;
    this.comfirmBtn = comfirmBtn;
    this.comfirmTitle = comfirmTitle;
    this.comfirmView = comfirmView;
    this.reTakeBtn = reTakeBtn;
    this.rootLayout = rootLayout;
    this.surfaceView = surfaceView;
    this.takePhoto = takePhoto;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
    this.tipsView = tipsView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container and is
   * not added anywhere.
   */
  @NonNull
  public static ActivityDriverLicenseCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverLicenseCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and
    // attaching is done by hand below. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_driver_license_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view still throws, but only once the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDriverLicenseCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still holds the missing view. Example: if close and comfirm_btn are found but comfirm_title
    // is not, the break leaves id equal to R.id.comfirm_title.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comfirm_btn;
      EasyButton comfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (comfirmBtn == null) {
        break missingId;
      }

      id = R.id.comfirm_title;
      TextView comfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (comfirmTitle == null) {
        break missingId;
      }

      id = R.id.comfirm_view;
      LinearLayout comfirmView = ViewBindings.findChildViewById(rootView, id);
      if (comfirmView == null) {
        break missingId;
      }

      id = R.id.re_take_btn;
      EasyButton reTakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (reTakeBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here instead of reporting a missing id.
      FrameLayout rootLayout = (FrameLayout) rootView;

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

      id = R.id.tips_content;
      TextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.tips_view;
      LinearLayout tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      return new ActivityDriverLicenseCameraBinding((FrameLayout) rootView, close, comfirmBtn,
          comfirmTitle, comfirmView, reTakeBtn, rootLayout, surfaceView, takePhoto, tipsContent,
          tipsTitle, tipsView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, so a name ending in tips_view appears when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
