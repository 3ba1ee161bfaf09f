/*
 * Inflates and binds the item_secure_equip layout, an EasyRelativeLayout root holding four
 * TextViews and one ImageView. Each inflate overload inflates the layout detached, adds it to the
 * parent only when asked, and passes the root to bind. bind can also be called directly on a view
 * inflated elsewhere. It looks up each child by id in a fixed order, stops at the first one it
 * cannot find, and turns that id into a resource name for the exception message.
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

/**
 * ItemSecureEquipBinding
 */
public final class ItemSecureEquipBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final TextView currentTag;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemSecureEquipBinding(@NonNull EasyRelativeLayout rootView, @NonNull TextView currentTag,
      @NonNull ImageView delete, @NonNull TextView subtitle, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.currentTag = currentTag;
    this.delete = delete;
    this.subtitle = subtitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecureEquipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecureEquipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout params;
    // attaching happens separately through addView.
    View root = inflater.inflate(R.layout.item_secure_equip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecureEquipBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the failing id; for
    // example, if delete is missing, the message ends with the resource name of R.id.delete.
    int id;
    missingId: {
      id = R.id.current_tag;
      TextView currentTag = ViewBindings.findChildViewById(rootView, id);
      if (currentTag == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be an EasyRelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-id exception.
      return new ItemSecureEquipBinding((EasyRelativeLayout) rootView, currentTag, delete, subtitle,
          time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
