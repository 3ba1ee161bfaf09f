/*
 * Binds the view_recycler layout, whose root is itself a RecyclerView, so no child lookup is done.
 * bind checks for null and casts the same view into both the private root and the public recycler
 * field, so getRoot and recycler return the same object.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvirex.emergencyrescue.R;

/**
 * ViewRecyclerBinding
 */
public final class ViewRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  private ViewRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, with the message rootView, since no lookup would otherwise
    // touch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both arguments, so adapters or layout managers set on recycler apply to
    // the root as well.
    return new ViewRecyclerBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
