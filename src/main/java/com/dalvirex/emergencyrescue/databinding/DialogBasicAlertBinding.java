/*
 * Binds the dialog_basic_alert layout to a ViewBinding object exposing its title and message text,
 * divider, confirm and close buttons, and the root itself. Inflation goes through inflate, which
 * passes the root to bind. bind finds each child by ID in a fixed order and throws for the first
 * one missing, so every field of a returned binding is non-null. Unlike the children, the root
 * layout field is not looked up but taken from the root view.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

/**
 * A view binding class for the layout file `res/layout/dialog_basic_alert.xml`.
 */
public final class DialogBasicAlertBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyButton alertClose;

  @NonNull
  public final EasyButton alertConfirm;

  @NonNull
  public final TextView alertMsg;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final View divider;

  /**
   * Refers to the same object that getRoot returns, so bind makes no ID lookup for it.
   */
  @NonNull
  public final EasyRelativeLayout rootLayout;

  private DialogBasicAlertBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyButton alertClose, @NonNull EasyButton alertConfirm, @NonNull TextView alertMsg,
      @NonNull TextView alertTitle, @NonNull View divider,
      @NonNull EasyRelativeLayout rootLayout) {
    this.rootView = rootView;
    this.alertClose = alertClose;
    this.alertConfirm = alertConfirm;
    this.alertMsg = alertMsg;
    this.alertTitle = alertTitle;
    this.divider = divider;
    this.rootLayout = rootLayout;
  }

  /**
   * Gets the root view for this ViewBinding class.
   *
   * @return the root view for this ViewBinding class.
   */
  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; the manual addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_basic_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicAlertBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup when a break leaves the block, which is how the exception names
    // the missing view.
    int id;
    missingId: {
      id = R.id.alert_close;
      EasyButton alertClose = ViewBindings.findChildViewById(rootView, id);
      if (alertClose == null) {
        break missingId;
      }

      id = R.id.alert_confirm;
      EasyButton alertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alertConfirm == null) {
        break missingId;
      }

      id = R.id.alert_msg;
      TextView alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view type with this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root view itself is the root layout.
      EasyRelativeLayout rootLayout = (EasyRelativeLayout) rootView;

      return new DialogBasicAlertBinding((EasyRelativeLayout) rootView, alertClose, alertConfirm,
          alertMsg, alertTitle, divider, rootLayout);
    }
    // Example: a layout lacking alert_msg passes the close and confirm lookups, breaks at
    // alert_msg, and throws with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
