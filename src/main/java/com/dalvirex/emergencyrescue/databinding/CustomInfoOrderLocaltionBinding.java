/*
 * Binds a RelativeLayout-rooted layout with a marker image, a location container, a title and a
 * subtitle to typed fields. The root is reachable through both getRoot and the public rootView
 * field. The inflate overloads inflate the layout and hand the root to bind. bind checks
 * local_marker, location_view, subtitle and title in that order. It throws a NullPointerException
 * naming the first absent view, so no partly filled binding ever exists.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyLinearLayout;
import com.dalvirex.emergencyrescue.R;

public final class CustomInfoOrderLocaltionBinding implements ViewBinding {
  /**
   * Private root behind getRoot, and the same object as rootView.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView localMarker;

  @NonNull
  public final EasyLinearLayout locationView;

  /**
   * Public alias of the layout root, filled from the same cast view as root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after all five child lookups and the root cast have
   * succeeded.
   */
  private CustomInfoOrderLocaltionBinding(@NonNull RelativeLayout root,
      @NonNull ImageView localMarker, @NonNull EasyLinearLayout locationView,
      @NonNull RelativeLayout rootView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.localMarker = localMarker;
    this.locationView = locationView;
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomInfoOrderLocaltionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout root, which bind needs. The root is added
   * to parent only if attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static CustomInfoOrderLocaltionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_info_order_localtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view, leaving its ID in id. For example, if local_marker is
   * present but location_view is not, R.id.location_view is reported and neither the root cast nor
   * the text lookups run.
   */
  @NonNull
  public static CustomInfoOrderLocaltionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.local_marker;
      ImageView localMarker = ViewBindings.findChildViewById(rootView, id);
      if (localMarker == null) {
        break missingId;
      }

      id = R.id.location_view;
      EasyLinearLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      // The cast comes after the two lookups above, so a wrongly typed root throws
      // ClassCastException only when both the marker and the location container exist.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as rootView_.
      return new CustomInfoOrderLocaltionBinding((RelativeLayout) rootView, localMarker,
          locationView, rootView_, subtitle, title);
    }
    // Reachable only through a break. It turns the stored ID into the resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
