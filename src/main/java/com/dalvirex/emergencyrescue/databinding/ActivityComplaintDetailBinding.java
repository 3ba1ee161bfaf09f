/*
 * Binds the views of the activity_complaint_detail layout to typed fields for code that shows a
 * single complaint. Both inflate methods end in bind, and bind can also take a root inflated
 * elsewhere. bind looks up twelve child views in alphabetical order of id name, and only when
 * every one is present does it pass them, together with the root cast to RelativeLayout, to the
 * private constructor. The first view that is missing aborts the whole binding with a
 * NullPointerException that carries that view's resource name. The fields are final, so a binding
 * always refers to the same views it was built with.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyLinearLayout;
import com.dalvirex.emergencyrescue.R;

public final class ActivityComplaintDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyButton continueBtn;

  /**
   * Bound as found; nothing in this class sets an adapter or layout manager on it or on userPhoto.
   */
  @NonNull
  public final RecyclerView driverPhoto;

  @NonNull
  public final TextView driverRemark;

  @NonNull
  public final EasyLinearLayout driverRemarkView;

  @NonNull
  public final TextView resultRemark;

  @NonNull
  public final EasyLinearLayout resultView;

  @NonNull
  public final EasyButton revokeBtn;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final LinearLayout totalView;

  @NonNull
  public final RecyclerView userPhoto;

  @NonNull
  public final TextView userRemark;

  @NonNull
  public final EasyLinearLayout userView;

  private ActivityComplaintDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyButton continueBtn, @NonNull RecyclerView driverPhoto,
      @NonNull TextView driverRemark, @NonNull EasyLinearLayout driverRemarkView,
      @NonNull TextView resultRemark, @NonNull EasyLinearLayout resultView,
      @NonNull EasyButton revokeBtn, @NonNull TextView titleBar, @NonNull LinearLayout totalView,
      @NonNull RecyclerView userPhoto, @NonNull TextView userRemark,
      @NonNull EasyLinearLayout userView) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.driverPhoto = driverPhoto;
    this.driverRemark = driverRemark;
    this.driverRemarkView = driverRemarkView;
    this.resultRemark = resultRemark;
    this.resultView = resultView;
    this.revokeBtn = revokeBtn;
    this.titleBar = titleBar;
    this.totalView = totalView;
    this.userPhoto = userPhoto;
    this.userRemark = userRemark;
    this.userView = userView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned root has no parent and no parent
   * layout params.
   */
  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so it returns the layout root itself, which bind
    // needs. The parent is used only for layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_complaint_detail, parent, false);
    // attachToParent set to true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first null lookup leaves its id in id and breaks out. Example: if the first nine views
      // exist but user_photo does not, id is R.id.user_photo when control leaves the block.
      id = R.id.continue_btn;
      // The generic return is cast to EasyButton at this assignment, so a wrong view class here
      // throws ClassCastException rather than breaking.
      EasyButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.driver_photo;
      RecyclerView driverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (driverPhoto == null) {
        break missingId;
      }

      id = R.id.driver_remark;
      TextView driverRemark = ViewBindings.findChildViewById(rootView, id);
      if (driverRemark == null) {
        break missingId;
      }

      id = R.id.driver_remark_view;
      EasyLinearLayout driverRemarkView = ViewBindings.findChildViewById(rootView, id);
      if (driverRemarkView == null) {
        break missingId;
      }

      id = R.id.result_remark;
      TextView resultRemark = ViewBindings.findChildViewById(rootView, id);
      if (resultRemark == null) {
        break missingId;
      }

      id = R.id.result_view;
      EasyLinearLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.revoke_btn;
      EasyButton revokeBtn = ViewBindings.findChildViewById(rootView, id);
      if (revokeBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_view;
      LinearLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.user_photo;
      RecyclerView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_remark;
      TextView userRemark = ViewBindings.findChildViewById(rootView, id);
      if (userRemark == null) {
        break missingId;
      }

      id = R.id.user_view;
      EasyLinearLayout userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityComplaintDetailBinding((RelativeLayout) rootView, continueBtn, driverPhoto,
          driverRemark, driverRemarkView, resultRemark, resultView, revokeBtn, titleBar, totalView,
          userPhoto, userRemark, userView);
    }
    // Runs only after a break. id names the failed lookup, so in the example above the message
    // ends with id/user_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
