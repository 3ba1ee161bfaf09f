/*
 * Binds a layout with two EasyButtons, an ImageView, title and subtitle TextViews and a title bar
 * to typed public fields. inflate builds the tree and passes its root to bind. bind looks up the
 * six children by id in order and throws on the first missing one. Only then is the private
 * constructor called, so every field of a returned object is non-null.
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

import com.github.easyview.EasyButton;
import com.dalvirex.emergencyrescue.R;

public final class ActivitySecureNameAuthResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyButton btn;

  @NonNull
  public final EasyButton callBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBar;

  private ActivitySecureNameAuthResultBinding(@NonNull LinearLayout rootView,
      @NonNull EasyButton btn, @NonNull EasyButton callBtn, @NonNull ImageView image,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.btn = btn;
    this.callBtn = callBtn;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecureNameAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater is still given parent so
   * the root gets layout params that fit it, and addView does the attaching afterwards.
   */
  @NonNull
  public static ActivitySecureNameAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_secure_name_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureNameAuthResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // If btn and call_btn were both absent, only btn would be reported, because the first null
      // ends the lookups.
      id = R.id.btn;
      EasyButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.call_btn;
      EasyButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySecureNameAuthResultBinding((LinearLayout) rootView, btn, callBtn, image,
          subtitle, title, titleBar);
    }
    // getResourceName turns the id of the failed lookup into its full name for the message; it
    // throws NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
