/*
 * Binds the dialog_mine_kefu layout: an EasyRelativeLayout root holding two EasyButtons, an
 * EasyLinearLayout, a LinearLayout and two TextViews. Callers get the binding from inflate, which
 * inflates and optionally attaches the tree, or from bind on an existing root. bind performs six
 * lookups in a fixed order and constructs the binding only when all succeed. The class only holds
 * references; it sets no text, listeners or visibility on any view.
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

import com.github.easyview.EasyButton;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

public final class DialogMineKefuBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyButton alertClose;

  @NonNull
  public final EasyButton alertConfirm;

  @NonNull
  public final EasyLinearLayout alertMsgView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TextView phone;

  private DialogMineKefuBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyButton alertClose, @NonNull EasyButton alertConfirm,
      @NonNull EasyLinearLayout alertMsgView, @NonNull TextView alertTitle,
      @NonNull LinearLayout btnView, @NonNull TextView phone) {
    this.rootView = rootView;
    this.alertClose = alertClose;
    this.alertConfirm = alertConfirm;
    this.alertMsgView = alertMsgView;
    this.alertTitle = alertTitle;
    this.btnView = btnView;
    this.phone = phone;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation. Attaching is a
    // separate addView, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mine_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineKefuBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order: alert_close, alert_confirm, alert_msg_view, alert_title,
    // btn_view, phone. For example, if btn_view and phone are both absent, id equals R.id.btn_view
    // at the break, and only btn_view appears in the message.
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

      id = R.id.alert_msg_view;
      EasyLinearLayout alertMsgView = ViewBindings.findChildViewById(rootView, id);
      if (alertMsgView == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.btn_view;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new DialogMineKefuBinding((EasyRelativeLayout) rootView, alertClose, alertConfirm,
          alertMsgView, alertTitle, btnView, phone);
    }
    // The failure surfaces at bind time, as soon as the layout is inflated, rather than later when
    // a field would first be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
