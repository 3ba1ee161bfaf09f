/*
 * Binds the splash layout to typed fields: its RelativeLayout root and a single image child. The
 * inflate overloads inflate the layout and pass the root to bind, which fails with a
 * NullPointerException if the image view is absent. The layout root is reachable both through
 * getRoot and through the public rootView field.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.emergencyrescue.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the same object as rootView, since bind passes the one
   * view to both parameters.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Public alias of the layout root, set from the same cast view as root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView splash;

  private ActivitySplashBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootView,
      @NonNull ImageView splash) {
    this.root = root;
    this.rootView = rootView;
    this.splash = splash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the missing name is resolved as a String at the failure point instead of
   * keeping an int id for later.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The layout root doubles as the public rootView field.
    String missingId;
    missingId: {
      // The cast runs before the lookup, so a root that is not a RelativeLayout raises
      // ClassCastException before splash is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      ImageView splash = ViewBindings.findChildViewById(rootView, R.id.splash);
      if (splash == null) {
        missingId = rootView.getResources().getResourceName(R.id.splash);
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, rootView_, splash);
    }
    // Reached only when splash was not found, with missingId already holding its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
