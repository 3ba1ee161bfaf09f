/*
 * Collects a truck's details (plate, power type, truck class, ETC, axles, emission standard, plate
 * colour, usage, size, weight and fuel use) and submits them through the car presenter, optionally
 * prefilled from an existing record by setCarDetails. initView builds seven single-choice radio
 * rows on one adapter class and pairs five seek bars with text inputs; the seek bars hold each
 * value in tenths of the number shown. initData must run after initView, because it loads the
 * option lists into the adapters that initView creates. Picking a truck class loads one of four
 * per-class presets into the seek bars, and each seek-bar move writes back into the selected
 * preset, so every class keeps its own edits. onFinish validates and posts the form, and
 * onModifyCar closes the parent activity on success.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrabex.base.receive.SendRecvHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.CarDetailInfo;
import com.dalvirex.emergencyrescue.bean.CarDetailsVo;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.callback.SeekBarChange;
import com.dalvirex.emergencyrescue.callback.TextWatcher;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.base.BaseFragment;
import com.dalvirex.emergencyrescue.databinding.FragmentCarAddTruckBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.http.contract.CarContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.CarPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.CarAddActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.ChooseBrandActivity;
import com.dalvirex.emergencyrescue.ui.dialog.mine.car.ImageDialog;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * 货车
 */
public class CarAddTruckFragment extends BaseFragment<FragmentCarAddTruckBinding, CarPresenterImpl> implements CarContract.CarView {

    /**
     * One radio-button row item, reused for all seven choice lists. Registering the radio as a
     * child click view is what lets the setOnItemChildClickListener handlers in initView receive
     * taps.
     */
    class PowerTypeAdapter extends BaseQuickAdapter<RadioBean, BaseViewHolder> {

        public PowerTypeAdapter(List<RadioBean> data) {
            super(R.layout.item_mine_car_add_radio, data);
            addChildClickViewIds(R.id.radio);
        }

        /**
         * Draws each item straight from its RadioBean, so a list change only shows after the
         * adapter is notified.
         */
        @Override
        protected void convert(BaseViewHolder helper, RadioBean item) {
            RadioButton radio = helper.getView(R.id.radio);
            radio.setText(item.getValue());
            radio.setChecked(item.isCheck());
            // The enabled flag is what greys out the 3-to-6+ axle options that refreshInfoView
            // builds for the two smallest truck classes.
            radio.setEnabled(item.isEnabled());
        }

    }

    /**
     * The host activity, used to show and hide the plate keyboard, find the plate EditText, and
     * finish after a successful save.
     */
    private CarAddActivity parentActivity;

    public CarAddTruckFragment(CarAddActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    /**
     * Seven adapters of the same class, one per radio row. Each one is created in initView and
     * filled in initData.
     */
    private PowerTypeAdapter powerTypeAdapter, truckTypeAdapter, etcTypeAdapter, axleNumAdapter, emissionStandardAdapter, plateColorAdapter, truckUsageAdapter;

    /**
     * Items built with an id send that id to the server (powerType, truckType, isEtc); items built
     * with a value only send their text (axlesNum, emission, carLicenseColor, truckUse). Both
     * power lists contain their own separate RadioBean with id 2, so a check mark on one is not
     * seen on the other.
     */
    private ArrayList<RadioBean> powerTypeList1 = new ArrayList<>(Arrays.asList(new RadioBean(0, "汽油"), new RadioBean(1, "柴油"), new RadioBean(2, "油电混动"))), //
            powerTypeList2 = new ArrayList<>(Arrays.asList(new RadioBean(3, "纯电动"), new RadioBean(2, "油电混动"))), //
            truckTypeList = new ArrayList<>(Arrays.asList(new RadioBean(0, "微型"), new RadioBean(1, "轻型"), new RadioBean(2, "中型"), new RadioBean(3, "重型"))),
            etcTypeList = new ArrayList<>(Arrays.asList(new RadioBean(0, "有ETC"), new RadioBean(1, "没有ETC"))),
            axleNumList = new ArrayList<>(Arrays.asList(new RadioBean("2轴"), new RadioBean("3轴"), new RadioBean("4轴"), new RadioBean("5轴"), new RadioBean("6轴及以上"))), //
            emissionStandardList = new ArrayList<>(Arrays.asList(new RadioBean("国一"), new RadioBean("国二"), new RadioBean("国三"), new RadioBean("国四"), new RadioBean("国五"), new RadioBean("国六"))), //
            plateColorList = new ArrayList<>(Arrays.asList(new RadioBean("蓝牌"), new RadioBean("黄牌"), new RadioBean("绿牌"), new RadioBean("黑牌"))),
            truckUsageList = new ArrayList<>(Arrays.asList(new RadioBean("暂不选择"), new RadioBean("拖挂")));
    /**
     * Drives the plate length (8 characters when true, 7 when false) and which power-type list is
     * shown.
     */
    private boolean isNewEnergy = false;    // 是否新能源
    /**
     * Toggled by the "more info" row to show or hide moreLayout.
     */
    private boolean isShowMore = false;

    /**
     * Last plate text passed to setCarNumber; onFinish checks its length and posts it.
     */
    private String carNumber;
    /**
     * Per-class presets in tenths of the shown value. For example, the total weight of 18 shows as
     * "1.8" in inputWeight. These objects are replaced or updated as the user edits, so they are
     * not fixed defaults.
     */
    private CarDetailInfo carInfoLighter = new CarDetailInfo(18, 10, 45, 16, 20, "2轴");    // 微型
    private CarDetailInfo carInfoLight = new CarDetailInfo(44, 20, 60, 20, 25, "2轴");  // 轻型
    private CarDetailInfo carInfoMiddle = new CarDetailInfo(110, 50, 80, 22, 40, "2轴");    // 中型
    private CarDetailInfo carInfoHeavy = new CarDetailInfo(200, 120, 120, 24, 40, "2轴");   // 重型

    /**
     * 根据车辆类型初始化车辆轴数等详情
     */
    private void refreshInfoView() {
        // The click handlers keep at most one truck type checked, so findAny returns that one;
        // with none checked, nothing is changed.
        Optional<RadioBean> optionalBean = truckTypeList.stream().filter(e -> Objects.equals(true, e.isCheck())).findAny();
        if (!optionalBean.isPresent()) return;
        int checkIndex = truckTypeList.indexOf(optionalBean.get());
        // 轴数
        if (checkIndex < 2) { // 微型 or 轻型
            ArrayList<RadioBean> tempList =  new ArrayList<>(Arrays.asList(new RadioBean("2轴", true, true), new RadioBean("3轴", false, false), new RadioBean("4轴", false, false), new RadioBean("5轴", false, false), new RadioBean("6轴及以上", false, false)));
            axleNumAdapter.setNewInstance(tempList);
        } else {
            axleNumAdapter.setNewInstance(axleNumList);
        }
        // 设置车辆基本信息
        CarDetailInfo carDetailInfo = checkIndex == 0 ? carInfoLighter : checkIndex == 1 ? carInfoLight : checkIndex == 2 ? carInfoMiddle : carInfoHeavy;
        // 总重量
        binding.seekBarWeight.setProgress(carDetailInfo.getTotalWeight());
        // 核定载重
        binding.seekBarApprovedWeight.setProgress(carDetailInfo.getLoads());
        // 车长
        binding.seekBarLength.setProgress(carDetailInfo.getLength());
        // 车宽
        binding.seekBarWide.setProgress(carDetailInfo.getWidth());
        // 车高
        binding.seekBarHeight.setProgress(carDetailInfo.getHeight());
        // 车轴
        Optional<RadioBean> optionalAxle = axleNumAdapter.getData().stream().filter(e -> Objects.equals(carDetailInfo.getAxlesNum(), e.getValue())).findAny();
        // Selects the axle item whose text equals the preset's axlesNum, such as "2轴". If no item
        // matches, the current axle selection is left as it is.
        if (optionalAxle.isPresent()) {
            for (RadioBean e : axleNumAdapter.getData()) e.setCheck(e == optionalAxle.get());
            axleNumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 修改车辆详情
     *
     * @param weight
     * @param approvedWeight
     * @param length
     * @param wide
     * @param height
     * @param axleNum
     */
    private void refreshInfoData(Integer weight, Integer approvedWeight, Integer length, Integer wide, Integer height, String axleNum) {
        // Finds the selected class the same way refreshInfoView does. With no class selected, the
        // edit is dropped.
        Optional<RadioBean> optionalBean = truckTypeList.stream().filter(e -> Objects.equals(true, e.isCheck())).findAny();
        if (!optionalBean.isPresent()) return;
        int checkIndex = truckTypeList.indexOf(optionalBean.get());
        // 设置车辆基本信息
        CarDetailInfo carInfo = checkIndex == 0 ? carInfoLighter : checkIndex == 1 ? carInfoLight : checkIndex == 2 ? carInfoMiddle : checkIndex == 3 ? carInfoHeavy : new CarDetailInfo();
        // 总重量
        if (!Null.isNull(weight)) carInfo.setTotalWeight(weight);
        // 核定载重
        if (!Null.isNull(approvedWeight)) carInfo.setLoads(approvedWeight);
        // 车长
        if (!Null.isNull(length)) carInfo.setLength(length);
        // 车宽
        if (!Null.isNull(wide)) carInfo.setWidth(wide);
        // 车高
        if (!Null.isNull(height)) carInfo.setHeight(height);
        // 车轴
        if (!Null.isNull(axleNum)) carInfo.setAxlesNum(axleNum);
        // Storing the edited preset back under its class means that switching to another class and
        // back makes refreshInfoView restore these values to the seek bars.
        if (checkIndex == 0) carInfoLighter = carInfo;
        else if (checkIndex == 1) carInfoLight = carInfo;
        else if (checkIndex == 2) carInfoMiddle = carInfo;
        else if (checkIndex == 3) carInfoHeavy = carInfo;
    }

    /**
     * An empty or unparsable size field counts as 0.
     */
    private double parseSize(String text) {
        try {
            return Double.parseDouble(Null.isNull(text) ? "0" : text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Null for a new car. setCarDetails fills it from the record, and onFinish adds it to the
     * request only when it is set.
     */
    Long id = null;
    /**
     * Series id taken from the brand picker result or from the loaded record, and posted as
     * carSeriesId.
     */
    long modelId;
    private Context mContext = getContext();

    @Override
    public void initView() {
        // Read again here because the field initialiser above runs when the fragment is
        // constructed.
        mContext = getContext();
        // 动力类型
        binding.powerTypeList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.powerTypeList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.powerTypeList.setAdapter(powerTypeAdapter = new PowerTypeAdapter(new ArrayList<>()));
        // Loops over the adapter's own data, not a field list, because this adapter switches
        // between powerTypeList1 and powerTypeList2. Checking only the tapped position keeps
        // exactly one item selected.
        powerTypeAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            for (int index = 0; index < powerTypeAdapter.getData().size(); index ++) powerTypeAdapter.getData().get(index).setCheck(position == index);
            powerTypeAdapter.notifyDataSetChanged();
        });
        // 货车类型
        binding.truckTypeList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.truckTypeList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.truckTypeList.setAdapter(truckTypeAdapter = new PowerTypeAdapter(new ArrayList<>()));
        // initData hands truckTypeList itself to this adapter, so updating the list and notifying
        // is enough to redraw. refreshInfoView then loads the chosen class's preset into the axle
        // row and the seek bars.
        truckTypeAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            for (int index = 0; index < truckTypeList.size(); index ++) truckTypeList.get(index).setCheck(position == index);
            truckTypeAdapter.notifyDataSetChanged();
            refreshInfoView();
        });
        // ETC
        binding.etcTypeList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.etcTypeList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.etcTypeList.setAdapter(etcTypeAdapter = new PowerTypeAdapter(new ArrayList<>()));
        // Same single-select pattern as the other rows: only the tapped position stays checked.
        // These lists are passed to their adapters in initData.
        etcTypeAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            for (int index = 0; index < etcTypeList.size(); index ++) etcTypeList.get(index).setCheck(position == index);
            etcTypeAdapter.notifyDataSetChanged();
        });
        // 车轴数
        binding.axleNumList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.axleNumList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.axleNumList.setAdapter(axleNumAdapter = new PowerTypeAdapter(new ArrayList<>()));
        axleNumAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            for (int index = 0; index < axleNumList.size(); index ++) axleNumList.get(index).setCheck(position == index);
            axleNumAdapter.notifyDataSetChanged();
        });
        // 排放标准
        binding.emissionStandardList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.emissionStandardList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.emissionStandardList.setAdapter(emissionStandardAdapter = new PowerTypeAdapter(new ArrayList<>()));
        emissionStandardAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            for (int index = 0; index < emissionStandardList.size(); index ++) emissionStandardList.get(index).setCheck(position == index);
            emissionStandardAdapter.notifyDataSetChanged();
        });
        // 车牌颜色
        binding.plateColorList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.plateColorList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.plateColorList.setAdapter(plateColorAdapter = new PowerTypeAdapter(new ArrayList<>()));
        plateColorAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            for (int index = 0; index < plateColorList.size(); index ++) plateColorList.get(index).setCheck(position == index);
            plateColorAdapter.notifyDataSetChanged();
        });
        // 使用类型
        binding.truckUsageList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.truckUsageList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.truckUsageList.setAdapter(truckUsageAdapter = new PowerTypeAdapter(new ArrayList<>()));
        truckUsageAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            for (int index = 0; index < truckUsageList.size(); index ++) truckUsageList.get(index).setCheck(position == index);
            truckUsageAdapter.notifyDataSetChanged();
        });
        // 监听总重量修改
        binding.seekBarWeight.setOnSeekBarChangeListener(new SeekBarChange((progress, fromUser) -> {
            // 修改input
            float value = progress / 10f;
            // Whole values drop the decimal: progress 20 shows "2", while progress 25 shows "2.5".
            binding.inputWeight.setText(value % 1 == 0 ? String.valueOf(Math.round(value)) : String.valueOf(value));
            // 修改车辆详情
            refreshInfoData(progress, null, null, null, null, null);
            // 判断微型、轻型车辆
            Optional<RadioBean> optionalBean = truckTypeList.stream().filter(e -> Objects.equals(true, e.isCheck())).findAny();
            if (optionalBean.isPresent()) {
                int index = truckTypeList.indexOf(optionalBean.get());
                // Thresholds are in tenths: progress 19 is 1.9 in the input for the first class,
                // and progress 45 is 4.5 for the second. The warning names the selected class's
                // label.
                if ((index == 0 && progress >= 19) || (index == 1 && progress >= 45)) binding.weightTips.setText("*总重量不在" + optionalBean.get().getValue() + "货车范围内，请确认是否正确");
                else binding.weightTips.setText("");
            }
            // 校验核定载重
            String approvedWeightText = binding.inputApprovedWeight.getText().toString();
            // Clears the loads warning when loads is empty or the total weight is strictly greater
            // than it. With weight progress 44 and loads "4.4", 44 > 44 is false, so the warning
            // stays.
            if (Null.isNull(approvedWeightText) || progress.intValue() > (parseSize(approvedWeightText) * 10)) binding.approvedWeightTips.setText("");
            else binding.approvedWeightTips.setText("*核定载重应小于总重量，请调整");
        }));
        // 监听核定载重修改
        binding.seekBarApprovedWeight.setOnSeekBarChangeListener(new SeekBarChange((progress, fromUser) -> {
            // 修改input
            float value = progress / 10f;
            // Same tenths formatting as the weight input.
            binding.inputApprovedWeight.setText(value % 1 == 0 ? String.valueOf(Math.round(value)) : String.valueOf(value));
            // 修改车辆详情
            refreshInfoData(null, progress, null, null, null, null);
            // 校验核定载重
            String weightText = binding.inputWeight.getText().toString();
            // The mirror of the weight-side check: loads progress must be strictly below the
            // weight text × 10, and an empty weight keeps the warning shown. Both checks write the
            // same approvedWeightTips field.
            if (!Null.isNull(weightText) && progress.intValue() < (parseSize(weightText) * 10)) binding.approvedWeightTips.setText("");
            else binding.approvedWeightTips.setText("*核定载重应小于总重量，请调整");
        }));
        // 监听车长修改
        binding.seekBarLength.setOnSeekBarChangeListener(new SeekBarChange((progress, fromUser) -> {
            // 修改input
            float value = progress / 10f;
            // Length has no range warning here. It only updates the input and the preset.
            binding.inputLength.setText(value % 1 == 0 ? String.valueOf(Math.round(value)) : String.valueOf(value));
            // 修改车辆详情
            refreshInfoData(null, null, progress, null, null, null);
        }));
        // 监听车宽修改
        binding.seekBarWide.setOnSeekBarChangeListener(new SeekBarChange((progress, fromUser) -> {
            // 修改input
            float value = progress / 10f;
            // Same tenths formatting as the other inputs, followed by a preset update.
            binding.inputWide.setText(value % 1 == 0 ? String.valueOf(Math.round(value)) : String.valueOf(value));
            // 修改车辆详情
            refreshInfoData(null, null, null, progress, null, null);
            // 车宽
            if (progress >= 26) binding.widthTips.setText("*车宽超过法规限定，可能会引起严重绕行");
            else binding.widthTips.setText("");
        }));
        // 监听车高修改
        binding.seekBarHeight.setOnSeekBarChangeListener(new SeekBarChange((progress, fromUser) -> {
            // 修改input
            float value = progress / 10f;
            // Same tenths formatting as the other inputs, followed by a preset update.
            binding.inputHeight.setText(value % 1 == 0 ? String.valueOf(Math.round(value)) : String.valueOf(value));
            // 修改车辆详情
            refreshInfoData(null, null, null, null, progress, null);
            // 车高
            if (progress > 40) binding.heightTips.setText("*车高超过法规限定，可能会引起严重绕行");
            else binding.heightTips.setText("");
        }));
        // 监听总重量修改
        binding.inputWeight.addTextChangedListener(new TextWatcher(text -> {
            // The highest value allowed in the input is the seek bar's max divided by 10, using
            // integer division. A max of 500 allows 50.
            int maxWeight = binding.seekBarWeight.getMax() / 10;
            double weight = parseSize(text);
            // 最大值
            if (weight > maxWeight) {
                // Replaces text above the limit with the limit written as a double. For a limit of
                // 50 this is "50.0", and setting it runs this watcher again with an in-range
                // value.
                text = String.valueOf(Math.min(weight, maxWeight));
                binding.inputWeight.setText(text);
            }
            // Typing "1.85" gives 18.5, which the int cast truncates to progress 18.
            double weightSec = weight * 10;
            // Skipping an unchanged progress breaks the loop in which the seek-bar listener
            // rewrites this text and this watcher then resets the seek bar.
            if (weightSec != binding.seekBarWeight.getProgress()) binding.seekBarWeight.setProgress((int) weightSec);
            // setText moves the caret, so it is put back at the end to let typing continue.
            binding.inputWeight.setSelection(binding.inputWeight.getText().length());
        }));
        // 监听核定载重修改
        binding.inputApprovedWeight.addTextChangedListener(new TextWatcher(text -> {
            // Same clamp-and-sync steps as the weight input, using the loads seek bar's max.
            int maxWeight = binding.seekBarApprovedWeight.getMax() / 10;
            double weight = parseSize(text);
            if (weight > maxWeight) {
                text = String.valueOf(Math.min(weight, maxWeight));
                binding.inputApprovedWeight.setText(text);
            }
            double weightSec = weight * 10;
            if (weightSec != binding.seekBarApprovedWeight.getProgress()) binding.seekBarApprovedWeight.setProgress((int) weightSec);
            binding.inputApprovedWeight.setSelection(binding.inputApprovedWeight.getText().length());
        }));
        // 监听车长修改
        binding.inputLength.addTextChangedListener(new TextWatcher(text -> {
            // Same clamp-and-sync steps as the weight input, using the length seek bar's max.
            int maxLength = binding.seekBarLength.getMax() / 10;
            double weight = parseSize(text);
            if (weight > maxLength) {
                text = String.valueOf(Math.min(weight, maxLength));
                binding.inputLength.setText(text);
            }
            double weightSec = weight * 10;
            if (weightSec != binding.seekBarLength.getProgress()) binding.seekBarLength.setProgress((int) weightSec);
            binding.inputLength.setSelection(binding.inputLength.getText().length());
        }));
        // 监听车宽修改
        binding.inputWide.addTextChangedListener(new TextWatcher(text -> {
            // Same clamp-and-sync steps as the weight input, using the width seek bar's max.
            int maxWide = binding.seekBarWide.getMax() / 10;
            double weight = parseSize(text);
            if (weight > maxWide) {
                text = String.valueOf(Math.min(weight, maxWide));
                binding.inputWide.setText(text);
            }
            double weightSec = weight * 10;
            if (weightSec != binding.seekBarWide.getProgress()) binding.seekBarWide.setProgress((int) weightSec);
            binding.inputWide.setSelection(binding.inputWide.getText().length());
        }));
        // 监听车高修改
        binding.inputHeight.addTextChangedListener(new TextWatcher(text -> {
            // Same clamp-and-sync steps as the weight input, using the height seek bar's max.
            int maxHeight = binding.seekBarHeight.getMax() / 10;
            double weight = parseSize(text);
            if (weight > maxHeight) {
                text = String.valueOf(Math.min(weight, maxHeight));
                binding.inputHeight.setText(text);
            }
            double weightSec = weight * 10;
            if (weightSec != binding.seekBarHeight.getProgress()) binding.seekBarHeight.setProgress((int) weightSec);
            binding.inputHeight.setSelection(binding.inputHeight.getText().length());
        }));
        // 新能源
        binding.newEnergy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Switching the new-energy box changes the plate length limit and cell layout, and
            // swaps the power-type list. The new list's check marks are whatever its items already
            // hold.
            isNewEnergy = isChecked;
            initCarNumber();
            initPowerType();
        });
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to 14dp
        // first; without them the icon would not appear at that size.
        Drawable drawable = getResources().getDrawable(R.drawable.check_green_normal, null);
        drawable.setBounds(0, 0, UIUtil.dip2px(mContext, 14), UIUtil.dip2px(mContext, 14));
        binding.newEnergy.setCompoundDrawables(drawable, null, null, null);
        // 选择车型
        binding.brandView.setOnClickListener((View v) -> {
            // Opens the brand picker with request code 1. Its result is read by setBrand from the
            // brand, modelId and model extras.
            ActJumpHelper.jumpActivityForResult(mActivity, ChooseBrandActivity.class, 1);
        });
        // 点击隐藏键盘
        binding.rootView.setOnClickListener((View v) -> parentActivity.hideKeyboard());
        // 点击车牌显示键盘
        binding.carNumber.carNumberView.setOnClickListener((View v) -> parentActivity.showKeyboard());
        // 完善更多信息
        binding.moreInfo.setOnClickListener((View v) -> {
            // Each tap flips the state, then shows or hides the extra fields and swaps the label
            // and arrow to match.
            isShowMore = !isShowMore;
            if (isShowMore) {
                binding.moreLayout.setVisibility(View.VISIBLE);
                binding.moreInfo.setText("收起更多信息");
                Drawable drawableDown = getResources().getDrawable(R.mipmap.mine_car_arrow_top, null);
                drawableDown.setBounds(0, 0, UIUtil.dip2px(getContext(), 8), UIUtil.dip2px(getContext(), 5));
                binding.moreInfo.setCompoundDrawables(null, null, drawableDown, null);
            } else {
                binding.moreLayout.setVisibility(View.GONE);
                binding.moreInfo.setText("完善更多信息");
                Drawable drawableDown = getResources().getDrawable(R.mipmap.mine_car_arrow_down, null);
                drawableDown.setBounds(0, 0, UIUtil.dip2px(getContext(), 8), UIUtil.dip2px(getContext(), 5));
                binding.moreInfo.setCompoundDrawables(null, null, drawableDown, null);
            }
        });
        // 初始化标题
        Span.impl().append(Span.builder("动力类型")).append(Span.builder("*").textColor(getContext().getColor(R.color.text_red))).into(binding.powerTypeTitle);
        Span.impl().append(Span.builder("货车类型")).append(Span.builder("*").textColor(getContext().getColor(R.color.text_red))).into(binding.truckTypeTitle);
        // 总重量标签
        binding.weightTag.setOnClickListener((View v) -> {
            // Opens an example image for the total-weight field. The loads tag below does the same
            // with a second image.
            ImageDialog.get(getActivity()).load(R.mipmap.mine_car_example_1).show();
        });
        // 核定载重标签
        binding.approvedWeightTag.setOnClickListener((View v) -> {
            ImageDialog.get(getActivity()).load(R.mipmap.mine_car_example_2).show();
        });
        // 车型
        binding.brandTitle.setTextColor(Color.parseColor("#808080"));
    }

    /**
     * 初始化动力类型
     */
    private void initPowerType() {
        // Reads the checkbox itself rather than isNewEnergy; the checkbox listener sets the two to
        // the same value before calling this.
        if (binding.newEnergy.isChecked()) powerTypeAdapter.setNewInstance(powerTypeList2);
        else powerTypeAdapter.setNewInstance(powerTypeList1);
    }

    /**
     * 初始化车牌
     */
    private void initCarNumber() {
        EditText editText = parentActivity.findViewById(R.id.car_number_edittext);
        // Caps the plate EditText at 8 characters for new-energy plates and 7 otherwise, the same
        // lengths onFinish requires.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isNewEnergy ? 8 : 7)});
        // 下拉箭头
        Drawable arrowDrawable = getResources().getDrawable(isNewEnergy ? R.mipmap.order_arrow_down_green : R.mipmap.order_arrow_down, null);
        // These bounds are raw pixels, unlike the dp-converted sizes used elsewhere in this class.
        arrowDrawable.setBounds(0, 0, 8, 4);
        binding.carNumber.carNumber1.setCompoundDrawables(null, null, arrowDrawable, null);
        binding.carNumber.carNumber1.setTextColor(isNewEnergy ? mContext.getColor(R.color.text_green) : mContext.getColor(R.color.theme));
        binding.carNumber.carNumber1.setRadius(Color.parseColor(isNewEnergy ? "#E2FFF1" : "#EBF2FF"), UIUtil.dip2px(mContext, 6));
        // 第八位
        binding.carNumber.carNumber8.setVisibility(isNewEnergy ? View.GONE : View.VISIBLE);
        // 第九位
        binding.carNumber.carNumber9.setVisibility(isNewEnergy ? View.VISIBLE : View.GONE);
    }

    /**
     * 车牌修改
     * @param carNumber
     */
    public void setCarNumber(String carNumber) {
        // carNumber must not be null, since its length is read straight away. Each cell gets one
        // character if the text is long enough, and an empty string otherwise.
        this.carNumber = carNumber;
        binding.carNumber.carNumber1.setText(carNumber.length() > 0 ? carNumber.substring(0, 1) : "");
        binding.carNumber.carNumber2.setText(carNumber.length() > 1 ? carNumber.substring(1, 2) : "");
        binding.carNumber.carNumber3.setText(carNumber.length() > 2 ? carNumber.substring(2, 3) : "");
        binding.carNumber.carNumber4.setText(carNumber.length() > 3 ? carNumber.substring(3, 4) : "");
        binding.carNumber.carNumber5.setText(carNumber.length() > 4 ? carNumber.substring(4, 5) : "");
        binding.carNumber.carNumber6.setText(carNumber.length() > 5 ? carNumber.substring(5, 6) : "");
        binding.carNumber.carNumber7.setText(carNumber.length() > 6 ? carNumber.substring(6, 7) : "");
        // The eighth character goes to cell 9, and only in new-energy mode.
        if (isNewEnergy) binding.carNumber.carNumber9.setText(carNumber.length() > 7 ? carNumber.substring(7, 8) : "");
        // Hides the keyboard once the plate reaches its full length: 7 characters normally, or 8
        // for new energy.
        if ((!isNewEnergy && carNumber.length() == 7) || (isNewEnergy && carNumber.length() == 8)) parentActivity.hideKeyboard();
    }

    @Override
    public void initData() {
        // Needs the adapters created in initView. Passing the field lists themselves is what lets
        // the click handlers update a list and then just notify its adapter.
        powerTypeAdapter.setNewInstance(powerTypeList1);
        truckTypeAdapter.setNewInstance(truckTypeList);
        etcTypeAdapter.setNewInstance(etcTypeList);
        axleNumAdapter.setNewInstance(axleNumList);
        emissionStandardAdapter.setNewInstance(emissionStandardList);
        plateColorAdapter.setNewInstance(plateColorList);
        truckUsageAdapter.setNewInstance(truckUsageList);
        // Applies the starting plate limit and cell layout for the current isNewEnergy value.
        initCarNumber();
    }

    @Override
    protected CarPresenterImpl getPresenter() {
        // A new presenter is returned on each call.
        return new CarPresenterImpl();
    }

    @Override
    public FragmentCarAddTruckBinding getBinding() {
        // Inflates the view binding used by every method that touches binding.
        return FragmentCarAddTruckBinding.inflate(getLayoutInflater());
    }

    public void setBrand(int requestCode, int resultCode, Intent data) {
        // A cancelled picker may return no Intent, so the method stops there and keeps the
        // previous brand.
        if (Null.isNull(data)) return;
        String brand = data.getStringExtra("brand");
        // Falls back to 0 when the result has no modelId.
        modelId = data.getLongExtra("modelId", 0);
        String model = data.getStringExtra("model");
        binding.brandTitle.setTextColor(getContext().getColor(R.color.text_black));
        binding.brandTitle.setText(brand + " " + model);
    }

    public void onFinish() {
        // Any non-empty warning text stops the save without a toast; the warnings set by the
        // seek-bar listeners are the only signal shown to the user.
        if (!Null.isNull(binding.weightTips.getText().toString())) return;
        if (!Null.isNull(binding.approvedWeightTips.getText().toString())) return;
        if (!Null.isNull(binding.lengthTips.getText().toString())) return;
        if (!Null.isNull(binding.widthTips.getText().toString())) return;
        if (!Null.isNull(binding.heightTips.getText().toString())) return;
        // 动力类型
        Optional<RadioBean> power = powerTypeAdapter.getData().stream().filter(e -> Objects.equals(true, e.isCheck())).findAny();
        // 货车类型
        Optional<RadioBean> truck = truckTypeList.stream().filter(e -> Objects.equals(true, e.isCheck())).findAny();
        // ETC
        Optional<RadioBean> etc = etcTypeList.stream().filter(e -> Objects.equals(true, e.isCheck())).findAny();
        // 车轴数
        Optional<RadioBean> axle = axleNumAdapter.getData().stream().filter(e -> Objects.equals(true, e.isCheck())).findAny();
        // 排放标准
        Optional<RadioBean> env = emissionStandardList.stream().filter(e -> Objects.equals(true, e.isCheck())).findAny();
        // 车牌颜色
        Optional<RadioBean> color = plateColorList.stream().filter(e -> Objects.equals(true, e.isCheck())).findAny();
        // 使用类型
        Optional<RadioBean> use = truckUsageList.stream().filter(e -> Objects.equals(true, e.isCheck())).findAny();
        // Checks run in order, plate first, then power type, then truck type, and the first
        // failure shows its toast and stops. A 6-character plate fails the first check whatever
        // else is selected.
        if (Null.isNull(carNumber) || carNumber.length() < (isNewEnergy ? 8 : 7)) {
            ToastUtil.showToast("请填写车牌信息");
            return;
        } else if (!power.isPresent()) {
            ToastUtil.showToast("请选择动力类型");
            return;
        } else if (!truck.isPresent()) {
            ToastUtil.showToast("请选择货车类型");
            return;
        }
        // The plate is cut to exactly 7 or 8 characters, and the boolean is sent as 1 or 0.
        ReqParams params = ReqParams.get().val("carType", 1)    // 车型
                .val("carLicense", carNumber.substring(0, isNewEnergy ? 8 : 7)) // 车牌号
                .val("isNewEnergy", isNewEnergy ? 1 : 0);   // 是否新能源 1:是 0:否
        if (!Null.isNull(id)) params.val("id", id);
        if (power.isPresent()) params.val("powerType", power.get().getId()); // 动力类型 int 0:汽油 1:柴油 2:油电混动 3:纯电动
        if (truck.isPresent()) params.val("truckType", truck.get().getId()); // 货车类型 int 0:微型、1:轻型、2:中型、3:重型
        if (etc.isPresent()) params.val("isEtc", etc.get().getId());    // 是否有ETC 0:是 1:否
        // 总重量
        String weight = binding.inputWeight.getText().toString();
        // Sizes are sent as the input text, such as "4.5", not as the tenths stored in the seek
        // bars. Empty fields are left out.
        if (!Null.isNull(weight)) params.val("totalWeight", weight);
        // 核定载重
        String approvedWeight = binding.inputApprovedWeight.getText().toString();
        if (!Null.isNull(approvedWeight)) params.val("loads", approvedWeight);
        // 车长
        String length = binding.inputLength.getText().toString();
        if (!Null.isNull(length)) params.val("length", length);
        // 车宽
        String width = binding.inputWide.getText().toString();
        if (!Null.isNull(width)) params.val("width", width);
        // 车高
        String height = binding.inputHeight.getText().toString();
        if (!Null.isNull(height)) params.val("height", height);
        if (axle.isPresent()) params.val("axlesNum", axle.get().getValue());   // 车轴
        if (env.isPresent()) params.val("emission", env.get().getValue());  // 排放标准 string
        if (color.isPresent()) params.val("carLicenseColor", color.get().getValue());  // 车牌颜色
        if (!Null.isNull(modelId)) params.val("carSeriesId", modelId); // 车型id
        if (use.isPresent()) params.val("truckUse", use.get().getValue());  // 货车使用类型 string
        // 油耗
        String oilConsumption = binding.oilConsumption.getText().toString();
        // Fuel use is sent only when filled in; the result returns through onModifyCar.
        if (!Null.isNull(oilConsumption)) params.val("oilUes", oilConsumption);
        mPresenter.modifyCar(params);
    }

    @Override
    public void onModifyCar(Result result) {
        // On success, sends the "Action_Refresh_My_Car" broadcast so other screens can reload,
        // then closes the host activity. On failure, shows the server message and keeps the form
        // open.
        if (result.isSuccess()) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_My_Car");
            parentActivity.finish();
        } else {
            ToastUtil.showToast(result.getMsg());
        }
    }

    /**
     * 赋值车辆详情
     *
     * @param detail
     */
    public void setCarDetails(CarDetailsVo detail) {
        // Keeping the id makes onFinish include it in the request.
        id = detail.getid();
        // 是否新能源
        isNewEnergy = detail.getIsNewEnergy() == 1;
        // 车型id
        if (!Null.isNull(detail.getCarSeriesId())) modelId = Long.parseLong(detail.getCarSeriesId());
        // newEnergy
        binding.newEnergy.setChecked(isNewEnergy);
        // 车牌
        String carNumber = detail.getCarLicense().substring(0, Math.min(detail.getCarLicense().length(), isNewEnergy ? 8 : 7));
        ((EditText) parentActivity.findViewById(R.id.car_number_edittext)).setText(carNumber);
        // 动力类型
        Optional<RadioBean> powerType = powerTypeAdapter.getData().stream().filter(e -> !Null.isNull(detail.getPowerType()) && detail.getPowerType().longValue() == e.getId()).findAny();
        if (powerType.isPresent()) {
            powerTypeAdapter.getData().get(powerTypeAdapter.getData().indexOf(powerType.get())).setCheck(true);
            powerTypeAdapter.notifyDataSetChanged();
        }
        // 货车类型
        Optional<RadioBean> truckType = truckTypeAdapter.getData().stream().filter(e -> !Null.isNull(detail.getTruckType()) && detail.getTruckType().longValue() == e.getId()).findAny();
        if (truckType.isPresent()) {
            truckTypeAdapter.getData().get(truckTypeAdapter.getData().indexOf(truckType.get())).setCheck(true);
            truckTypeAdapter.notifyDataSetChanged();
        }
        // ETC
        Optional<RadioBean> etc = etcTypeAdapter.getData().stream().filter(e -> !Null.isNull(detail.getIsEtc()) && detail.getIsEtc().longValue() == e.getId()).findAny();
        if (etc.isPresent()) {
            etcTypeAdapter.getData().get(etcTypeAdapter.getData().indexOf(etc.get())).setCheck(true);
            etcTypeAdapter.notifyDataSetChanged();
        }
        // 赋值
        if (truckType.isPresent()) {
            int checkIndex = truckTypeList.indexOf(truckType.get());
            CarDetailInfo carDetailInfo = new CarDetailInfo((int) (detail.getTotalWeight() * 10), (int) (detail.getLoads() * 10), (int) (detail.getLength() * 10), (int) (detail.getWidth() * 10), (int) (detail.getHeight() * 10), detail.getAxlesNum());
            if (checkIndex == 0) carInfoLighter = carDetailInfo;
            else if (checkIndex == 1) carInfoLight = carDetailInfo;
            else if (checkIndex == 2) carInfoMiddle = carDetailInfo;
            else if (checkIndex == 3) carInfoHeavy = carDetailInfo;
        }
        // 设置信息
        refreshInfoData((int) (detail.getTotalWeight() * 10), (int) (detail.getLoads() * 10), (int) (detail.getLength() * 10), (int) (detail.getWidth() * 10), (int) (detail.getHeight() * 10), detail.getAxlesNum());
        // 重新设置信息
        refreshInfoView();
        // 排放标准
        Optional<RadioBean> env = emissionStandardAdapter.getData().stream().filter(e -> Objects.equals(detail.getEmission(), e.getValue())).findAny();
        if (env.isPresent()) {
            emissionStandardAdapter.getData().get(emissionStandardAdapter.getData().indexOf(env.get())).setCheck(true);
            emissionStandardAdapter.notifyDataSetChanged();
        }
        // 车牌颜色
        Optional<RadioBean> color = plateColorAdapter.getData().stream().filter(e -> Objects.equals(detail.getCarLicenseColor(), e.getValue())).findAny();
        if (color.isPresent()) {
            plateColorAdapter.getData().get(plateColorAdapter.getData().indexOf(color.get())).setCheck(true);
            plateColorAdapter.notifyDataSetChanged();
        }
        // 使用类型
        Optional<RadioBean> truckUse = truckUsageAdapter.getData().stream().filter(e -> Objects.equals(detail.getTruckUse(), e.getValue())).findAny();
        if (truckUse.isPresent()) {
            truckUsageAdapter.getData().get(truckUsageAdapter.getData().indexOf(truckUse.get())).setCheck(true);
            truckUsageAdapter.notifyDataSetChanged();
        }
        // 车型
        binding.brandTitle.setText(detail.getCarSeriesName());
        // 油耗
        binding.oilConsumption.setText(detail.getOilUes());
    }

}
