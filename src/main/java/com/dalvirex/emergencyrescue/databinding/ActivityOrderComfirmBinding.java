/*
 * Gives typed, final references to the views of the order-confirmation layout so callers avoid
 * repeated id lookups. Either inflate overload creates R.layout.activity_order_comfirm and hands
 * its root to bind. bind resolves each required id under that root in a fixed order, stops at the
 * first absent one and throws a NullPointerException naming it. The view_step_progress element is
 * wrapped in its own ViewStepProgressBinding. bind calls the private constructor only after every
 * lookup succeeds, so no instance ever holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyRecyclerView;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

/**
 * Each public field matches one id in the layout. getRoot returns the root typed as
 * EasyRelativeLayout, so the layout's top element must be that class for bind to succeed.
 */
public final class ActivityOrderComfirmBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final TextView basement;

  @NonNull
  public final LinearLayout basementView;

  @NonNull
  public final TextView board;

  @NonNull
  public final LinearLayout boardView;

  @NonNull
  public final TextView carType;

  @NonNull
  public final LinearLayout carTypeView;

  @NonNull
  public final EasyButton comfirmSubmit;

  @NonNull
  public final TextView dayNum;

  @NonNull
  public final LinearLayout dayNumView;

  @NonNull
  public final TextView endPoint;

  @NonNull
  public final LinearLayout endPointView;

  @NonNull
  public final TextView orderTips;

  @NonNull
  public final TextView phone;

  /**
   * Declared as a plain RecyclerView, unlike totalRecycler. findChildViewById's result is cast to
   * the declared type, so a view of another class under this id fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final LinearLayout photoView;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkView;

  @NonNull
  public final TextView startPoint;

  @NonNull
  public final EasyRelativeLayout subtitleBar;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EasyRecyclerView totalRecycler;

  @NonNull
  public final RelativeLayout totalView;

  /**
   * Not a view but the binding of the nested step-progress layout. bind builds it from the view
   * found at view_step_progress, and that layout's children are reached through it.
   */
  @NonNull
  public final ViewStepProgressBinding viewStepProgress;

  /**
   * Private so instances come only from bind, which passes views already checked to be non-null.
   * The arguments are positional and must stay in the order used by the call at the end of bind.
   */
  private ActivityOrderComfirmBinding(@NonNull EasyRelativeLayout rootView, @NonNull TextView basement,
      @NonNull LinearLayout basementView, @NonNull TextView board,
      @NonNull LinearLayout boardView, @NonNull TextView carType,
      @NonNull LinearLayout carTypeView, @NonNull EasyButton comfirmSubmit,
      @NonNull TextView dayNum, @NonNull LinearLayout dayNumView, @NonNull TextView endPoint,
      @NonNull LinearLayout endPointView, @NonNull TextView orderTips, @NonNull TextView phone,
      @NonNull RecyclerView photoRecycler, @NonNull LinearLayout photoView, @NonNull TextView remark,
      @NonNull LinearLayout remarkView, @NonNull TextView startPoint,
      @NonNull EasyRelativeLayout subtitleBar, @NonNull TextView titleBar,
      @NonNull ImageView titleImage, @NonNull TextView titleText,
      @NonNull EasyRecyclerView totalRecycler, @NonNull RelativeLayout totalView,
      @NonNull ViewStepProgressBinding viewStepProgress) {
    this.rootView = rootView;
    this.basement = basement;
    this.basementView = basementView;
    this.board = board;
    this.boardView = boardView;
    this.carType = carType;
    this.carTypeView = carTypeView;
    this.comfirmSubmit = comfirmSubmit;
    this.dayNum = dayNum;
    this.dayNumView = dayNumView;
    this.endPoint = endPoint;
    this.endPointView = endPointView;
    this.orderTips = orderTips;
    this.phone = phone;
    this.photoRecycler = photoRecycler;
    this.photoView = photoView;
    this.remark = remark;
    this.remarkView = remarkView;
    this.startPoint = startPoint;
    this.subtitleBar = subtitleBar;
    this.titleBar = titleBar;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.totalRecycler = totalRecycler;
    this.totalView = totalView;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The result is not attached anywhere, so the caller
   * places getRoot() itself.
   */
  @NonNull
  public static ActivityOrderComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it. attachToRoot false
    // keeps the inflated root as the return value, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_order_comfirm, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree whose root is an EasyRelativeLayout, not only one made
   * by inflate.
   */
  @NonNull
  public static ActivityOrderComfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the code after it, where id still
    // holds the id that was not found. A successful run returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // order is reported, starting with basement.
      id = R.id.basement;
      TextView basement = ViewBindings.findChildViewById(rootView, id);
      if (basement == null) {
        break missingId;
      }

      id = R.id.basement_view;
      LinearLayout basementView = ViewBindings.findChildViewById(rootView, id);
      if (basementView == null) {
        break missingId;
      }

      id = R.id.board;
      TextView board = ViewBindings.findChildViewById(rootView, id);
      if (board == null) {
        break missingId;
      }

      id = R.id.board_view;
      LinearLayout boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.car_type_view;
      LinearLayout carTypeView = ViewBindings.findChildViewById(rootView, id);
      if (carTypeView == null) {
        break missingId;
      }

      // Looked up as EasyButton, so the layout's comfirm_submit element must be that class or a
      // subclass.
      id = R.id.comfirm_submit;
      EasyButton comfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (comfirmSubmit == null) {
        break missingId;
      }

      id = R.id.day_num;
      TextView dayNum = ViewBindings.findChildViewById(rootView, id);
      if (dayNum == null) {
        break missingId;
      }

      id = R.id.day_num_view;
      LinearLayout dayNumView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumView == null) {
        break missingId;
      }

      id = R.id.end_point;
      TextView endPoint = ViewBindings.findChildViewById(rootView, id);
      if (endPoint == null) {
        break missingId;
      }

      id = R.id.end_point_view;
      LinearLayout endPointView = ViewBindings.findChildViewById(rootView, id);
      if (endPointView == null) {
        break missingId;
      }

      id = R.id.order_tips;
      TextView orderTips = ViewBindings.findChildViewById(rootView, id);
      if (orderTips == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo_recycler;
      RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.photo_view;
      LinearLayout photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_view;
      LinearLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.start_point;
      TextView startPoint = ViewBindings.findChildViewById(rootView, id);
      if (startPoint == null) {
        break missingId;
      }

      id = R.id.subtitle_bar;
      EasyRelativeLayout subtitleBar = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total_recycler;
      EasyRecyclerView totalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (totalRecycler == null) {
        break missingId;
      }

      id = R.id.total_view;
      RelativeLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // Found as a plain View because only its wrapper binding is stored.
      id = R.id.view_step_progress;
      View viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }
      // The nested binding is created last, after every direct lookup here has succeeded, so a
      // missing top-level id is reported before any nested one.
      ViewStepProgressBinding binding_viewStepProgress = ViewStepProgressBinding.bind(viewStepProgress);

      // This cast is the only point that checks the root's class. A root of another type fails
      // here with ClassCastException, after all lookups have passed.
      return new ActivityOrderComfirmBinding((EasyRelativeLayout) rootView, basement, basementView,
          board, boardView, carType, carTypeView, comfirmSubmit, dayNum, dayNumView, endPoint,
          endPointView, orderTips, phone, photoRecycler, photoView, remark, remarkView, startPoint,
          subtitleBar, titleBar, titleImage, titleText, totalRecycler, totalView,
          binding_viewStepProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/basement, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every binding returned by bind and inflate fully
    // populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
