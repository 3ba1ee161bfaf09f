/*
 * Gives typed access to the views of the activity_preview layout: a ViewPager, a toolbar, a bottom
 * bar with a commit button, and a check area with an icon and text. The two inflate methods
 * inflate the layout and hand the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up eleven child views in a fixed order and throws at the first missing
 * one, so every field of a returned instance refers to a view. The root is cast to RelativeLayout.
 */
package fz.build.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import fz.build.photopicker.R;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, keeping its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton preivewCommit;

  @NonNull
  public final ImageView previewBack;

  @NonNull
  public final RelativeLayout previewBottomRl;

  @NonNull
  public final RelativeLayout previewCheckLl;

  @NonNull
  public final ImageView previewCheckiv;

  @NonNull
  public final TextView previewChecktv;

  /**
   * 预览数目.
   */
  @NonNull
  public final TextView previewNums;

  @NonNull
  public final TextView previewStatus;

  @NonNull
  public final RelativeLayout previewToolbar;

  @NonNull
  public final LinearLayout previewToolbarRoot;

  @NonNull
  public final ViewPager previewViewpager;

  /**
   * Private, so instances come only from bind, after all eleven lookups have succeeded.
   */
  private ActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton preivewCommit, @NonNull ImageView previewBack,
      @NonNull RelativeLayout previewBottomRl, @NonNull RelativeLayout previewCheckLl,
      @NonNull ImageView previewCheckiv, @NonNull TextView previewChecktv,
      @NonNull TextView previewNums, @NonNull TextView previewStatus,
      @NonNull RelativeLayout previewToolbar, @NonNull LinearLayout previewToolbarRoot,
      @NonNull ViewPager previewViewpager) {
    this.rootView = rootView;
    this.preivewCommit = preivewCommit;
    this.previewBack = previewBack;
    this.previewBottomRl = previewBottomRl;
    this.previewCheckLl = previewCheckLl;
    this.previewCheckiv = previewCheckiv;
    this.previewChecktv = previewChecktv;
    this.previewNums = previewNums;
    this.previewStatus = previewStatus;
    this.previewToolbar = previewToolbar;
    this.previewToolbarRoot = previewToolbarRoot;
    this.previewViewpager = previewViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches here. The explicit addView
    // below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      // Each lookup first stores its ID in id. The preivew_commit ID is used with the spelling the
      // layout resources define.
      id = R.id.preivew_commit;
      MaterialButton preivewCommit = ViewBindings.findChildViewById(rootView, id);
      if (preivewCommit == null) {
        break missingId;
      }

      id = R.id.preview_back;
      ImageView previewBack = ViewBindings.findChildViewById(rootView, id);
      if (previewBack == null) {
        break missingId;
      }

      id = R.id.preview_bottom_rl;
      RelativeLayout previewBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (previewBottomRl == null) {
        break missingId;
      }

      id = R.id.preview_check_ll;
      RelativeLayout previewCheckLl = ViewBindings.findChildViewById(rootView, id);
      if (previewCheckLl == null) {
        break missingId;
      }

      id = R.id.preview_checkiv;
      ImageView previewCheckiv = ViewBindings.findChildViewById(rootView, id);
      if (previewCheckiv == null) {
        break missingId;
      }

      id = R.id.preview_checktv;
      TextView previewChecktv = ViewBindings.findChildViewById(rootView, id);
      if (previewChecktv == null) {
        break missingId;
      }

      id = R.id.preview_nums;
      TextView previewNums = ViewBindings.findChildViewById(rootView, id);
      if (previewNums == null) {
        break missingId;
      }

      id = R.id.preview_status;
      TextView previewStatus = ViewBindings.findChildViewById(rootView, id);
      if (previewStatus == null) {
        break missingId;
      }

      id = R.id.preview_toolbar;
      RelativeLayout previewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (previewToolbar == null) {
        break missingId;
      }

      id = R.id.preview_toolbar_root;
      LinearLayout previewToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (previewToolbarRoot == null) {
        break missingId;
      }

      id = R.id.preview_viewpager;
      ViewPager previewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (previewViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ActivityPreviewBinding((RelativeLayout) rootView, preivewCommit, previewBack,
          previewBottomRl, previewCheckLl, previewCheckiv, previewChecktv, previewNums,
          previewStatus, previewToolbar, previewToolbarRoot, previewViewpager);
    }
    // Only reached by a break. For example, if the first three views are found and
    // preview_check_ll is absent, id holds R.id.preview_check_ll, and the thrown message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
