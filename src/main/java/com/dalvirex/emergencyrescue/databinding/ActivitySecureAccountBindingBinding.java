/*
 * Binds the activity_secure_account_binding layout: a LinearLayout root and a title bar text view.
 * It also holds three sets of an EasyRelativeLayout container with a title and a subtitle text
 * view, for the ali, phone and wechat prefixes. inflate builds the view tree and passes its root
 * to bind. bind resolves all ten children by id before constructing anything, so callers either
 * get every field set or an exception naming the first missing id.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

public final class ActivitySecureAccountBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliSubtitle;

  @NonNull
  public final TextView aliTitle;

  /**
   * One of three EasyRelativeLayout containers. aliView, phoneView and wechatView share this type,
   * and each is paired with a title field and a subtitle field.
   */
  @NonNull
  public final EasyRelativeLayout aliView;

  @NonNull
  public final TextView phoneSubtitle;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final EasyRelativeLayout phoneView;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView wechatSubtitle;

  @NonNull
  public final TextView wechatTitle;

  @NonNull
  public final EasyRelativeLayout wechatView;

  /**
   * Only bind calls this, after all ten lookups have returned non-null views.
   */
  private ActivitySecureAccountBindingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aliSubtitle, @NonNull TextView aliTitle,
      @NonNull EasyRelativeLayout aliView, @NonNull TextView phoneSubtitle,
      @NonNull TextView phoneTitle, @NonNull EasyRelativeLayout phoneView,
      @NonNull TextView titleBar, @NonNull TextView wechatSubtitle, @NonNull TextView wechatTitle,
      @NonNull EasyRelativeLayout wechatView) {
    this.rootView = rootView;
    this.aliSubtitle = aliSubtitle;
    this.aliTitle = aliTitle;
    this.aliView = aliView;
    this.phoneSubtitle = phoneSubtitle;
    this.phoneTitle = phoneTitle;
    this.phoneView = phoneView;
    this.titleBar = titleBar;
    this.wechatSubtitle = wechatSubtitle;
    this.wechatTitle = wechatTitle;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed into bind. Callers add it to a window or container
    // themselves when inflate was given no parent.
    return rootView;
  }

  @NonNull
  public static ActivitySecureAccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureAccountBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding root afterward means bind gets the layout root
    // rather than the parent. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_secure_account_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureAccountBindingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups follow id name order, ali_subtitle first and wechat_view last, and the first null
      // skips the rest.
      id = R.id.ali_subtitle;
      TextView aliSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (aliSubtitle == null) {
        break missingId;
      }

      id = R.id.ali_title;
      TextView aliTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliTitle == null) {
        break missingId;
      }

      id = R.id.ali_view;
      EasyRelativeLayout aliView = ViewBindings.findChildViewById(rootView, id);
      if (aliView == null) {
        break missingId;
      }

      id = R.id.phone_subtitle;
      TextView phoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneSubtitle == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_view;
      EasyRelativeLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // title_bar is also looked up by another binding in this package. The search is confined to
      // this rootView's tree, so the two do not conflict.
      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wechat_subtitle;
      TextView wechatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatSubtitle == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitle == null) {
        break missingId;
      }

      id = R.id.wechat_view;
      EasyRelativeLayout wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivitySecureAccountBindingBinding((LinearLayout) rootView, aliSubtitle, aliTitle,
          aliView, phoneSubtitle, phoneTitle, phoneView, titleBar, wechatSubtitle, wechatTitle,
          wechatView);
    }
    // If only phone_view is absent, id is R.id.phone_view here, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
