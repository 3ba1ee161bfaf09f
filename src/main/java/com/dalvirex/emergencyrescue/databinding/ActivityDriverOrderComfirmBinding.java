/*
 * Binds the activity_driver_order_comfirm layout, whose root is an EasyRelativeLayout, to a holder
 * with one final field per required child. The children are text views, LinearLayout containers,
 * two recycler views and two EasyButton instances. inflate creates the tree and hands it to bind,
 * and bind can also take a root inflated elsewhere. bind finds all eighteen children by id in a
 * fixed order. It then either builds the holder or throws a NullPointerException that names the
 * first id it did not find.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyButton;
import com.github.easyview.EasyRecyclerView;
import com.github.easyview.EasyRelativeLayout;
import com.dalvirex.emergencyrescue.R;

/**
 * Only bind calls the private constructor, and only after all eighteen lookups succeed, so no
 * public field is ever null.
 */
public final class ActivityDriverOrderComfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete EasyRelativeLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final EasyButton acceptBtn;

  @NonNull
  public final TextView basement;

  @NonNull
  public final LinearLayout basementView;

  @NonNull
  public final TextView board;

  @NonNull
  public final LinearLayout boardView;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView endPoint;

  @NonNull
  public final LinearLayout endPointView;

  @NonNull
  public final TextView phone;

  /**
   * photoRecycler is declared as a plain RecyclerView while totalRecycler is an EasyRecyclerView.
   * Each found view is cast to its declared type, so the layout must use compatible classes for
   * these ids.
   */
  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final LinearLayout photoView;

  @NonNull
  public final EasyButton refuseBtn;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkView;

  @NonNull
  public final TextView startPoint;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final EasyRecyclerView totalRecycler;

  @NonNull
  public final LinearLayout totalView;

  private ActivityDriverOrderComfirmBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull EasyButton acceptBtn, @NonNull TextView basement,
      @NonNull LinearLayout basementView, @NonNull TextView board, @NonNull LinearLayout boardView,
      @NonNull TextView carType, @NonNull TextView endPoint, @NonNull LinearLayout endPointView,
      @NonNull TextView phone, @NonNull RecyclerView photoRecycler,
      @NonNull LinearLayout photoView, @NonNull EasyButton refuseBtn, @NonNull TextView remark,
      @NonNull LinearLayout remarkView, @NonNull TextView startPoint, @NonNull TextView titleBar,
      @NonNull EasyRecyclerView totalRecycler, @NonNull LinearLayout totalView) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.basement = basement;
    this.basementView = basementView;
    this.board = board;
    this.boardView = boardView;
    this.carType = carType;
    this.endPoint = endPoint;
    this.endPointView = endPointView;
    this.phone = phone;
    this.photoRecycler = photoRecycler;
    this.photoView = photoView;
    this.refuseBtn = refuseBtn;
    this.remark = remark;
    this.remarkView = remarkView;
    this.startPoint = startPoint;
    this.titleBar = titleBar;
    this.totalRecycler = totalRecycler;
    this.totalView = totalView;
  }

  @NonNull
  @Override
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverOrderComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root is returned detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverOrderComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so parent only supplies layout params. The manual addView below
    // therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_driver_order_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout missing a child throws only once the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDriverOrderComfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id is set
    // before every lookup, so it names the view that came back null. Example: if accept_btn
    // through photo_recycler are found but photo_view is absent, the break leaves id at
    // R.id.photo_view and no later ids are searched.
    missingId: {
      id = R.id.accept_btn;
      EasyButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.basement;
      TextView basement = ViewBindings.findChildViewById(rootView, id);
      if (basement == null) {
        break missingId;
      }

      id = R.id.basement_view;
      LinearLayout basementView = ViewBindings.findChildViewById(rootView, id);
      if (basementView == null) {
        break missingId;
      }

      id = R.id.board;
      TextView board = ViewBindings.findChildViewById(rootView, id);
      if (board == null) {
        break missingId;
      }

      id = R.id.board_view;
      LinearLayout boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.end_point;
      TextView endPoint = ViewBindings.findChildViewById(rootView, id);
      if (endPoint == null) {
        break missingId;
      }

      id = R.id.end_point_view;
      LinearLayout endPointView = ViewBindings.findChildViewById(rootView, id);
      if (endPointView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo_recycler;
      RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.photo_view;
      LinearLayout photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.refuse_btn;
      EasyButton refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_view;
      LinearLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.start_point;
      TextView startPoint = ViewBindings.findChildViewById(rootView, id);
      if (startPoint == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_recycler;
      EasyRecyclerView totalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (totalRecycler == null) {
        break missingId;
      }

      id = R.id.total_view;
      LinearLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not an
      // EasyRelativeLayout fails here with ClassCastException even after all eighteen lookups have
      // passed.
      return new ActivityDriverOrderComfirmBinding((EasyRelativeLayout) rootView, acceptBtn, basement,
          basementView, board, boardView, carType, endPoint, endPointView, phone, photoRecycler,
          photoView, refuseBtn, remark, remarkView, startPoint, titleBar, totalRecycler, totalView);
    }
    // Reachable only via a break. The numeric id is turned into its resource name, so the
    // exception message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
