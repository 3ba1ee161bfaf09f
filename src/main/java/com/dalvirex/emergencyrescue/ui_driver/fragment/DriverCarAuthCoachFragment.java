/*
 * Collects a tow vehicle's authorisation details (plate number, frame number, power type,
 * model/type/plate-colour choice and operating licence image) and turns them into an ApifoxModel.
 * The host CarAuthActivity passed to the constructor owns the plate EditText and the keyboard, so
 * plate state comes in through setCarNumber and the licence image path through onActivityResult.
 * initData prefills every field from Data's stored model, and getSaveData validates and builds a
 * new model. The isNewEnergy flag sets the plate length to 8 or 7, and the input filter, plate
 * cells and validation all read it.
 */
package com.dalvirex.emergencyrescue.ui_driver.fragment;

import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.ApifoxModel;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.common.base.BaseFragment;
import com.dalvirex.emergencyrescue.databinding.FragmentDriverCarAuthCoachBinding;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth.CarAuthActivity;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ListDialog;
import com.dalvirex.emergencyrescue.ui_driver.dialog.VehicleModelDialog;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DriverCarAuthCoachFragment extends BaseFragment<FragmentDriverCarAuthCoachBinding, CommonPresenter> {

    /**
     * Used to find the plate EditText by id and to show or hide the keyboard.
     */
    private CarAuthActivity parentActivity;

    /**
     * carNumber holds the typed plate; vehicleMode, type and color hold selected ids as strings
     * and stay null until chosen or prefilled.
     */
    private String carNumber;
    private String vehicleMode;
    private String type;
    private String color;

    private ArrayList<RadioBean> powerList =new ArrayList<>(Arrays.asList(new RadioBean(0,"汽油")
            ,new RadioBean(1,"柴油")
            ,new RadioBean(2,"油电混动")
            ,new RadioBean(3,"电动")));
    private ArrayList<RadioBean> vehicleModeList =new ArrayList<>(Arrays.asList(new RadioBean(0,"斜板")
            ,new RadioBean(1,"落地板")
            ,new RadioBean(2,"厢式车")
            ,new RadioBean(3,"两位板")
            ,new RadioBean(4,"大板整车")));
    /**
     * Each entry's id equals its position, so typeAllList.get(n) is the entry with id n; the
     * subsets below keep the same ids.
     */
    private ArrayList<RadioBean> typeAllList =new ArrayList<>(Arrays.asList(new RadioBean(0,"三顿")
            ,new RadioBean(1,"五吨")
            ,new RadioBean(2,"八吨")
            ,new RadioBean(3,"上下位")
            ,new RadioBean(4,"前后位")
            ,new RadioBean(5,"平头半挂")
            ,new RadioBean(6,"尖头半挂")
            ,new RadioBean(7,"中置轴")));
    private ArrayList<RadioBean> typeList1 =new ArrayList<>(Arrays.asList(
            new RadioBean(0,"三顿")
            ,new RadioBean(1,"五吨")
            ,new RadioBean(2,"八吨")
    ));
    private ArrayList<RadioBean> typeList2 =new ArrayList<>(Arrays.asList(
            new RadioBean(0,"三顿")
            ,new RadioBean(1,"五吨")
    ));
    private ArrayList<RadioBean> typeList3 =new ArrayList<>(Arrays.asList(
            new RadioBean(0,"三顿")
            ,new RadioBean(1,"五吨")
    ));
    private ArrayList<RadioBean> typeList4 =new ArrayList<>(Arrays.asList(
            new RadioBean(3,"上下位")
            ,new RadioBean(4,"前后位")
    ));
    private ArrayList<RadioBean> typeList5 =new ArrayList<>(Arrays.asList(
            new RadioBean(5,"平头半挂")
            ,new RadioBean(6,"尖头半挂")
            ,new RadioBean(7,"中置轴")
    ));
    /**
     * colorList1 also has ids equal to positions, so every stored colour index is labelled from
     * it, including one picked from colorList5.
     */
    private ArrayList<RadioBean> colorList1 =new ArrayList<>(Arrays.asList(
            new RadioBean(0,"蓝牌")
            ,new RadioBean(1,"黄牌")
    ));
    private ArrayList<RadioBean> colorList5 =new ArrayList<>(Arrays.asList(
            new RadioBean(1,"黄牌")
    ));
    /**
     * -1 means no power type is chosen; it is also passed as the dialog's preselected index, and
     * getSaveData skips the power type while it is negative.
     */
    private int powerPosition =-1;
    


    /**
     * True means an 8-character plate, false a 7-character one.
     */
    private boolean isNewEnergy =false;

    public DriverCarAuthCoachFragment(CarAuthActivity parentActivity) {
        this.mContext =getContext();
        this.parentActivity =parentActivity;
    }

    @Override
    public void initView() {
        super.initView();

        // Each title gets a red asterisk; getSaveData rejects the form when any of these three
        // fields is empty.
        Span.impl()
                .append(Span.builder("车架号"))
                .append(Span.builder("*").textColor(mContext.getColor(R.color.text_red)))
                .into(binding.vinNoTitle);

        Span.impl()
                .append(Span.builder("拖车车型"))
                .append(Span.builder("*").textColor(mContext.getColor(R.color.text_red)))
                .into(binding.vehicleModelTitle);

        Span.impl()
                .append(Span.builder("车辆营运证"))
                .append(Span.builder("*").textColor(mContext.getColor(R.color.text_red)))
                .into(binding.papersTitle);

        binding.powerTypeView.setOnClickListener(v -> {
            ListDialog.get(mActivity)
                    .title("车辆动力类型")
                    .list(powerList,powerPosition)
                    .setConfirmCall((dia, index) -> {
                        // Kept so that reopening the dialog preselects the same entry.
                        powerPosition =index;
                        binding.powerTypeTitle.setText(powerList.get(index).getValue());
                        dia.dismiss();
                    })
                    .show();
        });

        binding.vehicleModel.setOnClickListener(v -> {
            VehicleModelDialog.get(mActivity)
                    .list(vehicleModeList,typeList1,typeList2,typeList3,typeList4,typeList5
                    ,colorList1,colorList5)
                    .setConfirmCall((dia, modeIndex,typeIndex,colorIndex) -> {
                        // A group left unchecked keeps the dialog open.
                        if (Null.isNull(modeIndex, typeIndex, colorIndex)) return;
                        // Stored as strings because initData reads them back with Integer.parseInt
                        // and the model carries them as strings.
                        vehicleMode =String.valueOf(modeIndex);
                        type =String.valueOf(typeIndex);
                        color =String.valueOf(colorIndex);
                        // Label reads "mode - type - colour"; for example modeIndex 2, typeIndex 5
                        // and colorIndex 1 give vehicleModeList[2], typeAllList[5] and
                        // colorList1[1] joined by " - ".
                        binding.vehicleModel.setText(vehicleModeList.get(modeIndex).getValue()
                                +" - "+typeAllList.get(typeIndex).getValue()
                                +" - "+colorList1.get(colorIndex).getValue());
                        dia.dismiss();
                    })
                    .show();
        });

        binding.rootView.setOnClickListener(v -> {
            this.parentActivity.hideKeyboard();
        });
        binding.carNumber.carNumberView.setOnClickListener(v -> {
            this.parentActivity.showKeyboard();
        });
        initCarNumber();

        // carNumber8 switches to new-energy mode and carNumber9 switches back; initCarNumber shows
        // only one of them at a time.
        binding.carNumber.carNumber8.setOnClickListener(v -> {
            this.isNewEnergy =true;
            this.initCarNumber();
        });

        binding.carNumber.carNumber9.setOnClickListener(v -> {
            this.isNewEnergy =false;
            this.initCarNumber();
        });

        // 39320: request code for picking the operating licence image
        binding.yingYunEmpty.setOnClickListener(v -> {
            ImagePickerHelper.toNoGifImageOnePickerAndCamera(this.parentActivity, 39320);
        });

        // Passing an empty path brings back the placeholder and sets the tag to "", so getSaveData
        // then asks for the licence again.
        binding.deleteImage.setOnClickListener(v -> {
            onActivityResult("");
        });
    }

    @Override
    public void initData() {
        ApifoxModel apifoxModel =Data.get().getApifoxModel();
        if(Null.isNull(apifoxModel)) return;
        // The car type is capped at 2 and only a value of exactly 0 prefills; for example 5
        // becomes 2 and -1 stays -1, and both return here.
        if(Math.toIntExact(Math.min(apifoxModel.getCarType(),2L))!=0){
            return;
        }


        // The flag is set before initCarNumber so the length filter matches before the plate text
        // is written.
        isNewEnergy = apifoxModel.getIsNewEnergy() == 1L;
        initCarNumber();
        EditText key = this.parentActivity.findViewById(R.id.car_number_edittext);
        // A stored plate longer than the mode allows is cut; for example a 9-character plate in
        // 7-character mode keeps its first 7 characters.
        key.setText(apifoxModel.getCarLicense()
                        .substring(0, Math.min(apifoxModel.getCarLicense().length(), isNewEnergy ? 8 : 7)));

        binding.vinNo.setText(apifoxModel.getCarFrame());

        if(!Null.isNull(apifoxModel.getPowerType())){
            // The stored power type is used directly as a list position, which works because
            // powerList ids 0 to 3 equal their positions.
            powerPosition =Math.toIntExact(apifoxModel.getPowerType());
            binding.powerTypeTitle.setText(powerList.get(powerPosition).getValue());
        }

        vehicleMode =apifoxModel.getTrailerCarClassification();
        type =apifoxModel.getTrailerCarType();
        color =apifoxModel.getCarLicenseColor();
        // Stored values must be numeric strings within each list's range, or parsing or lookup
        // throws.
        binding.vehicleModel.setText(vehicleModeList.get(Integer.parseInt(vehicleMode)).getValue()
                +" - "+typeAllList.get(Integer.parseInt(type)).getValue()
                +" - "+colorList1.get(Integer.parseInt(color)).getValue());

        // The stored image path goes through the same display path as a newly picked image.
        onActivityResult(apifoxModel.getYingYunImage());
    }

    private void initCarNumber(){
        EditText key = this.parentActivity.findViewById(R.id.car_number_edittext);

        // Limits typing in the host's EditText to 8 or 7 characters to match the mode.
        key.setFilters(new InputFilter[] { new InputFilter.LengthFilter(isNewEnergy?8:7)});
        // The first plate cell takes a green tone in new-energy mode and the theme tone otherwise.
        binding.carNumber.carNumber1.setTextColor(mContext.getColor(isNewEnergy ? R.color.text_green : R.color.theme));
        binding.carNumber.carNumber1.setRadius(Color.parseColor(isNewEnergy ? "#E2FFF1" : "#EBF2FF"), UIUtil.dip2px(mContext, 6));
        binding.carNumber.carNumber8.setVisibility(isNewEnergy?View.GONE:View.VISIBLE);
        binding.carNumber.carNumber9.setVisibility(isNewEnergy?View.VISIBLE:View.GONE);
    }


    public void setCarNumber(String carNumber) {
        this.carNumber =carNumber;
        // Each cell shows one character or is cleared; for example "AB1" fills cells 1 to 3 and
        // empties cells 4 to 7.
        binding.carNumber.carNumber1.setText(carNumber.length()>0?carNumber.substring(0,1):"");
        binding.carNumber.carNumber2.setText(carNumber.length()>1?carNumber.substring(1,2):"");
        binding.carNumber.carNumber3.setText(carNumber.length()>2?carNumber.substring(2,3):"");
        binding.carNumber.carNumber4.setText(carNumber.length()>3?carNumber.substring(3,4):"");
        binding.carNumber.carNumber5.setText(carNumber.length()>4?carNumber.substring(4,5):"");
        binding.carNumber.carNumber6.setText(carNumber.length()>5?carNumber.substring(5,6):"");
        binding.carNumber.carNumber7.setText(carNumber.length()>6?carNumber.substring(6,7):"");
        // The eighth character goes into carNumber9, the cell that is visible only in new-energy
        // mode.
        if(isNewEnergy)
            binding.carNumber.carNumber9.setText(carNumber.length()>7?carNumber.substring(7,8):"");

        // The && checks bind tighter than ||, so the keyboard hides only once the plate reaches
        // exactly the length for the current mode.
        if(!isNewEnergy&&carNumber.length()==7||isNewEnergy&&carNumber.length()==8){
            this.parentActivity.hideKeyboard();
        }
    }

    /**
     * A null or empty path shows the placeholder and hides the delete button; the tag keeps the
     * path for getSaveData.
     */
    public void onActivityResult(String mPath) {
        binding.yingYunEmpty.setVisibility(Null.isNull(mPath)?View.VISIBLE:View.GONE);
        binding.yingYunImage.setVisibility(Null.isNull(mPath)?View.GONE:View.VISIBLE);
        Glide.with(this)
                .load(mPath)
                .centerCrop()
                .into(binding.yingYunImage);
        binding.yingYunImage.setTag(mPath);

        binding.deleteImage.setVisibility(Null.isNull(mPath)?View.GONE:View.VISIBLE);
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public FragmentDriverCarAuthCoachBinding getBinding() {
        return FragmentDriverCarAuthCoachBinding.inflate(getLayoutInflater());
    }

    /**
     * Checks run in order and the first failure shows a toast and returns null, so a null result
     * means the form is incomplete.
     */
    public ApifoxModel getSaveData() {
        ApifoxModel model =new ApifoxModel();

        String vinNo =binding.vinNo.getText().toString();
        Object yingYunTag =binding.yingYunImage.getTag();
        String yingYunPath =yingYunTag==null?"":yingYunTag.toString();

        // The plate length must match the current mode exactly, 8 for new energy and 7 otherwise.
        if(Null.isNull(carNumber)||carNumber.length()!=(isNewEnergy?8:7)){
            ToastUtil.showToast("请填写车牌信息");
            return null;
        }
        else if(Null.isNull(vinNo)){
            ToastUtil.showToast("请输入车架号");
            return null;
        }
        else if(Null.isNull(vehicleMode)){
            ToastUtil.showToast("点击选择车型");
            return null;
        }
        else if(Null.isNull(yingYunPath)){
            ToastUtil.showToast("上传营运证");
            return null;
        }

        model.setIsNewEnergy(isNewEnergy?1L:0L);
        model.setCarLicense(carNumber);
        model.setCarFrame(vinNo);
        // The power type is optional and is left unset on the model when none was chosen.
        if(powerPosition>=0){
            model.setPowerType((long)powerList.get(powerPosition).getId());
        }
        model.setTrailerCarClassification(vehicleMode);
        model.setTrailerCarType(type);
        model.setCarLicenseColor(color);
        model.setYingYunImage(yingYunPath);

        return model;
    }
}
