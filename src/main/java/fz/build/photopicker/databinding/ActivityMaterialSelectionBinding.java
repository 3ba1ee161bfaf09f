/*
 * Gives typed access to the views of the activity_material_selection layout, so callers reach them
 * through fields rather than repeated lookups. A caller either inflates the layout with one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up fourteen child views by ID in a fixed order and throws at the first one it
 * cannot find. As a result, an instance exists only when every field holds a view. The root must
 * be a RelativeLayout, because bind casts it to that type.
 */
package fz.build.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fz.build.photopicker.R;

public final class ActivityMaterialSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It keeps the narrower RelativeLayout type, so callers of getRoot get that
   * type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout photoFolderLl;

  @NonNull
  public final ListView photoFolderlv;

  @NonNull
  public final ImageButton selectionBack;

  @NonNull
  public final RelativeLayout selectionBottom;

  @NonNull
  public final MaterialButton selectionCommit;

  @NonNull
  public final FrameLayout selectionEmpty;

  @NonNull
  public final ImageView selectionFolderArrow;

  @NonNull
  public final LinearLayout selectionFolderLl;

  @NonNull
  public final TextView selectionFolderTv;

  @NonNull
  public final TextView selectionPreviewTv;

  @NonNull
  public final RecyclerView selectionRecycle;

  @NonNull
  public final TextView selectionStatusbar;

  @NonNull
  public final RelativeLayout selectionToolbar;

  @NonNull
  public final LinearLayout selectionToolbarroot;

  /**
   * Private, so bind is the only place that creates instances, and it calls this only after every
   * lookup returned a view. That is what makes the NonNull marks on the public fields hold.
   */
  private ActivityMaterialSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout photoFolderLl, @NonNull ListView photoFolderlv,
      @NonNull ImageButton selectionBack, @NonNull RelativeLayout selectionBottom,
      @NonNull MaterialButton selectionCommit, @NonNull FrameLayout selectionEmpty,
      @NonNull ImageView selectionFolderArrow, @NonNull LinearLayout selectionFolderLl,
      @NonNull TextView selectionFolderTv, @NonNull TextView selectionPreviewTv,
      @NonNull RecyclerView selectionRecycle, @NonNull TextView selectionStatusbar,
      @NonNull RelativeLayout selectionToolbar, @NonNull LinearLayout selectionToolbarroot) {
    this.rootView = rootView;
    this.photoFolderLl = photoFolderLl;
    this.photoFolderlv = photoFolderlv;
    this.selectionBack = selectionBack;
    this.selectionBottom = selectionBottom;
    this.selectionCommit = selectionCommit;
    this.selectionEmpty = selectionEmpty;
    this.selectionFolderArrow = selectionFolderArrow;
    this.selectionFolderLl = selectionFolderLl;
    this.selectionFolderTv = selectionFolderTv;
    this.selectionPreviewTv = selectionPreviewTv;
    this.selectionRecycle = selectionRecycle;
    this.selectionStatusbar = selectionStatusbar;
    this.selectionToolbar = selectionToolbar;
    this.selectionToolbarroot = selectionToolbarroot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching here, so parent is used only to supply layout parameters
    // for the root. Adding the root to parent happens separately below, and only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.activity_material_selection, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialSelectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed; the error message below is built from it.
    int id;
    missingId: {
      // Each step sets id before its lookup, and the steps run in this fixed order, so when
      // several views are absent only the first one in this order is reported.
      id = R.id.photo_folder_ll;
      LinearLayout photoFolderLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFolderLl == null) {
        break missingId;
      }

      id = R.id.photo_folderlv;
      ListView photoFolderlv = ViewBindings.findChildViewById(rootView, id);
      if (photoFolderlv == null) {
        break missingId;
      }

      id = R.id.selection_back;
      ImageButton selectionBack = ViewBindings.findChildViewById(rootView, id);
      if (selectionBack == null) {
        break missingId;
      }

      id = R.id.selection_bottom;
      RelativeLayout selectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (selectionBottom == null) {
        break missingId;
      }

      id = R.id.selection_commit;
      MaterialButton selectionCommit = ViewBindings.findChildViewById(rootView, id);
      if (selectionCommit == null) {
        break missingId;
      }

      id = R.id.selection_empty;
      FrameLayout selectionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (selectionEmpty == null) {
        break missingId;
      }

      id = R.id.selection_folder_arrow;
      ImageView selectionFolderArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectionFolderArrow == null) {
        break missingId;
      }

      id = R.id.selection_folder_ll;
      LinearLayout selectionFolderLl = ViewBindings.findChildViewById(rootView, id);
      if (selectionFolderLl == null) {
        break missingId;
      }

      id = R.id.selection_folder_tv;
      TextView selectionFolderTv = ViewBindings.findChildViewById(rootView, id);
      if (selectionFolderTv == null) {
        break missingId;
      }

      id = R.id.selection_preview_tv;
      TextView selectionPreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (selectionPreviewTv == null) {
        break missingId;
      }

      id = R.id.selection_recycle;
      RecyclerView selectionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (selectionRecycle == null) {
        break missingId;
      }

      id = R.id.selection_statusbar;
      TextView selectionStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (selectionStatusbar == null) {
        break missingId;
      }

      id = R.id.selection_toolbar;
      RelativeLayout selectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbar == null) {
        break missingId;
      }

      id = R.id.selection_toolbarroot;
      LinearLayout selectionToolbarroot = ViewBindings.findChildViewById(rootView, id);
      if (selectionToolbarroot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all fourteen child views were found.
      return new ActivityMaterialSelectionBinding((RelativeLayout) rootView, photoFolderLl,
          photoFolderlv, selectionBack, selectionBottom, selectionCommit, selectionEmpty,
          selectionFolderArrow, selectionFolderLl, selectionFolderTv, selectionPreviewTv,
          selectionRecycle, selectionStatusbar, selectionToolbar, selectionToolbarroot);
    }
    // Reached only through a break. For example, if photo_folder_ll and photo_folderlv are found
    // but selection_back is not, id still equals R.id.selection_back. getResourceName then turns
    // it into its full resource name, ending in id/selection_back, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
