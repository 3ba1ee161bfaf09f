/*
 * Binds a contact row layout: a driver label, an edit icon, a phone field, a subtitle and a title,
 * all found under an EasyRelativeLayout root. inflate builds the layout and passes its root to
 * bind. bind checks the five children in order and throws naming the first one it cannot find.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

public final class ItemSecureEmergencyContactdPersonBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final TextView driver;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemSecureEmergencyContactdPersonBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull TextView driver, @NonNull ImageView edit, @NonNull TextView phone,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.driver = driver;
    this.edit = edit;
    this.phone = phone;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ItemSecureEmergencyContactdPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to the parent only on request; a true flag with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemSecureEmergencyContactdPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_secure_emergency_contactd_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecureEmergencyContactdPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the id of the child that was not
    // found to the throw below.
    missingId: {
      id = R.id.driver;
      TextView driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all five children were found; the root cast throws a ClassCastException if
      // the layout's outer view is not an EasyRelativeLayout.
      return new ItemSecureEmergencyContactdPersonBinding((EasyRelativeLayout) rootView, driver,
          edit, phone, subtitle, title);
    }
    // getResourceName gives the package:id/entry form of the missing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
