/*
 * Binds the dialog_mine_setting_version_image layout: an EasyRelativeLayout root with a close
 * ImageView, an EasyRelativeLayout container, three TextViews and an EasyImageView. The inflate
 * methods build the tree and pass the root to bind. bind resolves each child by id in declaration
 * order and throws on the first one absent. The finished instance only exposes final references
 * for the caller to populate or wire up.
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

import com.github.easyview.EasyImageView;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

public final class DialogMineSettingVersionImageBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Despite its name, this field holds an EasyRelativeLayout found under image_view, not an
   * ImageView.
   */
  @NonNull
  public final EasyRelativeLayout imageView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final EasyImageView upgradation;

  private DialogMineSettingVersionImageBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull ImageView close, @NonNull EasyRelativeLayout imageView, @NonNull TextView info,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull EasyImageView upgradation) {
    this.rootView = rootView;
    this.close = close;
    this.imageView = imageView;
    this.info = info;
    this.subtitle = subtitle;
    this.title = title;
    this.upgradation = upgradation;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineSettingVersionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineSettingVersionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is always inflated unattached so that parent's layout params apply to the root. The
    // explicit addView that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mine_setting_version_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineSettingVersionImageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. At any break it identifies exactly the view that was
    // missing, so the six checks share one error path below.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image_view;
      // The generic findChildViewById return is inferred as EasyRelativeLayout here. A view of
      // another class under this id would fail with ClassCastException rather than with the
      // missing-view message.
      EasyRelativeLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgradation;
      EasyImageView upgradation = ViewBindings.findChildViewById(rootView, id);
      if (upgradation == null) {
        break missingId;
      }

      // The root is cast, not searched for, so bind rejects any root that is not an
      // EasyRelativeLayout.
      return new DialogMineSettingVersionImageBinding((EasyRelativeLayout) rootView, close,
          imageView, info, subtitle, title, upgradation);
    }
    // The message carries the resource name of the failed id, for example one ending in id/info
    // when only info is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
