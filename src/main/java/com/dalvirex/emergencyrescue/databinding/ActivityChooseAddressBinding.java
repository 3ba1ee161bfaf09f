/*
 * Gives typed access to the views of the activity_choose_address layout: a search field, two
 * cancel controls, a city label, an address list and a history section with its own list, title
 * and delete text. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated tree to bind, and both routes end in bind. That method looks up every
 * required view by ID and fails on the first one it cannot find. Every field is final, so a
 * binding keeps pointing at the views of the tree it was built from.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.emergencyrescue.R;

public final class ActivityChooseAddressBinding implements ViewBinding {
  /**
   * The layout root is kept private and reached only through getRoot, so callers attach it while
   * the typed fields stay bound to its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView historyDelete;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final EditText searchText;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityChooseAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressList, @NonNull TextView addressTitle, @NonNull ImageView cancel,
      @NonNull Button cancelBtn, @NonNull TextView cityName, @NonNull TextView historyDelete,
      @NonNull RecyclerView historyList, @NonNull TextView historyTitle,
      @NonNull LinearLayout historyView, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.addressTitle = addressTitle;
    this.cancel = cancel;
    this.cancelBtn = cancelBtn;
    this.cityName = cityName;
    this.historyDelete = historyDelete;
    this.historyList = historyList;
    this.historyTitle = historyTitle;
    this.historyView = historyView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the
    // explicit addView below does any attaching; passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_choose_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its ID in id before searching, so when a break leaves the labeled block
      // id still names the view that was not found; if several are absent, the first in this order
      // is the one reported.
      id = R.id.address_list;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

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

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.history_delete;
      TextView historyDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history_view;
      LinearLayout historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityChooseAddressBinding((LinearLayout) rootView, addressList, addressTitle,
          cancel, cancelBtn, cityName, historyDelete, historyList, historyTitle, historyView,
          searchText);
    }
    // Reached only through a break; the resource name in package:type/entry form makes the message
    // readable where the bare integer ID would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
