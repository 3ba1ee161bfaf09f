/*
 * Binds the views of the activity_driver_appeal layout to typed fields for the screen that submits
 * an appeal. inflate inflates the layout without attaching it, attaches it by hand when asked, and
 * then calls bind. bind can also be called directly on a root inflated elsewhere. bind resolves
 * fourteen child views in alphabetical order of id name and constructs the binding only if all of
 * them are found. If one is missing, it throws a NullPointerException naming the first missing
 * view. The root must be a RelativeLayout because bind casts it to one before building the
 * instance.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.mine.NineImageSelectView;

public final class ActivityDriverAppealBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot as a RelativeLayout. It is set once and never
   * reassigned.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyButton comfirmSubmit;

  @NonNull
  public final EasyLinearLayout contentLayout;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final EasyRelativeLayout phoneView;

  /**
   * The screen holds two image areas, photoRecycler and selectView; both are only looked up and
   * stored here, and no adapter or behaviour is attached to either.
   */
  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView remarkNum;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final EasyRelativeLayout remarkView;

  @NonNull
  public final NineImageSelectView selectView;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final RelativeLayout totalView;

  @NonNull
  public final TextView userRemark;

  /**
   * Private so that bind is the only way to build an instance, and bind passes only views it has
   * already null-checked. The constructor stores all fifteen references without checking them
   * again.
   */
  private ActivityDriverAppealBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyButton comfirmSubmit, @NonNull EasyLinearLayout contentLayout,
      @NonNull EditText phone, @NonNull TextView phoneTitle, @NonNull EasyRelativeLayout phoneView,
      @NonNull RecyclerView photoRecycler, @NonNull EditText remark, @NonNull TextView remarkNum,
      @NonNull TextView remarkTitle, @NonNull EasyRelativeLayout remarkView,
      @NonNull NineImageSelectView selectView, @NonNull TextView titleBar,
      @NonNull RelativeLayout totalView, @NonNull TextView userRemark) {
    this.rootView = rootView;
    this.comfirmSubmit = comfirmSubmit;
    this.contentLayout = contentLayout;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.phoneView = phoneView;
    this.photoRecycler = photoRecycler;
    this.remark = remark;
    this.remarkNum = remarkNum;
    this.remarkTitle = remarkTitle;
    this.remarkView = remarkView;
    this.selectView = selectView;
    this.titleBar = titleBar;
    this.totalView = totalView;
    this.userRemark = userRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The root is returned detached and without layout
   * params from any parent.
   */
  @NonNull
  public static ActivityDriverAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind depends on. The
    // parent still supplies layout params, and attaching happens in the step below only if
    // requested.
    View root = inflater.inflate(R.layout.activity_driver_appeal, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverAppealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so after a break id always identifies the view
      // that was not found. Because the lookups go in alphabetical order, only the first missing
      // view in that order is reported, even if later ones are missing too.
      id = R.id.comfirm_submit;
      // The generic result is cast to EasyButton when assigned. A view with this id but another
      // class throws ClassCastException instead of reaching the break.
      EasyButton comfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (comfirmSubmit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      EasyLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_view;
      EasyRelativeLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.photo_recycler;
      RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_num;
      TextView remarkNum = ViewBindings.findChildViewById(rootView, id);
      if (remarkNum == null) {
        break missingId;
      }

      id = R.id.remark_title;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.remark_view;
      EasyRelativeLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.select_view;
      NineImageSelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_view;
      RelativeLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // Last lookup. Example: if all thirteen earlier views exist but user_remark does not, id is
      // R.id.user_remark at the break, and the message ends with id/user_remark.
      id = R.id.user_remark;
      TextView userRemark = ViewBindings.findChildViewById(rootView, id);
      if (userRemark == null) {
        break missingId;
      }

      // Reached only with all fourteen views non-null. Any root other than a RelativeLayout fails
      // this cast with ClassCastException.
      return new ActivityDriverAppealBinding((RelativeLayout) rootView, comfirmSubmit,
          contentLayout, phone, phoneTitle, phoneView, photoRecycler, remark, remarkNum,
          remarkTitle, remarkView, selectView, titleBar, totalView, userRemark);
    }
    // Runs only after a break. getResourceName turns the failed id into its package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
