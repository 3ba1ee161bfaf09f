/*
 * Holds typed references to the views of the dialog_list layout: an EasyRelativeLayout root
 * holding a RecyclerView and a title TextView. Both inflate methods funnel into bind. bind looks
 * up each required child and only then calls the private constructor, so every final field is set
 * once and is never null. A layout missing either id makes bind throw instead of returning a
 * partial binding.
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

import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final RecyclerView alertRecycler;

  @NonNull
  public final TextView alertTitle;

  private DialogListBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull RecyclerView alertRecycler, @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertRecycler = alertRecycler;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added explicitly
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of this block on null. Leaving the block
    // lands on the throw, so reaching the constructor means both views were found.
    missingId: {
      id = R.id.alert_recycler;
      RecyclerView alertRecycler = ViewBindings.findChildViewById(rootView, id);
      if (alertRecycler == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind only accepts a view that is an
      // EasyRelativeLayout or a subclass of it.
      return new DialogListBinding((EasyRelativeLayout) rootView, alertRecycler, alertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
