/*
 * Binds the views of the activity_complaint layout to typed fields, so callers can reach them
 * without doing their own lookups. Both inflate methods end in bind, and a caller can also call
 * bind directly on a root it has already inflated. bind looks up eleven child views one after
 * another and builds the binding only when all eleven are found. Otherwise it throws, naming the
 * first id that was missing. The root has to be a LinearLayout because bind casts it to one.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.mine.NineImageSelectView;

public final class ActivityComplaintBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyButton comfirmSubmit;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final EasyRelativeLayout phoneView;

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

  /**
   * Private, so instances come only from bind, which has already rejected every null view. The
   * constructor itself does no checking and only stores the references once.
   */
  private ActivityComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull EasyButton comfirmSubmit, @NonNull EditText phone, @NonNull TextView phoneTitle,
      @NonNull EasyRelativeLayout phoneView, @NonNull EditText remark,
      @NonNull TextView remarkNum, @NonNull TextView remarkTitle,
      @NonNull EasyRelativeLayout remarkView, @NonNull NineImageSelectView selectView,
      @NonNull TextView titleBar, @NonNull RelativeLayout totalView) {
    this.rootView = rootView;
    this.comfirmSubmit = comfirmSubmit;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.phoneView = phoneView;
    this.remark = remark;
    this.remarkNum = remarkNum;
    this.remarkTitle = remarkTitle;
    this.remarkView = remarkView;
    this.selectView = selectView;
    this.titleBar = titleBar;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent-supplied
   * layout params and is left unattached.
   */
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. Passing parent still lets it give the root suitable
    // layout params, and adding the root by hand below means bind receives the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are absent only the
      // first in that order is reported. Example: if comfirm_submit, phone, phone_title and
      // phone_view are found but remark is not, id holds R.id.remark at the break.
      id = R.id.comfirm_submit;
      // findChildViewById is generic, so the cast to EasyButton happens on this assignment. A view
      // with this id but a different class throws ClassCastException instead of taking the break.
      EasyButton comfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (comfirmSubmit == null) {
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

      // Reached only after all eleven lookups succeed. The cast means any root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityComplaintBinding((LinearLayout) rootView, comfirmSubmit, phone, phoneTitle,
          phoneView, remark, remarkNum, remarkTitle, remarkView, selectView, titleBar, totalView);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName gives
    // the full package:type/name form, so the message ends in id/remark for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
