/*
 * Binds the settings screen layout to typed fields so callers can reach its views without repeated
 * lookups. Both inflate overloads end in bind, and a caller can also pass an already inflated root
 * straight to bind. bind resolves eleven child views in a fixed order and builds an instance only
 * when every one of them is present. The first absent view stops the process with a
 * NullPointerException that names its resource. Every field is final, so each binding stays tied
 * to the single view tree it was built from.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyLinearLayout;
import com.dalvirex.emergencyrescue.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. bind casts it to RelativeLayout, so a layout
   * whose root is another type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyLinearLayout aboutUsView;

  @NonNull
  public final EasyLinearLayout beCurrentView;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final EasyLinearLayout cacheView;

  @NonNull
  public final EasyButton logoff;

  @NonNull
  public final EasyLinearLayout permissionView;

  @NonNull
  public final EasyLinearLayout privacyPolicyView;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final RelativeLayout totalView;

  @NonNull
  public final EasyLinearLayout userAgreementView;

  @NonNull
  public final EasyLinearLayout versionView;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyLinearLayout aboutUsView, @NonNull EasyLinearLayout beCurrentView,
      @NonNull TextView cacheText, @NonNull EasyLinearLayout cacheView,
      @NonNull EasyButton logoff, @NonNull EasyLinearLayout permissionView,
      @NonNull EasyLinearLayout privacyPolicyView, @NonNull TextView titleBar,
      @NonNull RelativeLayout totalView, @NonNull EasyLinearLayout userAgreementView,
      @NonNull EasyLinearLayout versionView) {
    this.rootView = rootView;
    this.aboutUsView = aboutUsView;
    this.beCurrentView = beCurrentView;
    this.cacheText = cacheText;
    this.cacheView = cacheView;
    this.logoff = logoff;
    this.permissionView = permissionView;
    this.privacyPolicyView = privacyPolicyView;
    this.titleBar = titleBar;
    this.totalView = totalView;
    this.userAgreementView = userAgreementView;
    this.versionView = versionView;
  }

  /**
   * Returns the exact view that bind received, and the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout params, then attaches by
   * hand when asked. In both cases the view passed to bind is the layout root, not the parent.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order. The first one not found breaks out of the
   * labeled block with id still holding that view's resource ID. For example, if cache_text is
   * absent, id stays R.id.cache_text and the lookups from cache_view onward never run.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.about_us_view;
      EasyLinearLayout aboutUsView = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsView == null) {
        break missingId;
      }

      id = R.id.be_current_view;
      EasyLinearLayout beCurrentView = ViewBindings.findChildViewById(rootView, id);
      if (beCurrentView == null) {
        break missingId;
      }

      id = R.id.cache_text;
      TextView cacheText = ViewBindings.findChildViewById(rootView, id);
      if (cacheText == null) {
        break missingId;
      }

      id = R.id.cache_view;
      EasyLinearLayout cacheView = ViewBindings.findChildViewById(rootView, id);
      if (cacheView == null) {
        break missingId;
      }

      id = R.id.logoff;
      EasyButton logoff = ViewBindings.findChildViewById(rootView, id);
      if (logoff == null) {
        break missingId;
      }

      id = R.id.permission_view;
      EasyLinearLayout permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.privacy_policy_view;
      EasyLinearLayout privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_view;
      RelativeLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.user_agreement_view;
      EasyLinearLayout userAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementView == null) {
        break missingId;
      }

      id = R.id.version_view;
      EasyLinearLayout versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The RelativeLayout cast happens here, after
      // the lookups, so a missing child is reported before a wrong root type would be.
      return new ActivitySettingBinding((RelativeLayout) rootView, aboutUsView, beCurrentView,
          cacheText, cacheView, logoff, permissionView, privacyPolicyView, titleBar, totalView,
          userAgreementView, versionView);
    }
    // Reachable only through a break. It turns the last stored ID into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
