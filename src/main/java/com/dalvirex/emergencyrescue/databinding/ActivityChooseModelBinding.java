/*
 * Binds the activity_choose_model layout, holding an EasyRecyclerView from the easyview library
 * and a title text view under a LinearLayout root. Both inflate overloads end in bind, which looks
 * up the two views by ID and throws, naming the missing resource, if either is absent.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyRecyclerView;
import com.dalvirex.emergencyrescue.R;

public final class ActivityChooseModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView recycler;

  @NonNull
  public final TextView titleBar;

  private ActivityChooseModelBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView recycler, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters; addView below does any
    // attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_choose_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      EasyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout's top view to be a
      // LinearLayout.
      return new ActivityChooseModelBinding((LinearLayout) rootView, recycler, titleBar);
    }
    // id is the recycler ID if that lookup failed, otherwise the title_bar ID, since the recycler
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
