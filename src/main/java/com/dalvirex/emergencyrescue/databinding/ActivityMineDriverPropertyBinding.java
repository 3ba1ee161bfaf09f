/*
 * Binds the four children of the activity_mine_driver_property layout, an ExpandableListView with
 * an empty-state text, a tips text and a title, to final typed fields under a LinearLayout root.
 * inflate builds the tree and passes its root to bind, and bind also works on an existing tree.
 * bind throws naming the first absent id; otherwise the private constructor stores all four.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.emergencyrescue.R;

/**
 * Created only by bind after every lookup succeeds, so no public field is null.
 */
public final class ActivityMineDriverPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final TextView moreTips;

  @NonNull
  public final TextView titleBar;

  private ActivityMineDriverPropertyBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull ExpandableListView listView, @NonNull TextView moreTips,
      @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.empty = empty;
    this.listView = listView;
    this.moreTips = moreTips;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineDriverPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineDriverPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the new root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_mine_driver_property, parent, false);
    // Requesting attachment requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; it is cast only after all four lookups succeed.
   */
  @NonNull
  public static ActivityMineDriverPropertyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // If empty resolves but list_view does not, the break leaves id at R.id.list_view, and the
    // exception names that view.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_view;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.more_tips;
      TextView moreTips = ViewBindings.findChildViewById(rootView, id);
      if (moreTips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Argument order follows the constructor; three parameters are TextViews, so a swap would
      // compile but bind the wrong views.
      return new ActivityMineDriverPropertyBinding((LinearLayout) rootView, empty, listView,
          moreTips, titleBar);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
