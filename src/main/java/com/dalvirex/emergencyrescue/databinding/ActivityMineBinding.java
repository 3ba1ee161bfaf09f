/*
 * Binds the views of the activity_mine layout, a LinearLayout root with ten children found by id,
 * to final typed fields. inflate builds the tree from resources and passes its root to bind, and
 * bind can also be used directly on a tree that is already inflated. bind looks up each id in a
 * fixed order and stops at the first one it cannot find, throwing with that view's resource name.
 * When all ten resolve, the private constructor stores them and the binding never changes
 * afterwards.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyImageView;
import com.dalvirex.emergencyrescue.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances, and it does so only after every lookup has succeeded, so no public
 * field is ever null.
 */
public final class ActivityMineBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; unlike the other fields it is not found by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final EasyImageView headImage;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final SmartRefreshLayout recyclerLayout;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView toolCar;

  @NonNull
  public final TextView toolFeedback;

  @NonNull
  public final TextView toolKefu;

  @NonNull
  public final TextView toolSecure;

  @NonNull
  public final TextView toolSetting;

  private ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull EasyImageView headImage, @NonNull TextView nickName,
      @NonNull SmartRefreshLayout recyclerLayout, @NonNull TextView titleBar,
      @NonNull TextView toolCar, @NonNull TextView toolFeedback, @NonNull TextView toolKefu,
      @NonNull TextView toolSecure, @NonNull TextView toolSetting) {
    this.rootView = rootView;
    this.banner = banner;
    this.headImage = headImage;
    this.nickName = nickName;
    this.recyclerLayout = recyclerLayout;
    this.titleBar = titleBar;
    this.toolCar = toolCar;
    this.toolFeedback = toolFeedback;
    this.toolKefu = toolKefu;
    this.toolSecure = toolSecure;
    this.toolSetting = toolSetting;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the new root and not the parent; a given
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    // Asking to attach requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast runs only after all ten lookups succeed, so an
   * absent id is reported even when the root type is also wrong.
   */
  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // If banner, head_image and nick_name resolve but recycler_layout does not, the break leaves
    // id at R.id.recycler_layout and the exception names that view.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.head_image;
      EasyImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      SmartRefreshLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tool_car;
      TextView toolCar = ViewBindings.findChildViewById(rootView, id);
      if (toolCar == null) {
        break missingId;
      }

      id = R.id.tool_feedback;
      TextView toolFeedback = ViewBindings.findChildViewById(rootView, id);
      if (toolFeedback == null) {
        break missingId;
      }

      id = R.id.tool_kefu;
      TextView toolKefu = ViewBindings.findChildViewById(rootView, id);
      if (toolKefu == null) {
        break missingId;
      }

      id = R.id.tool_secure;
      TextView toolSecure = ViewBindings.findChildViewById(rootView, id);
      if (toolSecure == null) {
        break missingId;
      }

      id = R.id.tool_setting;
      TextView toolSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolSetting == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type,
      // such as the TextViews, would still compile but bind the wrong fields.
      return new ActivityMineBinding((LinearLayout) rootView, banner, headImage, nickName,
          recyclerLayout, titleBar, toolCar, toolFeedback, toolKefu, toolSecure, toolSetting);
    }
    // Runs only after a break; the numeric id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
