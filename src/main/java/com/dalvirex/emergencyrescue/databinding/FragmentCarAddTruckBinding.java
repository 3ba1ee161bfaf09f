/*
 * Gives typed, final references to the views of the truck form layout, so callers need no lookups
 * of their own. Control runs from either inflate overload into bind, which finds each required
 * view under the root in a fixed order and then hands them all to the private constructor in one
 * call. The included car number block is wrapped in its own ViewCarNumberBinding rather than
 * exposed as a plain View. If any required view is absent, bind stops at the first missing one and
 * throws a NullPointerException naming its resource, so a half-filled binding is never built.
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

import com.github.easyview.EasyTextView;
import com.github.easyview.EasyView;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.text.DrawableCenterTextView;

/**
 * Each public field is assigned once in the constructor and never changes, so a binding stays tied
 * to the one view tree it was built from; a different tree needs a new call to bind or inflate.
 */
public final class FragmentCarAddTruckBinding implements ViewBinding {
   /**
    * Root returned by getRoot; bind passes the same NestedScrollView into both this field and the
    * public rootView field, so the two always refer to one object.
    */
   @NonNull
   private final NestedScrollView rootView_;

   /**
    * Label, hint and unit texts for the approved weight entry; the same three-part pattern repeats
    * for height, length, weight and width further down.
    */
   @NonNull
   public final TextView approvedWeightTag;

   @NonNull
   public final TextView approvedWeightTips;

   @NonNull
   public final TextView approvedWeightUnit;

   /**
    * One of several RecyclerView fields; this binding only exposes them, and any adapter or layout
    * manager must be set by the caller.
    */
   @NonNull
   public final RecyclerView axleNumList;

   @NonNull
   public final EasyTextView brandTitle;

   @NonNull
   public final LinearLayout brandView;

   /**
    * Binding of the included car number layout rather than a raw View; its own child views are
    * reached through this object's fields.
    */
   @NonNull
   public final ViewCarNumberBinding carNumber;

   /**
    * Typed as the library EasyView; the view the layout declares under this id must be that class
    * or a subclass, since the lookup result is assigned to this type.
    */
   @NonNull
   public final EasyView driver;

   @NonNull
   public final RecyclerView emissionStandardList;

   @NonNull
   public final RecyclerView etcTypeList;

   @NonNull
   public final TextView heightTag;

   @NonNull
   public final TextView heightTips;

   @NonNull
   public final TextView heightUnit;

   /**
    * Text inputs for the five dimensions; each has a matching SeekBar field below, and nothing in
    * this binding links an input to its slider, so any syncing is left to the caller.
    */
   @NonNull
   public final EditText inputApprovedWeight;

   @NonNull
   public final EditText inputHeight;

   @NonNull
   public final EditText inputLength;

   @NonNull
   public final EditText inputWeight;

   @NonNull
   public final EditText inputWide;

   @NonNull
   public final TextView lengthTag;

   @NonNull
   public final TextView lengthTips;

   @NonNull
   public final TextView lengthUnit;

   /**
    * Custom text view type from the app's widget package; it is looked up like any other view, so
    * only its id and class must match the layout.
    */
   @NonNull
   public final DrawableCenterTextView moreInfo;

   @NonNull
   public final LinearLayout moreLayout;

   @NonNull
   public final CheckBox newEnergy;

   /**
    * A text input with no paired SeekBar, unlike the five dimension inputs.
    */
   @NonNull
   public final EditText oilConsumption;

   @NonNull
   public final RecyclerView plateColorList;

   @NonNull
   public final RecyclerView powerTypeList;

   @NonNull
   public final TextView powerTypeTitle;

   @NonNull
   public final LinearLayout powerView;

   /**
    * Same object as rootView_; it is not found by id but taken by casting the root passed to bind.
    */
   @NonNull
   public final NestedScrollView rootView;

   /**
    * Sliders paired with the input fields above, one per dimension in the same order: approved
    * weight, height, length, weight and width.
    */
   @NonNull
   public final SeekBar seekBarApprovedWeight;

   @NonNull
   public final SeekBar seekBarHeight;

   @NonNull
   public final SeekBar seekBarLength;

   @NonNull
   public final SeekBar seekBarWeight;

   @NonNull
   public final SeekBar seekBarWide;

   /**
    * Headings for the five dimensions, in the same order as the inputs and sliders.
    */
   @NonNull
   public final TextView titleApprovedWeight;

   @NonNull
   public final TextView titleHeight;

   @NonNull
   public final TextView titleLength;

   @NonNull
   public final TextView titleWeight;

   @NonNull
   public final TextView titleWidth;

   @NonNull
   public final RecyclerView truckTypeList;

   @NonNull
   public final TextView truckTypeTitle;

   /**
    * Container layouts such as this one, brandView and powerView are exposed alongside their
    * titles and lists, which allows a whole section to be shown or hidden through one view.
    */
   @NonNull
   public final LinearLayout truckTypeView;

   @NonNull
   public final RecyclerView truckUsageList;

   @NonNull
   public final TextView weightTag;

   @NonNull
   public final TextView weightTips;

   @NonNull
   public final TextView weightUnit;

   @NonNull
   public final TextView widthTag;

   @NonNull
   public final TextView widthTips;

   @NonNull
   public final TextView widthUnit;

   /**
    * Private, so instances come only from bind, which tests every argument for null first. The
    * argument order must match the call in bind exactly, because many parameters share a type and
    * a swap would still compile.
    */
   private FragmentCarAddTruckBinding(@NonNull NestedScrollView rootView_,
       @NonNull TextView approvedWeightTag, @NonNull TextView approvedWeightTips,
       @NonNull TextView approvedWeightUnit, @NonNull RecyclerView axleNumList,
       @NonNull EasyTextView brandTitle, @NonNull LinearLayout brandView,
       @NonNull ViewCarNumberBinding carNumber, @NonNull EasyView driver,
       @NonNull RecyclerView emissionStandardList, @NonNull RecyclerView etcTypeList,
       @NonNull TextView heightTag, @NonNull TextView heightTips, @NonNull TextView heightUnit,
       @NonNull EditText inputApprovedWeight, @NonNull EditText inputHeight,
       @NonNull EditText inputLength, @NonNull EditText inputWeight, @NonNull EditText inputWide,
       @NonNull TextView lengthTag, @NonNull TextView lengthTips, @NonNull TextView lengthUnit,
       @NonNull DrawableCenterTextView moreInfo, @NonNull LinearLayout moreLayout,
       @NonNull CheckBox newEnergy, @NonNull EditText oilConsumption,
       @NonNull RecyclerView plateColorList, @NonNull RecyclerView powerTypeList,
       @NonNull TextView powerTypeTitle, @NonNull LinearLayout powerView,
       @NonNull NestedScrollView rootView, @NonNull SeekBar seekBarApprovedWeight,
       @NonNull SeekBar seekBarHeight, @NonNull SeekBar seekBarLength,
       @NonNull SeekBar seekBarWeight, @NonNull SeekBar seekBarWide,
       @NonNull TextView titleApprovedWeight, @NonNull TextView titleHeight,
       @NonNull TextView titleLength, @NonNull TextView titleWeight, @NonNull TextView titleWidth,
       @NonNull RecyclerView truckTypeList, @NonNull TextView truckTypeTitle,
       @NonNull LinearLayout truckTypeView, @NonNull RecyclerView truckUsageList,
       @NonNull TextView weightTag, @NonNull TextView weightTips, @NonNull TextView weightUnit,
       @NonNull TextView widthTag, @NonNull TextView widthTips, @NonNull TextView widthUnit) {
     // Plain assignments with no checks; the non-null promise of every field rests on bind having
     // tested each view before calling here.
     this.rootView_ = rootView_;
     this.approvedWeightTag = approvedWeightTag;
     this.approvedWeightTips = approvedWeightTips;
     this.approvedWeightUnit = approvedWeightUnit;
     this.axleNumList = axleNumList;
     this.brandTitle = brandTitle;
     this.brandView = brandView;
     this.carNumber = carNumber;
     this.driver = driver;
     this.emissionStandardList = emissionStandardList;
     this.etcTypeList = etcTypeList;
     this.heightTag = heightTag;
     this.heightTips = heightTips;
     this.heightUnit = heightUnit;
     this.inputApprovedWeight = inputApprovedWeight;
     this.inputHeight = inputHeight;
     this.inputLength = inputLength;
     this.inputWeight = inputWeight;
     this.inputWide = inputWide;
     this.lengthTag = lengthTag;
     this.lengthTips = lengthTips;
     this.lengthUnit = lengthUnit;
     this.moreInfo = moreInfo;
     this.moreLayout = moreLayout;
     this.newEnergy = newEnergy;
     this.oilConsumption = oilConsumption;
     this.plateColorList = plateColorList;
     this.powerTypeList = powerTypeList;
     this.powerTypeTitle = powerTypeTitle;
     this.powerView = powerView;
     this.rootView = rootView;
     this.seekBarApprovedWeight = seekBarApprovedWeight;
     this.seekBarHeight = seekBarHeight;
     this.seekBarLength = seekBarLength;
     this.seekBarWeight = seekBarWeight;
     this.seekBarWide = seekBarWide;
     this.titleApprovedWeight = titleApprovedWeight;
     this.titleHeight = titleHeight;
     this.titleLength = titleLength;
     this.titleWeight = titleWeight;
     this.titleWidth = titleWidth;
     this.truckTypeList = truckTypeList;
     this.truckTypeTitle = truckTypeTitle;
     this.truckTypeView = truckTypeView;
     this.truckUsageList = truckUsageList;
     this.weightTag = weightTag;
     this.weightTips = weightTips;
     this.weightUnit = weightUnit;
     this.widthTag = widthTag;
     this.widthTips = widthTips;
     this.widthUnit = widthUnit;
   }

   /**
    * Part of the ViewBinding contract; returns the outer NestedScrollView that contains every
    * other bound view.
    */
   @Override
   @NonNull
   public NestedScrollView getRoot() {
     return rootView_;
   }

   /**
    * Overload with no parent, so the inflater has no container to build layout params from, and
    * the root gets them only once it is added somewhere.
    */
   @NonNull
   public static FragmentCarAddTruckBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
    * throws a NullPointerException.
    */
   @NonNull
   public static FragmentCarAddTruckBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Always inflates with attach set to false, even when the caller asks to attach. Passing
     // parent still lets the inflater build layout params that fit it, and attaching by hand below
     // means the value returned is the layout's own root rather than the parent.
     View root = inflater.inflate(R.layout.fragment_car_add_truck, parent, false);
     // The root is added before binding, so if a required view is missing, the exception from bind
     // comes after the tree is already inside the parent.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Precondition: rootView must be the NestedScrollView root of this layout, or the casts below
    * throw ClassCastException. Most lookups run before the first cast, so a child missing before
    * power_view in the order is reported ahead of a wrong root type.
    */
   @NonNull
   public static FragmentCarAddTruckBinding bind(@NonNull View rootView) {
     // Holds the id being searched at each step; it is set before every lookup so that, when the
     // labeled block is left, it names exactly the view that was not found.
     int id;
     // Labeled block used as an early exit: each failed lookup breaks out to the error path after
     // it, while full success returns from inside, so the code after the block runs only on
     // failure.
     missingId: {
       // Lookups go through ViewBindings.findChildViewById, which searches the root's children
       // rather than matching the root itself, and they run in alphabetical order of field name.
       // The first missing id in that order is the one reported; for example, if both height_tag
       // and width_unit are absent, the exception names height_tag only.
       id = R.id.approved_weight_tag;
       TextView approvedWeightTag = ViewBindings.findChildViewById(rootView, id);
       if (approvedWeightTag == null) {
         break missingId;
       }

       id = R.id.approved_weight_tips;
       TextView approvedWeightTips = ViewBindings.findChildViewById(rootView, id);
       if (approvedWeightTips == null) {
         break missingId;
       }

       id = R.id.approved_weight_unit;
       TextView approvedWeightUnit = ViewBindings.findChildViewById(rootView, id);
       if (approvedWeightUnit == null) {
         break missingId;
       }

       id = R.id.axle_num_list;
       RecyclerView axleNumList = ViewBindings.findChildViewById(rootView, id);
       if (axleNumList == null) {
         break missingId;
       }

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

       // Found as a plain View because it is the root of an included layout; it must be found here
       // before its own binding can be built from it.
       id = R.id.car_number;
       View carNumber = ViewBindings.findChildViewById(rootView, id);
       if (carNumber == null) {
         break missingId;
       }
       // Built at once from the included root found just above, before the remaining ids such as
       // driver are looked up.
       ViewCarNumberBinding binding_carNumber = ViewCarNumberBinding.bind(carNumber);

       id = R.id.driver;
       EasyView driver = ViewBindings.findChildViewById(rootView, id);
       if (driver == null) {
         break missingId;
       }

       id = R.id.emission_standard_list;
       RecyclerView emissionStandardList = ViewBindings.findChildViewById(rootView, id);
       if (emissionStandardList == null) {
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

       id = R.id.input_approved_weight;
       EditText inputApprovedWeight = ViewBindings.findChildViewById(rootView, id);
       if (inputApprovedWeight == null) {
         break missingId;
       }

       id = R.id.input_height;
       EditText inputHeight = ViewBindings.findChildViewById(rootView, id);
       if (inputHeight == null) {
         break missingId;
       }

       id = R.id.input_length;
       EditText inputLength = ViewBindings.findChildViewById(rootView, id);
       if (inputLength == null) {
         break missingId;
       }

       id = R.id.input_weight;
       EditText inputWeight = ViewBindings.findChildViewById(rootView, id);
       if (inputWeight == null) {
         break missingId;
       }

       id = R.id.input_wide;
       EditText inputWide = ViewBindings.findChildViewById(rootView, id);
       if (inputWide == null) {
         break missingId;
       }

       id = R.id.length_tag;
       TextView lengthTag = ViewBindings.findChildViewById(rootView, id);
       if (lengthTag == null) {
         break missingId;
       }

       id = R.id.length_tips;
       TextView lengthTips = ViewBindings.findChildViewById(rootView, id);
       if (lengthTips == null) {
         break missingId;
       }

       id = R.id.length_unit;
       TextView lengthUnit = ViewBindings.findChildViewById(rootView, id);
       if (lengthUnit == null) {
         break missingId;
       }

       id = R.id.more_info;
       DrawableCenterTextView moreInfo = ViewBindings.findChildViewById(rootView, id);
       if (moreInfo == null) {
         break missingId;
       }

       id = R.id.more_layout;
       LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
       if (moreLayout == null) {
         break missingId;
       }

       id = R.id.new_energy;
       CheckBox newEnergy = ViewBindings.findChildViewById(rootView, id);
       if (newEnergy == null) {
         break missingId;
       }

       id = R.id.oil_consumption;
       EditText oilConsumption = ViewBindings.findChildViewById(rootView, id);
       if (oilConsumption == null) {
         break missingId;
       }

       id = R.id.plate_color_list;
       RecyclerView plateColorList = ViewBindings.findChildViewById(rootView, id);
       if (plateColorList == null) {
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

       // The root itself, not a child found by id; the cast stands where its field falls in the
       // alphabetical order and throws ClassCastException if bind was given a root of another
       // type.
       NestedScrollView rootView_ = (NestedScrollView) rootView;

       id = R.id.seek_bar_approved_weight;
       SeekBar seekBarApprovedWeight = ViewBindings.findChildViewById(rootView, id);
       if (seekBarApprovedWeight == null) {
         break missingId;
       }

       id = R.id.seek_bar_height;
       SeekBar seekBarHeight = ViewBindings.findChildViewById(rootView, id);
       if (seekBarHeight == null) {
         break missingId;
       }

       id = R.id.seek_bar_length;
       SeekBar seekBarLength = ViewBindings.findChildViewById(rootView, id);
       if (seekBarLength == null) {
         break missingId;
       }

       id = R.id.seek_bar_weight;
       SeekBar seekBarWeight = ViewBindings.findChildViewById(rootView, id);
       if (seekBarWeight == null) {
         break missingId;
       }

       id = R.id.seek_bar_wide;
       SeekBar seekBarWide = ViewBindings.findChildViewById(rootView, id);
       if (seekBarWide == null) {
         break missingId;
       }

       id = R.id.title_approved_weight;
       TextView titleApprovedWeight = ViewBindings.findChildViewById(rootView, id);
       if (titleApprovedWeight == null) {
         break missingId;
       }

       id = R.id.title_height;
       TextView titleHeight = ViewBindings.findChildViewById(rootView, id);
       if (titleHeight == null) {
         break missingId;
       }

       id = R.id.title_length;
       TextView titleLength = ViewBindings.findChildViewById(rootView, id);
       if (titleLength == null) {
         break missingId;
       }

       id = R.id.title_weight;
       TextView titleWeight = ViewBindings.findChildViewById(rootView, id);
       if (titleWeight == null) {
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

       id = R.id.truck_usage_list;
       RecyclerView truckUsageList = ViewBindings.findChildViewById(rootView, id);
       if (truckUsageList == null) {
         break missingId;
       }

       id = R.id.weight_tag;
       TextView weightTag = ViewBindings.findChildViewById(rootView, id);
       if (weightTag == null) {
         break missingId;
       }

       id = R.id.weight_tips;
       TextView weightTips = ViewBindings.findChildViewById(rootView, id);
       if (weightTips == null) {
         break missingId;
       }

       id = R.id.weight_unit;
       TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
       if (weightUnit == null) {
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

       // Last lookup in the sequence; only when this one also succeeds does control reach the
       // constructor call below.
       id = R.id.width_unit;
       TextView widthUnit = ViewBindings.findChildViewById(rootView, id);
       if (widthUnit == null) {
         break missingId;
       }

       // Reached only when every lookup succeeded. The root is passed twice, once cast inline for
       // rootView_ and once as the local rootView_ for the public rootView field, which is why
       // both fields hold the same object.
       return new FragmentCarAddTruckBinding((NestedScrollView) rootView, approvedWeightTag,
           approvedWeightTips, approvedWeightUnit, axleNumList, brandTitle, brandView,
           binding_carNumber, driver, emissionStandardList, etcTypeList, heightTag, heightTips,
           heightUnit, inputApprovedWeight, inputHeight, inputLength, inputWeight, inputWide,
           lengthTag, lengthTips, lengthUnit, moreInfo, moreLayout, newEnergy, oilConsumption,
           plateColorList, powerTypeList, powerTypeTitle, powerView, rootView_, seekBarApprovedWeight,
           seekBarHeight, seekBarLength, seekBarWeight, seekBarWide, titleApprovedWeight,
           titleHeight, titleLength, titleWeight, titleWidth, truckTypeList, truckTypeTitle,
           truckTypeView, truckUsageList, weightTag, weightTips, weightUnit, widthTag, widthTips,
           widthUnit);
     }
     // Turns the numeric id left in id into its full resource name, in the form
     // package:type/entry, so the message identifies the view in the layout file rather than by a
     // bare number.
     String missingId = rootView.getResources().getResourceName(id);
     // Thrown as a NullPointerException in keeping with the non-null fields; for example, when
     // only width_unit is missing, the message is the fixed prefix followed by the full resource
     // name of width_unit.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
