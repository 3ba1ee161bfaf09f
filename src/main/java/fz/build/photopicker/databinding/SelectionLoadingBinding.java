/*
 * Wraps the root of the selection_loading layout as a RelativeLayout. No child views are looked
 * up, so bind only rejects a null root and casts it.
 */
package fz.build.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fz.build.photopicker.R;

public final class SelectionLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SelectionLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selection_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionLoadingBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, since there are no child lookups to catch
    // it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a RelativeLayout.
    return new SelectionLoadingBinding((RelativeLayout) rootView);
  }
}
