/*
 * Binds the views of the activity_main_driver layout to typed fields, so callers reach each child
 * without repeated lookups. An instance comes either from inflate, which builds the layout from
 * resources and hands the new root to bind, or from bind on a view tree that already exists. bind
 * resolves ten child ids in a fixed order and throws on the first one it cannot find. Otherwise
 * every field is set once through the private constructor and is final from then on.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrabex.base.widget.NoScrollViewPager;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyTextView;
import com.google.android.material.tabs.TabLayout;
import com.dalvirex.emergencyrescue.R;

/**
 * The constructor is private, so instances exist only through bind; each public field is non-null
 * whenever bind returns.
 */
public final class ActivityMainDriverBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it holds the same object as the public
   * rootView field, since bind fills both from the root it was given.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final EasyImageView headImage;

  @NonNull
  public final TextView localText;

  @NonNull
  public final TextView loginTips;

  @NonNull
  public final EasyTextView order;

  @NonNull
  public final TextView reLocal;

  /**
   * Filled by casting the root rather than by an id lookup, so it is identical to rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final NoScrollViewPager viewpage;

  private ActivityMainDriverBinding(@NonNull RelativeLayout rootView_, @NonNull TextView cityName,
      @NonNull EasyImageView headImage, @NonNull TextView localText, @NonNull TextView loginTips,
      @NonNull EasyTextView order, @NonNull TextView reLocal, @NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout titleBar,
      @NonNull RelativeLayout topView, @NonNull NoScrollViewPager viewpage) {
    this.rootView_ = rootView_;
    this.cityName = cityName;
    this.headImage = headImage;
    this.localText = localText;
    this.loginTips = loginTips;
    this.order = order;
    this.reLocal = reLocal;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.topView = topView;
    this.viewpage = viewpage;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no container: the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityMainDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach true it would return the parent
    // instead of the new root, and bind would then search the wrong tree; parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_main_driver, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry all ten ids. An absent id gives a
   * NullPointerException naming it, and a root of another type fails at the cast once the first
   * six lookups succeed.
   */
  @NonNull
  public static ActivityMainDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each break leaves id at the view that failed. For example, if city_name resolves but
    // head_image does not, the block exits with id equal to R.id.head_image, and the message below
    // names that view.
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.head_image;
      EasyImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.local_text;
      TextView localText = ViewBindings.findChildViewById(rootView, id);
      if (localText == null) {
        break missingId;
      }

      id = R.id.login_tips;
      TextView loginTips = ViewBindings.findChildViewById(rootView, id);
      if (loginTips == null) {
        break missingId;
      }

      id = R.id.order;
      EasyTextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.re_local;
      TextView reLocal = ViewBindings.findChildViewById(rootView, id);
      if (reLocal == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root itself is taken by a cast.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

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

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewpage;
      NoScrollViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // Casting the root again for rootView_ gives both root fields the same object; argument
      // order must match the constructor's parameters.
      return new ActivityMainDriverBinding((RelativeLayout) rootView, cityName, headImage,
          localText, loginTips, order, reLocal, rootView2, tabLayout, titleBar, topView, viewpage);
    }
    // Reached only through break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
