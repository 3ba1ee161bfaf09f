/*
 * Binds the dialog_basic_notice layout, an EasyRelativeLayout with a title, message, divider and a
 * single close button, to a ViewBinding object. The inflate overloads pass the inflated root to
 * bind. bind looks up the four children by ID in a fixed order and throws for the first missing
 * one, so a returned binding never holds a null field.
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
 * A view binding class for the layout file `res/layout/dialog_basic_notice.xml`.
 */
public final class DialogBasicNoticeBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyButton alertClose;

  @NonNull
  public final TextView alertMsg;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final View divider;

  private DialogBasicNoticeBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyButton alertClose, @NonNull TextView alertMsg, @NonNull TextView alertTitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.alertClose = alertClose;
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
  public static DialogBasicNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; attaching is manual below, so a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_basic_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicNoticeBinding bind(@NonNull View rootView) {
    // The ID of each lookup is stored before it runs, so a break leaves the first missing child's
    // ID here for the error message.
    int id;
    missingId: {
      id = R.id.alert_close;
      EasyButton alertClose = ViewBindings.findChildViewById(rootView, id);
      if (alertClose == null) {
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
      // Typed as View, so this lookup succeeds for any view type with the divider ID.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Only reachable with all four children present; the cast fails if the root is not an
      // EasyRelativeLayout.
      return new DialogBasicNoticeBinding((EasyRelativeLayout) rootView, alertClose, alertMsg,
          alertTitle, divider);
    }
    // Maps the integer ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
