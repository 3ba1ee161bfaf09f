/*
 * Binds a RelativeLayout-rooted layout with a location container and one title text to typed
 * fields. The root is exposed through getRoot and the public rootView field. Both inflate
 * overloads inflate the layout and call bind, which requires location_view and then title. A
 * missing one raises a NullPointerException naming it, and no binding is returned.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyLinearLayout;
import com.dalvirex.emergencyrescue.R;

public final class CustomInfoTargetLocaltionBinding implements ViewBinding {
  /**
   * Private root for getRoot, and the same RelativeLayout that rootView holds.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EasyLinearLayout locationView;

  /**
   * Public alias of the layout root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private CustomInfoTargetLocaltionBinding(@NonNull RelativeLayout root,
      @NonNull EasyLinearLayout locationView, @NonNull RelativeLayout rootView,
      @NonNull TextView title) {
    this.root = root;
    this.locationView = locationView;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomInfoTargetLocaltionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false so the returned view is the layout root that bind
   * expects. It is attached to parent afterwards only when requested, which then requires a
   * non-null parent.
   */
  @NonNull
  public static CustomInfoTargetLocaltionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_info_target_localtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * location_view is checked before title. If both are absent, R.id.location_view is the ID named
   * in the exception.
   */
  @NonNull
  public static CustomInfoTargetLocaltionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.location_view;
      EasyLinearLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      // This cast runs only once location_view has been found. A wrongly typed root with no
      // location container is reported as a missing view, not as a ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both root and rootView_ receive the same cast root.
      return new CustomInfoTargetLocaltionBinding((RelativeLayout) rootView, locationView, rootView_,
          title);
    }
    // Reached only by a break. It resolves the ID left in id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
