/*
 * Binds the dialog_phone_replace layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the two buttons by id. If either is absent, bind throws a
 * NullPointerException naming the id it could not find.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

public final class DialogPhoneReplaceBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyButton cancelBtn;

  @NonNull
  public final EasyButton replaceBtn;

  private DialogPhoneReplaceBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyButton cancelBtn, @NonNull EasyButton replaceBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.replaceBtn = replaceBtn;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. Attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_phone_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneReplaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set just before each lookup, so after a break it still holds the id that failed. For
      // example, with cancel_btn present and replace_btn absent, the message names replace_btn.
      id = R.id.cancel_btn;
      EasyButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.replace_btn;
      EasyButton replaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (replaceBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be an EasyRelativeLayout; any other root throws
      // ClassCastException.
      return new DialogPhoneReplaceBinding((EasyRelativeLayout) rootView, cancelBtn, replaceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
