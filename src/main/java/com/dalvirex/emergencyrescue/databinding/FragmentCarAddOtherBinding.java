/*
 * Binds the views of the fragment_car_add_other layout to typed, non-null fields so callers avoid
 * repeated lookups. Both inflate overloads end in bind, which looks up each required child id in a
 * fixed order and stops at the first one it cannot find. A missing view raises a
 * NullPointerException that names the resource, so a binding that exists has every field set. The
 * scroll-view root is kept twice: privately for getRoot and in the public rootView field, both as
 * the same object.
 */
package com.dalvirex.emergencyrescue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyView;
import com.dalvirex.emergencyrescue.R;

public final class FragmentCarAddOtherBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it from the same view as the public rootView field, so the two
   * refer to one object.
   */
  @NonNull
  private final NestedScrollView rootView_;

  /**
   * Holds a nested binding built from the included view with ViewCarNumberBinding.bind, not the
   * raw view, so its children are reached through this object.
   */
  @NonNull
  public final ViewCarNumberBinding carNumber;

  @NonNull
  public final EasyView driver;

  @NonNull
  public final RecyclerView etcTypeList;

  @NonNull
  public final TextView heightTag;

  @NonNull
  public final TextView heightTips;

  @NonNull
  public final TextView heightUnit;

  @NonNull
  public final EditText inputHeight;

  @NonNull
  public final EditText inputWide;

  @NonNull
  public final CheckBox newEnergy;

  @NonNull
  public final RecyclerView powerTypeList;

  @NonNull
  public final TextView powerTypeTitle;

  @NonNull
  public final LinearLayout powerView;

  /**
   * Same instance as getRoot(); bind passes the root cast twice, once for each field.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SeekBar seekBarHeight;

  @NonNull
  public final SeekBar seekBarWide;

  @NonNull
  public final TextView titleHeight;

  @NonNull
  public final TextView titleWidth;

  @NonNull
  public final RecyclerView truckTypeList;

  @NonNull
  public final TextView truckTypeTitle;

  @NonNull
  public final LinearLayout truckTypeView;

  @NonNull
  public final TextView widthTag;

  @NonNull
  public final TextView widthTips;

  @NonNull
  public final TextView widthUnit;

  private FragmentCarAddOtherBinding(@NonNull NestedScrollView rootView_,
      @NonNull ViewCarNumberBinding carNumber, @NonNull EasyView driver,
      @NonNull RecyclerView etcTypeList, @NonNull TextView heightTag, @NonNull TextView heightTips,
      @NonNull TextView heightUnit, @NonNull EditText inputHeight, @NonNull EditText inputWide,
      @NonNull CheckBox newEnergy, @NonNull RecyclerView powerTypeList,
      @NonNull TextView powerTypeTitle, @NonNull LinearLayout powerView,
      @NonNull NestedScrollView rootView, @NonNull SeekBar seekBarHeight, @NonNull SeekBar seekBarWide,
      @NonNull TextView titleHeight, @NonNull TextView titleWidth,
      @NonNull RecyclerView truckTypeList, @NonNull TextView truckTypeTitle,
      @NonNull LinearLayout truckTypeView, @NonNull TextView widthTag, @NonNull TextView widthTips,
      @NonNull TextView widthUnit) {
    this.rootView_ = rootView_;
    this.carNumber = carNumber;
    this.driver = driver;
    this.etcTypeList = etcTypeList;
    this.heightTag = heightTag;
    this.heightTips = heightTips;
    this.heightUnit = heightUnit;
    this.inputHeight = inputHeight;
    this.inputWide = inputWide;
    this.newEnergy = newEnergy;
    this.powerTypeList = powerTypeList;
    this.powerTypeTitle = powerTypeTitle;
    this.powerView = powerView;
    this.rootView = rootView;
    this.seekBarHeight = seekBarHeight;
    this.seekBarWide = seekBarWide;
    this.titleHeight = titleHeight;
    this.titleWidth = titleWidth;
    this.truckTypeList = truckTypeList;
    this.truckTypeTitle = truckTypeTitle;
    this.truckTypeView = truckTypeView;
    this.widthTag = widthTag;
    this.widthTips = widthTips;
    this.widthUnit = widthUnit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCarAddOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a parent
    // and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarAddOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_car_add_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attaching, so lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentCarAddOtherBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break the error message names the view
    // that was missing.
    int id;
    // Labeled block: any break skips the return and falls through to the throw, so the first
    // missing id ends the lookup.
    missingId: {
      id = R.id.car_number;
      // The search covers descendants of rootView, so each view may sit at any depth in the
      // layout.
      View carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }
      // The included view is wrapped at once, before the remaining lookups run.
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

      id = R.id.height_tag;
      TextView heightTag = ViewBindings.findChildViewById(rootView, id);
      if (heightTag == null) {
        break missingId;
      }

      id = R.id.height_tips;
      TextView heightTips = ViewBindings.findChildViewById(rootView, id);
      if (heightTips == null) {
        break missingId;
      }

      id = R.id.height_unit;
      TextView heightUnit = ViewBindings.findChildViewById(rootView, id);
      if (heightUnit == null) {
        break missingId;
      }

      id = R.id.input_height;
      EditText inputHeight = ViewBindings.findChildViewById(rootView, id);
      if (inputHeight == null) {
        break missingId;
      }

      id = R.id.input_wide;
      EditText inputWide = ViewBindings.findChildViewById(rootView, id);
      if (inputWide == null) {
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

      id = R.id.power_type_title;
      TextView powerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (powerTypeTitle == null) {
        break missingId;
      }

      id = R.id.power_view;
      LinearLayout powerView = ViewBindings.findChildViewById(rootView, id);
      if (powerView == null) {
        break missingId;
      }

      // The cast comes only after the first twelve lookups succeed, so a root of the wrong type
      // gives a ClassCastException rather than the missing-view error, and only when those views
      // exist.
      NestedScrollView root = (NestedScrollView) rootView;

      // The height slider and input field are bound separately; nothing here links their values.
      id = R.id.seek_bar_height;
      SeekBar seekBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarHeight == null) {
        break missingId;
      }

      id = R.id.seek_bar_wide;
      SeekBar seekBarWide = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWide == null) {
        break missingId;
      }

      id = R.id.title_height;
      TextView titleHeight = ViewBindings.findChildViewById(rootView, id);
      if (titleHeight == null) {
        break missingId;
      }

      id = R.id.title_width;
      TextView titleWidth = ViewBindings.findChildViewById(rootView, id);
      if (titleWidth == null) {
        break missingId;
      }

      id = R.id.truck_type_list;
      RecyclerView truckTypeList = ViewBindings.findChildViewById(rootView, id);
      if (truckTypeList == null) {
        break missingId;
      }

      id = R.id.truck_type_title;
      TextView truckTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (truckTypeTitle == null) {
        break missingId;
      }

      id = R.id.truck_type_view;
      LinearLayout truckTypeView = ViewBindings.findChildViewById(rootView, id);
      if (truckTypeView == null) {
        break missingId;
      }

      id = R.id.width_tag;
      TextView widthTag = ViewBindings.findChildViewById(rootView, id);
      if (widthTag == null) {
        break missingId;
      }

      id = R.id.width_tips;
      TextView widthTips = ViewBindings.findChildViewById(rootView, id);
      if (widthTips == null) {
        break missingId;
      }

      // Last required view; once this lookup succeeds, every field has a value.
      id = R.id.width_unit;
      TextView widthUnit = ViewBindings.findChildViewById(rootView, id);
      if (widthUnit == null) {
        break missingId;
      }

      // The first argument and root are the same cast view, filling both rootView_ and rootView.
      return new FragmentCarAddOtherBinding((NestedScrollView) rootView, binding_carNumber, driver,
          etcTypeList, heightTag, heightTips, heightUnit, inputHeight, inputWide, newEnergy,
          powerTypeList, powerTypeTitle, powerView, root, seekBarHeight, seekBarWide, titleHeight,
          titleWidth, truckTypeList, truckTypeTitle, truckTypeView, widthTag, widthTips, widthUnit);
    }
    // Turns the numeric id into its package:type/name form. For example, if title_width is absent,
    // id still holds R.id.title_width and the message ends in id/title_width.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
