/*
 * Binds a layout of plain TextViews, not editors, holding a name, a sex, an id number and a
 * remark, along with titles and EasyLinearLayout containers for the name, sex, id type and id
 * number, plus a title bar. inflate builds the tree from its layout resource and passes the root
 * to bind. bind looks up all thirteen children by id and throws on the first one that is missing.
 * The private constructor is called only with views bind has already found, so every public field
 * of a returned instance is non-null, and the root is cast to LinearLayout.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyLinearLayout;
import com.dalvirex.emergencyrescue.R;

public final class ActivitySecureNameAuthFinishBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idNumber;

  @NonNull
  public final TextView idNumberTitle;

  @NonNull
  public final EasyLinearLayout idNumberView;

  @NonNull
  public final TextView idTypeTitle;

  @NonNull
  public final EasyLinearLayout idTypeView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final EasyLinearLayout nameView;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final EasyLinearLayout sexView;

  @NonNull
  public final TextView titleBar;

  /**
   * Private so that instances come only from bind, after each argument has passed its null check.
   */
  private ActivitySecureNameAuthFinishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idNumber, @NonNull TextView idNumberTitle,
      @NonNull EasyLinearLayout idNumberView, @NonNull TextView idTypeTitle,
      @NonNull EasyLinearLayout idTypeView, @NonNull TextView name, @NonNull TextView nameTitle,
      @NonNull EasyLinearLayout nameView, @NonNull TextView remark, @NonNull TextView sex,
      @NonNull TextView sexTitle, @NonNull EasyLinearLayout sexView, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.idNumber = idNumber;
    this.idNumberTitle = idNumberTitle;
    this.idNumberView = idNumberView;
    this.idTypeTitle = idTypeTitle;
    this.idTypeView = idTypeView;
    this.name = name;
    this.nameTitle = nameTitle;
    this.nameView = nameView;
    this.remark = remark;
    this.sex = sex;
    this.sexTitle = sexTitle;
    this.sexView = sexView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the root as LinearLayout instead of the interface's plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the layout file are not turned
   * into layout params and the result is left unattached.
   */
  @NonNull
  public static ActivitySecureNameAuthFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureNameAuthFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is requested, addView below does it, which
    // keeps the returned view the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_secure_name_auth_finish, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureNameAuthFinishBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // The labelled block lets each failed lookup leave id holding that child's id for the error
    // message built after the block.
    missingId: {
      // Order matters for reporting only: if both remark and sex are absent, id is left at
      // R.id.remark because that lookup comes first.
      id = R.id.id_number;
      TextView idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.id_number_title;
      TextView idNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (idNumberTitle == null) {
        break missingId;
      }

      id = R.id.id_number_view;
      EasyLinearLayout idNumberView = ViewBindings.findChildViewById(rootView, id);
      if (idNumberView == null) {
        break missingId;
      }

      id = R.id.id_type_title;
      TextView idTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTypeTitle == null) {
        break missingId;
      }

      id = R.id.id_type_view;
      EasyLinearLayout idTypeView = ViewBindings.findChildViewById(rootView, id);
      if (idTypeView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.name_view;
      EasyLinearLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_title;
      TextView sexTitle = ViewBindings.findChildViewById(rootView, id);
      if (sexTitle == null) {
        break missingId;
      }

      id = R.id.sex_view;
      EasyLinearLayout sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; a root of any class other than
      // LinearLayout fails this cast with ClassCastException.
      return new ActivitySecureNameAuthFinishBinding((LinearLayout) rootView, idNumber,
          idNumberTitle, idNumberView, idTypeTitle, idTypeView, name, nameTitle, nameView, remark,
          sex, sexTitle, sexView, titleBar);
    }
    // Converts the failing id into its full resource name so the exception names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
