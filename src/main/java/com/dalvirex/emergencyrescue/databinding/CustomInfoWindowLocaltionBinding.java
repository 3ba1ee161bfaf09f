/*
 * Binds a RelativeLayout-rooted layout with a marker image, a location container, a title and a
 * subtitle to typed fields. The root is exposed both through getRoot and the public rootView
 * field. The inflate overloads inflate the layout and pass the root to bind. bind requires
 * local_marker, location_view, subtitle and title in that order, and throws a NullPointerException
 * naming the first absent one. The binding is built in one step from non-null views and its fields
 * never change afterwards.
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

public final class CustomInfoWindowLocaltionBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the same object as rootView.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView localMarker;

  @NonNull
  public final EasyLinearLayout locationView;

  /**
   * Public alias of the layout root, taken from the same cast as root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private. bind calls it only after every lookup has returned a view.
   */
  private CustomInfoWindowLocaltionBinding(@NonNull RelativeLayout root,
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
  public static CustomInfoWindowLocaltionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so bind receives the layout root rather than parent. Attaching happens
   * only if attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static CustomInfoWindowLocaltionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_info_window_localtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing view in check order is the one reported. For example, with the marker and
   * location container present but title absent, id ends as R.id.title and the exception names it.
   */
  @NonNull
  public static CustomInfoWindowLocaltionBinding bind(@NonNull View rootView) {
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

      // The cast sits after the marker and location lookups. A root of the wrong type throws
      // ClassCastException only when both of those views were found.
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

      // The cast root is passed twice, as the private root and as rootView_.
      return new CustomInfoWindowLocaltionBinding((RelativeLayout) rootView, localMarker,
          locationView, rootView_, subtitle, title);
    }
    // Only reached by a break. It converts the stored ID into the resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
