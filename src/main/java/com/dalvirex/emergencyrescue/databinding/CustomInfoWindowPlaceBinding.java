/*
 * Wraps the custom_info_window_place layout, whose root is a single TextView, in a ViewBinding
 * object. Both inflate overloads end in bind, which rejects a null view and casts it, so getRoot
 * and title return the same TextView instance.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvirex.emergencyrescue.R;

/**
 * A view binding class for the layout file `res/layout/custom_info_window_place.xml`.
 */
public final class CustomInfoWindowPlaceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and it passes the one TextView as both arguments; instances come only
   * from the static factories.
   */
  private CustomInfoWindowPlaceBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  /**
   * Gets the root view for this ViewBinding class.
   *
   * @return the root view for this ViewBinding class.
   */
  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfoWindowPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInfoWindowPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by hand below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_info_window_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInfoWindowPlaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView title = (TextView) rootView;

    return new CustomInfoWindowPlaceBinding((TextView) rootView, title);
  }
}
