/*
 * Binds the activity_secure layout, a RelativeLayout root with fourteen required children: four
 * LinearLayout containers, a second RelativeLayout, an image view and eight text views. inflate
 * builds the tree and delegates to bind, which finds each child by id. bind stops at the first
 * child that is absent and throws a NullPointerException with that id's resource name. Only when
 * all fourteen are found does bind construct the instance, whose final fields then point into that
 * single tree.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.emergencyrescue.R;

public final class ActivitySecureBinding implements ViewBinding {
  /**
   * The root is held privately and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountBindingView;

  /**
   * Typed as ImageView. If the layout's address view is another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView address;

  @NonNull
  public final LinearLayout emergencyContactsView;

  @NonNull
  public final LinearLayout equipmentView;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final TextView logoffSubtitle;

  @NonNull
  public final TextView logoffTitle;

  @NonNull
  public final RelativeLayout logoffView;

  @NonNull
  public final LinearLayout nameAuthView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBar;

  /**
   * Private. bind is the only caller and passes the fourteen views after all were found.
   */
  private ActivitySecureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountBindingView, @NonNull ImageView address,
      @NonNull LinearLayout emergencyContactsView, @NonNull LinearLayout equipmentView,
      @NonNull TextView loginPhone, @NonNull TextView logoffSubtitle,
      @NonNull TextView logoffTitle, @NonNull RelativeLayout logoffView,
      @NonNull LinearLayout nameAuthView, @NonNull TextView nickName,
      @NonNull TextView subtitle, @NonNull TextView telephone, @NonNull TextView title,
      @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.accountBindingView = accountBindingView;
    this.address = address;
    this.emergencyContactsView = emergencyContactsView;
    this.equipmentView = equipmentView;
    this.loginPhone = loginPhone;
    this.logoffSubtitle = logoffSubtitle;
    this.logoffTitle = logoffTitle;
    this.logoffView = logoffView;
    this.nameAuthView = nameAuthView;
    this.nickName = nickName;
    this.subtitle = subtitle;
    this.telephone = telephone;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, typed narrowly so callers can use it without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivitySecureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps root equal to the layout's root for bind.
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_secure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups go in id name order, account_binding_view first and title_bar last.
      id = R.id.account_binding_view;
      LinearLayout accountBindingView = ViewBindings.findChildViewById(rootView, id);
      if (accountBindingView == null) {
        break missingId;
      }

      id = R.id.address;
      ImageView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.emergency_contacts_view;
      LinearLayout emergencyContactsView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactsView == null) {
        break missingId;
      }

      id = R.id.equipment_view;
      LinearLayout equipmentView = ViewBindings.findChildViewById(rootView, id);
      if (equipmentView == null) {
        break missingId;
      }

      id = R.id.login_phone;
      TextView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.logoff_subtitle;
      TextView logoffSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (logoffSubtitle == null) {
        break missingId;
      }

      id = R.id.logoff_title;
      TextView logoffTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoffTitle == null) {
        break missingId;
      }

      // Apart from the root, logoff_view is the only view here whose field type is RelativeLayout.
      id = R.id.logoff_view;
      RelativeLayout logoffView = ViewBindings.findChildViewById(rootView, id);
      if (logoffView == null) {
        break missingId;
      }

      id = R.id.name_auth_view;
      LinearLayout nameAuthView = ViewBindings.findChildViewById(rootView, id);
      if (nameAuthView == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The subtitle, title and title_bar ids are also used by other bindings in this package.
      // Each lookup is confined to this rootView, so they resolve to this layout's views.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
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

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ActivitySecureBinding((RelativeLayout) rootView, accountBindingView, address,
          emergencyContactsView, equipmentView, loginPhone, logoffSubtitle, logoffTitle, logoffView,
          nameAuthView, nickName, subtitle, telephone, title, titleBar);
    }
    // With nick_name and telephone both absent, the search stops at nick_name, so id names it and
    // telephone is not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
