/*
 * Lets the user pick one vehicle model, one vehicle type and one body color from three groups of
 * radio buttons in a bottom dialog, then reports the ids of the picked items. The model choice is
 * an index from 0 to 4 that selects which type list and which color list are shown, so picking a
 * model rebuilds the other two groups. Each group's choice is kept twice, as an index field and as
 * check flags on its RadioBean items, and setRadioData keeps the two in step. list must come after
 * initView, since setData uses the group views without a null check.
 */
package com.dalvirex.emergencyrescue.ui_driver.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.lorrabex.base.dialog.BaseDialog;
import com.github.easyview.EasyButton;
import com.github.easyview.EasyTextView;
import com.google.build.internal.Function.Fun4;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.databinding.ItemMineCarAddRadioBinding;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.widget.WordWrapView;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @des 车型黄框
 */
public class VehicleModelDialog extends BaseDialog {

    public static VehicleModelDialog get(Activity activity) {
        return new VehicleModelDialog(activity);
    }

    private VehicleModelDialog(@NonNull Context context) {
        super(context);
        gravity(Gravity.BOTTOM);
    }

    //标题
    private TextView alert_title;
    //车型标题
    private EasyTextView vehicle_model_title;
    //车辆类型标题
    private EasyTextView type_title;
    //车身颜色标题
    private EasyTextView color_title;
    //车型rg
    private WordWrapView vehicle_model_rg;
    //车辆类型rg
    private WordWrapView type_rg;
    //车身颜色rg
    private WordWrapView color_rg;
    //关闭、确定
    private EasyButton alert_close, alert_confirm;

    //确定回调，参数依次为选中的车型、车辆类型、车身颜色的id
    private Fun4<VehicleModelDialog,Integer,Integer,Integer> confirmCall;

    //车型数据、车辆类型数据、车身颜色数据
    private List<RadioBean> vehicleModeList, typeList1,typeList2,typeList3,typeList4,typeList5,colorList1,colorList2,colorList3,colorList4,colorList5;

    @Override
    public void initView(){
        alert_title = findViewById(R.id.alert_title);
        vehicle_model_title = findViewById(R.id.vehicle_model_title);
        type_title = findViewById(R.id.type_title);
        color_title = findViewById(R.id.color_title);
        vehicle_model_rg = findViewById(R.id.vehicle_model_rg);
        type_rg = findViewById(R.id.type_rg);
        color_rg = findViewById(R.id.color_rg);
        alert_close = findViewById(R.id.alert_close);
        alert_confirm = findViewById(R.id.alert_confirm);
        alert_close.setOnClickListener(v -> dismiss());
        // Confirm reads the check flags, not the index fields. It takes the first checked item of
        // the model list and of the current model's type and color lists, and passes each id, or
        // null when that group has nothing checked. With a callback set the dialog stays open.
        alert_confirm.setOnClickListener(v -> {
            if (confirmCall != null) {
                RadioBean vehicleModeChecked=vehicleModeList.stream().filter(item->item.isCheck()).findFirst().orElse(null);
                RadioBean typeChecked=getTypeList().stream().filter(item->Objects.equals(true, item.isCheck())).findFirst().orElse(null);
                RadioBean colorChecked=getColorList().stream().filter(item->Objects.equals(true, item.isCheck())).findFirst().orElse(null);
                confirmCall.apply(this,Null.isNull(vehicleModeChecked)?null:vehicleModeChecked.getId(),Null.isNull(typeChecked)?null:typeChecked.getId(),Null.isNull(colorChecked)?null:colorChecked.getId());
            } else {
                dismiss();
            }
        });
        // One drawable, 3 by 16 dp, is shared as the left mark of all three section titles;
        // setCompoundDrawables needs its bounds set first.
        Drawable drawable = getContext().getDrawable(R.mipmap.driver_auth_mark);
        drawable.setBounds(0, 0, UIUtil.dip2px(getContext(), 3), UIUtil.dip2px(getContext(), 16));
        vehicle_model_title.setCompoundDrawables(drawable,null,null,null);
        type_title.setCompoundDrawables(drawable,null,null,null);
        color_title.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * The given lists are kept and their items' check flags are set in place, so the caller's
     * RadioBean objects carry the choice.
     */
    public VehicleModelDialog list(List<RadioBean> vehicleModeList,List<RadioBean> typeList1,List<RadioBean> typeList2,List<RadioBean> typeList3,
    List<RadioBean> typeList4,List<RadioBean> typeList5,List<RadioBean> colorList1,List<RadioBean> colorList5) {
        this.vehicleModeList = vehicleModeList;
        this.typeList1 = typeList1;
        this.typeList2 = typeList2;
        this.typeList3 = typeList3;
        this.typeList4 = typeList4;
        this.typeList5 = typeList5;
        this.colorList1 = colorList1;
        // Only colorList1 and colorList5 are passed in; models at index 1 to 3 reuse colorList1
        // and show the same colors as the first model.
        this.colorList2 = colorList1;
        this.colorList3 = colorList1;
        this.colorList4 = colorList1;
        this.colorList5 = colorList5;
        initData();
        return this;
    }
    private void initData(){
        setData(vehicle_model_rg,vehicleModeList,0);
        refreshData();
    }
    //车辆类型、车身颜色数据根据车型刷新
    private void refreshData(){
        setData(type_rg,getTypeList(),1);
        setData(color_rg,getColorList(),2);
    }

    //获取类型数据根据车型
    private int vehicleModePosition=0,typePosition=0,colorPosition=0;
    /**
     * For model index 2 this returns typeList3; an index outside 0 to 4 returns the new empty
     * list, which leaves the type group empty.
     */
    private List<RadioBean> getTypeList(){
        List<RadioBean> list=new ArrayList<>();
        switch (vehicleModePosition){
            case 0:
                list=typeList1;
                break;
            case 1:
                list=typeList2;
                break;
            case 2:
                list=typeList3;
                break;
            case 3:
                list=typeList4;
                break;
            case 4:
                list=typeList5;
                break;
        }
        return list;
    }
    //获取车身颜色数据根据车型
    private List<RadioBean> getColorList(){
        List<RadioBean> list=new ArrayList<>();
        switch (vehicleModePosition){
            case 0:
                list=colorList1;
                break;
            case 1:
                list=colorList2;
                break;
            case 2:
                list=colorList3;
                break;
            case 3:
                list=colorList4;
                break;
            case 4:
                list=colorList5;
                break;
        }
        return list;
    }

    //type 0车型，1车辆类型，2车身颜色
    private void setData(WordWrapView wordWrapView, List<RadioBean> list,int type){
        int position;
        if (type==0){
            position=vehicleModePosition;
        }else if (type==1){
            position=typePosition;
        }else {
            position=colorPosition;
        }
        wordWrapView.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Rewriting the flags from the saved index keeps them right even if this group is
            // never tapped; for an empty list this does not run.
            setRadioData(type,position);
            String s = list.get(i).getValue();
            ItemMineCarAddRadioBinding binding = ItemMineCarAddRadioBinding.inflate(getLayoutInflater());
            binding.radio.setText(s);
            binding.radio.setChecked(position==i);
            int index = i;
            // A tap stores the new index and flags, reads the index back, and checks only the
            // child at that position.
            binding.radio.setOnClickListener(v -> {
                setRadioData(type,index);
                int checkPosition = type==0?vehicleModePosition:type==1?typePosition:colorPosition;
                // A model tap rebuilds type and color for the new model but keeps their saved
                // indexes. If typePosition is 3 and the new type list has two items, no type row
                // is checked, every type flag is cleared, and confirm reports a null type id.
                for (int j = 0; j < wordWrapView.getChildCount(); j++) {
                    // Each child must be the RelativeLayout root of an inflated row whose radio
                    // uses the id radio.
                    RelativeLayout relativeLayout = (RelativeLayout) wordWrapView.getChildAt(j);
                    RadioButton radioButton = relativeLayout.findViewById(R.id.radio);
                    radioButton.setChecked(checkPosition==j);
                    //这使得车型点击后，车辆类型、车身颜色刷新数据
                    if (type==0)refreshData();
                }
            });
            wordWrapView.addView(binding.getRoot());
        }
    }

    /**
     * Sets the group's index field and marks only the item at index as checked; for types and
     * colors this uses the current model's list. A type other than 0, 1 or 2 changes nothing.
     */
    private void setRadioData(int type, int index){
        if (type==0){
            vehicleModePosition=index;
            for (int i = 0; i < vehicleModeList.size(); i++) {
                vehicleModeList.get(i).setCheck(index==i);
            }
        }else if (type==1){
            typePosition=index;
            for (int i = 0; i < getTypeList().size(); i++) {
                getTypeList().get(i).setCheck(index==i);
            }
        }else if (type==2){
            colorPosition=index;
            for (int i = 0; i < getColorList().size(); i++) {
                getColorList().get(i).setCheck(index==i);
            }
        }
    }

    /**
     * The title and confirm setters chain and do nothing before initView has found their views.
     */
    public VehicleModelDialog title(@StringRes int res) {
        if (alert_title != null) {
            alert_title.setText(res);
        }
        return this;
    }

    public VehicleModelDialog title(String text) {
        if (alert_title != null) {
            alert_title.setText(text);
        }
        return this;
    }

    public VehicleModelDialog titleColor(@ColorRes int color) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    public VehicleModelDialog confirm(@StringRes int res) {
        if (alert_confirm != null) {
            alert_confirm.setText(res);
        }
        return this;
    }

    public VehicleModelDialog confirmColor(@ColorRes int color) {
        if (alert_confirm != null) {
            alert_confirm.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    public VehicleModelDialog goneConfirm() {
        if (alert_confirm != null) {
            alert_confirm.setVisibility(View.GONE);
        }
        return this;
    }

    public VehicleModelDialog setConfirmCall(Fun4<VehicleModelDialog,Integer,Integer,Integer> confirmCall) {
        this.confirmCall = confirmCall;
        return this;
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_vehicle_model;
    }
}
