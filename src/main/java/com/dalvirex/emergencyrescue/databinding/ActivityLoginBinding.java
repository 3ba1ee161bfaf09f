/*
 * Binds the activity_login layout: a RelativeLayout root with seven children, among them two
 * EasyButton views and one EasyImageView. The inflate overloads build the tree and pass it to
 * bind. bind resolves each child by id in a fixed order and throws on the first absent one;
 * otherwise it stores all of them through the private constructor.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyImageView;
import com.dalvirex.emergencyrescue.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EasyImageView logo;

  /**
   * myPhone and otherLogin share the EasyButton type but have separate ids, so each is looked up
   * and checked on its own.
   */
  @NonNull
  public final EasyButton myPhone;

  @NonNull
  public final EasyButton otherLogin;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView source;

  /**
   * tips is a plain TextView in this layout, whereas the activity_login_phone_code binding expects
   * a CheckBox under an id of the same name.
   */
  @NonNull
  public final TextView tips;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull EasyImageView logo, @NonNull EasyButton myPhone, @NonNull EasyButton otherLogin,
      @NonNull TextView phone, @NonNull TextView source, @NonNull TextView tips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.logo = logo;
    this.myPhone = myPhone;
    this.otherLogin = otherLogin;
    this.phone = phone;
    this.source = source;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflater returns the root and not the parent; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run from cancel to tips; the first null stops the search and is the only id named
      // in the thrown message.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.logo;
      EasyImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.my_phone;
      EasyButton myPhone = ViewBindings.findChildViewById(rootView, id);
      if (myPhone == null) {
        break missingId;
      }

      id = R.id.other_login;
      EasyButton otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all seven children are found.
      return new ActivityLoginBinding((RelativeLayout) rootView, cancel, logo, myPhone, otherLogin,
          phone, source, tips);
    }
    // A missing id becomes a NullPointerException whose message carries the resource name, for
    // example one ending in id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
