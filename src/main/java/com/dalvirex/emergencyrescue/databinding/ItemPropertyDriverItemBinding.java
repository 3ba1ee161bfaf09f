/*
 * Binds one item row: six child views looked up under an EasyRelativeLayout root. bind checks them
 * in field order and reuses the root as itemView. The first missing child ends the lookups with a
 * NullPointerException that names its id. The finished binding never changes, and each of its
 * fields is non-null.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

public final class ItemPropertyDriverItemBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final TextView itemDriver;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemRemark;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  /**
   * Holds the root itself, so itemView and getRoot() return the same object.
   */
  @NonNull
  public final EasyRelativeLayout itemView;

  private ItemPropertyDriverItemBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull TextView itemDriver, @NonNull ImageView itemImage, @NonNull TextView itemPrice,
      @NonNull TextView itemRemark, @NonNull TextView itemSubtitle, @NonNull TextView itemTitle,
      @NonNull EasyRelativeLayout itemView) {
    this.rootView = rootView;
    this.itemDriver = itemDriver;
    this.itemImage = itemImage;
    this.itemPrice = itemPrice;
    this.itemRemark = itemRemark;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_* attributes are not resolved against a container when
   * inflating.
   */
  @NonNull
  public static ItemPropertyDriverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and only added afterwards when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static ItemPropertyDriverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_property_driver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyDriverItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if item_driver, item_image and item_price exist but item_remark does not, the break
    // leaves id at R.id.item_remark and the later lookups are never tried.
    missingId: {
      id = R.id.item_driver;
      TextView itemDriver = ViewBindings.findChildViewById(rootView, id);
      if (itemDriver == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_remark;
      TextView itemRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRemark == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Takes place only after all six lookups succeed, so a root of the wrong class is reported
      // as a ClassCastException only when every child exists.
      EasyRelativeLayout itemView = (EasyRelativeLayout) rootView;

      return new ItemPropertyDriverItemBinding((EasyRelativeLayout) rootView, itemDriver, itemImage,
          itemPrice, itemRemark, itemSubtitle, itemTitle, itemView);
    }
    // The message carries the package:id/entry name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
