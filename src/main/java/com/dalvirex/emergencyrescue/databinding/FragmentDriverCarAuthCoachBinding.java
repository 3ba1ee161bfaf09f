/*
 * Holds typed references to the views of the fragment_driver_car_auth_coach layout, so callers
 * reach them without doing their own id lookups. Both inflate overloads end in bind. bind finds
 * every required child by id, wraps the car_number child in its own ViewCarNumberBinding, and
 * hands everything to the private constructor, which is the only way to get an instance. A layout
 * missing any listed id makes bind throw, so no field is ever null on a built instance. The root
 * is reachable through getRoot and through the public rootView field, which hold the same object.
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

public final class FragmentDriverCarAuthCoachBinding implements ViewBinding {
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

  @NonNull
  public final EasyTextView powerTypeTitle;

  @NonNull
  public final LinearLayout powerTypeView;

  /**
   * Same object as rootView_, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final EasyLinearLayout rootView;

  @NonNull
  public final EasyTextView vehicleModel;

  @NonNull
  public final TextView vehicleModelTitle;

  @NonNull
  public final LinearLayout vehicleModelView;

  @NonNull
  public final EditText vinNo;

  @NonNull
  public final TextView vinNoTitle;

  @NonNull
  public final DrawableCenterTextView yingYunEmpty;

  @NonNull
  public final EasyImageView yingYunImage;

  /**
   * Private, so every instance comes from bind after all fifteen arguments have been found
   * non-null.
   */
  private FragmentDriverCarAuthCoachBinding(@NonNull EasyLinearLayout rootView_,
      @NonNull ViewCarNumberBinding carNumber, @NonNull EasyImageView deleteImage,
      @NonNull TextView papersTitle, @NonNull LinearLayout papersView,
      @NonNull EasyTextView powerTypeTitle, @NonNull LinearLayout powerTypeView,
      @NonNull EasyLinearLayout rootView, @NonNull EasyTextView vehicleModel,
      @NonNull TextView vehicleModelTitle, @NonNull LinearLayout vehicleModelView,
      @NonNull EditText vinNo, @NonNull TextView vinNoTitle,
      @NonNull DrawableCenterTextView yingYunEmpty, @NonNull EasyImageView yingYunImage) {
    this.rootView_ = rootView_;
    this.carNumber = carNumber;
    this.deleteImage = deleteImage;
    this.papersTitle = papersTitle;
    this.papersView = papersView;
    this.powerTypeTitle = powerTypeTitle;
    this.powerTypeView = powerTypeView;
    this.rootView = rootView;
    this.vehicleModel = vehicleModel;
    this.vehicleModelTitle = vehicleModelTitle;
    this.vehicleModelView = vehicleModelView;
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
  public static FragmentDriverCarAuthCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so LayoutInflater ignores the root's layout_
    // attributes because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverCarAuthCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params for it;
    // attaching is always false here and done separately below.
    View root = inflater.inflate(R.layout.fragment_driver_car_auth_coach, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverCarAuthCoachBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a failed lookup it still holds that id, which
    // the code after the labelled block turns into the error message.
    int id;
    // Each failed lookup breaks out of this labelled block instead of returning, so every miss
    // reaches the single throw below; reaching the return means all views were found.
    missingId: {
      id = R.id.car_number;
      View carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run, so it is thrown away if a
      // later id turns out to be missing.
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

      id = R.id.power_type_title;
      EasyTextView powerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (powerTypeTitle == null) {
        break missingId;
      }

      id = R.id.power_type_view;
      LinearLayout powerTypeView = ViewBindings.findChildViewById(rootView, id);
      if (powerTypeView == null) {
        break missingId;
      }

      // This cast runs only after the first six lookups succeed, so a root of another type throws
      // ClassCastException only if those views exist; an earlier miss reports its id instead.
      EasyLinearLayout rootView_ = (EasyLinearLayout) rootView;

      id = R.id.vehicle_model;
      EasyTextView vehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModel == null) {
        break missingId;
      }

      id = R.id.vehicle_model_title;
      TextView vehicleModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_model_view;
      LinearLayout vehicleModelView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelView == null) {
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

      // The root is cast again for the private field, so rootView_ and rootView end up as the same
      // object.
      return new FragmentDriverCarAuthCoachBinding((EasyLinearLayout) rootView, binding_carNumber,
          deleteImage, papersTitle, papersView, powerTypeTitle, powerTypeView, rootView_,
          vehicleModel, vehicleModelTitle, vehicleModelView, vinNo, vinNoTitle, yingYunEmpty,
          yingYunImage);
    }
    // Example: if papers_view is absent, id still equals R.id.papers_view, so the message is
    // "Missing required view with ID: " followed by a name of the form package:id/papers_view, and
    // the views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
