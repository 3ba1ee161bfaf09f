/*
 * A car add-or-edit form with a plate-number row, a new-energy checkbox, single-choice radio lists
 * for power type and ETC, and a brand/model picker. The host CarAddActivity supplies the keyboard,
 * the plate EditText and finish(), and pushes values in through setCarNumber, setBrand and
 * setCarDetails. These fill the shared fields carNumber, modelId, id and isNewEnergy. initView
 * must run before initData and setCarDetails, because it creates the adapters they use. onFinish
 * checks the plate, builds ReqParams and calls the presenter's modifyCar, whose reply arrives in
 * onModifyCar.
 */
package com.dalvirex.emergencyrescue.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrabex.base.receive.SendRecvHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.CarDetailsVo;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.base.BaseFragment;
import com.dalvirex.emergencyrescue.databinding.FragmentCarAddCoachBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.http.contract.CarContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.CarPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.CarAddActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.ChooseBrandActivity;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class CarAddCoachFragment extends BaseFragment<FragmentCarAddCoachBinding, CarPresenterImpl> implements CarContract.CarView {


    private CarAddActivity parentActivity;
    private PowerTypeAdapter powerTypeAdapter;
    private PowerTypeAdapter etcTypeAdapter;
    /**
     * Power-type options for conventional cars; powerTypeList2 holds the new-energy options.
     * Hybrid has id 2 in both lists, but as separate RadioBean objects. Check flags live on the
     * beans themselves, so a choice made in one list is still set when the checkbox switches back
     * to it.
     */
    private ArrayList<RadioBean> powerTypeList1 = new ArrayList<>(Arrays.asList(
            new RadioBean(0, "汽油"),
            new RadioBean(1, "柴油"),
            new RadioBean(2, "油电混动")
    ));
    private ArrayList<RadioBean> powerTypeList2 = new ArrayList<>(Arrays.asList(
            new RadioBean(3, "纯电动"),
            new RadioBean(2, "油电混动")
    ));
    /**
     * ETC choices; the checked id is sent as isEtc, 0 for having ETC and 1 for none.
     */
    private ArrayList<RadioBean> etcTypeList = new ArrayList<>(Arrays.asList(
            new RadioBean(0, "有ETC"),
            new RadioBean(1, "没有ETC")
    ));
    private boolean isNewEnergy = false;
    private String carNumber;
    /**
     * modelId is the car series id from the brand picker or from an existing car, and stays 0
     * until one is set. id stays null for a new car until setCarDetails fills it.
     */
    long modelId;
    Long id = null;
    /**
     * initView reassigns this, because the value read here comes at construction, before the
     * fragment is attached.
     */
    private Context mContext = getContext();


    /**
     * The host activity is kept for its keyboard, its plate EditText and finishing after a
     * successful save.
     */
    public CarAddCoachFragment(CarAddActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    @Override
    public void initView() {
        mContext = getContext();
        binding.powerTypeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.powerTypeList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.powerTypeList.setAdapter(powerTypeAdapter = new PowerTypeAdapter(new ArrayList<>()));
        // Single choice: the clicked position is checked and every other item is cleared, then the
        // whole list is redrawn.
        powerTypeAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            for (int i = 0; i < powerTypeAdapter.getData().size(); i++) {
                powerTypeAdapter.getData().get(i).setCheck(position == i);
            }
            powerTypeAdapter.notifyDataSetChanged();
        });
        binding.etcTypeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.etcTypeList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.etcTypeList.setAdapter(etcTypeAdapter = new PowerTypeAdapter(new ArrayList<>()));
        etcTypeAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // This loops over etcTypeList directly; it matches the adapter's data because initData
            // installs that same list.
            for (int i = 0; i < etcTypeList.size(); i++) {
                etcTypeList.get(i).setCheck(position == i);
            }
            etcTypeAdapter.notifyDataSetChanged();
        });
        // Toggling new energy reapplies the 7/8 plate length and styling, then swaps the
        // power-type option list.
        binding.newEnergy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isNewEnergy = isChecked;
            initCarNumber();
            initPowerType();
        });
        // setCompoundDrawables draws with the drawable's current bounds, so they are set here to
        // 14dp square first.
        Drawable drawable = getResources().getDrawable(R.drawable.check_green_normal, null);
        drawable.setBounds(0, 0, UIUtil.dip2px(mContext, 14), UIUtil.dip2px(mContext, 14));
        binding.newEnergy.setCompoundDrawables(drawable, null, null, null);
        binding.brandView.setOnClickListener(v -> {
            // Request code 1 tags this brand pick.
            ActJumpHelper.jumpActivityForResult(mActivity, ChooseBrandActivity.class, 1);
        });

        binding.rootView.setOnClickListener(v -> {
            parentActivity.hideKeyboard();
        });
        binding.carNumber.carNumberView.setOnClickListener(v -> {
            parentActivity.showKeyboard();
        });

        binding.brandTitle.setTextColor(Color.parseColor("#808080"));
    }

    @Override
    public void initData() {
        // Conventional mode is the starting state, so the form opens with the conventional power
        // types and a 7-character plate.
        powerTypeAdapter.setNewInstance(powerTypeList1);
        etcTypeAdapter.setNewInstance(etcTypeList);
        initCarNumber();
    }

    private void initPowerType() {
        if (isNewEnergy) {
            powerTypeAdapter.setNewInstance(powerTypeList2);
        } else powerTypeAdapter.setNewInstance(powerTypeList1);
    }

    public void onFinish() {
        // findAny returns a checked item if there is one; an empty result just leaves powerType or
        // isEtc out of the request.
        Optional<RadioBean> powerType = powerTypeAdapter.getData().stream()
                .filter(f -> Objects.equals(true, f.isCheck())).findAny();
        Optional<RadioBean> etcType = etcTypeList.stream()
                .filter(f -> Objects.equals(true, f.isCheck())).findAny();
        // The plate must hold at least 7 characters, or 8 in new-energy mode. For example, a
        // 7-character plate is rejected after switching to new energy.
        if (Null.isNull(carNumber) || carNumber.length() < (isNewEnergy ? 8 : 7)) {
            ToastUtil.showToast("请填写车牌信息");
            return;
        }
        // A longer plate is cut to exactly 7 or 8 characters. carType is always 0 here, and the
        // boolean is sent as 1 or 0.
        ReqParams params = ReqParams.get()
                .val("carType", 0)
                .val("carLicense", carNumber.substring(0, isNewEnergy ? 8 : 7))
                .val("isNewEnergy", isNewEnergy ? 1 : 0);
        if (!Null.isNull(id)) params.val("id", id);
        if (powerType.isPresent()) params.val("powerType", powerType.get().getId());
        if (!Null.isNull(modelId)) params.val("carSeriesId", modelId);
        if (etcType.isPresent()) params.val("isEtc", etcType.get().getId());
        mPresenter.modifyCar(params);
    }

    @Override
    public void onModifyCar(Result result) {
        if (result.isSuccess()) {
            // On success, a refresh action is broadcast app-wide before the host closes; on
            // failure, the server's message is shown instead.
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_My_Car");
            parentActivity.finish();
        } else {
            ToastUtil.showToast(result.getMsg());
        }
    }

    // New-energy plates have 8 characters, ordinary plates 7
    private void initCarNumber() {
        // The plate EditText belongs to the host activity's layout, so it is looked up there. Its
        // LengthFilter caps typed input at the current plate length. The arrow bounds of 8 by 4
        // are raw pixels, not dp. Slot 8 is shown only for ordinary plates and slot 9 only for
        // new-energy plates.
        EditText car_number_edittext = parentActivity.findViewById(R.id.car_number_edittext);
        car_number_edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isNewEnergy ? 8 : 7)});
        Drawable drawable = getResources().getDrawable(isNewEnergy ? R.mipmap.order_arrow_down_green : R.mipmap.order_arrow_down, null);
        drawable.setBounds(0, 0, 8, 4);
        binding.carNumber.carNumber1.setCompoundDrawables(null, null, drawable, null);
        binding.carNumber.carNumber1.setTextColor(mContext.getColor(isNewEnergy ? R.color.text_green : R.color.theme));
        binding.carNumber.carNumber1.setRadius(Color.parseColor(isNewEnergy ? "#E2FFF1" : "#EBF2FF"), UIUtil.dip2px(mContext, 6));
        binding.carNumber.carNumber8.setVisibility(isNewEnergy ? View.GONE : View.VISIBLE);
        binding.carNumber.carNumber9.setVisibility(isNewEnergy ? View.VISIBLE : View.GONE);
    }

    /**
     * Spreads the plate one character per slot, leaving later slots blank. For example, "AB" fills
     * slots 1 and 2 and clears slots 3 to 7. Slot 9 is written only in new-energy mode, and slot 8
     * is never written here. The argument must not be null. Once the plate reaches its full length
     * of 7 or 8, the keyboard is hidden.
     */
    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        binding.carNumber.carNumber1.setText(carNumber.length() > 0 ? carNumber.substring(0, 1) : "");
        binding.carNumber.carNumber2.setText(carNumber.length() > 1 ? carNumber.substring(1, 2) : "");
        binding.carNumber.carNumber3.setText(carNumber.length() > 2 ? carNumber.substring(2, 3) : "");
        binding.carNumber.carNumber4.setText(carNumber.length() > 3 ? carNumber.substring(3, 4) : "");
        binding.carNumber.carNumber5.setText(carNumber.length() > 4 ? carNumber.substring(4, 5) : "");
        binding.carNumber.carNumber6.setText(carNumber.length() > 5 ? carNumber.substring(5, 6) : "");
        binding.carNumber.carNumber7.setText(carNumber.length() > 6 ? carNumber.substring(6, 7) : "");
        if (isNewEnergy) {
            binding.carNumber.carNumber9.setText(carNumber.length() > 7 ? carNumber.substring(7, 8) : "");
        }
        if ((!isNewEnergy && carNumber.length() == 7) || (isNewEnergy && carNumber.length() == 8)) {
            parentActivity.hideKeyboard();
        }
    }

    @Override
    protected CarPresenterImpl getPresenter() {
        return new CarPresenterImpl();
    }


    @Override
    public FragmentCarAddCoachBinding getBinding() {
        return FragmentCarAddCoachBinding.inflate(getLayoutInflater());
    }

    public void setBrand(int requestCode, int resultCode, Intent data) {
        // If no result intent comes back, nothing changes. A missing modelId extra reads as 0.
        if (Null.isNull(data)) return;
        String brand = data.getStringExtra("brand");
        modelId = data.getLongExtra("modelId", 0L);
        String model = data.getStringExtra("model");
        // Black text replaces the grey placeholder colour set in initView, and the title shows
        // brand and model joined by a space.
        binding.brandTitle.setTextColor(getContext().getColor(R.color.text_black));
        binding.brandTitle.setText(brand + " " + model);
    }

    /**
     * Fills the form from an existing car for editing; getIsNewEnergy and getCarLicense must be
     * non-null. setChecked fires the checkbox listener only if the state changes. In that case the
     * listener swaps the power-type list before the match below runs. When the car is
     * conventional, the checkbox stays unchecked and the list installed by initData remains.
     * carSeriesId must be a numeric string for parseLong.
     */
    public void setCarDetails(CarDetailsVo car) {
        id = car.getid();
        isNewEnergy = car.getIsNewEnergy().longValue() == 1;
        if (!Null.isNull(car.getCarSeriesId()))
            modelId = Long.parseLong(car.getCarSeriesId());
        binding.newEnergy.setChecked(isNewEnergy);
        // The stored plate is cut to the mode's length, so a 9-character plate becomes 8
        // characters for new energy or 7 for conventional.
        String s = car.getCarLicense().substring(0, Math.min(car.getCarLicense().length(), isNewEnergy ? 8 : 7));
        EditText car_number_edittext = parentActivity.findViewById(R.id.car_number_edittext);
        car_number_edittext.setText(s);
        car_number_edittext.setSelection(s.length());
        // The matching option is found by id and checked, without clearing the others. indexOf
        // finds the same object that findAny returned.
        Optional<RadioBean> findOne = powerTypeAdapter.getData().stream()
                .filter(f -> !Null.isNull(car.getPowerType()) && car.getPowerType().longValue() == f.getId()).findAny();
        if (findOne.isPresent()) {
            powerTypeAdapter.getData().get(powerTypeAdapter.getData().indexOf(findOne.get())).setCheck(true);
            powerTypeAdapter.notifyDataSetChanged();
        }
        binding.brandTitle.setText(car.getCarSeriesName());
        Optional<RadioBean> findOne2 = etcTypeAdapter.getData().stream()
                .filter(f -> !Null.isNull(car.getIsEtc()) && car.getIsEtc().longValue() == f.getId()).findAny();
        if (findOne2.isPresent()) {
            etcTypeAdapter.getData().get(etcTypeAdapter.getData().indexOf(findOne2.get())).setCheck(true);
            etcTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Renders each RadioBean as a radio button. The radio is registered as a child click view, so
     * the click handlers in initView receive its position.
     */
    class PowerTypeAdapter extends BaseQuickAdapter<RadioBean, BaseViewHolder> {


        public PowerTypeAdapter(List<RadioBean> list) {

            super(R.layout.item_mine_car_add_radio, list);
            this.addChildClickViewIds(R.id.radio);
        }


        @Override
        protected void convert(BaseViewHolder holder, RadioBean bean) {
            RadioButton radio = holder.getView(R.id.radio);
            // The button's tag carries the bean id, and its checked state mirrors the bean's flag
            // on every bind.
            radio.setTag(bean.getId());
            radio.setText(bean.getValue());
            radio.setChecked(bean.isCheck());
        }
    }
}
