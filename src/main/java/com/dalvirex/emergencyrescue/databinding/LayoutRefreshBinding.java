/*
 * Binds the layout_refresh layout, whose root is a SmartRefreshLayout wrapping a TextView with id
 * empty and a RecyclerView with id recycler_view. bind checks empty first and the recycler second,
 * so when both are missing the exception names empty. The refreshLayout field is not looked up by
 * id: it is the root itself, so getRoot and refreshLayout return the same object.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.emergencyrescue.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * LayoutRefreshBinding
 */
public final class LayoutRefreshBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutRefreshBinding(@NonNull SmartRefreshLayout rootView, @NonNull TextView empty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the exception reports; reordering these blocks changes which
      // name a layout missing several views reports.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No id lookup is needed because the refresh layout is the inflated root; the cast throws
      // ClassCastException if the root is any other type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The root argument and refreshLayout are both rootView, so callers can use either one.
      return new LayoutRefreshBinding((SmartRefreshLayout) rootView, empty, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
