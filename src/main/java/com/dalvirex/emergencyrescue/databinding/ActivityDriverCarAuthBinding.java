/*
 * Gives typed access to the views of the activity_driver_car_auth layout, obtained through inflate
 * or directly through bind on an already inflated tree. bind looks up 18 ids below the root in a
 * fixed order and throws a NullPointerException naming the first one it cannot find; otherwise it
 * builds the binding with all fields non-null. The root is stored twice: as the private rootView_
 * returned by getRoot and as the public rootView field. bind sets both to the same object.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyTextView;
import com.google.android.material.tabs.TabLayout;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.viewpage.ViewPagerForScrollView;

public final class ActivityDriverCarAuthBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView behind;

  @NonNull
  public final ImageView behindDelete;

  @NonNull
  public final LinearLayout carAuthBottomView;

  @NonNull
  public final LinearLayout carAuthTopView;

  @NonNull
  public final EditText carNumberEdittext;

  @NonNull
  public final EasyTextView carTitle;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ImageView person;

  @NonNull
  public final ImageView personDelete;

  @NonNull
  public final ImageView positive;

  @NonNull
  public final ImageView positiveDelete;

  /**
   * Not looked up by id: bind fills it with the root passed in, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final ImageView side;

  @NonNull
  public final ImageView sideDelete;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final EasyTextView tipsView;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final ViewPagerForScrollView viewpage;

  /**
   * Takes two RelativeLayout parameters, rootView_ first and rootView thirteenth. Because they
   * share a type, a swap would still compile, and bind passes the same root to both.
   */
  private ActivityDriverCarAuthBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView behind,
      @NonNull ImageView behindDelete, @NonNull LinearLayout carAuthBottomView,
      @NonNull LinearLayout carAuthTopView, @NonNull EditText carNumberEdittext,
      @NonNull EasyTextView carTitle, @NonNull KeyboardView keyboardView, @NonNull ImageView person,
      @NonNull ImageView personDelete, @NonNull ImageView positive,
      @NonNull ImageView positiveDelete, @NonNull RelativeLayout rootView,
      @NonNull TextView saveBtn, @NonNull ImageView side, @NonNull ImageView sideDelete,
      @NonNull TabLayout tabLayout, @NonNull EasyTextView tipsView, @NonNull TextView titleBar,
      @NonNull ViewPagerForScrollView viewpage) {
    this.rootView_ = rootView_;
    this.behind = behind;
    this.behindDelete = behindDelete;
    this.carAuthBottomView = carAuthBottomView;
    this.carAuthTopView = carAuthTopView;
    this.carNumberEdittext = carNumberEdittext;
    this.carTitle = carTitle;
    this.keyboardView = keyboardView;
    this.person = person;
    this.personDelete = personDelete;
    this.positive = positive;
    this.positiveDelete = positiveDelete;
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.side = side;
    this.sideDelete = sideDelete;
    this.tabLayout = tabLayout;
    this.tipsView = tipsView;
    this.titleBar = titleBar;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, the top of the tree in which all 18 children were found.
    return rootView_;
  }

  @NonNull
  public static ActivityDriverCarAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverCarAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is returned and handed to
    // bind; parent only shapes the root's layout parameters here.
    View root = inflater.inflate(R.layout.activity_driver_car_auth, parent, false);
    // Passing true requires a non-null parent, since parent is dereferenced here unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverCarAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The block can only be left through a break, since it ends in a return, so id then holds the
    // lookup that failed.
    missingId: {
      id = R.id.behind;
      ImageView behind = ViewBindings.findChildViewById(rootView, id);
      if (behind == null) {
        break missingId;
      }

      id = R.id.behind_delete;
      ImageView behindDelete = ViewBindings.findChildViewById(rootView, id);
      if (behindDelete == null) {
        break missingId;
      }

      id = R.id.car_auth_bottom_view;
      LinearLayout carAuthBottomView = ViewBindings.findChildViewById(rootView, id);
      if (carAuthBottomView == null) {
        break missingId;
      }

      id = R.id.car_auth_top_view;
      LinearLayout carAuthTopView = ViewBindings.findChildViewById(rootView, id);
      if (carAuthTopView == null) {
        break missingId;
      }

      id = R.id.car_number_edittext;
      // The assignment casts to EditText, so a view with this id but of another class throws
      // ClassCastException instead of taking the break.
      EditText carNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (carNumberEdittext == null) {
        break missingId;
      }

      id = R.id.car_title;
      EasyTextView carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.person;
      ImageView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.person_delete;
      ImageView personDelete = ViewBindings.findChildViewById(rootView, id);
      if (personDelete == null) {
        break missingId;
      }

      id = R.id.positive;
      ImageView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.positive_delete;
      ImageView positiveDelete = ViewBindings.findChildViewById(rootView, id);
      if (positiveDelete == null) {
        break missingId;
      }

      // This cast runs after the first eleven lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException here only if those eleven views were all found; a
      // missing one among them is reported first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.side;
      ImageView side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }

      id = R.id.side_delete;
      ImageView sideDelete = ViewBindings.findChildViewById(rootView, id);
      if (sideDelete == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tips_view;
      EasyTextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPagerForScrollView viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // The root is cast again for rootView_, and the local rootView_ fills the thirteenth
      // argument, so both root fields end up pointing at the same object.
      return new ActivityDriverCarAuthBinding((RelativeLayout) rootView, behind, behindDelete,
          carAuthBottomView, carAuthTopView, carNumberEdittext, carTitle, keyboardView, person,
          personDelete, positive, positiveDelete, rootView_, saveBtn, side, sideDelete, tabLayout,
          tipsView, titleBar, viewpage);
    }
    // Builds the full resource name of the first missing id, for example
    // "com.dalvirex.emergencyrescue:id/behind", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names a view that was absent, never one
    // found with the wrong class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
