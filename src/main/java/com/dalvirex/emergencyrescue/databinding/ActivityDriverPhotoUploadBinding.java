/*
 * Binds the four required child views of the driver photo upload layout, whose root is an
 * EasyRelativeLayout, to final fields. The inflate overloads inflate the layout and pass the root
 * to bind; bind looks up recycler, refuse_btn, title_bar and total_view in that order. It builds
 * the binding only if all four are present, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

public final class ActivityDriverPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EasyButton refuseBtn;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final LinearLayout totalView;

  private ActivityDriverPhotoUploadBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull RecyclerView recycler, @NonNull EasyButton refuseBtn, @NonNull TextView titleBar,
      @NonNull LinearLayout totalView) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refuseBtn = refuseBtn;
    this.titleBar = titleBar;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so parent only supplies layout params; attaching happens below, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_driver_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverPhotoUploadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the id last tried is reported.
    int id;
    // Example: if only title_bar and total_view are missing, the break comes at title_bar and that
    // is the id reported.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refuse_btn;
      EasyButton refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_view;
      LinearLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // The root is cast to EasyRelativeLayout only here, after the lookups, so a root of another
      // class fails with a ClassCastException instead.
      return new ActivityDriverPhotoUploadBinding((EasyRelativeLayout) rootView, recycler,
          refuseBtn, titleBar, totalView);
    }
    // Turns the numeric id into its resource name for the message; throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
