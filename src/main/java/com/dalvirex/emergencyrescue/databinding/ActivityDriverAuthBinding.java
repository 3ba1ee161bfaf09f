/*
 * Gives typed access to the views of the activity_driver_auth layout, so callers read fields
 * instead of searching by id. Callers get an instance from inflate, which inflates the layout,
 * optionally adds it to a parent and hands the root to bind. They can also call bind directly on a
 * hierarchy inflated elsewhere. bind searches below the root for 37 ids in a fixed order and
 * throws a NullPointerException carrying the resource name of the first id it cannot find. Only
 * when every lookup succeeds is the private constructor called, so each field of a returned
 * binding is non-null and final.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyRelativeLayout;
import com.github.easyview.EasyTextView;
import com.dalvirex.emergencyrescue.R;

/**
 * An instance never changes which views it points at. Holding a binding keeps the whole view tree
 * under its root reachable, since every field points into that tree.
 */
public final class ActivityDriverAuthBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the view handed to bind, not the result
   * of an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carBackDelete;

  @NonNull
  public final LinearLayout carBackDeleteView;

  @NonNull
  public final ImageView carBackEmptyImage;

  @NonNull
  public final TextView carBackEmptyText;

  @NonNull
  public final TextView carBackReload;

  @NonNull
  public final EasyRelativeLayout carBackView;

  @NonNull
  public final ImageView carDetailImage;

  @NonNull
  public final TextView carDetailText;

  @NonNull
  public final EasyRelativeLayout carDetailView;

  @NonNull
  public final LinearLayout carLayout;

  @NonNull
  public final EasyTextView carTitle;

  @NonNull
  public final EasyRelativeLayout carView;

  @NonNull
  public final TextView carViewDelete;

  @NonNull
  public final LinearLayout carViewDeleteView;

  @NonNull
  public final ImageView carViewEmptyImage;

  @NonNull
  public final TextView carViewEmptyText;

  @NonNull
  public final TextView carViewReload;

  @NonNull
  public final EasyButton comfirmSubmit;

  @NonNull
  public final TextView idCardBackDelete;

  @NonNull
  public final LinearLayout idCardBackDeleteView;

  @NonNull
  public final ImageView idCardBackEmptyImage;

  @NonNull
  public final TextView idCardBackEmptyText;

  @NonNull
  public final TextView idCardBackReload;

  @NonNull
  public final EasyRelativeLayout idCardBackView;

  @NonNull
  public final TextView idCardDelete;

  @NonNull
  public final LinearLayout idCardDeleteView;

  @NonNull
  public final ImageView idCardEmptyImage;

  @NonNull
  public final TextView idCardEmptyText;

  @NonNull
  public final LinearLayout idCardLayout;

  @NonNull
  public final TextView idCardReload;

  @NonNull
  public final EasyTextView idCardTitle;

  @NonNull
  public final EasyRelativeLayout idCardView;

  @NonNull
  public final TextView tipsSubtitle;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final RelativeLayout tipsView;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final RelativeLayout totalView;

  /**
   * Private, so bind is the only way to create a binding, and its null checks always run first.
   * The parameter order must match the argument list in bind, because many neighbouring parameters
   * share a type and a swapped pair would still compile but bind the wrong views.
   */
  private ActivityDriverAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carBackDelete, @NonNull LinearLayout carBackDeleteView,
      @NonNull ImageView carBackEmptyImage, @NonNull TextView carBackEmptyText,
      @NonNull TextView carBackReload, @NonNull EasyRelativeLayout carBackView,
      @NonNull ImageView carDetailImage, @NonNull TextView carDetailText,
      @NonNull EasyRelativeLayout carDetailView, @NonNull LinearLayout carLayout,
      @NonNull EasyTextView carTitle, @NonNull EasyRelativeLayout carView,
      @NonNull TextView carViewDelete, @NonNull LinearLayout carViewDeleteView,
      @NonNull ImageView carViewEmptyImage, @NonNull TextView carViewEmptyText,
      @NonNull TextView carViewReload, @NonNull EasyButton comfirmSubmit,
      @NonNull TextView idCardBackDelete, @NonNull LinearLayout idCardBackDeleteView,
      @NonNull ImageView idCardBackEmptyImage, @NonNull TextView idCardBackEmptyText,
      @NonNull TextView idCardBackReload, @NonNull EasyRelativeLayout idCardBackView,
      @NonNull TextView idCardDelete, @NonNull LinearLayout idCardDeleteView,
      @NonNull ImageView idCardEmptyImage, @NonNull TextView idCardEmptyText,
      @NonNull LinearLayout idCardLayout, @NonNull TextView idCardReload,
      @NonNull EasyTextView idCardTitle, @NonNull EasyRelativeLayout idCardView,
      @NonNull TextView tipsSubtitle, @NonNull TextView tipsTitle, @NonNull RelativeLayout tipsView,
      @NonNull TextView titleBar, @NonNull RelativeLayout totalView) {
    this.rootView = rootView;
    // Each final field must be assigned exactly once here, so leaving one out is a compile error
    // rather than a null at run time.
    this.carBackDelete = carBackDelete;
    this.carBackDeleteView = carBackDeleteView;
    this.carBackEmptyImage = carBackEmptyImage;
    this.carBackEmptyText = carBackEmptyText;
    this.carBackReload = carBackReload;
    this.carBackView = carBackView;
    this.carDetailImage = carDetailImage;
    this.carDetailText = carDetailText;
    this.carDetailView = carDetailView;
    this.carLayout = carLayout;
    this.carTitle = carTitle;
    this.carView = carView;
    this.carViewDelete = carViewDelete;
    this.carViewDeleteView = carViewDeleteView;
    this.carViewEmptyImage = carViewEmptyImage;
    this.carViewEmptyText = carViewEmptyText;
    this.carViewReload = carViewReload;
    this.comfirmSubmit = comfirmSubmit;
    this.idCardBackDelete = idCardBackDelete;
    this.idCardBackDeleteView = idCardBackDeleteView;
    this.idCardBackEmptyImage = idCardBackEmptyImage;
    this.idCardBackEmptyText = idCardBackEmptyText;
    this.idCardBackReload = idCardBackReload;
    this.idCardBackView = idCardBackView;
    this.idCardDelete = idCardDelete;
    this.idCardDeleteView = idCardDeleteView;
    this.idCardEmptyImage = idCardEmptyImage;
    this.idCardEmptyText = idCardEmptyText;
    this.idCardLayout = idCardLayout;
    this.idCardReload = idCardReload;
    this.idCardTitle = idCardTitle;
    this.idCardView = idCardView;
    this.tipsSubtitle = tipsSubtitle;
    this.tipsTitle = tipsTitle;
    this.tipsView = tipsView;
    this.titleBar = titleBar;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, the top of the tree under which all fields were
    // found; this is the view a caller shows or attaches when inflate was called without a parent.
    return rootView;
  }

  @NonNull
  public static ActivityDriverAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root element are not resolved against any
    // parent and nothing is attached, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent. When a parent is given, it is still used to build the root's layout parameters, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_driver_auth, parent, false);
    // Passing true requires a non-null parent, since parent is dereferenced here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view still throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Does no inflating of its own: rootView must already hold all 37 ids below it and must be a
   * RelativeLayout. Each call searches the tree again and returns a new object, so two calls on
   * one root give separate bindings that refer to the same views.
   */
  @NonNull
  public static ActivityDriverAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The labelled block can only be left by a break, because its last statement returns. Each
    // break therefore jumps past the constructor to the error path, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.car_back_delete;
      // findChildViewById returns null when the id is absent. The assignment casts a found view to
      // TextView, so a view with this id but of another class throws ClassCastException rather
      // than reaching the break.
      TextView carBackDelete = ViewBindings.findChildViewById(rootView, id);
      if (carBackDelete == null) {
        break missingId;
      }

      // Every step sets id before its lookup and test, so the error path always sees the id of the
      // view that failed, never the one checked before it.
      id = R.id.car_back_delete_view;
      LinearLayout carBackDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (carBackDeleteView == null) {
        break missingId;
      }

      id = R.id.car_back_empty_image;
      ImageView carBackEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (carBackEmptyImage == null) {
        break missingId;
      }

      id = R.id.car_back_empty_text;
      TextView carBackEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (carBackEmptyText == null) {
        break missingId;
      }

      id = R.id.car_back_reload;
      TextView carBackReload = ViewBindings.findChildViewById(rootView, id);
      if (carBackReload == null) {
        break missingId;
      }

      id = R.id.car_back_view;
      EasyRelativeLayout carBackView = ViewBindings.findChildViewById(rootView, id);
      if (carBackView == null) {
        break missingId;
      }

      id = R.id.car_detail_image;
      ImageView carDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (carDetailImage == null) {
        break missingId;
      }

      id = R.id.car_detail_text;
      TextView carDetailText = ViewBindings.findChildViewById(rootView, id);
      if (carDetailText == null) {
        break missingId;
      }

      id = R.id.car_detail_view;
      EasyRelativeLayout carDetailView = ViewBindings.findChildViewById(rootView, id);
      if (carDetailView == null) {
        break missingId;
      }

      id = R.id.car_layout;
      LinearLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.car_title;
      EasyTextView carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      id = R.id.car_view;
      EasyRelativeLayout carView = ViewBindings.findChildViewById(rootView, id);
      if (carView == null) {
        break missingId;
      }

      id = R.id.car_view_delete;
      TextView carViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (carViewDelete == null) {
        break missingId;
      }

      id = R.id.car_view_delete_view;
      LinearLayout carViewDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (carViewDeleteView == null) {
        break missingId;
      }

      id = R.id.car_view_empty_image;
      ImageView carViewEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (carViewEmptyImage == null) {
        break missingId;
      }

      id = R.id.car_view_empty_text;
      TextView carViewEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (carViewEmptyText == null) {
        break missingId;
      }

      id = R.id.car_view_reload;
      TextView carViewReload = ViewBindings.findChildViewById(rootView, id);
      if (carViewReload == null) {
        break missingId;
      }

      id = R.id.comfirm_submit;
      EasyButton comfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (comfirmSubmit == null) {
        break missingId;
      }

      id = R.id.id_card_back_delete;
      TextView idCardBackDelete = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackDelete == null) {
        break missingId;
      }

      id = R.id.id_card_back_delete_view;
      LinearLayout idCardBackDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackDeleteView == null) {
        break missingId;
      }

      id = R.id.id_card_back_empty_image;
      ImageView idCardBackEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackEmptyImage == null) {
        break missingId;
      }

      id = R.id.id_card_back_empty_text;
      TextView idCardBackEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackEmptyText == null) {
        break missingId;
      }

      id = R.id.id_card_back_reload;
      TextView idCardBackReload = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackReload == null) {
        break missingId;
      }

      id = R.id.id_card_back_view;
      EasyRelativeLayout idCardBackView = ViewBindings.findChildViewById(rootView, id);
      if (idCardBackView == null) {
        break missingId;
      }

      id = R.id.id_card_delete;
      TextView idCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (idCardDelete == null) {
        break missingId;
      }

      id = R.id.id_card_delete_view;
      LinearLayout idCardDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (idCardDeleteView == null) {
        break missingId;
      }

      id = R.id.id_card_empty_image;
      ImageView idCardEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardEmptyImage == null) {
        break missingId;
      }

      id = R.id.id_card_empty_text;
      TextView idCardEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (idCardEmptyText == null) {
        break missingId;
      }

      id = R.id.id_card_layout;
      LinearLayout idCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCardLayout == null) {
        break missingId;
      }

      id = R.id.id_card_reload;
      TextView idCardReload = ViewBindings.findChildViewById(rootView, id);
      if (idCardReload == null) {
        break missingId;
      }

      id = R.id.id_card_title;
      EasyTextView idCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCardTitle == null) {
        break missingId;
      }

      id = R.id.id_card_view;
      EasyRelativeLayout idCardView = ViewBindings.findChildViewById(rootView, id);
      if (idCardView == null) {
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

      id = R.id.tips_view;
      RelativeLayout tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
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

      // The root is cast to RelativeLayout only after all 37 lookups succeed, so if the root has
      // the wrong type and a child is also missing, the missing-view error is raised. The argument
      // order follows the constructor's parameter list exactly.
      return new ActivityDriverAuthBinding((RelativeLayout) rootView, carBackDelete,
          carBackDeleteView, carBackEmptyImage, carBackEmptyText, carBackReload, carBackView,
          carDetailImage, carDetailText, carDetailView, carLayout, carTitle, carView, carViewDelete,
          carViewDeleteView, carViewEmptyImage, carViewEmptyText, carViewReload, comfirmSubmit,
          idCardBackDelete, idCardBackDeleteView, idCardBackEmptyImage, idCardBackEmptyText,
          idCardBackReload, idCardBackView, idCardDelete, idCardDeleteView, idCardEmptyImage,
          idCardEmptyText, idCardLayout, idCardReload, idCardTitle, idCardView, tipsSubtitle,
          tipsTitle, tipsView, titleBar, totalView);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.dalvirex.emergencyrescue:id/car_back_delete", so the message says which view is missing.
    // Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result promise; inflate passes the
    // exception straight on to its own caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
