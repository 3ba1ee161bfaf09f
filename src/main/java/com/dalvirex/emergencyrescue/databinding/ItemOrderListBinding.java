/*
 * Holds typed references to every view of the order-list item layout so callers can fill one order
 * row without repeated lookups. Callers reach it through one of the two inflate methods or through
 * bind. Each inflate path builds the layout and then hands its root to bind. bind finds 25
 * required children under that root, stops at the first one that is missing, and passes them all
 * to the private constructor together with the root. The finished instance never changes: every
 * field is final and is set once.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;
import com.dalvirex.emergencyrescue.R;

/**
 * Instances come only from bind, because the constructor is private, so any object that exists has
 * passed all 25 lookups and every public field is non-null.
 */
public final class ItemOrderListBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed only through getRoot; bind casts the supplied root
   * to EasyLinearLayout, so it is never a different class.
   */
  @NonNull
  private final EasyLinearLayout rootView;

  @NonNull
  public final TextView abnormalText;

  @NonNull
  public final EasyButton appealBtn;

  @NonNull
  public final EasyButton appealResult;

  @NonNull
  public final EasyButton callDriver;

  @NonNull
  public final EasyButton callUser;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView endPointText;

  @NonNull
  public final LinearLayout endPointView;

  @NonNull
  public final EasyButton orderCancel;

  @NonNull
  public final EasyButton orderComplaint;

  @NonNull
  public final EasyButton orderComplaintDetail;

  @NonNull
  public final ImageView orderDelete;

  @NonNull
  public final EasyButton orderPay;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final TextView remarkSubtitle;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final RelativeLayout remarkView;

  @NonNull
  public final TextView startPointText;

  @NonNull
  public final LinearLayout startPointView;

  /**
   * Typed as EasyTextView rather than TextView, so the view found under this id must be that class
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EasyTextView type;

  /**
   * Stores the references without checking them; bind has already rejected any null before this
   * runs.
   */
  private ItemOrderListBinding(@NonNull EasyLinearLayout rootView, @NonNull TextView abnormalText,
      @NonNull EasyButton appealBtn, @NonNull EasyButton appealResult,
      @NonNull EasyButton callDriver, @NonNull EasyButton callUser, @NonNull TextView createTime,
      @NonNull TextView distance, @NonNull TextView endPointText,
      @NonNull LinearLayout endPointView, @NonNull EasyButton orderCancel,
      @NonNull EasyButton orderComplaint, @NonNull EasyButton orderComplaintDetail,
      @NonNull ImageView orderDelete, @NonNull EasyButton orderPay, @NonNull TextView orderStatus,
      @NonNull TextView orderTime, @NonNull TextView price, @NonNull LinearLayout priceView,
      @NonNull TextView refundText, @NonNull TextView remarkSubtitle,
      @NonNull TextView remarkTitle, @NonNull RelativeLayout remarkView,
      @NonNull TextView startPointText, @NonNull LinearLayout startPointView,
      @NonNull EasyTextView type) {
    this.rootView = rootView;
    this.abnormalText = abnormalText;
    this.appealBtn = appealBtn;
    this.appealResult = appealResult;
    this.callDriver = callDriver;
    this.callUser = callUser;
    this.createTime = createTime;
    this.distance = distance;
    this.endPointText = endPointText;
    this.endPointView = endPointView;
    this.orderCancel = orderCancel;
    this.orderComplaint = orderComplaint;
    this.orderComplaintDetail = orderComplaintDetail;
    this.orderDelete = orderDelete;
    this.orderPay = orderPay;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.price = price;
    this.priceView = priceView;
    this.refundText = refundText;
    this.remarkSubtitle = remarkSubtitle;
    this.remarkTitle = remarkTitle;
    this.remarkView = remarkView;
    this.startPointText = startPointText;
    this.startPointView = startPointView;
    this.type = type;
  }

  /**
   * Returns the same root object on every call; this is the view to add to a list or parent.
   */
  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the root's layout_* attributes against a
   * container, so the root may not get the sizes the layout declares.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout parameters during inflation; attaching is done
   * separately below. Passing attachToParent as true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run only after any addView, so a missing child still throws even though the root was
    // already attached.
    return bind(root);
  }

  /**
   * Checks each required child in the same order as the fields and returns a binding only when all
   * are present; otherwise it throws with the name of the first missing id.
   */
  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Every break leaves this block, skips the constructor call and falls through to the throw
    // below.
    missingId: {
      // Example: if abnormal_text is found but appeal_btn is not, id is left at R.id.appeal_btn
      // and the error message names appeal_btn.
      id = R.id.abnormal_text;
      TextView abnormalText = ViewBindings.findChildViewById(rootView, id);
      if (abnormalText == null) {
        break missingId;
      }

      id = R.id.appeal_btn;
      EasyButton appealBtn = ViewBindings.findChildViewById(rootView, id);
      if (appealBtn == null) {
        break missingId;
      }

      id = R.id.appeal_result;
      EasyButton appealResult = ViewBindings.findChildViewById(rootView, id);
      if (appealResult == null) {
        break missingId;
      }

      id = R.id.call_driver;
      EasyButton callDriver = ViewBindings.findChildViewById(rootView, id);
      if (callDriver == null) {
        break missingId;
      }

      id = R.id.call_user;
      EasyButton callUser = ViewBindings.findChildViewById(rootView, id);
      if (callUser == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.end_point_text;
      TextView endPointText = ViewBindings.findChildViewById(rootView, id);
      if (endPointText == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the variable asks for, so a view under this id
      // that is not a LinearLayout fails here with a ClassCastException rather than with the
      // missing-view error.
      id = R.id.end_point_view;
      LinearLayout endPointView = ViewBindings.findChildViewById(rootView, id);
      if (endPointView == null) {
        break missingId;
      }

      id = R.id.order_cancel;
      EasyButton orderCancel = ViewBindings.findChildViewById(rootView, id);
      if (orderCancel == null) {
        break missingId;
      }

      id = R.id.order_complaint;
      EasyButton orderComplaint = ViewBindings.findChildViewById(rootView, id);
      if (orderComplaint == null) {
        break missingId;
      }

      id = R.id.order_complaint_detail;
      EasyButton orderComplaintDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderComplaintDetail == null) {
        break missingId;
      }

      id = R.id.order_delete;
      ImageView orderDelete = ViewBindings.findChildViewById(rootView, id);
      if (orderDelete == null) {
        break missingId;
      }

      id = R.id.order_pay;
      EasyButton orderPay = ViewBindings.findChildViewById(rootView, id);
      if (orderPay == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_view;
      LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.refund_text;
      TextView refundText = ViewBindings.findChildViewById(rootView, id);
      if (refundText == null) {
        break missingId;
      }

      id = R.id.remark_subtitle;
      TextView remarkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkSubtitle == null) {
        break missingId;
      }

      id = R.id.remark_title;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.remark_view;
      RelativeLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.start_point_text;
      TextView startPointText = ViewBindings.findChildViewById(rootView, id);
      if (startPointText == null) {
        break missingId;
      }

      id = R.id.start_point_view;
      LinearLayout startPointView = ViewBindings.findChildViewById(rootView, id);
      if (startPointView == null) {
        break missingId;
      }

      id = R.id.type;
      EasyTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast throws a ClassCastException if the
      // supplied root is not an EasyLinearLayout.
      return new ItemOrderListBinding((EasyLinearLayout) rootView, abnormalText, appealBtn,
          appealResult, callDriver, callUser, createTime, distance, endPointText, endPointView,
          orderCancel, orderComplaint, orderComplaintDetail, orderDelete, orderPay, orderStatus,
          orderTime, price, priceView, refundText, remarkSubtitle, remarkTitle, remarkView,
          startPointText, startPointView, type);
    }
    // getResourceName turns the numeric id into its package:id/entry form, for example
    // package:id/appeal_btn, so the message is readable; it throws Resources.NotFoundException for
    // an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here reports a missing view in the layout, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
