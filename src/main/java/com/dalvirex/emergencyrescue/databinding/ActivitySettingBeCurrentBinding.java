/*
 * Binds a settings layout to typed fields under a LinearLayout root: three groups named live maps,
 * lock screen and vibration reminder, each with a title, a subtitle and a Switch, plus a title
 * bar. inflate creates the tree from its layout resource and passes the root to bind. bind finds
 * all ten children by id and throws on the first missing one. Only a fully resolved set reaches
 * the private constructor, so callers can read or set switch states through the fields without
 * null checks.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvirex.emergencyrescue.R;

public final class ActivitySettingBeCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveMapsSubtitle;

  /**
   * Typed as the framework android.widget.Switch, so the lookup in bind throws ClassCastException
   * if the layout puts a view of an unrelated class under this id.
   */
  @NonNull
  public final Switch liveMapsSwitch;

  @NonNull
  public final TextView liveMapsTitle;

  @NonNull
  public final TextView lockScreenSubtitle;

  @NonNull
  public final Switch lockScreenSwitch;

  @NonNull
  public final TextView lockScreenTitle;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView vibrationReminderSubtitle;

  @NonNull
  public final Switch vibrationReminderSwitch;

  @NonNull
  public final TextView vibrationReminderTitle;

  /**
   * Called only from bind, after every reference has been checked for null.
   */
  private ActivitySettingBeCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveMapsSubtitle, @NonNull Switch liveMapsSwitch,
      @NonNull TextView liveMapsTitle, @NonNull TextView lockScreenSubtitle,
      @NonNull Switch lockScreenSwitch, @NonNull TextView lockScreenTitle,
      @NonNull TextView titleBar, @NonNull TextView vibrationReminderSubtitle,
      @NonNull Switch vibrationReminderSwitch, @NonNull TextView vibrationReminderTitle) {
    this.rootView = rootView;
    this.liveMapsSubtitle = liveMapsSubtitle;
    this.liveMapsSwitch = liveMapsSwitch;
    this.liveMapsTitle = liveMapsTitle;
    this.lockScreenSubtitle = lockScreenSubtitle;
    this.lockScreenSwitch = lockScreenSwitch;
    this.lockScreenTitle = lockScreenTitle;
    this.titleBar = titleBar;
    this.vibrationReminderSubtitle = vibrationReminderSubtitle;
    this.vibrationReminderSwitch = vibrationReminderSwitch;
    this.vibrationReminderTitle = vibrationReminderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds an unattached tree; without a parent, the root's layout attributes are not converted to
   * layout params.
   */
  @NonNull
  public static ActivitySettingBeCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBeCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attaching is requested, addView does it next, so the
    // view bind receives is always the inflated root.
    View root = inflater.inflate(R.layout.activity_setting_be_current, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBeCurrentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // id is declared before the label so its value survives a break out of the block.
    missingId: {
      // Lookups follow alphabetical id order, so when several children are absent the exception
      // names the earliest; for example, if live_maps_switch and title_bar are both missing, id
      // stops at R.id.live_maps_switch.
      id = R.id.live_maps_subtitle;
      TextView liveMapsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (liveMapsSubtitle == null) {
        break missingId;
      }

      id = R.id.live_maps_switch;
      Switch liveMapsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (liveMapsSwitch == null) {
        break missingId;
      }

      id = R.id.live_maps_title;
      TextView liveMapsTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveMapsTitle == null) {
        break missingId;
      }

      id = R.id.lock_screen_subtitle;
      TextView lockScreenSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenSubtitle == null) {
        break missingId;
      }

      id = R.id.lock_screen_switch;
      Switch lockScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenSwitch == null) {
        break missingId;
      }

      id = R.id.lock_screen_title;
      TextView lockScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vibration_reminder_subtitle;
      TextView vibrationReminderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vibrationReminderSubtitle == null) {
        break missingId;
      }

      id = R.id.vibration_reminder_switch;
      Switch vibrationReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationReminderSwitch == null) {
        break missingId;
      }

      id = R.id.vibration_reminder_title;
      TextView vibrationReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (vibrationReminderTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a LinearLayout for this cast.
      return new ActivitySettingBeCurrentBinding((LinearLayout) rootView, liveMapsSubtitle,
          liveMapsSwitch, liveMapsTitle, lockScreenSubtitle, lockScreenSwitch, lockScreenTitle,
          titleBar, vibrationReminderSubtitle, vibrationReminderSwitch, vibrationReminderTitle);
    }
    // Resolves the failing id to its full resource name; this throws NotFoundException instead if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
