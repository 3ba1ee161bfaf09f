/*
 * Holds typed references to the views of the pay dialog layout. inflate builds the tree and passes
 * it to bind, or a caller passes an existing tree to bind directly. bind looks up each required
 * child id in order, fills rootLayout from the root itself, and throws an exception naming the
 * first id it cannot find.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyButton comfirmSubmit;

  @NonNull
  public final RadioButton payRb1;

  @NonNull
  public final RadioButton payRb2;

  @NonNull
  public final RadioGroup payRg;

  @NonNull
  public final TextView price;

  /**
   * The same object as the one getRoot returns, stored a second time under its own field name.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleBar;

  private DialogPayBinding(@NonNull RelativeLayout rootView, @NonNull EasyButton comfirmSubmit,
      @NonNull RadioButton payRb1, @NonNull RadioButton payRb2, @NonNull RadioGroup payRg,
      @NonNull TextView price, @NonNull RelativeLayout rootLayout, @NonNull TextView time,
      @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.comfirmSubmit = comfirmSubmit;
    this.payRb1 = payRb1;
    this.payRb2 = payRb2;
    this.payRg = payRg;
    this.price = price;
    this.rootLayout = rootLayout;
    this.time = time;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not parent, is what bind receives; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comfirm_submit;
      EasyButton comfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (comfirmSubmit == null) {
        break missingId;
      }

      id = R.id.pay_rb1;
      // The two radio buttons are each looked up on their own, not through payRg, so the binding
      // keeps working wherever they sit below the root.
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The child lookup never matches the root itself, so this field is filled by casting the
      // root directly; it needs no null check, but a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DialogPayBinding((RelativeLayout) rootView, comfirmSubmit, payRb1, payRb2, payRg,
          price, rootLayout, time, titleBar);
    }
    // id still holds the lookup that failed, because every assignment to it happens just before
    // its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
