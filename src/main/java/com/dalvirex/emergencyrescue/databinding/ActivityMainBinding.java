/*
 * Binds the activity_main layout: a RelativeLayout root and twenty-three child views found by id,
 * including a TextureMapView, two TabLayouts and several widgets from com.github.easyview. The
 * inflate overloads build the tree and pass it to bind. bind resolves the ids in a fixed order and
 * throws a NullPointerException naming the first absent view; otherwise it hands all references to
 * the private constructor. After that the instance only stores these references, and nothing in
 * this class adds listeners or changes view state.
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

import com.amap.api.maps.TextureMapView;
import com.github.easyview.EasyButton;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;
import com.google.android.material.tabs.TabLayout;
import com.dalvirex.emergencyrescue.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottomView and locationView are EasyLinearLayout containers. The field types must equal the
   * classes declared in the layout, since bind takes each lookup's type from the variable it
   * assigns to.
   */
  @NonNull
  public final EasyLinearLayout bottomView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView feedback;

  @NonNull
  public final ImageView goLocaltion;

  @NonNull
  public final EasyImageView headImage;

  /**
   * The five jiuyuan fields are separate TextViews, each with its own id, so a layout missing any
   * one of them makes bind throw.
   */
  @NonNull
  public final TextView jiuyuanAddress;

  @NonNull
  public final TextView jiuyuanAddressValue;

  @NonNull
  public final TextView jiuyuanPhone;

  @NonNull
  public final TextView jiuyuanPhoneTag;

  @NonNull
  public final TextView jiuyuanPhoneValue;

  @NonNull
  public final ImageView localMarker;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final EasyLinearLayout locationView;

  /**
   * mainTabLayout and tabLayout are two distinct TabLayout instances under different ids; they are
   * not aliases of one view.
   */
  @NonNull
  public final TabLayout mainTabLayout;

  /**
   * mapView is a TextureMapView from the com.amap.api.maps library; this class only holds the
   * reference and forwards no lifecycle calls to it.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final EasyButton nextBtn;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final EasyTextView order;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * titleBar is a RelativeLayout here, while the activity_edit_info and activity_expand_webview
   * bindings type the title_bar id as a TextView; each binding casts to its own layout's declared
   * type.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private so that only bind can create a binding, after it has checked each of the twenty-three
   * children; the parameter order must match the call in bind.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyLinearLayout bottomView, @NonNull TextView cityName, @NonNull ImageView feedback,
      @NonNull ImageView goLocaltion, @NonNull EasyImageView headImage,
      @NonNull TextView jiuyuanAddress, @NonNull TextView jiuyuanAddressValue,
      @NonNull TextView jiuyuanPhone, @NonNull TextView jiuyuanPhoneTag,
      @NonNull TextView jiuyuanPhoneValue, @NonNull ImageView localMarker,
      @NonNull TextView locationText, @NonNull EasyLinearLayout locationView,
      @NonNull TabLayout mainTabLayout, @NonNull TextureMapView mapView, @NonNull EasyButton nextBtn,
      @NonNull LinearLayout nextLayout, @NonNull EasyTextView order, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout titleBar, @NonNull ImageView titleImage,
      @NonNull TextView titleText, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cityName = cityName;
    this.feedback = feedback;
    this.goLocaltion = goLocaltion;
    this.headImage = headImage;
    this.jiuyuanAddress = jiuyuanAddress;
    this.jiuyuanAddressValue = jiuyuanAddressValue;
    this.jiuyuanPhone = jiuyuanPhone;
    this.jiuyuanPhoneTag = jiuyuanPhoneTag;
    this.jiuyuanPhoneValue = jiuyuanPhoneValue;
    this.localMarker = localMarker;
    this.locationText = locationText;
    this.locationView = locationView;
    this.mainTabLayout = mainTabLayout;
    this.mapView = mapView;
    this.nextBtn = nextBtn;
    this.nextLayout = nextLayout;
    this.order = order;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: with true it would return parent rather than
    // the layout root, and bind would cast and search the wrong view. Attaching by hand afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked from bottom_view to top_view, and the first null stops the search. If
      // both city_name and map_view were missing, only city_name would appear in the message.
      id = R.id.bottom_view;
      EasyLinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.go_localtion;
      ImageView goLocaltion = ViewBindings.findChildViewById(rootView, id);
      if (goLocaltion == null) {
        break missingId;
      }

      id = R.id.head_image;
      EasyImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.jiuyuan_address;
      TextView jiuyuanAddress = ViewBindings.findChildViewById(rootView, id);
      if (jiuyuanAddress == null) {
        break missingId;
      }

      id = R.id.jiuyuan_address_value;
      TextView jiuyuanAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (jiuyuanAddressValue == null) {
        break missingId;
      }

      id = R.id.jiuyuan_phone;
      TextView jiuyuanPhone = ViewBindings.findChildViewById(rootView, id);
      if (jiuyuanPhone == null) {
        break missingId;
      }

      id = R.id.jiuyuan_phone_tag;
      TextView jiuyuanPhoneTag = ViewBindings.findChildViewById(rootView, id);
      if (jiuyuanPhoneTag == null) {
        break missingId;
      }

      id = R.id.jiuyuan_phone_value;
      TextView jiuyuanPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (jiuyuanPhoneValue == null) {
        break missingId;
      }

      id = R.id.local_marker;
      ImageView localMarker = ViewBindings.findChildViewById(rootView, id);
      if (localMarker == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.location_view;
      EasyLinearLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.main_tab_layout;
      TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      // mapView is checked like any other child; a layout without map_view fails here before the
      // later ids are tried.
      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      EasyButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.next_layout;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.order;
      EasyTextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomView, cityName, feedback,
          goLocaltion, headImage, jiuyuanAddress, jiuyuanAddressValue, jiuyuanPhone, jiuyuanPhoneTag,
          jiuyuanPhoneValue, localMarker, locationText, locationView, mainTabLayout, mapView,
          nextBtn, nextLayout, order, tabLayout, titleBar, titleImage, titleText, topView);
    }
    // Converts the saved id into its resource name, for example
    // com.dalvirex.emergencyrescue:id/tab_layout, so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, so no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
