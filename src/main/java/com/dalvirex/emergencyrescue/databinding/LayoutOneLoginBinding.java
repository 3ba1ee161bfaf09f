/*
 * Binds the layout_one_login layout, a FrameLayout root with one ImageView found by the ic_logo
 * id. inflate builds the view tree detached, attaches it only when attachToParent is true, and
 * always finishes in bind. bind throws a NullPointerException naming ic_logo if that view is
 * absent.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.emergencyrescue.R;

/**
 * LayoutOneLoginBinding
 */
public final class LayoutOneLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icLogo;

  private LayoutOneLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView icLogo) {
    this.rootView = rootView;
    this.icLogo = icLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_one_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the root's children and their descendants, so the logo must sit below
      // the root and cannot be the root itself.
      id = R.id.ic_logo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutOneLoginBinding((FrameLayout) rootView, icLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
