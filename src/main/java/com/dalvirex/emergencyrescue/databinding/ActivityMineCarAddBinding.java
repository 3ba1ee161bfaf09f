/*
 * Binds the six children of the activity_mine_car_add layout, which include a car-number EditText,
 * a KeyboardView, a tab strip and a pager, to final typed fields. inflate builds the tree and
 * passes its root to bind, and bind also accepts an existing tree. bind resolves each id in order,
 * throws naming the first absent one, and otherwise builds the binding through the private
 * constructor.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrabex.base.widget.NoScrollViewPager;
import com.github.easyview.EasyButton;
import com.google.android.material.tabs.TabLayout;
import com.dalvirex.emergencyrescue.R;

/**
 * Created only by bind, which checks every id first, so each public field is non-null.
 */
public final class ActivityMineCarAddBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores the same object in the public rootView field too.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final EditText carNumberEdittext;

  @NonNull
  public final EasyButton finish;

  @NonNull
  public final KeyboardView keyboardView;

  /**
   * Taken by casting the root itself, not by an id lookup, so it equals rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final NoScrollViewPager viewpage;

  private ActivityMineCarAddBinding(@NonNull RelativeLayout rootView_,
      @NonNull EditText carNumberEdittext, @NonNull EasyButton finish,
      @NonNull KeyboardView keyboardView, @NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView titleBar,
      @NonNull NoScrollViewPager viewpage) {
    this.rootView_ = rootView_;
    this.carNumberEdittext = carNumberEdittext;
    this.finish = finish;
    this.keyboardView = keyboardView;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMineCarAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the result is the new root; the addView below does any attaching,
    // and parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.activity_mine_car_add, parent, false);
    // Passing true with a null parent is not allowed, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; after the third lookup it is cast, so a root of another
   * type fails there, while an absent earlier id is reported first.
   */
  @NonNull
  public static ActivityMineCarAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break exits with id still set to the lookup that failed; if keyboard_view is absent, id is
    // R.id.keyboard_view when the error path runs.
    missingId: {
      id = R.id.car_number_edittext;
      EditText carNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (carNumberEdittext == null) {
        break missingId;
      }

      id = R.id.finish;
      EasyButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // findChildViewById looks only below the given view, so the root is obtained by a cast
      // rather than a search.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpage;
      NoScrollViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // The root is cast a second time for rootView_, so both root fields hold one object;
      // argument order matches the constructor.
      return new ActivityMineCarAddBinding((RelativeLayout) rootView, carNumberEdittext, finish,
          keyboardView, rootView2, tabLayout, titleBar, viewpage);
    }
    // getResourceName turns the id left by the break into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
