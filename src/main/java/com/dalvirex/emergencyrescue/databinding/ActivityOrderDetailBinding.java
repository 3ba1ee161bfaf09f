/*
 * Gives typed, final references to the views of the order-detail layout, including a
 * TextureMapView from the AMap SDK, the app's MapContainer widget, a ScrollView and several
 * EasyRecyclerView lists. Either inflate overload creates R.layout.activity_order_detail and
 * passes its root to bind. bind resolves each required id under that root in a fixed order; the
 * first absent one ends the lookups and is reported by name in a NullPointerException. Once all
 * are found, the view_step_progress element is wrapped in a ViewStepProgressBinding and the
 * private constructor stores everything, so a returned binding never has a null field.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.github.easyview.EasyButton;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRecyclerView;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.MapContainer;

/**
 * Each public field matches one id of the layout. getRoot exposes the root as a plain
 * RelativeLayout, which bind casts to after its lookups.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final EasyButton callPhone;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EasyButton cancelOrder;

  @NonNull
  public final TextView copy;

  @NonNull
  public final ImageView goLocaltion;

  /**
   * The app's own map wrapper, found by id like any other view; the binding does no setup on it.
   */
  @NonNull
  public final MapContainer mapContainer;

  /**
   * Only a reference to the AMap map view. bind neither creates nor starts the map, so lifecycle
   * calls on it stay with the code that uses this binding.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView orderBrand;

  @NonNull
  public final LinearLayout orderBrandLayout;

  @NonNull
  public final TextView orderCreateTime;

  @NonNull
  public final TextView orderEndPoint;

  @NonNull
  public final LinearLayout orderEndPointView;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderPhone;

  @NonNull
  public final TextView orderRemark;

  @NonNull
  public final TextView orderStartPoint;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderStateSubtitle;

  @NonNull
  public final TextView orderStateTitle;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final EasyButton payOrder;

  /**
   * EasyImageView and EasyLinearLayout come from the easyview library. bind relies on the layout
   * declaring these exact classes or subclasses.
   */
  @NonNull
  public final EasyImageView personHeadImage;

  @NonNull
  public final TextView personNickname;

  @NonNull
  public final EasyLinearLayout personView;

  /**
   * An EasyRecyclerView here, while the order-confirm layout's photo_recycler is a plain
   * RecyclerView. Each binding types the field from its own layout, so code shared between the two
   * screens cannot assume one class.
   */
  @NonNull
  public final EasyRecyclerView photoRecycler;

  @NonNull
  public final LinearLayout photoView;

  /**
   * A second list beside photoRecycler. Both are only looked up here; no adapter or layout manager
   * is configured by this class.
   */
  @NonNull
  public final EasyRecyclerView recycler;

  @NonNull
  public final TextView refundMoney;

  @NonNull
  public final LinearLayout refundMoneyView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EasyRelativeLayout subtitleBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalPrice;

  /**
   * The binding of the nested step-progress layout rather than a view, made by bind from the
   * element with id view_step_progress.
   */
  @NonNull
  public final ViewStepProgressBinding viewStepProgress;

  /**
   * Private so that only bind can create an instance, after all its null checks. The arguments are
   * positional and must stay in the order used by the call at the end of bind.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull EasyButton callPhone, @NonNull ImageView cancel,
      @NonNull EasyButton cancelOrder, @NonNull TextView copy, @NonNull ImageView goLocaltion,
      @NonNull MapContainer mapContainer, @NonNull TextureMapView mapView,
      @NonNull TextView orderBrand, @NonNull LinearLayout orderBrandLayout,
      @NonNull TextView orderCreateTime, @NonNull TextView orderEndPoint,
      @NonNull LinearLayout orderEndPointView, @NonNull TextView orderNo,
      @NonNull TextView orderPhone, @NonNull TextView orderRemark, @NonNull TextView orderStartPoint,
      @NonNull TextView orderState, @NonNull TextView orderStateSubtitle,
      @NonNull TextView orderStateTitle, @NonNull TextView orderType, @NonNull EasyButton payOrder,
      @NonNull EasyImageView personHeadImage, @NonNull TextView personNickname,
      @NonNull EasyLinearLayout personView, @NonNull EasyRecyclerView photoRecycler,
      @NonNull LinearLayout photoView, @NonNull EasyRecyclerView recycler,
      @NonNull TextView refundMoney, @NonNull LinearLayout refundMoneyView,
      @NonNull ScrollView scrollView, @NonNull EasyRelativeLayout subtitleBar, @NonNull TextView time,
      @NonNull ImageView titleImage, @NonNull TextView titleText, @NonNull TextView totalPrice,
      @NonNull ViewStepProgressBinding viewStepProgress) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.callPhone = callPhone;
    this.cancel = cancel;
    this.cancelOrder = cancelOrder;
    this.copy = copy;
    this.goLocaltion = goLocaltion;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.orderBrand = orderBrand;
    this.orderBrandLayout = orderBrandLayout;
    this.orderCreateTime = orderCreateTime;
    this.orderEndPoint = orderEndPoint;
    this.orderEndPointView = orderEndPointView;
    this.orderNo = orderNo;
    this.orderPhone = orderPhone;
    this.orderRemark = orderRemark;
    this.orderStartPoint = orderStartPoint;
    this.orderState = orderState;
    this.orderStateSubtitle = orderStateSubtitle;
    this.orderStateTitle = orderStateTitle;
    this.orderType = orderType;
    this.payOrder = payOrder;
    this.personHeadImage = personHeadImage;
    this.personNickname = personNickname;
    this.personView = personView;
    this.photoRecycler = photoRecycler;
    this.photoView = photoView;
    this.recycler = recycler;
    this.refundMoney = refundMoney;
    this.refundMoneyView = refundMoneyView;
    this.scrollView = scrollView;
    this.subtitleBar = subtitleBar;
    this.time = time;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.totalPrice = totalPrice;
    this.viewStepProgress = viewStepProgress;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place getRoot() itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. The parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching is done by hand, which requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views and views supplied from outside both go through the same bind checks.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and which contains every id below, so it
   * also serves views inflated by other means.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the lines after it, with id still set
    // to the absent id. Success returns from inside the block.
    missingId: {
      // Ids are checked in this fixed order, so if several are absent the message names only the
      // first, starting with bottom_view.
      id = R.id.bottom_view;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.call_phone;
      EasyButton callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.cancel;
      // Like every lookup, findChildViewById searches the descendants of rootView and its result
      // is cast to the local variable's type. A view of another class under this id raises
      // ClassCastException instead of the missing-view message.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_order;
      EasyButton cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.go_localtion;
      ImageView goLocaltion = ViewBindings.findChildViewById(rootView, id);
      if (goLocaltion == null) {
        break missingId;
      }

      id = R.id.map_container;
      // Looked up separately from map_view, so both ids must exist in the layout.
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.order_brand;
      TextView orderBrand = ViewBindings.findChildViewById(rootView, id);
      if (orderBrand == null) {
        break missingId;
      }

      id = R.id.order_brand_layout;
      LinearLayout orderBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBrandLayout == null) {
        break missingId;
      }

      id = R.id.order_create_time;
      TextView orderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTime == null) {
        break missingId;
      }

      id = R.id.order_end_point;
      TextView orderEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (orderEndPoint == null) {
        break missingId;
      }

      id = R.id.order_end_point_view;
      LinearLayout orderEndPointView = ViewBindings.findChildViewById(rootView, id);
      if (orderEndPointView == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_phone;
      TextView orderPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderPhone == null) {
        break missingId;
      }

      id = R.id.order_remark;
      TextView orderRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderRemark == null) {
        break missingId;
      }

      id = R.id.order_start_point;
      TextView orderStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (orderStartPoint == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.order_state_subtitle;
      TextView orderStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStateSubtitle == null) {
        break missingId;
      }

      id = R.id.order_state_title;
      TextView orderStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStateTitle == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.pay_order;
      EasyButton payOrder = ViewBindings.findChildViewById(rootView, id);
      if (payOrder == null) {
        break missingId;
      }

      id = R.id.person_head_image;
      EasyImageView personHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (personHeadImage == null) {
        break missingId;
      }

      id = R.id.person_nickname;
      TextView personNickname = ViewBindings.findChildViewById(rootView, id);
      if (personNickname == null) {
        break missingId;
      }

      id = R.id.person_view;
      EasyLinearLayout personView = ViewBindings.findChildViewById(rootView, id);
      if (personView == null) {
        break missingId;
      }

      id = R.id.photo_recycler;
      EasyRecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.photo_view;
      LinearLayout photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.recycler;
      EasyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refund_money;
      TextView refundMoney = ViewBindings.findChildViewById(rootView, id);
      if (refundMoney == null) {
        break missingId;
      }

      id = R.id.refund_money_view;
      LinearLayout refundMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (refundMoneyView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The scroll view is only referenced; which of the views above sit inside it is decided by
      // the layout, not by this class.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle_bar;
      EasyRelativeLayout subtitleBar = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.view_step_progress;
      // Fetched as a plain View since only its wrapper binding is stored.
      View viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }
      // Created only after every direct lookup has succeeded, so a missing top-level id is always
      // reported before the nested binding is built.
      ViewStepProgressBinding binding_viewStepProgress = ViewStepProgressBinding.bind(viewStepProgress);

      // The root cast happens only here, after all lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException rather than the missing-view message.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, bottomView, callPhone,
          cancel, cancelOrder, copy, goLocaltion, mapContainer, mapView, orderBrand,
          orderBrandLayout, orderCreateTime, orderEndPoint, orderEndPointView, orderNo, orderPhone,
          orderRemark, orderStartPoint, orderState, orderStateSubtitle, orderStateTitle, orderType,
          payOrder, personHeadImage, personNickname, personView, photoRecycler, photoView, recycler,
          refundMoney, refundMoneyView, scrollView, subtitleBar, time, titleImage, titleText,
          totalPrice, binding_viewStepProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/bottom_view, which makes the message point at the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps each binding from bind and inflate fully populated.
    // Callers wanting a fallback must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
