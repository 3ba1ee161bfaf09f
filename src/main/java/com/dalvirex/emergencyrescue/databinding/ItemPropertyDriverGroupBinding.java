/*
 * Binds a group header layout: two TextViews looked up under a RelativeLayout root. bind finds
 * both children and then reuses the root itself as groupView. When a child is missing, it throws a
 * NullPointerException naming that id.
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

import com.dalvirex.emergencyrescue.R;

public final class ItemPropertyDriverGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupSubtitle;

  @NonNull
  public final TextView groupTitle;

  /**
   * Always the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout groupView;

  private ItemPropertyDriverGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupSubtitle, @NonNull TextView groupTitle,
      @NonNull RelativeLayout groupView) {
    this.rootView = rootView;
    this.groupSubtitle = groupSubtitle;
    this.groupTitle = groupTitle;
    this.groupView = groupView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyDriverGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyDriverGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_property_driver_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyDriverGroupBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups can fail; group_subtitle is checked first, so when both are missing the
    // error names group_subtitle.
    missingId: {
      id = R.id.group_subtitle;
      TextView groupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSubtitle == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // No lookup here: the root is cast and used as groupView; a root that is not a
      // RelativeLayout throws a ClassCastException.
      RelativeLayout groupView = (RelativeLayout) rootView;

      return new ItemPropertyDriverGroupBinding((RelativeLayout) rootView, groupSubtitle, groupTitle,
          groupView);
    }
    // Runs only after a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
