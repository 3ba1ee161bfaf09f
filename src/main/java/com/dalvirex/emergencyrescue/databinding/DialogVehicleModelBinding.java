/*
 * Binds the dialog_vehicle_model layout: two buttons, title and tips text, and three WordWrapView
 * containers, each paired with an EasyTextView heading. inflate builds the tree and optionally
 * attaches it, then bind finds all eleven child views by id in alphabetical order of id. The
 * binding is constructed only when none of them is missing. The constructor is private, so inflate
 * and bind are the only ways to get an instance, and every field on a returned instance is
 * non-null.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.WordWrapView;

public final class DialogVehicleModelBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyButton alertClose;

  @NonNull
  public final EasyButton alertConfirm;

  @NonNull
  public final TextView alertTitle;

  /**
   * colorRg, typeRg and vehicleModelRg come from the app's own widget package; this class only
   * stores the references.
   */
  @NonNull
  public final WordWrapView colorRg;

  @NonNull
  public final EasyTextView colorTitle;

  @NonNull
  public final TextView tipsSubtitle;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final WordWrapView typeRg;

  @NonNull
  public final EasyTextView typeTitle;

  @NonNull
  public final WordWrapView vehicleModelRg;

  @NonNull
  public final EasyTextView vehicleModelTitle;

  private DialogVehicleModelBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyButton alertClose, @NonNull EasyButton alertConfirm,
      @NonNull TextView alertTitle, @NonNull WordWrapView colorRg,
      @NonNull EasyTextView colorTitle, @NonNull TextView tipsSubtitle,
      @NonNull TextView tipsTitle, @NonNull WordWrapView typeRg,
      @NonNull EasyTextView typeTitle, @NonNull WordWrapView vehicleModelRg,
      @NonNull EasyTextView vehicleModelTitle) {
    this.rootView = rootView;
    this.alertClose = alertClose;
    this.alertConfirm = alertConfirm;
    this.alertTitle = alertTitle;
    this.colorRg = colorRg;
    this.colorTitle = colorTitle;
    this.tipsSubtitle = tipsSubtitle;
    this.tipsTitle = tipsTitle;
    this.typeRg = typeRg;
    this.typeTitle = typeTitle;
    this.vehicleModelRg = vehicleModelRg;
    this.vehicleModelTitle = vehicleModelTitle;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is unattached and has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. When attachToParent is true, the view is
    // added below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vehicle_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because lookups follow id order, the exception names the first missing view in that order.
      // For example, if both color_rg and type_rg are missing, color_rg is reported.
      id = R.id.alert_close;
      EasyButton alertClose = ViewBindings.findChildViewById(rootView, id);
      if (alertClose == null) {
        break missingId;
      }

      id = R.id.alert_confirm;
      EasyButton alertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alertConfirm == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.color_rg;
      WordWrapView colorRg = ViewBindings.findChildViewById(rootView, id);
      if (colorRg == null) {
        break missingId;
      }

      id = R.id.color_title;
      EasyTextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.tips_subtitle;
      TextView tipsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsSubtitle == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.type_rg;
      WordWrapView typeRg = ViewBindings.findChildViewById(rootView, id);
      if (typeRg == null) {
        break missingId;
      }

      id = R.id.type_title;
      EasyTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_model_rg;
      WordWrapView vehicleModelRg = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelRg == null) {
        break missingId;
      }

      id = R.id.vehicle_model_title;
      EasyTextView vehicleModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelTitle == null) {
        break missingId;
      }

      // This point is reached only after all eleven lookups return non-null. The cast requires the
      // layout root to be an EasyRelativeLayout.
      return new DialogVehicleModelBinding((EasyRelativeLayout) rootView, alertClose, alertConfirm,
          alertTitle, colorRg, colorTitle, tipsSubtitle, tipsTitle, typeRg, typeTitle,
          vehicleModelRg, vehicleModelTitle);
    }
    // id still holds the resource whose lookup failed, because each assignment comes just before
    // its lookup and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
