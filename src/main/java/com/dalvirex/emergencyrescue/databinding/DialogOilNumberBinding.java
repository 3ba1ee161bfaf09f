/*
 * Binds the dialog_oil_number layout: an EasyRelativeLayout root with a cancel EasyButton and
 * three TextViews found under the ids number_92, number_95 and number_98. The inflate overloads
 * inflate the tree and pass the root to bind, which can also take a root inflated elsewhere. bind
 * confirms all four children exist before building the binding, and otherwise throws naming the
 * first id not found. The binding stores only references; text and click handling are left to its
 * user.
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

public final class DialogOilNumberBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyButton cancelBtn;

  @NonNull
  public final TextView number92;

  @NonNull
  public final TextView number95;

  @NonNull
  public final TextView number98;

  private DialogOilNumberBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyButton cancelBtn, @NonNull TextView number92, @NonNull TextView number95,
      @NonNull TextView number98) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.number92 = number92;
    this.number95 = number95;
    this.number98 = number98;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOilNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned detached and its layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOilNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent. The addView below does the attaching,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_oil_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOilNumberBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cancel_btn, number_92, number_95, number_98. Because the first null ends the
    // block, a layout missing number_95 and number_98 reports only number_95.
    missingId: {
      id = R.id.cancel_btn;
      EasyButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.number_92;
      TextView number92 = ViewBindings.findChildViewById(rootView, id);
      if (number92 == null) {
        break missingId;
      }

      id = R.id.number_95;
      TextView number95 = ViewBindings.findChildViewById(rootView, id);
      if (number95 == null) {
        break missingId;
      }

      id = R.id.number_98;
      TextView number98 = ViewBindings.findChildViewById(rootView, id);
      if (number98 == null) {
        break missingId;
      }

      // Every field passed here was null-checked above, and the root cast throws
      // ClassCastException if rootView is not an EasyRelativeLayout.
      return new DialogOilNumberBinding((EasyRelativeLayout) rootView, cancelBtn, number92,
          number95, number98);
    }
    // id still holds the value from the failed lookup, so getResourceName reports exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
