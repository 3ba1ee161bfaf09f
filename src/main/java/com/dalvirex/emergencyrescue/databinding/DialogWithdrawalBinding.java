/*
 * Binds the dialog_withdrawal layout to public fields: a RelativeLayout root, a title bar, an
 * EditText, a RadioGroup, two RadioButtons, two TextViews and an EasyButton. inflate creates the
 * tree and passes its root to bind. bind resolves eight children by id and reuses the root itself
 * as rootLayout. The binding is built only if every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the missing id.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.dalvirex.emergencyrescue.R;

public final class DialogWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyBtn;

  @NonNull
  public final TextView max;

  @NonNull
  public final EditText money;

  @NonNull
  public final RadioButton payRb1;

  @NonNull
  public final RadioButton payRb2;

  @NonNull
  public final RadioGroup payRg;

  /**
   * bind assigns the root view itself here instead of looking it up, so this is the same object
   * getRoot returns, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final EasyButton withdrawalBtn;

  private DialogWithdrawalBinding(@NonNull RelativeLayout rootView, @NonNull TextView applyBtn,
      @NonNull TextView max, @NonNull EditText money, @NonNull RadioButton payRb1,
      @NonNull RadioButton payRb2, @NonNull RadioGroup payRg, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout titleBar, @NonNull EasyButton withdrawalBtn) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.max = max;
    this.money = money;
    this.payRb1 = payRb1;
    this.payRb2 = payRb2;
    this.payRg = payRg;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.withdrawalBtn = withdrawalBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The optional attach below requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.apply_btn;
      TextView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // The radio buttons are searched for from rootView, not from payRg, so bind does not check
      // where they sit in the tree.
      id = R.id.pay_rb1;
      RadioButton payRb1 = ViewBindings.findChildViewById(rootView, id);
      if (payRb1 == null) {
        break missingId;
      }

      id = R.id.pay_rb2;
      RadioButton payRb2 = ViewBindings.findChildViewById(rootView, id);
      if (payRb2 == null) {
        break missingId;
      }

      id = R.id.pay_rg;
      RadioGroup payRg = ViewBindings.findChildViewById(rootView, id);
      if (payRg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it can never be reported missing. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.withdrawal_btn;
      EasyButton withdrawalBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalBtn == null) {
        break missingId;
      }

      // The same root is passed twice: once as the private rootView and once as rootLayout.
      return new DialogWithdrawalBinding((RelativeLayout) rootView, applyBtn, max, money, payRb1,
          payRb2, payRg, rootLayout, titleBar, withdrawalBtn);
    }
    // Reports the first failed lookup. For example, a layout without pay_rb2 puts the resource
    // name of pay_rb2 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
