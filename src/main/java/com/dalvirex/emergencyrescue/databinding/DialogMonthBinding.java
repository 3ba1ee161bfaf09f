/*
 * Binds the dialog_month layout: an EasyRelativeLayout root with close and confirm EasyButtons, an
 * EasyRelativeLayout message area, a title TextView, and a LinearLayout optionspicker holding
 * three WheelViews. Either inflate overload inflates the tree and calls bind. bind checks eight
 * ids in order and, only when all are present, stores them in final fields through the private
 * constructor. Nothing here fills or links the wheels; code holding the binding does that through
 * options1 to options3.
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

import com.contrarywind.view.WheelView;
import com.github.easyview.EasyButton;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

public final class DialogMonthBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyButton alertClose;

  @NonNull
  public final EasyButton alertConfirm;

  @NonNull
  public final EasyRelativeLayout alertMsgView;

  @NonNull
  public final TextView alertTitle;

  /**
   * options1, options2 and options3 are independent lookups, and this class attaches no adapters
   * or listeners to them.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  /**
   * This is looked up by its own id like any other child, so the layout must give the container an
   * id, and not only the wheels inside it.
   */
  @NonNull
  public final LinearLayout optionspicker;

  private DialogMonthBinding(@NonNull EasyRelativeLayout rootView, @NonNull EasyButton alertClose,
      @NonNull EasyButton alertConfirm, @NonNull EasyRelativeLayout alertMsgView,
      @NonNull TextView alertTitle, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionspicker) {
    this.rootView = rootView;
    this.alertClose = alertClose;
    this.alertConfirm = alertConfirm;
    this.alertMsgView = alertMsgView;
    this.alertTitle = alertTitle;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    // This returns the same object that bind cast from its argument, so it is the view to set as
    // the dialog content or to add to a parent.
    return rootView;
  }

  @NonNull
  public static DialogMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout attributes are resolved against parent while nothing is attached yet.
    // Attaching happens below, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups share one failure exit. For example, with options3 absent, id equals
    // R.id.options3 at the break, and the exception names that id even if optionspicker is also
    // missing.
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
      EasyRelativeLayout alertMsgView = ViewBindings.findChildViewById(rootView, id);
      if (alertMsgView == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.options1;
      // findChildViewById searches the descendants of rootView, so the wheels are found even
      // though they sit inside optionspicker rather than directly under the root.
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root of another class throws
      // ClassCastException after all lookups have succeeded.
      return new DialogMonthBinding((EasyRelativeLayout) rootView, alertClose, alertConfirm,
          alertMsgView, alertTitle, options1, options2, options3, optionspicker);
    }
    // The id is converted to its package:type/entry name so that the message identifies the view
    // without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
