/*
 * Binds the views of the fragment_driver_car_auth_truck layout, which adds power type and tonnage
 * rows, to typed final fields. Both inflate overloads inflate that layout and pass the root to
 * bind. bind looks up each required child in a fixed order, wraps the car_number child in a
 * ViewCarNumberBinding, and then calls the private constructor, the only way to get an instance. A
 * missing id makes bind throw, so a built binding holds no null fields. getRoot and the public
 * rootView field return the same root.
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

import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.text.DrawableCenterTextView;

public final class FragmentDriverCarAuthTruckBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView_;

  @NonNull
  public final ViewCarNumberBinding carNumber;

  @NonNull
  public final EasyImageView deleteImage;

  @NonNull
  public final TextView papersTitle;

  @NonNull
  public final LinearLayout papersView;

  /**
   * Separate from powerTypeTitle and powerTypeView; all three ids must exist in the layout, or
   * bind fails.
   */
  @NonNull
  public final EasyTextView powerType;

  @NonNull
  public final TextView powerTypeTitle;

  @NonNull
  public final LinearLayout powerTypeView;

  /**
   * Same object as rootView_, offered as a public field besides getRoot.
   */
  @NonNull
  public final EasyLinearLayout rootView;

  /**
   * Like powerType, it has its own title and container fields, and bind needs all three ids to be
   * present.
   */
  @NonNull
  public final EasyTextView tonnage;

  @NonNull
  public final TextView tonnageTitle;

  @NonNull
  public final LinearLayout tonnageView;

  @NonNull
  public final EditText vinNo;

  @NonNull
  public final TextView vinNoTitle;

  @NonNull
  public final DrawableCenterTextView yingYunEmpty;

  @NonNull
  public final EasyImageView yingYunImage;

  /**
   * Private, so instances come only from bind, once all sixteen arguments have passed their null
   * checks.
   */
  private FragmentDriverCarAuthTruckBinding(@NonNull EasyLinearLayout rootView_,
      @NonNull ViewCarNumberBinding carNumber, @NonNull EasyImageView deleteImage,
      @NonNull TextView papersTitle, @NonNull LinearLayout papersView,
      @NonNull EasyTextView powerType, @NonNull TextView powerTypeTitle,
      @NonNull LinearLayout powerTypeView, @NonNull EasyLinearLayout rootView,
      @NonNull EasyTextView tonnage, @NonNull TextView tonnageTitle,
      @NonNull LinearLayout tonnageView, @NonNull EditText vinNo, @NonNull TextView vinNoTitle,
      @NonNull DrawableCenterTextView yingYunEmpty, @NonNull EasyImageView yingYunImage) {
    this.rootView_ = rootView_;
    this.carNumber = carNumber;
    this.deleteImage = deleteImage;
    this.papersTitle = papersTitle;
    this.papersView = papersView;
    this.powerType = powerType;
    this.powerTypeTitle = powerTypeTitle;
    this.powerTypeView = powerTypeView;
    this.rootView = rootView;
    this.tonnage = tonnage;
    this.tonnageTitle = tonnageTitle;
    this.tonnageView = tonnageView;
    this.vinNo = vinNo;
    this.vinNoTitle = vinNoTitle;
    this.yingYunEmpty = yingYunEmpty;
    this.yingYunImage = yingYunImage;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentDriverCarAuthTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout_ attributes
    // produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverCarAuthTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params from the root's attributes; attaching
    // is always false here and is done by the addView call below when requested.
    View root = inflater.inflate(R.layout.fragment_driver_car_auth_truck, parent, false);
    // If attachToParent is true with a null parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverCarAuthTruckBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that failed,
    // which the throw below reports.
    int id;
    // Every failed lookup breaks out of this labelled block to one shared throw; finishing the
    // block means all views were found.
    missingId: {
      id = R.id.car_number;
      View carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }
      // Made before the later lookups, so this nested binding is dropped if any later id is
      // missing.
      ViewCarNumberBinding binding_carNumber = ViewCarNumberBinding.bind(carNumber);

      id = R.id.delete_image;
      EasyImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.papers_title;
      TextView papersTitle = ViewBindings.findChildViewById(rootView, id);
      if (papersTitle == null) {
        break missingId;
      }

      id = R.id.papers_view;
      LinearLayout papersView = ViewBindings.findChildViewById(rootView, id);
      if (papersView == null) {
        break missingId;
      }

      id = R.id.power_type;
      EasyTextView powerType = ViewBindings.findChildViewById(rootView, id);
      if (powerType == null) {
        break missingId;
      }

      id = R.id.power_type_title;
      TextView powerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (powerTypeTitle == null) {
        break missingId;
      }

      id = R.id.power_type_view;
      LinearLayout powerTypeView = ViewBindings.findChildViewById(rootView, id);
      if (powerTypeView == null) {
        break missingId;
      }

      // Runs only after seven lookups succeed, so a root that is not an EasyLinearLayout throws
      // ClassCastException here only when those views exist; an earlier miss is reported by id.
      EasyLinearLayout rootView_ = (EasyLinearLayout) rootView;

      id = R.id.tonnage;
      EasyTextView tonnage = ViewBindings.findChildViewById(rootView, id);
      if (tonnage == null) {
        break missingId;
      }

      id = R.id.tonnage_title;
      TextView tonnageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tonnageTitle == null) {
        break missingId;
      }

      id = R.id.tonnage_view;
      LinearLayout tonnageView = ViewBindings.findChildViewById(rootView, id);
      if (tonnageView == null) {
        break missingId;
      }

      id = R.id.vin_no;
      EditText vinNo = ViewBindings.findChildViewById(rootView, id);
      if (vinNo == null) {
        break missingId;
      }

      id = R.id.vin_no_title;
      TextView vinNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vinNoTitle == null) {
        break missingId;
      }

      id = R.id.ying_yun_empty;
      DrawableCenterTextView yingYunEmpty = ViewBindings.findChildViewById(rootView, id);
      if (yingYunEmpty == null) {
        break missingId;
      }

      id = R.id.ying_yun_image;
      EasyImageView yingYunImage = ViewBindings.findChildViewById(rootView, id);
      if (yingYunImage == null) {
        break missingId;
      }

      // The root is cast again for rootView_, so both root fields refer to the same view.
      return new FragmentDriverCarAuthTruckBinding((EasyLinearLayout) rootView, binding_carNumber,
          deleteImage, papersTitle, papersView, powerType, powerTypeTitle, powerTypeView, rootView_,
          tonnage, tonnageTitle, tonnageView, vinNo, vinNoTitle, yingYunEmpty, yingYunImage);
    }
    // Example: if tonnage_view is missing, lookups stop after tonnage_title and id still equals
    // R.id.tonnage_view, so the message ends in a name of the form package:id/tonnage_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
