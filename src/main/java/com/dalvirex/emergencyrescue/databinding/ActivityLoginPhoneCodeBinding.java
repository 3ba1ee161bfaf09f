/*
 * Binds the activity_login_phone_code layout: a RelativeLayout root with fourteen child views
 * looked up by id, two of them nested RelativeLayouts. The inflate overloads build the tree and
 * pass it to bind. bind resolves each id in a fixed order, throws on the first absent view, and
 * otherwise passes everything to the private constructor. The root is kept in two fields: root,
 * returned by getRoot, and the public rootView, which bind fills with the same cast object.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrabex.base.widget.password.IPasswordView;
import com.github.easyview.EasyButton;
import com.github.easyview.EasyLinearLayout;
import com.dalvirex.emergencyrescue.R;

public final class ActivityLoginPhoneCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public rootView field, since bind derives
   * both from its single argument.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout codeRootView;

  @NonNull
  public final TextView codeSubtitle;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final EasyButton getCode;

  /**
   * phone is an EditText here, so callers can read typed input from it, unlike the TextView under
   * the same id in activity_login.
   */
  @NonNull
  public final EditText phone;

  @NonNull
  public final RelativeLayout phoneRootView;

  @NonNull
  public final EasyLinearLayout phoneView;

  @NonNull
  public final TextView reGetCode;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * IPasswordView comes from com.lorrabex.base.widget.password. Like every other field it is typed
   * only by the assignment in bind, so the layout must declare that class or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final IPasswordView smsPwd;

  @NonNull
  public final TextView subtitle;

  /**
   * tips is a CheckBox in this layout, not a TextView as in activity_login.
   */
  @NonNull
  public final CheckBox tips;

  @NonNull
  public final TextView title;

  private ActivityLoginPhoneCodeBinding(@NonNull RelativeLayout root, @NonNull TextView areaCode,
      @NonNull ImageView cancel, @NonNull RelativeLayout codeRootView,
      @NonNull TextView codeSubtitle, @NonNull TextView codeTitle, @NonNull EasyButton getCode,
      @NonNull EditText phone, @NonNull RelativeLayout phoneRootView,
      @NonNull EasyLinearLayout phoneView, @NonNull TextView reGetCode,
      @NonNull RelativeLayout rootView, @NonNull IPasswordView smsPwd, @NonNull TextView subtitle,
      @NonNull CheckBox tips, @NonNull TextView title) {
    this.root = root;
    this.areaCode = areaCode;
    this.cancel = cancel;
    this.codeRootView = codeRootView;
    this.codeSubtitle = codeSubtitle;
    this.codeTitle = codeTitle;
    this.getCode = getCode;
    this.phone = phone;
    this.phoneRootView = phoneRootView;
    this.phoneView = phoneView;
    this.reGetCode = reGetCode;
    this.rootView = rootView;
    this.smsPwd = smsPwd;
    this.subtitle = subtitle;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_phone_code, parent, false);
    // With attachToParent true, parent must be non-null; the inflater itself never attaches, so it
    // returns the layout root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so each call reports only one missing id: the earliest in
      // this order.
      id = R.id.area_code;
      TextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.code_root_view;
      RelativeLayout codeRootView = ViewBindings.findChildViewById(rootView, id);
      if (codeRootView == null) {
        break missingId;
      }

      id = R.id.code_subtitle;
      TextView codeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (codeSubtitle == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.get_code;
      EasyButton getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_root_view;
      RelativeLayout phoneRootView = ViewBindings.findChildViewById(rootView, id);
      if (phoneRootView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      EasyLinearLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.re_get_code;
      TextView reGetCode = ViewBindings.findChildViewById(rootView, id);
      if (reGetCode == null) {
        break missingId;
      }

      // The root is cast here, before sms_pwd is looked up, instead of being found by id. A root
      // that is not a RelativeLayout therefore throws ClassCastException at this point, even if
      // later children are also missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      id = R.id.tips;
      CheckBox tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both the first argument and rootView_ are casts of the same view, so root and rootView end
      // up referring to one object.
      return new ActivityLoginPhoneCodeBinding((RelativeLayout) rootView, areaCode, cancel,
          codeRootView, codeSubtitle, codeTitle, getCode, phone, phoneRootView, phoneView,
          reGetCode, rootView_, smsPwd, subtitle, tips, title);
    }
    // getResourceName gives the full name for the NullPointerException message, for example
    // com.dalvirex.emergencyrescue:id/sms_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
