/*
 * Binds the view_oil_number layout, a LinearLayout root with one EasyTextView under the id item.
 * inflate inflates the layout detached, adds the root to the parent only when attachToParent is
 * true, and returns the result of bind. bind throws NullPointerException naming item if that child
 * is absent.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyTextView;
import com.dalvirex.emergencyrescue.R;

/**
 * ViewOilNumberBinding
 */
public final class ViewOilNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyTextView item;

  private ViewOilNumberBinding(@NonNull LinearLayout rootView, @NonNull EasyTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOilNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not applied and the root
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOilNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_oil_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOilNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      EasyTextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewOilNumberBinding((LinearLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
