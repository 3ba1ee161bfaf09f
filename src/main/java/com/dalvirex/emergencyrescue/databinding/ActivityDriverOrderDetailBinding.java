/*
 * Turns the activity_driver_order_detail layout into one object whose public final fields hold 36
 * of its views, each found by its resource id and typed to match. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind; both paths
 * end in bind, which is the only caller of the private constructor. bind resolves the ids one
 * after another in a fixed order and, at the first id that yields no view, throws a
 * NullPointerException naming that id. An instance therefore exists only when every one of the 36
 * lookups succeeded.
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
import com.github.easyview.EasyRecyclerView;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.MapContainer;
import com.dalvirex.emergencyrescue.widget.text.DrawableCenterTextView;

/**
 * Holds no state besides the view references, and every reference is fixed at construction, so an
 * instance stays tied to the single view tree it was bound from.
 */
public final class ActivityDriverOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot so that callers see the layout's top view under
   * its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this one cannot hold null, because bind stops before the
   * constructor runs if any lookup returns null.
   */
  @NonNull
  public final EasyButton callPhone;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EasyButton cancelOrder;

  @NonNull
  public final TextView carBrand;

  @NonNull
  public final LinearLayout carBrandLayout;

  @NonNull
  public final TextView carRemark;

  @NonNull
  public final TextView carTypeName;

  @NonNull
  public final DrawableCenterTextView endPointNavigation;

  @NonNull
  public final TextView endPointSubtitle;

  @NonNull
  public final TextView endPointText;

  @NonNull
  public final TextView endPointTitle;

  @NonNull
  public final EasyRelativeLayout endPointView;

  @NonNull
  public final ImageView goLocaltion;

  /**
   * The container and the map view inside it are resolved as two separate lookups, each searched
   * for within the root's descendants by its own id.
   */
  @NonNull
  public final MapContainer mapContainer;

  @NonNull
  public final TextureMapView mapView;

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
  public final EasyRecyclerView photoRecycler;

  @NonNull
  public final LinearLayout photoView;

  @NonNull
  public final EasyButton reachEndPoint;

  @NonNull
  public final EasyButton reachStartPoint;

  @NonNull
  public final EasyRecyclerView recycler;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DrawableCenterTextView startPointNavigation;

  @NonNull
  public final TextView startPointSubtitle;

  @NonNull
  public final TextView startPointText;

  @NonNull
  public final TextView startPointTitle;

  @NonNull
  public final EasyRelativeLayout startPointView;

  @NonNull
  public final EasyRelativeLayout subtitleBar;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private so that bind is the sole way to build an instance; the argument order matches the
   * order in which bind resolves the ids, and a swap of two same-typed arguments here would
   * compile yet wire the wrong view into a field.
   */
  private ActivityDriverOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyButton callPhone, @NonNull ImageView cancel, @NonNull EasyButton cancelOrder,
      @NonNull TextView carBrand, @NonNull LinearLayout carBrandLayout,
      @NonNull TextView carRemark, @NonNull TextView carTypeName,
      @NonNull DrawableCenterTextView endPointNavigation, @NonNull TextView endPointSubtitle,
      @NonNull TextView endPointText, @NonNull TextView endPointTitle,
      @NonNull EasyRelativeLayout endPointView, @NonNull ImageView goLocaltion,
      @NonNull MapContainer mapContainer, @NonNull TextureMapView mapView,
      @NonNull TextView orderState, @NonNull TextView orderType,
      @NonNull TextView personCarLicense, @NonNull EasyImageView personHeadImage,
      @NonNull TextView personNickname, @NonNull EasyRelativeLayout personView,
      @NonNull EasyRecyclerView photoRecycler, @NonNull LinearLayout photoView,
      @NonNull EasyButton reachEndPoint, @NonNull EasyButton reachStartPoint,
      @NonNull EasyRecyclerView recycler, @NonNull ScrollView scrollView,
      @NonNull DrawableCenterTextView startPointNavigation,
      @NonNull TextView startPointSubtitle, @NonNull TextView startPointText,
      @NonNull TextView startPointTitle, @NonNull EasyRelativeLayout startPointView,
      @NonNull EasyRelativeLayout subtitleBar, @NonNull ImageView titleImage,
      @NonNull TextView titleText, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.cancel = cancel;
    this.cancelOrder = cancelOrder;
    this.carBrand = carBrand;
    this.carBrandLayout = carBrandLayout;
    this.carRemark = carRemark;
    this.carTypeName = carTypeName;
    this.endPointNavigation = endPointNavigation;
    this.endPointSubtitle = endPointSubtitle;
    this.endPointText = endPointText;
    this.endPointTitle = endPointTitle;
    this.endPointView = endPointView;
    this.goLocaltion = goLocaltion;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
    this.orderState = orderState;
    this.orderType = orderType;
    this.personCarLicense = personCarLicense;
    this.personHeadImage = personHeadImage;
    this.personNickname = personNickname;
    this.personView = personView;
    this.photoRecycler = photoRecycler;
    this.photoView = photoView;
    this.reachEndPoint = reachEndPoint;
    this.reachStartPoint = reachStartPoint;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.startPointNavigation = startPointNavigation;
    this.startPointSubtitle = startPointSubtitle;
    this.startPointText = startPointText;
    this.startPointTitle = startPointTitle;
    this.startPointView = startPointView;
    this.subtitleBar = subtitleBar;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.totalPrice = totalPrice;
  }

  /**
   * Returns the exact view object given to bind, which for the inflate paths is the freshly
   * inflated top view of the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a binding whose root has no parent, so the caller must add getRoot to a hierarchy or
   * pass it to setContentView before anything is shown.
   */
  @NonNull
  public static ActivityDriverOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly; when it is false, parent may be null.
   */
  @NonNull
  public static ActivityDriverOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own top view rather
    // than parent, which is the view bind expects; a non-null parent still supplies the layout
    // params for that top view.
    View root = inflater.inflate(R.layout.activity_driver_order_detail, parent, false);
    // Attaching by hand after inflation gives the same tree as inflating with attachToRoot true,
    // while keeping root pointed at the layout's top view instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes this throw, so an inflate call either returns a complete binding or
    // fails without yielding one; when attachToParent was true, the root is already added to
    // parent at that point.
    return bind(root);
  }

  /**
   * Callers may also use this directly on a view that was inflated elsewhere, such as one from
   * setContentView or from a list item, as long as that view is a RelativeLayout containing all 36
   * ids.
   */
  @NonNull
  public static ActivityDriverOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the error
    // path, so the method needs only one throw site no matter which of the 36 views is absent.
    missingId: {
      // id is set before each lookup so that, if the lookup that follows returns null, the
      // variable already holds the id that failed when control leaves the block.
      id = R.id.call_phone;
      // The generic lookup gives back whatever view carries the id, and the assignment casts it to
      // EasyButton; a view of another type under this id throws ClassCastException here rather
      // than being reported as missing.
      EasyButton callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor arguments; if call_phone is found but
      // cancel is not, the break happens here with id equal to R.id.cancel, and no later id is
      // checked.
      id = R.id.cancel;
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

      id = R.id.car_remark;
      TextView carRemark = ViewBindings.findChildViewById(rootView, id);
      if (carRemark == null) {
        break missingId;
      }

      id = R.id.car_type_name;
      TextView carTypeName = ViewBindings.findChildViewById(rootView, id);
      if (carTypeName == null) {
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

      id = R.id.end_point_title;
      TextView endPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (endPointTitle == null) {
        break missingId;
      }

      id = R.id.end_point_view;
      EasyRelativeLayout endPointView = ViewBindings.findChildViewById(rootView, id);
      if (endPointView == null) {
        break missingId;
      }

      // The id name is spelled go_localtion and must match the layout exactly; renaming it in only
      // one of the two places makes this lookup fail at runtime.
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

      // A failure here is reported as map_view even when map_container, checked just before it,
      // was found.
      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.start_point_title;
      TextView startPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (startPointTitle == null) {
        break missingId;
      }

      id = R.id.start_point_view;
      EasyRelativeLayout startPointView = ViewBindings.findChildViewById(rootView, id);
      if (startPointView == null) {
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

      // Last of the 36 checks; reaching the line below means every local variable holds a non-null
      // view of the expected type.
      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, otherwise
      // ClassCastException is thrown here after all lookups have succeeded.
      return new ActivityDriverOrderDetailBinding((RelativeLayout) rootView, callPhone, cancel,
          cancelOrder, carBrand, carBrandLayout, carRemark, carTypeName, endPointNavigation,
          endPointSubtitle, endPointText, endPointTitle, endPointView, goLocaltion, mapContainer,
          mapView, orderState, orderType, personCarLicense, personHeadImage, personNickname,
          personView, photoRecycler, photoView, reachEndPoint, reachStartPoint, recycler,
          scrollView, startPointNavigation, startPointSubtitle, startPointText, startPointTitle,
          startPointView, subtitleBar, titleImage, titleText, totalPrice);
    }
    // Reached only after a break, so id is the first id whose lookup failed; getResourceName turns
    // it into the full package:type/entry form, such as package:id/cancel for the case traced
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names a single resource, so if several views are absent, fixing the reported one
    // may expose the next missing id on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
