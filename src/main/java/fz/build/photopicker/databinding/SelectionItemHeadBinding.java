/*
 * Wraps the root of the selection_item_head layout as a RelativeLayout. The layout has no child
 * views looked up by ID, so bind only checks the root for null and casts it.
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

public final class SelectionItemHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SelectionItemHeadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selection_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionItemHeadBinding bind(@NonNull View rootView) {
    // Explicit check: with no child lookups, nothing else would reject a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new SelectionItemHeadBinding((RelativeLayout) rootView);
  }
}
