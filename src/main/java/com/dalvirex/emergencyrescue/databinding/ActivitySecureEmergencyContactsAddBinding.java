/*
 * Inflates one layout resource and wraps it in an object with a typed, non-null reference to each
 * of 17 child views plus the RelativeLayout root. Both inflate overloads end in bind, and bind is
 * the only place that calls the private constructor. bind looks the children up by ID one at a
 * time and builds the object only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing ID. Nothing here is changed after construction.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyLinearLayout;
import com.dalvirex.emergencyrescue.R;

public final class ActivitySecureEmergencyContactsAddBinding implements ViewBinding {
  /**
   * The root of the inflated tree, already cast to RelativeLayout in bind. getRoot hands it out so
   * a caller can display or attach the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once from a lookup that bind has already checked
   * against null, so callers can use these fields without checking for null.
   */
  @NonNull
  public final EditText contactsName;

  @NonNull
  public final EditText contactsPhone;

  @NonNull
  public final EasyLinearLayout contactsView;

  @NonNull
  public final EasyButton deleteBtn;

  @NonNull
  public final EasyLinearLayout personView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EasyButton saveBtn;

  @NonNull
  public final TextView selectSubtitle;

  @NonNull
  public final Switch selectSwitch;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final TextView shareSubtitle;

  @NonNull
  public final Switch shareSwitch;

  @NonNull
  public final TextView shareTime;

  @NonNull
  public final RelativeLayout shareTimeView;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView titleBar;

  /**
   * The constructor is private, so instances come only from bind, after all 17 lookups have
   * succeeded.
   */
  private ActivitySecureEmergencyContactsAddBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText contactsName, @NonNull EditText contactsPhone,
      @NonNull EasyLinearLayout contactsView, @NonNull EasyButton deleteBtn,
      @NonNull EasyLinearLayout personView, @NonNull RecyclerView recycler,
      @NonNull EasyButton saveBtn, @NonNull TextView selectSubtitle, @NonNull Switch selectSwitch,
      @NonNull TextView selectTitle, @NonNull TextView shareSubtitle, @NonNull Switch shareSwitch,
      @NonNull TextView shareTime, @NonNull RelativeLayout shareTimeView,
      @NonNull TextView shareTitle, @NonNull TextView tipsView, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.contactsName = contactsName;
    this.contactsPhone = contactsPhone;
    this.contactsView = contactsView;
    this.deleteBtn = deleteBtn;
    this.personView = personView;
    this.recycler = recycler;
    this.saveBtn = saveBtn;
    this.selectSubtitle = selectSubtitle;
    this.selectSwitch = selectSwitch;
    this.selectTitle = selectTitle;
    this.shareSubtitle = shareSubtitle;
    this.shareSwitch = shareSwitch;
    this.shareTime = shareTime;
    this.shareTimeView = shareTimeView;
    this.shareTitle = shareTitle;
    this.tipsView = tipsView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller attaches it.
   */
  @NonNull
  public static ActivitySecureEmergencyContactsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The views are added to parent before bind runs, and attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ActivitySecureEmergencyContactsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent. With true, inflate would return the parent instead of the new root, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_secure_emergency_contacts_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureEmergencyContactsAddBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the value it holds at the moment of a break is
    // still readable in the error path below.
    int id;
    // The success path returns from inside this block, so the code after it runs only when some
    // lookup returned null and broke out.
    missingId: {
      // The lookups run top to bottom and stop at the first miss. For example, if contacts_name
      // and contacts_phone are found but contacts_view is not, id still equals R.id.contacts_view
      // when the block exits, and only that ID is reported.
      id = R.id.contacts_name;
      EditText contactsName = ViewBindings.findChildViewById(rootView, id);
      if (contactsName == null) {
        break missingId;
      }

      id = R.id.contacts_phone;
      EditText contactsPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactsPhone == null) {
        break missingId;
      }

      id = R.id.contacts_view;
      EasyLinearLayout contactsView = ViewBindings.findChildViewById(rootView, id);
      if (contactsView == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      EasyButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.person_view;
      EasyLinearLayout personView = ViewBindings.findChildViewById(rootView, id);
      if (personView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.save_btn;
      EasyButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.select_subtitle;
      TextView selectSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (selectSubtitle == null) {
        break missingId;
      }

      id = R.id.select_switch;
      Switch selectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (selectSwitch == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.share_subtitle;
      TextView shareSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shareSubtitle == null) {
        break missingId;
      }

      id = R.id.share_switch;
      Switch shareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareSwitch == null) {
        break missingId;
      }

      id = R.id.share_time;
      TextView shareTime = ViewBindings.findChildViewById(rootView, id);
      if (shareTime == null) {
        break missingId;
      }

      id = R.id.share_time_view;
      RelativeLayout shareTimeView = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeView == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws ClassCastException even
      // though every child lookup succeeded.
      return new ActivitySecureEmergencyContactsAddBinding((RelativeLayout) rootView, contactsName,
          contactsPhone, contactsView, deleteBtn, personView, recycler, saveBtn, selectSubtitle,
          selectSwitch, selectTitle, shareSubtitle, shareSwitch, shareTime, shareTimeView,
          shareTitle, tipsView, titleBar);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // "package:type/entry" resource name, so the message names the view rather than printing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
