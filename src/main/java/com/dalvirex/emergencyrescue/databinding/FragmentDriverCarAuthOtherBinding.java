/*
 * Gives typed access to the views of the fragment_driver_car_auth_other layout, including a car
 * type RecyclerView. Each inflate overload inflates that layout and passes its root to bind. bind
 * resolves every required child in a fixed order, binds the car_number child through
 * ViewCarNumberBinding, and only then calls the private constructor. If any lookup fails, bind
 * throws instead of returning, so a built instance never holds null fields. getRoot and the public
 * rootView field return the same root object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.text.DrawableCenterTextView;

public final class FragmentDriverCarAuthOtherBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView_;

  @NonNull
  public final ViewCarNumberBinding carNumber;

  /**
   * Required like every other field: a layout without car_type_recycler cannot be bound at all.
   */
  @NonNull
  public final RecyclerView carTypeRecycler;

  @NonNull
  public final TextView carTypeTitle;

  @NonNull
  public final LinearLayout carTypeView;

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

  @NonNull
  public final EasyLinearLayout rootView;

  @NonNull
  public final EditText vinNo;

  @NonNull
  public final TextView vinNoTitle;

  @NonNull
  public final DrawableCenterTextView yingYunEmpty;

  @NonNull
  public final EasyImageView yingYunImage;

  /**
   * Private, so only bind builds instances, after each argument has passed its null check.
   */
  private FragmentDriverCarAuthOtherBinding(@NonNull EasyLinearLayout rootView_,
      @NonNull ViewCarNumberBinding carNumber, @NonNull RecyclerView carTypeRecycler,
      @NonNull TextView carTypeTitle, @NonNull LinearLayout carTypeView,
      @NonNull EasyImageView deleteImage, @NonNull TextView papersTitle,
      @NonNull LinearLayout papersView, @NonNull EasyTextView powerTypeTitle,
      @NonNull LinearLayout powerTypeView, @NonNull EasyLinearLayout rootView,
      @NonNull EditText vinNo, @NonNull TextView vinNoTitle,
      @NonNull DrawableCenterTextView yingYunEmpty, @NonNull EasyImageView yingYunImage) {
    this.rootView_ = rootView_;
    this.carNumber = carNumber;
    this.carTypeRecycler = carTypeRecycler;
    this.carTypeTitle = carTypeTitle;
    this.carTypeView = carTypeView;
    this.deleteImage = deleteImage;
    this.papersTitle = papersTitle;
    this.papersView = papersView;
    this.powerTypeTitle = powerTypeTitle;
    this.powerTypeView = powerTypeView;
    this.rootView = rootView;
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
  public static FragmentDriverCarAuthOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attaching, so the root gets no layout params from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverCarAuthOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from the root's attributes;
    // attaching is always false here and, if requested, done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_driver_car_auth_other, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverCarAuthOtherBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so that, after a break, the throw below can name the
    // view that was missing.
    int id;
    // A failed lookup breaks out of this labelled block, so every miss reaches the same throw;
    // only a run where all lookups succeed reaches the return.
    missingId: {
      id = R.id.car_number;
      View carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }
      // Built before the remaining lookups, so this nested binding is discarded if a later view is
      // missing.
      ViewCarNumberBinding binding_carNumber = ViewCarNumberBinding.bind(carNumber);

      id = R.id.car_type_recycler;
      RecyclerView carTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (carTypeRecycler == null) {
        break missingId;
      }

      id = R.id.car_type_title;
      TextView carTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTypeTitle == null) {
        break missingId;
      }

      id = R.id.car_type_view;
      LinearLayout carTypeView = ViewBindings.findChildViewById(rootView, id);
      if (carTypeView == null) {
        break missingId;
      }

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

      // Reached only after eight lookups succeed, so a root that is not an EasyLinearLayout throws
      // ClassCastException here only if those views exist; an earlier miss is reported by id
      // instead.
      EasyLinearLayout rootView_ = (EasyLinearLayout) rootView;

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

      // The root is cast a second time for rootView_, so both root fields refer to the one view.
      return new FragmentDriverCarAuthOtherBinding((EasyLinearLayout) rootView, binding_carNumber,
          carTypeRecycler, carTypeTitle, carTypeView, deleteImage, papersTitle, papersView,
          powerTypeTitle, powerTypeView, rootView_, vinNo, vinNoTitle, yingYunEmpty, yingYunImage);
    }
    // Example: with car_type_title absent, the lookups stop after car_type_recycler and id still
    // equals R.id.car_type_title, so the message ends in a name of the form
    // package:id/car_type_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
