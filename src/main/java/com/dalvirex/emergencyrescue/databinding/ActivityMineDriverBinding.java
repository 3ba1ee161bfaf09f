/*
 * Binds the activity_mine_driver layout to final typed fields. The layout is a LinearLayout root
 * whose twelve children include revenue texts, a property block, a RecyclerView, a refresh layout
 * and a withdrawal button. inflate builds the tree from resources and passes the new root to bind,
 * and bind can also be called on a tree that is already inflated. bind resolves the twelve ids one
 * after another, in alphabetical order of their names, and throws naming the first it cannot find.
 * When all resolve, the private constructor stores them and the binding stays fixed for its
 * lifetime.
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
import com.github.easyview.EasyImageView;
import com.dalvirex.emergencyrescue.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, which checks every id before construction, so each public field
 * is non-null.
 */
public final class ActivityMineDriverBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the one field not found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyImageView headImage;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout propertyLayout;

  @NonNull
  public final TextView propertyText;

  @NonNull
  public final TextView propertyTitle;

  @NonNull
  public final SmartRefreshLayout recyclerLayout;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView todayRevenue;

  @NonNull
  public final RecyclerView toolRecycler;

  @NonNull
  public final TextView totalRevenue;

  @NonNull
  public final EasyButton withdrawalBtn;

  @NonNull
  public final TextView yesterdayRevenue;

  /**
   * Parameters must arrive in this order; bind's call lines up with it one to one, and many share
   * the TextView type, so a swap would compile yet bind the wrong views.
   */
  private ActivityMineDriverBinding(@NonNull LinearLayout rootView,
      @NonNull EasyImageView headImage, @NonNull TextView nickName,
      @NonNull RelativeLayout propertyLayout, @NonNull TextView propertyText,
      @NonNull TextView propertyTitle, @NonNull SmartRefreshLayout recyclerLayout,
      @NonNull TextView titleBar, @NonNull TextView todayRevenue,
      @NonNull RecyclerView toolRecycler, @NonNull TextView totalRevenue,
      @NonNull EasyButton withdrawalBtn, @NonNull TextView yesterdayRevenue) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.nickName = nickName;
    this.propertyLayout = propertyLayout;
    this.propertyText = propertyText;
    this.propertyTitle = propertyTitle;
    this.recyclerLayout = recyclerLayout;
    this.titleBar = titleBar;
    this.todayRevenue = todayRevenue;
    this.toolRecycler = toolRecycler;
    this.totalRevenue = totalRevenue;
    this.withdrawalBtn = withdrawalBtn;
    this.yesterdayRevenue = yesterdayRevenue;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container: no parent layout params and no attaching.
   */
  @NonNull
  public static ActivityMineDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the result is the inflated root; with true the inflater would
    // return the parent, and bind would search the parent instead. parent here only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.activity_mine_driver, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast happens only in the final constructor call, so an
   * absent id among the twelve is always reported before a wrong root type shows up.
   */
  @NonNull
  public static ActivityMineDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each break leaves id at the lookup that failed. For example, if head_image, nick_name and
    // property_layout resolve but property_text does not, the block exits with id equal to
    // R.id.property_text, and the message below names that view.
    missingId: {
      id = R.id.head_image;
      EasyImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.property_layout;
      RelativeLayout propertyLayout = ViewBindings.findChildViewById(rootView, id);
      if (propertyLayout == null) {
        break missingId;
      }

      id = R.id.property_text;
      TextView propertyText = ViewBindings.findChildViewById(rootView, id);
      if (propertyText == null) {
        break missingId;
      }

      id = R.id.property_title;
      TextView propertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (propertyTitle == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      SmartRefreshLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.today_revenue;
      TextView todayRevenue = ViewBindings.findChildViewById(rootView, id);
      if (todayRevenue == null) {
        break missingId;
      }

      id = R.id.tool_recycler;
      RecyclerView toolRecycler = ViewBindings.findChildViewById(rootView, id);
      if (toolRecycler == null) {
        break missingId;
      }

      id = R.id.total_revenue;
      TextView totalRevenue = ViewBindings.findChildViewById(rootView, id);
      if (totalRevenue == null) {
        break missingId;
      }

      id = R.id.withdrawal_btn;
      EasyButton withdrawalBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalBtn == null) {
        break missingId;
      }

      id = R.id.yesterday_revenue;
      TextView yesterdayRevenue = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayRevenue == null) {
        break missingId;
      }

      // The root is cast here for the first time, after all twelve lookups have passed.
      return new ActivityMineDriverBinding((LinearLayout) rootView, headImage, nickName,
          propertyLayout, propertyText, propertyTitle, recyclerLayout, titleBar, todayRevenue,
          toolRecycler, totalRevenue, withdrawalBtn, yesterdayRevenue);
    }
    // Runs only after a break; getResourceName gives the package:type/name form of the id left by
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
