/*
 * Binds the dialog_basic_cansole layout to a ViewBinding object with a title TextView and three
 * EasyButtons under an EasyRelativeLayout root. Both inflate overloads funnel into bind. bind
 * resolves the four children by ID in the order title, the two numbered buttons, then the cancel
 * button, and throws for the first one it cannot find.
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
 * A view binding class for the layout file `res/layout/dialog_basic_cansole.xml`.
 */
public final class DialogBasicCansoleBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final TextView alertTitle;

  /**
   * Set from the view with ID btn_1; btn2 likewise comes from btn_2.
   */
  @NonNull
  public final EasyButton btn1;

  @NonNull
  public final EasyButton btn2;

  @NonNull
  public final EasyButton cancelBtn;

  private DialogBasicCansoleBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull TextView alertTitle, @NonNull EasyButton btn1, @NonNull EasyButton btn2,
      @NonNull EasyButton cancelBtn) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.cancelBtn = cancelBtn;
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
  public static DialogBasicCansoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicCansoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_basic_cansole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicCansoleBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the exception after the block reports the exact
    // missing view.
    int id;
    missingId: {
      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // Example: if btn_1 is missing, alert_title has already been found, id now holds btn_1, and
      // the break skips the btn_2 and cancel_btn lookups.
      id = R.id.btn_1;
      EasyButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      EasyButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      EasyButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Every child is non-null here; the root must be an EasyRelativeLayout or the cast throws.
      return new DialogBasicCansoleBinding((EasyRelativeLayout) rootView, alertTitle, btn1, btn2,
          cancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
