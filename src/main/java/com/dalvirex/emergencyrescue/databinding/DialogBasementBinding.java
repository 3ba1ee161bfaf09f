/*
 * Binds the dialog_basement layout, an EasyRelativeLayout root holding three EasyButton children,
 * to a ViewBinding object. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds the buttons by ID and either returns a fully populated binding or throws, naming the
 * first button it could not find.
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

/**
 * A view binding class for the layout file `res/layout/dialog_basement.xml`.
 */
public final class DialogBasementBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyButton cancelBtn;

  @NonNull
  public final EasyButton noBtn;

  @NonNull
  public final EasyButton yesBtn;

  private DialogBasementBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyButton cancelBtn, @NonNull EasyButton noBtn, @NonNull EasyButton yesBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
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
  public static DialogBasementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; adding to it is done separately, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_basement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasementBinding bind(@NonNull View rootView) {
    // Records the ID currently sought, so the message after the labeled block names the button
    // whose lookup returned null.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      EasyButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.no_btn;
      EasyButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      EasyButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // All three buttons were found; the root must itself be an EasyRelativeLayout or this cast
      // throws.
      return new DialogBasementBinding((EasyRelativeLayout) rootView, cancelBtn, noBtn, yesBtn);
    }
    // Example: if no_btn is absent, cancel_btn is found first, then the block exits with id set to
    // no_btn, and yes_btn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
