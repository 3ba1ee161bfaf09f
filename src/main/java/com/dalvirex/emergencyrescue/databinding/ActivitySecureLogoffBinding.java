/*
 * Inflates one layout resource and binds its RelativeLayout root to eight required children: an
 * EasyButton, a CheckBox, five numbered TextViews and a title TextView. Both inflate overloads
 * delegate to bind. bind checks each child in declaration order, throws a NullPointerException
 * with the first missing ID's resource name, and otherwise passes everything to the private
 * constructor.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.dalvirex.emergencyrescue.R;

public final class ActivitySecureLogoffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * comfirmSubmit keeps the spelling of its resource ID, comfirm_submit. Renaming the field alone
   * leaves the layout ID unchanged, and callers of the field would break.
   */
  @NonNull
  public final EasyButton comfirmSubmit;

  @NonNull
  public final CheckBox termCb;

  /**
   * text1 through text5 map to the IDs text_1 through text_5. Each is looked up separately, so a
   * layout that lacks any one of them fails in bind.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView titleBar;

  /**
   * The constructor is private, so every instance comes from bind with all eight children
   * confirmed non-null.
   */
  private ActivitySecureLogoffBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyButton comfirmSubmit, @NonNull CheckBox termCb, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.comfirmSubmit = comfirmSubmit;
    this.termCb = termCb;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecureLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while still
    // returning the new root itself. The root is then added by hand if attachToParent is set,
    // which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_secure_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureLogoffBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the ID it was seeking. For example, if
    // comfirm_submit, term_cb and text_1 are found but text_2 is missing, the exception names
    // text_2, and text_3 onward are never looked up.
    missingId: {
      id = R.id.comfirm_submit;
      EasyButton comfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (comfirmSubmit == null) {
        break missingId;
      }

      id = R.id.term_cb;
      CheckBox termCb = ViewBindings.findChildViewById(rootView, id);
      if (termCb == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text_5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a RelativeLayout, even after
      // every child was found.
      return new ActivitySecureLogoffBinding((RelativeLayout) rootView, comfirmSubmit, termCb,
          text1, text2, text3, text4, text5, titleBar);
    }
    // Runs only after a break. getResourceName converts the saved numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
