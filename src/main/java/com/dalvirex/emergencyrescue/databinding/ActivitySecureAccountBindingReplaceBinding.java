/*
 * Binds the activity_secure_account_binding_replace layout, a LinearLayout root with thirteen
 * required children: three LinearLayout containers, two IPasswordView fields, an EditText, an
 * EasyButton and six text views. The inflate overloads build the tree and hand its root to bind,
 * which looks each child up by id in a fixed order. bind builds the instance only when all are
 * found. A missing id stops the lookups and raises a NullPointerException naming that id, so no
 * partly filled binding is returned.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrabex.base.widget.password.IPasswordView;
import com.github.easyview.EasyButton;
import com.dalvirex.emergencyrescue.R;

public final class ActivitySecureAccountBindingReplaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * codePwd and smsPwd share the IPasswordView type but come from separate ids, code_pwd and
   * sms_pwd.
   */
  @NonNull
  public final IPasswordView codePwd;

  @NonNull
  public final LinearLayout codeView;

  @NonNull
  public final EasyButton comfirmSubmit;

  /**
   * The only editable field in this binding; its type is EditText rather than TextView.
   */
  @NonNull
  public final EditText newPhone;

  @NonNull
  public final LinearLayout newPhoneView;

  @NonNull
  public final LinearLayout oldPhoneView;

  @NonNull
  public final TextView phone3;

  @NonNull
  public final TextView phone4;

  @NonNull
  public final TextView restartCode;

  @NonNull
  public final IPasswordView smsPwd;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBar;

  /**
   * Private. bind is the sole caller and passes the views in the same order as the field
   * declarations.
   */
  private ActivitySecureAccountBindingReplaceBinding(@NonNull LinearLayout rootView,
      @NonNull IPasswordView codePwd, @NonNull LinearLayout codeView,
      @NonNull EasyButton comfirmSubmit, @NonNull EditText newPhone,
      @NonNull LinearLayout newPhoneView, @NonNull LinearLayout oldPhoneView,
      @NonNull TextView phone3, @NonNull TextView phone4, @NonNull TextView restartCode,
      @NonNull IPasswordView smsPwd, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.codePwd = codePwd;
    this.codeView = codeView;
    this.comfirmSubmit = comfirmSubmit;
    this.newPhone = newPhone;
    this.newPhoneView = newPhoneView;
    this.oldPhoneView = oldPhoneView;
    this.phone3 = phone3;
    this.phone4 = phone4;
    this.restartCode = restartCode;
    this.smsPwd = smsPwd;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecureAccountBindingReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container until the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureAccountBindingReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root. The manual addView
    // afterward needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_secure_account_binding_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureAccountBindingReplaceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run from code_pwd through title_bar in id name order. The first null leaves id at
      // that value and skips the rest.
      id = R.id.code_pwd;
      IPasswordView codePwd = ViewBindings.findChildViewById(rootView, id);
      if (codePwd == null) {
        break missingId;
      }

      id = R.id.code_view;
      LinearLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.comfirm_submit;
      EasyButton comfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (comfirmSubmit == null) {
        break missingId;
      }

      id = R.id.new_phone;
      EditText newPhone = ViewBindings.findChildViewById(rootView, id);
      if (newPhone == null) {
        break missingId;
      }

      id = R.id.new_phone_view;
      LinearLayout newPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneView == null) {
        break missingId;
      }

      id = R.id.old_phone_view;
      LinearLayout oldPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (oldPhoneView == null) {
        break missingId;
      }

      // The view is stored as phone3 although its id is phone_3; the id, not the field name, is
      // what must match the layout.
      id = R.id.phone_3;
      TextView phone3 = ViewBindings.findChildViewById(rootView, id);
      if (phone3 == null) {
        break missingId;
      }

      id = R.id.phone_4;
      TextView phone4 = ViewBindings.findChildViewById(rootView, id);
      if (phone4 == null) {
        break missingId;
      }

      id = R.id.restart_code;
      TextView restartCode = ViewBindings.findChildViewById(rootView, id);
      if (restartCode == null) {
        break missingId;
      }

      id = R.id.sms_pwd;
      IPasswordView smsPwd = ViewBindings.findChildViewById(rootView, id);
      if (smsPwd == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root has another type.
      return new ActivitySecureAccountBindingReplaceBinding((LinearLayout) rootView, codePwd,
          codeView, comfirmSubmit, newPhone, newPhoneView, oldPhoneView, phone3, phone4, restartCode,
          smsPwd, subtitle, title, titleBar);
    }
    // For example, a tree lacking both restart_code and sms_pwd stops at restart_code, which is
    // checked first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
