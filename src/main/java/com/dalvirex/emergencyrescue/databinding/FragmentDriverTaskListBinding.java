/*
 * Holds typed references to the fragment_driver_task_list layout: an empty-state TextView, an
 * ExpandableListView and the SmartRefreshLayout around it, all under an EasyRelativeLayout root.
 * Each inflate overload inflates the layout and calls bind, which finds the three children in
 * order and passes them to the private constructor. Any missing id makes bind throw, so an
 * instance never holds null fields.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDriverTaskListBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView_;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final SmartRefreshLayout recyclerLayout;

  @NonNull
  public final EasyRelativeLayout rootView;

  private FragmentDriverTaskListBinding(@NonNull EasyRelativeLayout rootView_,
      @NonNull TextView empty, @NonNull ExpandableListView listView,
      @NonNull SmartRefreshLayout recyclerLayout, @NonNull EasyRelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.empty = empty;
    this.listView = listView;
    this.recyclerLayout = recyclerLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentDriverTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give it no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; if attachToParent is true, the addView call below adds the
    // root, and it throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_driver_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverTaskListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared throw, leaving id set to
    // the missing view's id.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_view;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.recycler_layout;
      SmartRefreshLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      // Reached only once all three children are found; a root that is not an EasyRelativeLayout
      // throws ClassCastException here.
      EasyRelativeLayout rootView_ = (EasyRelativeLayout) rootView;

      return new FragmentDriverTaskListBinding((EasyRelativeLayout) rootView, empty, listView,
          recyclerLayout, rootView_);
    }
    // Example: with list_view absent, id still equals R.id.list_view, so the message ends in a
    // name of the form package:id/list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
