/*
 * Binds the activity_choose_brand layout, exposing a name list view, a SideBarView from the
 * alphabet list widget package and a title text view, all under a LinearLayout root. Both inflate
 * overloads lead into bind, which resolves the three views by ID in a fixed order and throws on
 * the first one not found.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.alphabetlist.widget.SideBarView;
import com.dalvirex.emergencyrescue.R;

public final class ActivityChooseBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView nameListview;

  /**
   * findChildViewById has a generic return type, so no cast appears here; if the view with this ID
   * had a different type, the ClassCastException would be raised at this assignment.
   */
  @NonNull
  public final SideBarView sideBar;

  @NonNull
  public final TextView titleBar;

  private ActivityChooseBrandBinding(@NonNull LinearLayout rootView,
      @NonNull ListView nameListview, @NonNull SideBarView sideBar, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.nameListview = nameListview;
    this.sideBar = sideBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so parent only contributes layout parameters; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_listview;
      ListView nameListview = ViewBindings.findChildViewById(rootView, id);
      if (nameListview == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityChooseBrandBinding((LinearLayout) rootView, nameListview, sideBar,
          titleBar);
    }
    // id holds the ID of the first view that was not found; for example, if only side_bar is
    // absent, the message names side_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
