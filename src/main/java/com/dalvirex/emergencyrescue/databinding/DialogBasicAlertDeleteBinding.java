/*
 * Binds the dialog_basic_alert_delete layout to a ViewBinding object holding its title, message,
 * divider and two buttons under an EasyRelativeLayout root. It looks up the same five child IDs as
 * dialog_basic_alert but keeps no separate field for the root layout. inflate delegates to bind,
 * which resolves children in a fixed order and throws on the first missing one instead of
 * returning a partial binding.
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
 * A view binding class for the layout file `res/layout/dialog_basic_alert_delete.xml`.
 */
public final class DialogBasicAlertDeleteBinding implements ViewBinding {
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

  private DialogBasicAlertDeleteBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyButton alertClose, @NonNull EasyButton alertConfirm, @NonNull TextView alertMsg,
      @NonNull TextView alertTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.alertClose = alertClose;
    this.alertConfirm = alertConfirm;
    this.alertMsg = alertMsg;
    this.alertTitle = alertTitle;
    this.divider = divider;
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
  public static DialogBasicAlertDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicAlertDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root itself is what bind receives; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_basic_alert_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicAlertDeleteBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; breaking out of the block leaves it pointing at the first
    // missing child.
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
      // As a plain View field, the divider accepts whatever view type carries this ID.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Runs only when all five lookups returned views; a root of another type makes the
      // EasyRelativeLayout cast throw ClassCastException.
      return new DialogBasicAlertDeleteBinding((EasyRelativeLayout) rootView, alertClose,
          alertConfirm, alertMsg, alertTitle, divider);
    }
    // getResourceName turns the integer ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
