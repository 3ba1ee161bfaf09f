/*
 * Wraps one inflated screen layout in an object whose public final fields point straight at its
 * child views, so callers reach the editors, images, radio buttons and save button without doing
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * fetches every required child by id in a fixed order and throws as soon as one is absent. Only
 * when all twenty-three children are found does bind call the private constructor, so every field
 * of a returned object is set and non-null, and getRoot gives back the same root that was bound.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;
import com.dalvirex.emergencyrescue.R;

public final class ActivitySecureNameAuthBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout because bind casts the view it is given to
   * that class before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backDelete;

  @NonNull
  public final EasyImageView backImage;

  @NonNull
  public final EasyTextView backText;

  @NonNull
  public final ImageView frontDelete;

  @NonNull
  public final EasyImageView frontImage;

  @NonNull
  public final EasyTextView frontText;

  @NonNull
  public final EditText idNumber;

  @NonNull
  public final TextView idNumberTitle;

  @NonNull
  public final EasyLinearLayout idNumberView;

  @NonNull
  public final TextView idTypeTitle;

  @NonNull
  public final EasyLinearLayout idTypeView;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final EasyLinearLayout nameView;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final EasyLinearLayout photoView;

  @NonNull
  public final EasyButton saveBtn;

  @NonNull
  public final RadioButton sexNan;

  @NonNull
  public final RadioButton sexNv;

  @NonNull
  public final RadioGroup sexRg;

  @NonNull
  public final TextView sexTitle;

  @NonNull
  public final EasyLinearLayout sexView;

  @NonNull
  public final TextView titleBar;

  /**
   * Reachable only through bind, which passes views it has already checked for null; the
   * constructor does no checks of its own and just stores each reference once.
   */
  private ActivitySecureNameAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backDelete, @NonNull EasyImageView backImage,
      @NonNull EasyTextView backText, @NonNull ImageView frontDelete,
      @NonNull EasyImageView frontImage, @NonNull EasyTextView frontText,
      @NonNull EditText idNumber, @NonNull TextView idNumberTitle,
      @NonNull EasyLinearLayout idNumberView, @NonNull TextView idTypeTitle,
      @NonNull EasyLinearLayout idTypeView, @NonNull EditText name, @NonNull TextView nameTitle,
      @NonNull EasyLinearLayout nameView, @NonNull TextView photoTitle,
      @NonNull EasyLinearLayout photoView, @NonNull EasyButton saveBtn,
      @NonNull RadioButton sexNan, @NonNull RadioButton sexNv, @NonNull RadioGroup sexRg,
      @NonNull TextView sexTitle, @NonNull EasyLinearLayout sexView, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.backDelete = backDelete;
    this.backImage = backImage;
    this.backText = backText;
    this.frontDelete = frontDelete;
    this.frontImage = frontImage;
    this.frontText = frontText;
    this.idNumber = idNumber;
    this.idNumberTitle = idNumberTitle;
    this.idNumberView = idNumberView;
    this.idTypeTitle = idTypeTitle;
    this.idTypeView = idTypeView;
    this.name = name;
    this.nameTitle = nameTitle;
    this.nameView = nameView;
    this.photoTitle = photoTitle;
    this.photoView = photoView;
    this.saveBtn = saveBtn;
    this.sexNan = sexNan;
    this.sexNv = sexNv;
    this.sexRg = sexRg;
    this.sexTitle = sexTitle;
    this.sexView = sexView;
    this.titleBar = titleBar;
  }

  /**
   * Narrows the plain View return type of the ViewBinding interface to RelativeLayout, so callers
   * get the concrete root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone tree: with no parent, the inflater cannot turn the root's layout
   * attributes into parent-specific layout params, and nothing is attached.
   */
  @NonNull
  public static ActivitySecureNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the inflater still uses
    // parent to build layout params for the root but returns the root itself rather than parent;
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_secure_name_auth, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; when it is false, parent may be null and only affects layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception comes only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root view that holds every required child, but rootView must be a RelativeLayout
   * or the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static ActivitySecureNameAuthBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed and can be turned into a name below.
    missingId: {
      // Lookups run in this fixed, alphabetical order and stop at the first null, so when several
      // children are absent only the earliest is reported; for example, if back_delete is found
      // but back_image is not, id is left at R.id.back_image and the message names that entry.
      id = R.id.back_delete;
      // The assignment to the declared view type relies on findChildViewById being generic in its
      // return type, so a child whose real class does not match fails here with ClassCastException
      // rather than returning null.
      ImageView backDelete = ViewBindings.findChildViewById(rootView, id);
      if (backDelete == null) {
        break missingId;
      }

      id = R.id.back_image;
      EasyImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.back_text;
      EasyTextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.front_delete;
      ImageView frontDelete = ViewBindings.findChildViewById(rootView, id);
      if (frontDelete == null) {
        break missingId;
      }

      id = R.id.front_image;
      EasyImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.front_text;
      EasyTextView frontText = ViewBindings.findChildViewById(rootView, id);
      if (frontText == null) {
        break missingId;
      }

      id = R.id.id_number;
      EditText idNumber = ViewBindings.findChildViewById(rootView, id);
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
      EditText name = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.photo_title;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.photo_view;
      EasyLinearLayout photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      EasyButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sex_nan;
      RadioButton sexNan = ViewBindings.findChildViewById(rootView, id);
      if (sexNan == null) {
        break missingId;
      }

      id = R.id.sex_nv;
      RadioButton sexNv = ViewBindings.findChildViewById(rootView, id);
      if (sexNv == null) {
        break missingId;
      }

      id = R.id.sex_rg;
      RadioGroup sexRg = ViewBindings.findChildViewById(rootView, id);
      if (sexRg == null) {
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

      // Reached only when all twenty-three lookups succeeded; the cast assumes the layout's root
      // element is a RelativeLayout.
      return new ActivitySecureNameAuthBinding((RelativeLayout) rootView, backDelete, backImage,
          backText, frontDelete, frontImage, frontText, idNumber, idNumberTitle, idNumberView,
          idTypeTitle, idTypeView, name, nameTitle, nameView, photoTitle, photoView, saveBtn,
          sexNan, sexNv, sexRg, sexTitle, sexView, titleBar);
    }
    // getResourceName gives the id in its full package, type and entry form, so the message points
    // at the exact child; it throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
