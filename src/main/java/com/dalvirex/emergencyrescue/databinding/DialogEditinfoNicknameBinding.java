/*
 * Binds the dialog_editinfo_nickname layout to a ViewBinding object under an EasyRelativeLayout
 * root. It exposes an editable message field, its container, the title, a divider, and the confirm
 * and close buttons. The inflate overloads hand the inflated root to bind. bind resolves six
 * children by ID in a fixed order and throws for the first one missing rather than returning a
 * partial binding.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

/**
 * A view binding class for the layout file `res/layout/dialog_editinfo_nickname.xml`.
 */
public final class DialogEditinfoNicknameBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyButton alertClose;

  @NonNull
  public final EasyButton alertConfirm;

  /**
   * Unlike the dialogs in this package that hold alert_msg as a TextView, this layout's alert_msg
   * is held as an EditText.
   */
  @NonNull
  public final EditText alertMsg;

  @NonNull
  public final EasyRelativeLayout alertMsgView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final View divider;

  private DialogEditinfoNicknameBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyButton alertClose, @NonNull EasyButton alertConfirm,
      @NonNull EditText alertMsg, @NonNull EasyRelativeLayout alertMsgView,
      @NonNull TextView alertTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.alertClose = alertClose;
    this.alertConfirm = alertConfirm;
    this.alertMsg = alertMsg;
    this.alertMsgView = alertMsgView;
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
  public static DialogEditinfoNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditinfoNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; a true attachToParent triggers a manual addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_editinfo_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditinfoNicknameBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, which the exception uses after a break.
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
      // The view found under alert_msg is cast to EditText at this assignment, so a plain TextView
      // with that ID throws ClassCastException instead of breaking.
      EditText alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.alert_msg_view;
      EasyRelativeLayout alertMsgView = ViewBindings.findChildViewById(rootView, id);
      if (alertMsgView == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All six children were found; a root that is not an EasyRelativeLayout fails this cast.
      return new DialogEditinfoNicknameBinding((EasyRelativeLayout) rootView, alertClose,
          alertConfirm, alertMsg, alertMsgView, alertTitle, divider);
    }
    // Example: a layout without alert_msg_view gets past close, confirm and the EditText, breaks
    // there, and throws with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
