/*
 * Exposes the five EasyView children of the view_voice layout as typed fields under a LinearLayout
 * root. Both inflate overloads inflate the layout without attaching it, add it to the parent only
 * on request, and then hand the root to bind. bind looks up each child by id, builds the instance,
 * and throws an exception naming the first id it cannot find.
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

import com.github.easyview.EasyView;
import com.dalvirex.emergencyrescue.R;

public final class ViewVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyView voice1;

  @NonNull
  public final EasyView voice2;

  @NonNull
  public final EasyView voice3;

  @NonNull
  public final EasyView voice4;

  @NonNull
  public final EasyView voice5;

  private ViewVoiceBinding(@NonNull LinearLayout rootView, @NonNull EasyView voice1,
      @NonNull EasyView voice2, @NonNull EasyView voice3, @NonNull EasyView voice4,
      @NonNull EasyView voice5) {
    this.rootView = rootView;
    this.voice1 = voice1;
    this.voice2 = voice2;
    this.voice3 = voice3;
    this.voice4 = voice4;
    this.voice5 = voice5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block before the constructor runs, and id still holds
    // the failing id. For example, if voice3 is absent, id is R.id.voice3 and the exception names
    // that resource.
    missingId: {
      id = R.id.voice1;
      EasyView voice1 = ViewBindings.findChildViewById(rootView, id);
      if (voice1 == null) {
        break missingId;
      }

      id = R.id.voice2;
      EasyView voice2 = ViewBindings.findChildViewById(rootView, id);
      if (voice2 == null) {
        break missingId;
      }

      id = R.id.voice3;
      EasyView voice3 = ViewBindings.findChildViewById(rootView, id);
      if (voice3 == null) {
        break missingId;
      }

      id = R.id.voice4;
      EasyView voice4 = ViewBindings.findChildViewById(rootView, id);
      if (voice4 == null) {
        break missingId;
      }

      id = R.id.voice5;
      EasyView voice5 = ViewBindings.findChildViewById(rootView, id);
      if (voice5 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ViewVoiceBinding((LinearLayout) rootView, voice1, voice2, voice3, voice4, voice5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
