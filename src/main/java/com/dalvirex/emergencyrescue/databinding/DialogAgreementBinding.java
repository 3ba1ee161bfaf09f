/*
 * Turns the dialog_agreement layout into a ViewBinding whose final public fields reach its text
 * views, divider and two buttons under an EasyRelativeLayout root. The inflate overloads inflate
 * the layout and hand the root to bind, and bind can also be called on a view inflated elsewhere.
 * bind resolves each child by ID in a fixed order. It either builds the binding or throws for the
 * first child it cannot find, so a returned binding never holds a null field.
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
 * A view binding class for the layout file `res/layout/dialog_agreement.xml`.
 */
public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyButton alertClose;

  @NonNull
  public final EasyButton alertConfirm;

  @NonNull
  public final TextView alertContent;

  @NonNull
  public final TextView alertSubtitle;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final View divider;

  private DialogAgreementBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyButton alertClose, @NonNull EasyButton alertConfirm,
      @NonNull TextView alertContent, @NonNull TextView alertSubtitle, @NonNull TextView alertTitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.alertClose = alertClose;
    this.alertConfirm = alertConfirm;
    this.alertContent = alertContent;
    this.alertSubtitle = alertSubtitle;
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
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only gives the root its layout parameters; attaching happens below, so the
    // inflated root, not the parent, reaches bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it identifies the first missing
    // view, and later lookups are skipped.
    int id;
    missingId: {
      id = R.id.alert_close;
      // findChildViewById searches below rootView, and a null result for any of the six required
      // children ends binding.
      EasyButton alertClose = ViewBindings.findChildViewById(rootView, id);
      if (alertClose == null) {
        break missingId;
      }

      id = R.id.alert_confirm;
      EasyButton alertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alertConfirm == null) {
        break missingId;
      }

      id = R.id.alert_content;
      TextView alertContent = ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = R.id.alert_subtitle;
      TextView alertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (alertSubtitle == null) {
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

      // Reached only after all six lookups succeed; a root that is not an EasyRelativeLayout fails
      // this cast with ClassCastException.
      return new DialogAgreementBinding((EasyRelativeLayout) rootView, alertClose, alertConfirm,
          alertContent, alertSubtitle, alertTitle, divider);
    }
    // Converts the numeric ID into its resource name, in package:id/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
