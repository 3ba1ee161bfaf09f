/*
 * Binds the view_car_number layout, a RelativeLayout root with nine numbered text cells and a
 * LinearLayout with id car_number_view. Cells 1 and 8 are DrawableCenterTextView, while cells 2 to
 * 7 and 9 are EasyTextView, and the field types follow that split. inflate builds the tree
 * detached, attaches it on request, and calls bind. bind checks the nine cell ids in ascending
 * order, then the container, and throws on the first one missing. Callers reach each cell through
 * its numbered field; the class offers no indexed access.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyTextView;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.text.DrawableCenterTextView;

/**
 * ViewCarNumberBinding
 */
public final class ViewCarNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This cell and carNumber8 have a different class from the other seven, so code that handles all
   * cells alike must use a type both classes share.
   */
  @NonNull
  public final DrawableCenterTextView carNumber1;

  @NonNull
  public final EasyTextView carNumber2;

  @NonNull
  public final EasyTextView carNumber3;

  @NonNull
  public final EasyTextView carNumber4;

  @NonNull
  public final EasyTextView carNumber5;

  @NonNull
  public final EasyTextView carNumber6;

  @NonNull
  public final EasyTextView carNumber7;

  @NonNull
  public final DrawableCenterTextView carNumber8;

  @NonNull
  public final EasyTextView carNumber9;

  /**
   * Resolved last, so its absence is reported only when all nine cells were found.
   */
  @NonNull
  public final LinearLayout carNumberView;

  private ViewCarNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawableCenterTextView carNumber1, @NonNull EasyTextView carNumber2,
      @NonNull EasyTextView carNumber3, @NonNull EasyTextView carNumber4,
      @NonNull EasyTextView carNumber5, @NonNull EasyTextView carNumber6,
      @NonNull EasyTextView carNumber7, @NonNull DrawableCenterTextView carNumber8,
      @NonNull EasyTextView carNumber9, @NonNull LinearLayout carNumberView) {
    this.rootView = rootView;
    this.carNumber1 = carNumber1;
    this.carNumber2 = carNumber2;
    this.carNumber3 = carNumber3;
    this.carNumber4 = carNumber4;
    this.carNumber5 = carNumber5;
    this.carNumber6 = carNumber6;
    this.carNumber7 = carNumber7;
    this.carNumber8 = carNumber8;
    this.carNumber9 = carNumber9;
    this.carNumberView = carNumberView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_car_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before searching, so after a break id names the failing view; for
    // example, if cells 1 to 4 exist but car_number_5 is missing, the fifth block breaks out and
    // the message ends with the resource name of R.id.car_number_5.
    missingId: {
      id = R.id.car_number_1;
      // A view with id car_number_1 that is not a DrawableCenterTextView fails here with
      // ClassCastException, not with the missing-id exception.
      DrawableCenterTextView carNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (carNumber1 == null) {
        break missingId;
      }

      id = R.id.car_number_2;
      EasyTextView carNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (carNumber2 == null) {
        break missingId;
      }

      id = R.id.car_number_3;
      EasyTextView carNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (carNumber3 == null) {
        break missingId;
      }

      id = R.id.car_number_4;
      EasyTextView carNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (carNumber4 == null) {
        break missingId;
      }

      id = R.id.car_number_5;
      EasyTextView carNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (carNumber5 == null) {
        break missingId;
      }

      id = R.id.car_number_6;
      EasyTextView carNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (carNumber6 == null) {
        break missingId;
      }

      id = R.id.car_number_7;
      EasyTextView carNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (carNumber7 == null) {
        break missingId;
      }

      id = R.id.car_number_8;
      // Same type rule as cell 1: this id must resolve to a DrawableCenterTextView.
      DrawableCenterTextView carNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (carNumber8 == null) {
        break missingId;
      }

      id = R.id.car_number_9;
      EasyTextView carNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (carNumber9 == null) {
        break missingId;
      }

      id = R.id.car_number_view;
      LinearLayout carNumberView = ViewBindings.findChildViewById(rootView, id);
      if (carNumberView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the arguments must stay in the constructor's
      // parameter order, cell by cell.
      return new ViewCarNumberBinding((RelativeLayout) rootView, carNumber1, carNumber2, carNumber3,
          carNumber4, carNumber5, carNumber6, carNumber7, carNumber8, carNumber9, carNumberView);
    }
    // getResourceName returns a package:type/entry string, and it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
