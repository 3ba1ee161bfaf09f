/*
 * Binds the activity_result_pay layout, a RelativeLayout root with two image views, two buttons
 * and two text views. inflate builds the tree and calls bind, which fetches the six children in a
 * set order. bind either returns a fully populated instance or throws, naming the first absent id.
 * Nothing is stored until all six are found.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.dalvirex.emergencyrescue.R;

public final class ActivityResultPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EasyButton goMain;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EasyButton selectOrder;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityResultPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull EasyButton goMain, @NonNull ImageView image, @NonNull EasyButton selectOrder,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.goMain = goMain;
    this.image = image;
    this.selectOrder = selectOrder;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view passed to bind, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityResultPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that root stays the layout root for
    // bind. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_result_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultPayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.go_main;
      EasyButton goMain = ViewBindings.findChildViewById(rootView, id);
      if (goMain == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // select_order is checked after image and before subtitle, so when several ids are absent,
      // this order decides which one the message names.
      id = R.id.select_order;
      EasyButton selectOrder = ViewBindings.findChildViewById(rootView, id);
      if (selectOrder == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a RelativeLayout.
      return new ActivityResultPayBinding((RelativeLayout) rootView, cancel, goMain, image,
          selectOrder, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
