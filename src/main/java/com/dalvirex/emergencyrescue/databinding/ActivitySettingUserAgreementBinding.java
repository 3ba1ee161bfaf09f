/*
 * Binds the user agreement layout, a LinearLayout root holding a content text and a title bar, to
 * typed fields. inflate creates the view tree and calls bind, and bind can also wrap a tree
 * inflated elsewhere. bind fails with a NullPointerException naming the first of the two views it
 * cannot find.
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

import com.dalvirex.emergencyrescue.R;

public final class ActivitySettingUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView titleBar;

  private ActivitySettingUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.titleBar = titleBar;
  }

  /**
   * Returns the LinearLayout that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so the inflater returns the layout root. It adds that root to parent
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivitySettingUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * content is checked before title_bar, so if both are missing, content is the one reported.
   */
  @NonNull
  public static ActivitySettingUserAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast is made only after both lookups succeed.
      return new ActivitySettingUserAgreementBinding((LinearLayout) rootView, content, titleBar);
    }
    // Only reached by a break. The id left from the failed lookup becomes its resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
