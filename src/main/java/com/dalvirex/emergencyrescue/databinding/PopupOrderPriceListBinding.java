/*
 * Binds the popup_order_price_list layout, a FrameLayout root containing an EasyLinearLayout with
 * id order_detail_view and an EasyRecyclerView with id recycler. inflate creates the tree
 * detached, optionally adds it to the parent, then calls bind. bind resolves order_detail_view
 * before recycler and throws on the first one missing. The fields are final and set once by the
 * private constructor, so a binding keeps the views found at bind time.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyRecyclerView;
import com.dalvirex.emergencyrescue.R;

/**
 * PopupOrderPriceListBinding
 */
public final class PopupOrderPriceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyLinearLayout orderDetailView;

  @NonNull
  public final EasyRecyclerView recycler;

  private PopupOrderPriceListBinding(@NonNull FrameLayout rootView,
      @NonNull EasyLinearLayout orderDetailView, @NonNull EasyRecyclerView recycler) {
    this.rootView = rootView;
    this.orderDetailView = orderDetailView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_order_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderPriceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_detail_view;
      // findChildViewById is generic, so the result takes this variable's type; a view with this
      // id but a different class fails with ClassCastException rather than taking the missing-id
      // path.
      EasyLinearLayout orderDetailView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailView == null) {
        break missingId;
      }

      id = R.id.recycler;
      EasyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new PopupOrderPriceListBinding((FrameLayout) rootView, orderDetailView, recycler);
    }
    // id still holds the lookup that failed; if only recycler is missing, the message names
    // recycler, because order_detail_view was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
