/*
 * Binds the fragment_car_add_coach layout and holds a nested ViewCarNumberBinding for its
 * car_number view. inflate builds the tree and optionally attaches it. bind then looks up eight
 * views by id, binds the car_number subtree through ViewCarNumberBinding.bind, and casts the root
 * for the public rootView field. The binding is built only when every lookup succeeds; a missing
 * id becomes a NullPointerException naming it.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyLinearLayout;
import com.github.easyview.EasyTextView;
import com.github.easyview.EasyView;
import com.dalvirex.emergencyrescue.R;

public final class FragmentCarAddCoachBinding implements ViewBinding {
  @NonNull
  private final EasyLinearLayout rootView_;

  @NonNull
  public final EasyTextView brandTitle;

  @NonNull
  public final LinearLayout brandView;

  /**
   * This field holds a ViewCarNumberBinding for the car_number subtree rather than a plain View.
   */
  @NonNull
  public final ViewCarNumberBinding carNumber;

  @NonNull
  public final EasyView driver;

  @NonNull
  public final RecyclerView etcTypeList;

  @NonNull
  public final CheckBox newEnergy;

  @NonNull
  public final RecyclerView powerTypeList;

  @NonNull
  public final LinearLayout powerView;

  /**
   * This is the same object as getRoot(). bind casts the root into this field instead of looking
   * it up by id.
   */
  @NonNull
  public final EasyLinearLayout rootView;

  private FragmentCarAddCoachBinding(@NonNull EasyLinearLayout rootView,
      @NonNull EasyTextView brandTitle, @NonNull LinearLayout brandView,
      @NonNull ViewCarNumberBinding carNumber, @NonNull EasyView driver,
      @NonNull RecyclerView etcTypeList, @NonNull CheckBox newEnergy,
      @NonNull RecyclerView powerTypeList, @NonNull LinearLayout powerView,
      @NonNull EasyLinearLayout rootView2) {
    // The names cross over: the parameter rootView fills the private rootView_, and rootView2
    // fills the public rootView.
    this.rootView_ = rootView;
    this.brandTitle = brandTitle;
    this.brandView = brandView;
    this.carNumber = carNumber;
    this.driver = driver;
    this.etcTypeList = etcTypeList;
    this.newEnergy = newEnergy;
    this.powerTypeList = powerTypeList;
    this.powerView = powerView;
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public EasyLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCarAddCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarAddCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_add_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarAddCoachBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.brand_title;
      EasyTextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.brand_view;
      LinearLayout brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.car_number;
      // car_number is found as a plain View and then bound as a whole. Anything
      // ViewCarNumberBinding.bind throws propagates directly and does not go through the missingId
      // path below.
      View carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }
      // The nested bind runs before driver and the later views are looked up, so its own checks
      // happen first.
      ViewCarNumberBinding binding_carNumber = ViewCarNumberBinding.bind(carNumber);

      id = R.id.driver;
      EasyView driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.etc_type_list;
      RecyclerView etcTypeList = ViewBindings.findChildViewById(rootView, id);
      if (etcTypeList == null) {
        break missingId;
      }

      id = R.id.new_energy;
      CheckBox newEnergy = ViewBindings.findChildViewById(rootView, id);
      if (newEnergy == null) {
        break missingId;
      }

      id = R.id.power_type_list;
      RecyclerView powerTypeList = ViewBindings.findChildViewById(rootView, id);
      if (powerTypeList == null) {
        break missingId;
      }

      id = R.id.power_view;
      LinearLayout powerView = ViewBindings.findChildViewById(rootView, id);
      if (powerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it cannot be reported missing. A root that is not an
      // EasyLinearLayout throws ClassCastException.
      EasyLinearLayout rootView2 = (EasyLinearLayout) rootView;

      return new FragmentCarAddCoachBinding((EasyLinearLayout) rootView, brandTitle, brandView,
          binding_carNumber, driver, etcTypeList, newEnergy, powerTypeList, powerView, rootView2);
    }
    // id holds the first failing lookup in the order above. For example, a layout without
    // power_view reports the resource name of power_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
