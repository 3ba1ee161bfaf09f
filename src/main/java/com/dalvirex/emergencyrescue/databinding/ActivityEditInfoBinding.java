/*
 * Gives typed access to the ten child views of the activity_edit_info layout and to its
 * RelativeLayout root. Both inflate overloads build the view tree from that layout and pass it to
 * bind. bind looks up each child by id in a fixed order and throws on the first one it cannot
 * find; otherwise it hands all references to the private constructor.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyImageView;
import com.dalvirex.emergencyrescue.R;

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressView;

  /**
   * EasyImageView, EasyButton and the other field types must match the classes declared in the
   * layout. bind gets each view typed only by the variable it is assigned to, so a mismatch shows
   * up as a ClassCastException in bind, not as the missing-view error.
   */
  @NonNull
  public final EasyImageView headImage;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nickNameView;

  @NonNull
  public final EasyButton saveBtn;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final LinearLayout telephoneView;

  @NonNull
  public final TextView titleBar;

  /**
   * Private so that bind is the only way to build an instance, which means every field is non-null
   * whenever a binding exists.
   */
  private ActivityEditInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressView, @NonNull EasyImageView headImage,
      @NonNull TextView loginPhone, @NonNull TextView nickName, @NonNull LinearLayout nickNameView,
      @NonNull EasyButton saveBtn, @NonNull TextView telephone,
      @NonNull LinearLayout telephoneView, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.headImage = headImage;
    this.loginPhone = loginPhone;
    this.nickName = nickName;
    this.nickNameView = nickNameView;
    this.saveBtn = saveBtn;
    this.telephone = telephone;
    this.telephoneView = telephoneView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: with true, LayoutInflater would return the parent
    // instead of the layout root, and bind would search and cast the wrong view. The parent is
    // still passed so the root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so only the first absent id is reported; if both nick_name and
    // title_bar were missing, the message would name nick_name.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.head_image;
      EasyImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.login_phone;
      TextView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_name_view;
      LinearLayout nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      EasyButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.telephone;
      TextView telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephone_view;
      LinearLayout telephoneView = ViewBindings.findChildViewById(rootView, id);
      if (telephoneView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new ActivityEditInfoBinding((RelativeLayout) rootView, address, addressView, headImage,
          loginPhone, nickName, nickNameView, saveBtn, telephone, telephoneView, titleBar);
    }
    // Turns the numeric id into its full resource name, such as
    // com.dalvirex.emergencyrescue:id/address, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
