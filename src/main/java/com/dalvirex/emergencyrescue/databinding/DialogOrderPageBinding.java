/*
 * Holds typed references to the views of the order dialog layout, so callers reach them through
 * fields instead of repeated id lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which pass the new tree to bind, or hands an already inflated tree
 * straight to bind. bind looks up each required id in a fixed order, wraps the two included
 * layouts in their own binding classes, and builds one instance whose fields are all final. If any
 * required id cannot be found, the lookups stop there and an exception naming that id is thrown,
 * so no partly filled instance is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyRelativeLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.WordWrapView;
import com.dalvirex.emergencyrescue.widget.mine.NineImageSelectView;

/**
 * Every public field is assigned once in the private constructor and is non-null whenever an
 * instance exists, because bind only constructs one after every lookup has succeeded.
 */
public final class DialogOrderPageBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; it has a trailing underscore because
   * the public name rootView already belongs to the child that carries the root_view id.
   */
  @NonNull
  private final EasyRelativeLayout rootView_;

  @NonNull
  public final TextView basementTitle;

  @NonNull
  public final TextView basementValue;

  @NonNull
  public final EasyRelativeLayout basementView;

  @NonNull
  public final EditText brandText;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final EasyRelativeLayout brandView;

  /**
   * A nested binding for the included car number layout rather than a plain view, so the views
   * inside that include are reached through this object's own fields.
   */
  @NonNull
  public final ViewCarNumberBinding carNumber;

  @NonNull
  public final EditText carNumberEdittext;

  @NonNull
  public final RelativeLayout carNumberLayout;

  @NonNull
  public final EasyRelativeLayout dayNumLayout;

  @NonNull
  public final EditText dayNumText;

  @NonNull
  public final TextView dayNumTitle;

  @NonNull
  public final EditText endPointText;

  @NonNull
  public final LinearLayout endPointView;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final EasyRelativeLayout numberLayout;

  @NonNull
  public final EditText numberText;

  @NonNull
  public final TextView numberTitle;

  @NonNull
  public final WordWrapView oilNumberView;

  @NonNull
  public final TextView orderTips;

  @NonNull
  public final TextView phoneTag;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final EasyRelativeLayout phoneView;

  @NonNull
  public final EasyRelativeLayout quantityLayout;

  @NonNull
  public final EditText quantityText;

  @NonNull
  public final TextView quantityTitle;

  @NonNull
  public final EditText remark;

  @NonNull
  public final EasyRelativeLayout remarkLayout;

  @NonNull
  public final TextView remarkNum;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final EasyRelativeLayout remarkTitleLayout;

  /**
   * Not the root of this binding: this is the LinearLayout found below the root under the
   * root_view id, a different object from the EasyRelativeLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final NineImageSelectView selectView;

  @NonNull
  public final EditText startPointText;

  @NonNull
  public final LinearLayout startPointView;

  @NonNull
  public final EasyRelativeLayout subtitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final EasyButton totalSubmit;

  @NonNull
  public final RelativeLayout totalView;

  /**
   * A nested binding for the included step progress layout, built the same way as carNumber.
   */
  @NonNull
  public final ViewStepProgressBinding viewStepProgress;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor stores each argument unchanged and does no work of its own.
   */
  private DialogOrderPageBinding(@NonNull EasyRelativeLayout rootView_,
      @NonNull TextView basementTitle, @NonNull TextView basementValue,
      @NonNull EasyRelativeLayout basementView, @NonNull EditText brandText,
      @NonNull TextView brandTitle, @NonNull EasyRelativeLayout brandView,
      @NonNull ViewCarNumberBinding carNumber, @NonNull EditText carNumberEdittext,
      @NonNull RelativeLayout carNumberLayout, @NonNull EasyRelativeLayout dayNumLayout,
      @NonNull EditText dayNumText, @NonNull TextView dayNumTitle, @NonNull EditText endPointText,
      @NonNull LinearLayout endPointView, @NonNull KeyboardView keyboardView,
      @NonNull EasyRelativeLayout numberLayout, @NonNull EditText numberText,
      @NonNull TextView numberTitle, @NonNull WordWrapView oilNumberView,
      @NonNull TextView orderTips, @NonNull TextView phoneTag, @NonNull TextView phoneTitle,
      @NonNull TextView phoneValue, @NonNull EasyRelativeLayout phoneView,
      @NonNull EasyRelativeLayout quantityLayout, @NonNull EditText quantityText,
      @NonNull TextView quantityTitle, @NonNull EditText remark,
      @NonNull EasyRelativeLayout remarkLayout, @NonNull TextView remarkNum,
      @NonNull TextView remarkTitle, @NonNull EasyRelativeLayout remarkTitleLayout,
      @NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout selectLayout, @NonNull TextView selectTitle,
      @NonNull NineImageSelectView selectView, @NonNull EditText startPointText,
      @NonNull LinearLayout startPointView, @NonNull EasyRelativeLayout subtitleBar,
      @NonNull TabLayout tabLayout, @NonNull TextView titleBar, @NonNull ImageView titleImage,
      @NonNull TextView titleText, @NonNull TextView totalPrice, @NonNull EasyButton totalSubmit,
      @NonNull RelativeLayout totalView, @NonNull ViewStepProgressBinding viewStepProgress) {
    this.rootView_ = rootView_;
    this.basementTitle = basementTitle;
    this.basementValue = basementValue;
    this.basementView = basementView;
    this.brandText = brandText;
    this.brandTitle = brandTitle;
    this.brandView = brandView;
    this.carNumber = carNumber;
    this.carNumberEdittext = carNumberEdittext;
    this.carNumberLayout = carNumberLayout;
    this.dayNumLayout = dayNumLayout;
    this.dayNumText = dayNumText;
    this.dayNumTitle = dayNumTitle;
    this.endPointText = endPointText;
    this.endPointView = endPointView;
    this.keyboardView = keyboardView;
    this.numberLayout = numberLayout;
    this.numberText = numberText;
    this.numberTitle = numberTitle;
    this.oilNumberView = oilNumberView;
    this.orderTips = orderTips;
    this.phoneTag = phoneTag;
    this.phoneTitle = phoneTitle;
    this.phoneValue = phoneValue;
    this.phoneView = phoneView;
    this.quantityLayout = quantityLayout;
    this.quantityText = quantityText;
    this.quantityTitle = quantityTitle;
    this.remark = remark;
    this.remarkLayout = remarkLayout;
    this.remarkNum = remarkNum;
    this.remarkTitle = remarkTitle;
    this.remarkTitleLayout = remarkTitleLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.selectLayout = selectLayout;
    this.selectTitle = selectTitle;
    this.selectView = selectView;
    this.startPointText = startPointText;
    this.startPointView = startPointView;
    this.subtitleBar = subtitleBar;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.totalPrice = totalPrice;
    this.totalSubmit = totalSubmit;
    this.totalView = totalView;
    this.viewStepProgress = viewStepProgress;
  }

  /**
   * Returns the view that was passed to bind, the top of the inflated tree, which is the view to
   * attach or set as dialog content, not the rootView field.
   */
  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogOrderPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly with no check.
   */
  @NonNull
  public static DialogOrderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater still uses parent to build layout
    // params but returns the layout's own root, which bind needs; attaching with true would return
    // parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_order_page, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation has produced the root, which keeps the returned
      // binding pointed at the layout root in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree; it throws NullPointerException naming the first
   * missing id, or ClassCastException at construction if the root is not an EasyRelativeLayout.
   */
  @NonNull
  public static DialogOrderPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before each lookup, so after a break it
    // still holds the id that failed and the code below can report it.
    int id;
    // A break jumps past the return at the end of this block to the exception code below it; a
    // normal pass leaves the method through that return. The lookup order decides which id gets
    // reported when several are absent: if both brand_title and remark were missing, brand_title
    // would be named, since it is checked first.
    missingId: {
      id = R.id.basement_title;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no view with the id exists.
      TextView basementTitle = ViewBindings.findChildViewById(rootView, id);
      if (basementTitle == null) {
        break missingId;
      }

      id = R.id.basement_value;
      TextView basementValue = ViewBindings.findChildViewById(rootView, id);
      if (basementValue == null) {
        break missingId;
      }

      id = R.id.basement_view;
      EasyRelativeLayout basementView = ViewBindings.findChildViewById(rootView, id);
      if (basementView == null) {
        break missingId;
      }

      id = R.id.brand_text;
      EditText brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.brand_title;
      TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.brand_view;
      EasyRelativeLayout brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.car_number;
      // Looked up as a plain View because it is the root of an included layout; it is then wrapped
      // in its own binding class.
      View carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }
      // ViewCarNumberBinding.bind can fail on a view missing inside the include; that exception
      // escapes directly and does not pass through the label in this method.
      ViewCarNumberBinding binding_carNumber = ViewCarNumberBinding.bind(carNumber);

      id = R.id.car_number_edittext;
      EditText carNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (carNumberEdittext == null) {
        break missingId;
      }

      id = R.id.car_number_layout;
      RelativeLayout carNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (carNumberLayout == null) {
        break missingId;
      }

      id = R.id.day_num_layout;
      EasyRelativeLayout dayNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayNumLayout == null) {
        break missingId;
      }

      id = R.id.day_num_text;
      EditText dayNumText = ViewBindings.findChildViewById(rootView, id);
      if (dayNumText == null) {
        break missingId;
      }

      id = R.id.day_num_title;
      TextView dayNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayNumTitle == null) {
        break missingId;
      }

      id = R.id.end_point_text;
      EditText endPointText = ViewBindings.findChildViewById(rootView, id);
      if (endPointText == null) {
        break missingId;
      }

      id = R.id.end_point_view;
      LinearLayout endPointView = ViewBindings.findChildViewById(rootView, id);
      if (endPointView == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.number_layout;
      EasyRelativeLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.number_text;
      EditText numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.number_title;
      TextView numberTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberTitle == null) {
        break missingId;
      }

      id = R.id.oil_number_view;
      WordWrapView oilNumberView = ViewBindings.findChildViewById(rootView, id);
      if (oilNumberView == null) {
        break missingId;
      }

      id = R.id.order_tips;
      TextView orderTips = ViewBindings.findChildViewById(rootView, id);
      if (orderTips == null) {
        break missingId;
      }

      id = R.id.phone_tag;
      TextView phoneTag = ViewBindings.findChildViewById(rootView, id);
      if (phoneTag == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_value;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.phone_view;
      EasyRelativeLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      EasyRelativeLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      EditText quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.quantity_title;
      TextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitle == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      EasyRelativeLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remark_num;
      TextView remarkNum = ViewBindings.findChildViewById(rootView, id);
      if (remarkNum == null) {
        break missingId;
      }

      id = R.id.remark_title;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.remark_title_layout;
      EasyRelativeLayout remarkTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleLayout == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView1 because the parameter rootView already holds the tree root; this is the
      // LinearLayout child with the root_view id that ends up in the rootView field.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_layout;
      RelativeLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.select_view;
      NineImageSelectView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.start_point_text;
      EditText startPointText = ViewBindings.findChildViewById(rootView, id);
      if (startPointText == null) {
        break missingId;
      }

      id = R.id.start_point_view;
      LinearLayout startPointView = ViewBindings.findChildViewById(rootView, id);
      if (startPointView == null) {
        break missingId;
      }

      id = R.id.subtitle_bar;
      EasyRelativeLayout subtitleBar = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBar == null) {
        break missingId;
      }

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

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_submit;
      EasyButton totalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (totalSubmit == null) {
        break missingId;
      }

      id = R.id.total_view;
      RelativeLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.view_step_progress;
      // The included step progress layout, looked up as a plain View like carNumber.
      View viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from here unchanged, after every other
      // lookup in this method has already succeeded.
      ViewStepProgressBinding binding_viewStepProgress = ViewStepProgressBinding.bind(viewStepProgress);

      // The cast of rootView is not covered by the lookups above, so a tree whose root is a
      // different type fails here with ClassCastException even when every child was found.
      return new DialogOrderPageBinding((EasyRelativeLayout) rootView, basementTitle, basementValue,
          basementView, brandText, brandTitle, brandView, binding_carNumber, carNumberEdittext,
          carNumberLayout, dayNumLayout, dayNumText, dayNumTitle, endPointText, endPointView,
          keyboardView, numberLayout, numberText, numberTitle, oilNumberView, orderTips, phoneTag,
          phoneTitle, phoneValue, phoneView, quantityLayout, quantityText, quantityTitle, remark,
          remarkLayout, remarkNum, remarkTitle, remarkTitleLayout, rootView1, scrollView,
          selectLayout, selectTitle, selectView, startPointText, startPointView, subtitleBar,
          tabLayout, titleBar, titleImage, titleText, totalPrice, totalSubmit, totalView,
          binding_viewStepProgress);
    }
    // Converts the numeric id into its full resource name of the form package:id/entry, for
    // example com.dalvirex.emergencyrescue:id/total_view, so the message names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no try block, and binding a layout that
    // lacks a required view fails at once instead of leaving null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
