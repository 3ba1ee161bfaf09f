/*
 * Binds the activity_choose_city layout: an image and a button for cancelling, a search field, the
 * localText and reLocal text views, a name list view and an alphabet SideBarView, all under a
 * LinearLayout root. Both inflate overloads delegate to bind, which checks seven IDs in sequence
 * and builds the binding only when all are present. A missing view stops it with a
 * NullPointerException naming that view's resource, so no partly filled binding is ever returned.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.alphabetlist.widget.SideBarView;
import com.dalvirex.emergencyrescue.R;

public final class ActivityChooseCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView localText;

  @NonNull
  public final ListView nameListview;

  @NonNull
  public final TextView reLocal;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final SideBarView sideBar;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * succeeded.
   */
  private ActivityChooseCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull Button cancelBtn, @NonNull TextView localText, @NonNull ListView nameListview,
      @NonNull TextView reLocal, @NonNull EditText searchText, @NonNull SideBarView sideBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelBtn = cancelBtn;
    this.localText = localText;
    this.nameListview = nameListview;
    this.reLocal = reLocal;
    this.searchText = searchText;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left detached and without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens through addView below, and attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that failed; cancel
      // is checked first, so it is the one reported when several views are absent.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.local_text;
      TextView localText = ViewBindings.findChildViewById(rootView, id);
      if (localText == null) {
        break missingId;
      }

      id = R.id.name_listview;
      ListView nameListview = ViewBindings.findChildViewById(rootView, id);
      if (nameListview == null) {
        break missingId;
      }

      id = R.id.re_local;
      TextView reLocal = ViewBindings.findChildViewById(rootView, id);
      if (reLocal == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top view; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityChooseCityBinding((LinearLayout) rootView, cancel, cancelBtn, localText,
          nameListview, reLocal, searchText, sideBar);
    }
    // Resolving the ID to its resource name gives a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
