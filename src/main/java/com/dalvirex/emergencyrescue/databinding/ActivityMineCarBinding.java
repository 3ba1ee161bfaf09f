/*
 * Binds the activity_mine_car layout, a RelativeLayout root holding a refresh layout, a
 * RecyclerView, an empty-state text and two add controls, to final typed fields. inflate builds
 * the tree and passes its root to bind, and bind also works on an existing tree. bind resolves six
 * ids in a fixed order and throws, naming the first it cannot find, before the private constructor
 * stores the views.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.text.DrawableCenterTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances, after every lookup has succeeded, so no public field can be null.
 */
public final class ActivityMineCarBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot and is not found by id like the other fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawableCenterTextView add;

  @NonNull
  public final EasyButton addCar;

  @NonNull
  public final TextView emptyImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout recyclerLayout;

  @NonNull
  public final TextView titleBar;

  private ActivityMineCarBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawableCenterTextView add, @NonNull EasyButton addCar,
      @NonNull TextView emptyImage, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout recyclerLayout, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.add = add;
    this.addCar = addCar;
    this.emptyImage = emptyImage;
    this.recycler = recycler;
    this.recyclerLayout = recyclerLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the new root rather than the parent, keeping bind
    // on the right tree.
    View root = inflater.inflate(R.layout.activity_mine_car, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; it is cast only after all six lookups succeed, so an absent
   * id is reported before a wrong root type.
   */
  @NonNull
  public static ActivityMineCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // If add and add_car resolve but empty_image does not, the break leaves id at R.id.empty_image
    // and the exception names that view.
    missingId: {
      id = R.id.add;
      DrawableCenterTextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_car;
      EasyButton addCar = ViewBindings.findChildViewById(rootView, id);
      if (addCar == null) {
        break missingId;
      }

      id = R.id.empty_image;
      TextView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // Argument order follows the constructor; several parameters share a type, so a swap would
      // compile yet bind the wrong views.
      return new ActivityMineCarBinding((RelativeLayout) rootView, add, addCar, emptyImage,
          recycler, recyclerLayout, titleBar);
    }
    // Reached only by break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
