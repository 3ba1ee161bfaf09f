/*
 * Inflates one layout resource and binds its LinearLayout root with three required children: a
 * RecyclerView, a SmartRefreshLayout and a title TextView. inflate always ends in bind, which
 * checks each child in order and either builds the object or throws a NullPointerException naming
 * the first missing ID.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.emergencyrescue.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySecureEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout recyclerLayout;

  @NonNull
  public final TextView titleBar;

  private ActivitySecureEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout recyclerLayout,
      @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.recyclerLayout = recyclerLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecureEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root receive the parent's layout params. attachToRoot is false
    // because inflate would otherwise return the parent rather than the root that bind needs.
    View root = inflater.inflate(R.layout.activity_secure_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureEquipmentBinding bind(@NonNull View rootView) {
    int id;
    // The success path returns inside this block, so falling out of it means one of the three
    // lookups failed, and id still holds that view's ID.
    missingId: {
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

      // A root of any other type than LinearLayout makes this cast throw ClassCastException after
      // all three children were found.
      return new ActivitySecureEquipmentBinding((LinearLayout) rootView, recycler, recyclerLayout,
          titleBar);
    }
    // The last id assigned before the break belongs to the missing view. Its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
