/*
 * Binds a RelativeLayout-rooted layout that holds a location container, a title and a subtitle,
 * and exposes the root both through getRoot and the public rootView field. The inflate overloads
 * inflate the layout and call bind, which checks location_view, subtitle and title in that order.
 * The first missing view produces a NullPointerException naming its resource ID, and no binding is
 * created.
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

public final class CustomInfoDriverLocaltionBinding implements ViewBinding {
  /**
   * Private root for getRoot. It refers to the same RelativeLayout as rootView, because bind
   * passes one cast view to both.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EasyLinearLayout locationView;

  /**
   * Public alias of the layout root, equal to root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CustomInfoDriverLocaltionBinding(@NonNull RelativeLayout root,
      @NonNull EasyLinearLayout locationView, @NonNull RelativeLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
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
  public static CustomInfoDriverLocaltionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so bind gets the layout root itself. The root is added to parent only on
   * request, and then parent must be non-null.
   */
  @NonNull
  public static CustomInfoDriverLocaltionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_info_driver_localtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides the reported ID. For example, with location_view present but
   * subtitle absent, id holds R.id.subtitle when the break happens and the title lookup is
   * skipped.
   */
  @NonNull
  public static CustomInfoDriverLocaltionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.location_view;
      EasyLinearLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      // This cast runs only after location_view is found. A root of the wrong type is therefore
      // reported as a missing location_view if that view is absent, and as a ClassCastException
      // otherwise.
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

      // The root appears twice here, once as the private root and once as rootView_.
      return new CustomInfoDriverLocaltionBinding((RelativeLayout) rootView, locationView, rootView_,
          subtitle, title);
    }
    // Only reached by a break. It names the view whose lookup left id set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
