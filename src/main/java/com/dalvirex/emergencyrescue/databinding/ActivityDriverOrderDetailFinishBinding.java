/*
 * Binds every view the finished driver order detail screen needs to a typed final field, so the
 * screen can reach each one without its own lookups. A caller either uses one of the two inflate
 * overloads, which inflate the layout and hand the new root to bind, or passes an already inflated
 * root straight to bind. bind looks up forty-seven child views by id in a fixed order and calls
 * the private constructor only once all are found. The first lookup that comes back null ends the
 * process with a NullPointerException naming that id. The fields never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.github.easyview.EasyButton;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyRecyclerView;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.MapContainer;
import com.dalvirex.emergencyrescue.widget.text.DrawableCenterTextView;

/**
 * Implements ViewBinding, so getRoot hands back the layout's root; each field is assigned once in
 * the constructor and is non-null whenever bind returns.
 */
public final class ActivityDriverOrderDetailFinishBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so a root of another
   * class fails with a ClassCastException even after every child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EasyButton cancelOrder;

  @NonNull
  public final TextView carBrand;

  @NonNull
  public final LinearLayout carBrandLayout;

  @NonNull
  public final TextView carTypeName;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView describes;

  @NonNull
  public final EasyRelativeLayout endPointLayout;

  @NonNull
  public final DrawableCenterTextView endPointNavigation;

  @NonNull
  public final TextView endPointSubtitle;

  @NonNull
  public final TextView endPointText;

  @NonNull
  public final TextView endPointTextInfo;

  /**
   * Only the end point group has this wrapping layout; the start point group has a text info view
   * but no matching layout field.
   */
  @NonNull
  public final LinearLayout endPointTextInfoLayout;

  @NonNull
  public final TextView endPointTitle;

  @NonNull
  public final ImageView goLocaltion;

  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView personCarLicense;

  @NonNull
  public final EasyImageView personHeadImage;

  @NonNull
  public final TextView personNickname;

  @NonNull
  public final EasyRelativeLayout personView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final EasyRecyclerView photoRecycler;

  /**
   * Despite its name this is a LinearLayout, not a list; the list is photoRecycler, an
   * EasyRecyclerView.
   */
  @NonNull
  public final LinearLayout photoRecyclerView;

  @NonNull
  public final EasyRelativeLayout photoSelectLayout;

  /**
   * A plain RecyclerView, unlike photoRecycler and recycler, which are EasyRecyclerView; code that
   * sets adapters must use the type declared here.
   */
  @NonNull
  public final RecyclerView photoSelectRecycler;

  @NonNull
  public final TextView photoSelectTitle;

  @NonNull
  public final EasyButton reachEndPoint;

  @NonNull
  public final EasyButton reachStartPoint;

  @NonNull
  public final EasyRecyclerView recycler;

  @NonNull
  public final TextView refundMoney;

  @NonNull
  public final LinearLayout refundMoneyView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EasyRelativeLayout startPointLayout;

  @NonNull
  public final DrawableCenterTextView startPointNavigation;

  @NonNull
  public final TextView startPointSubtitle;

  @NonNull
  public final TextView startPointText;

  @NonNull
  public final TextView startPointTextInfo;

  @NonNull
  public final TextView startPointTitle;

  @NonNull
  public final EasyRelativeLayout subtitleBar;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null; the constructor just stores references in the order given, so arguments must line up
   * with the parameter list.
   */
  private ActivityDriverOrderDetailFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull EasyButton cancelOrder, @NonNull TextView carBrand,
      @NonNull LinearLayout carBrandLayout, @NonNull TextView carTypeName, @NonNull TextView copy,
      @NonNull TextView createTime, @NonNull TextView describes,
      @NonNull EasyRelativeLayout endPointLayout,
      @NonNull DrawableCenterTextView endPointNavigation, @NonNull TextView endPointSubtitle,
      @NonNull TextView endPointText, @NonNull TextView endPointTextInfo,
      @NonNull LinearLayout endPointTextInfoLayout, @NonNull TextView endPointTitle,
      @NonNull ImageView goLocaltion, @NonNull MapContainer mapContainer,
      @NonNull TextureMapView mapView, @NonNull TextView orderNo, @NonNull TextView orderState,
      @NonNull TextView orderType, @NonNull TextView personCarLicense,
      @NonNull EasyImageView personHeadImage, @NonNull TextView personNickname,
      @NonNull EasyRelativeLayout personView, @NonNull TextView phone,
      @NonNull EasyRecyclerView photoRecycler, @NonNull LinearLayout photoRecyclerView,
      @NonNull EasyRelativeLayout photoSelectLayout,
      @NonNull RecyclerView photoSelectRecycler, @NonNull TextView photoSelectTitle,
      @NonNull EasyButton reachEndPoint, @NonNull EasyButton reachStartPoint,
      @NonNull EasyRecyclerView recycler, @NonNull TextView refundMoney,
      @NonNull LinearLayout refundMoneyView, @NonNull ScrollView scrollView,
      @NonNull EasyRelativeLayout startPointLayout,
      @NonNull DrawableCenterTextView startPointNavigation, @NonNull TextView startPointSubtitle,
      @NonNull TextView startPointText, @NonNull TextView startPointTextInfo,
      @NonNull TextView startPointTitle, @NonNull EasyRelativeLayout subtitleBar,
      @NonNull ImageView titleImage, @NonNull TextView titleText, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelOrder = cancelOrder;
    this.carBrand = carBrand;
    this.carBrandLayout = carBrandLayout;
    this.carTypeName = carTypeName;
    this.copy = copy;
    this.createTime = createTime;
    this.describes = describes;
    this.endPointLayout = endPointLayout;
    this.endPointNavigation = endPointNavigation;
    this.endPointSubtitle = endPointSubtitle;
    this.endPointText = endPointText;
    this.endPointTextInfo = endPointTextInfo;
    this.endPointTextInfoLayout = endPointTextInfoLayout;
    this.endPointTitle = endPointTitle;
    this.goLocaltion = goLocaltion;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.orderNo = orderNo;
    this.orderState = orderState;
    this.orderType = orderType;
    this.personCarLicense = personCarLicense;
    this.personHeadImage = personHeadImage;
    this.personNickname = personNickname;
    this.personView = personView;
    this.phone = phone;
    this.photoRecycler = photoRecycler;
    this.photoRecyclerView = photoRecyclerView;
    this.photoSelectLayout = photoSelectLayout;
    this.photoSelectRecycler = photoSelectRecycler;
    this.photoSelectTitle = photoSelectTitle;
    this.reachEndPoint = reachEndPoint;
    this.reachStartPoint = reachStartPoint;
    this.recycler = recycler;
    this.refundMoney = refundMoney;
    this.refundMoneyView = refundMoneyView;
    this.scrollView = scrollView;
    this.startPointLayout = startPointLayout;
    this.startPointNavigation = startPointNavigation;
    this.startPointSubtitle = startPointSubtitle;
    this.startPointText = startPointText;
    this.startPointTextInfo = startPointTextInfo;
    this.startPointTitle = startPointTitle;
    this.subtitleBar = subtitleBar;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller has to place getRoot into a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityDriverOrderDetailFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverOrderDetailFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to inflate, whatever attachToParent says: parent only supplies layout
    // params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_driver_order_detail_finish, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one made by inflate; the cast of the
   * root to RelativeLayout happens only at the end.
   */
  @NonNull
  public static ActivityDriverOrderDetailFinishBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the id last tried is reported.
    int id;
    // id is set before each lookup, so after a break it still holds the failing id; lookup order
    // decides which id is reported, e.g. if both cancel and total_price are absent only cancel is
    // named.
    missingId: {
      id = R.id.cancel;
      // findChildViewById returns null when no descendant has the id; its generic result is cast
      // to the local's type, so a view of the wrong class fails with a ClassCastException here
      // rather than with the missing-view message.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_order;
      EasyButton cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.car_brand;
      TextView carBrand = ViewBindings.findChildViewById(rootView, id);
      if (carBrand == null) {
        break missingId;
      }

      id = R.id.car_brand_layout;
      LinearLayout carBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (carBrandLayout == null) {
        break missingId;
      }

      id = R.id.car_type_name;
      TextView carTypeName = ViewBindings.findChildViewById(rootView, id);
      if (carTypeName == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.describes;
      TextView describes = ViewBindings.findChildViewById(rootView, id);
      if (describes == null) {
        break missingId;
      }

      id = R.id.end_point_layout;
      EasyRelativeLayout endPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (endPointLayout == null) {
        break missingId;
      }

      id = R.id.end_point_navigation;
      DrawableCenterTextView endPointNavigation = ViewBindings.findChildViewById(rootView, id);
      if (endPointNavigation == null) {
        break missingId;
      }

      id = R.id.end_point_subtitle;
      TextView endPointSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (endPointSubtitle == null) {
        break missingId;
      }

      id = R.id.end_point_text;
      TextView endPointText = ViewBindings.findChildViewById(rootView, id);
      if (endPointText == null) {
        break missingId;
      }

      id = R.id.end_point_text_info;
      TextView endPointTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (endPointTextInfo == null) {
        break missingId;
      }

      id = R.id.end_point_text_info_layout;
      LinearLayout endPointTextInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (endPointTextInfoLayout == null) {
        break missingId;
      }

      id = R.id.end_point_title;
      TextView endPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (endPointTitle == null) {
        break missingId;
      }

      id = R.id.go_localtion;
      ImageView goLocaltion = ViewBindings.findChildViewById(rootView, id);
      if (goLocaltion == null) {
        break missingId;
      }

      id = R.id.map_container;
      MapContainer mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.person_car_license;
      TextView personCarLicense = ViewBindings.findChildViewById(rootView, id);
      if (personCarLicense == null) {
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
      EasyRelativeLayout personView = ViewBindings.findChildViewById(rootView, id);
      if (personView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo_recycler;
      EasyRecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.photo_recycler_view;
      LinearLayout photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.photo_select_layout;
      EasyRelativeLayout photoSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectLayout == null) {
        break missingId;
      }

      id = R.id.photo_select_recycler;
      RecyclerView photoSelectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectRecycler == null) {
        break missingId;
      }

      id = R.id.photo_select_title;
      TextView photoSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoSelectTitle == null) {
        break missingId;
      }

      id = R.id.reach_end_point;
      EasyButton reachEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (reachEndPoint == null) {
        break missingId;
      }

      id = R.id.reach_start_point;
      EasyButton reachStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (reachStartPoint == null) {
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
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_point_layout;
      EasyRelativeLayout startPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPointLayout == null) {
        break missingId;
      }

      id = R.id.start_point_navigation;
      DrawableCenterTextView startPointNavigation = ViewBindings.findChildViewById(rootView, id);
      if (startPointNavigation == null) {
        break missingId;
      }

      id = R.id.start_point_subtitle;
      TextView startPointSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (startPointSubtitle == null) {
        break missingId;
      }

      id = R.id.start_point_text;
      TextView startPointText = ViewBindings.findChildViewById(rootView, id);
      if (startPointText == null) {
        break missingId;
      }

      id = R.id.start_point_text_info;
      TextView startPointTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (startPointTextInfo == null) {
        break missingId;
      }

      id = R.id.start_point_title;
      TextView startPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (startPointTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_bar;
      EasyRelativeLayout subtitleBar = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBar == null) {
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

      // Reached only after all forty-seven lookups found a view; no lookup checks the root's own
      // class, so the cast here is where a wrong root type shows up.
      return new ActivityDriverOrderDetailFinishBinding((RelativeLayout) rootView, cancel,
          cancelOrder, carBrand, carBrandLayout, carTypeName, copy, createTime, describes,
          endPointLayout, endPointNavigation, endPointSubtitle, endPointText, endPointTextInfo,
          endPointTextInfoLayout, endPointTitle, goLocaltion, mapContainer, mapView, orderNo,
          orderState, orderType, personCarLicense, personHeadImage, personNickname, personView,
          phone, photoRecycler, photoRecyclerView, photoSelectLayout, photoSelectRecycler,
          photoSelectTitle, reachEndPoint, reachStartPoint, recycler, refundMoney, refundMoneyView,
          scrollView, startPointLayout, startPointNavigation, startPointSubtitle, startPointText,
          startPointTextInfo, startPointTitle, subtitleBar, titleImage, titleText, totalPrice);
    }
    // getResourceName turns the numeric id into its full resource name, e.g. one ending in
    // id/cancel_order when that is the first missing view; it throws Resources.NotFoundException
    // if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a caller that does not catch it fails at bind time instead of on
    // a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
