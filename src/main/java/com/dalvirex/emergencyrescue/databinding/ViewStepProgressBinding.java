/*
 * Binds the view_step_progress layout, whose EasyRelativeLayout root contains two LinearLayouts
 * with ids step_line and step_view. The root is stored twice, privately in root, which getRoot
 * returns, and publicly in rootView, so both refer to the same view. inflate builds the tree
 * detached, attaches it when asked, then calls bind, which checks step_line before step_view.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

/**
 * ViewStepProgressBinding
 */
public final class ViewStepProgressBinding implements ViewBinding {
  /**
   * Named root because the public rootView field already uses the usual name; getRoot returns this
   * field.
   */
  @NonNull
  private final EasyRelativeLayout root;

  @NonNull
  public final EasyRelativeLayout rootView;

  @NonNull
  public final LinearLayout stepLine;

  @NonNull
  public final LinearLayout stepView;

  private ViewStepProgressBinding(@NonNull EasyRelativeLayout root,
      @NonNull EasyRelativeLayout rootView, @NonNull LinearLayout stepLine,
      @NonNull LinearLayout stepView) {
    this.root = root;
    this.rootView = rootView;
    this.stepLine = stepLine;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewStepProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_step_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // even when both child ids are present.
      EasyRelativeLayout root = (EasyRelativeLayout) rootView;

      id = R.id.step_line;
      LinearLayout stepLine = ViewBindings.findChildViewById(rootView, id);
      if (stepLine == null) {
        break missingId;
      }

      id = R.id.step_view;
      LinearLayout stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // root is passed for both the root and the rootView parameters, so the two fields always
      // hold the same view.
      return new ViewStepProgressBinding(root, root, stepLine, stepView);
    }
    // id is R.id.step_line or R.id.step_view, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
