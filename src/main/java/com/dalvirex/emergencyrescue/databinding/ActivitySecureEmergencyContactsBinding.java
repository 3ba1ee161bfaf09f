/*
 * Inflates one layout resource and binds its LinearLayout root plus four required children: a
 * RecyclerView, a SmartRefreshLayout, a DrawableCenterTextView and a TextView. Both inflate
 * overloads pass the new root to bind. bind builds the object only when all four lookups succeed
 * and otherwise throws a NullPointerException naming the first missing ID.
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
import com.dalvirex.emergencyrescue.widget.text.DrawableCenterTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySecureEmergencyContactsBinding implements ViewBinding {
  /**
   * getRoot returns this root, cast to LinearLayout once in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout recyclerLayout;

  @NonNull
  public final DrawableCenterTextView submitBtn;

  @NonNull
  public final TextView titleBar;

  /**
   * This constructor is private and reached only from bind, so every field it receives has already
   * passed a null check.
   */
  private ActivitySecureEmergencyContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout recyclerLayout,
      @NonNull DrawableCenterTextView submitBtn, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.recyclerLayout = recyclerLayout;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecureEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take the parent's layout params. attachToRoot is false because
    // inflate would otherwise return the parent, not the new root that bind must search.
    View root = inflater.inflate(R.layout.activity_secure_emergency_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureEmergencyContactsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block while id still holds the ID it was
    // searching for. The order is recycler, recycler_layout, submit_btn, title_bar, so only the
    // first missing one of these is reported.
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

      id = R.id.submit_btn;
      DrawableCenterTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySecureEmergencyContactsBinding((LinearLayout) rootView, recycler,
          recyclerLayout, submitBtn, titleBar);
    }
    // Reached only after a break. The numeric id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
