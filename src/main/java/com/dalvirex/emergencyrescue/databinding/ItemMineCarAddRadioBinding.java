/*
 * Wraps the item_mine_car_add_radio layout: inflate builds the view tree and passes it to bind,
 * which looks up the child with id radio and returns a binding holding the root and that
 * RadioButton, or throws a NullPointerException naming the id when the child is absent.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.emergencyrescue.R;

/**
 * Binding for item_mine_car_add_radio: a RelativeLayout holding one RadioButton.
 */
public final class ItemMineCarAddRadioBinding implements ViewBinding {
  /**
   * The layout's root view; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radio;

  private ItemMineCarAddRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.radio = radio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCarAddRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes that need a parent's LayoutParams are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCarAddRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return the parent
    // instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_mine_car_add_radio, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCarAddRadioBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing child breaks out to the error path below, and success returns from
    // inside.
    missingId: {
      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemMineCarAddRadioBinding((RelativeLayout) rootView, radio);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
