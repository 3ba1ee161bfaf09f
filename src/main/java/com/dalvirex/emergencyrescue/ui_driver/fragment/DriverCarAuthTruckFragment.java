/*
 * Collects a crane truck's plate, frame number, power type, lifting tonnage and operating-permit
 * photo for the driver's vehicle authorization form, and turns them into an ApifoxModel. initView
 * wires the option dialogs, the plate-type toggles and the photo buttons, initData pre-fills the
 * fields from the model held by Data, and getSaveData checks the fields before building a new
 * model. The plate lives in an EditText found through the parent activity, and setCarNumber copies
 * it into the separate slot views. The isNewEnergy flag sets the required plate length (8 instead
 * of 7), which the input filter, the slot display and the validation all follow.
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
import com.dalvirex.emergencyrescue.databinding.FragmentDriverCarAuthTruckBinding;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth.CarAuthActivity;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ListDialog;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class DriverCarAuthTruckFragment extends BaseFragment<FragmentDriverCarAuthTruckBinding, CommonPresenter> {

    private CarAuthActivity parentActivity;
    /**
     * Each id here equals its list index (0 to 3), which initData relies on when it uses a saved
     * power type directly as a position.
     */
    private ArrayList<RadioBean> powerList = new ArrayList<>(Arrays.asList(
            new RadioBean(0, "汽油"),
            new RadioBean(1, "柴油"),
            new RadioBean(2, "油电混动"),
            new RadioBean(3, "电动")
    ));
    ;
    /**
     * Ids are tonnes, not positions, so a saved value must be looked up by id; for example a saved
     * 25 maps to index 2.
     */
    private ArrayList<RadioBean> tonnageList = new ArrayList<>(Arrays.asList(
            new RadioBean(8, "8吨"),
            new RadioBean(16, "16吨"),
            new RadioBean(25, "25吨"),
            new RadioBean(70, "70吨"),
            new RadioBean(100, "100吨")
    ));

    public DriverCarAuthTruckFragment(CarAuthActivity activity) {
        mContext = getContext();
        this.parentActivity = activity;
    }

    /**
     * A value of -1 means nothing is chosen; getSaveData rejects an unset tonnage but saves an
     * unset power type as null.
     */
    private int powerPosition = -1, tonnagePosition = -1;


    private boolean isNewEnergy = false;//是否新能源

    public void initView() {
        super.initView();
        Span.impl()
                .append(Span.builder("车架号"))
                .append(Span.builder("*").textColor(mContext.getColor(R.color.text_red)))
                .into(binding.vinNoTitle);
        Span.impl()
                .append(Span.builder("吊车吨位"))
                .append(Span.builder("*").textColor(mContext.getColor(R.color.text_red)))
                .into(binding.tonnageTitle);
        Span.impl()
                .append(Span.builder("车辆运营证"))
                .append(Span.builder("*").textColor(mContext.getColor(R.color.text_red)))
                .into(binding.papersTitle);
        // The dialog preselects the current position, and on confirm the chosen index is stored
        // and its label shown.
        binding.powerTypeView.setOnClickListener(v -> {
            ListDialog.get(mActivity)
                    .title("车辆动力类型")
                    .list(powerList, powerPosition)
                    .setConfirmCall((listDialog, integer) -> {
                        powerPosition = integer;
                        binding.powerType.setText(powerList.get(integer).getValue());
                        listDialog.dismiss();
                    })
                    .show();
        });
        binding.tonnageView.setOnClickListener(v -> {
            ListDialog.get(mActivity)
                    .title("吊车吨位")
                    .list(tonnageList, tonnagePosition)
                    .setConfirmCall((listDialog, integer) -> {
                        tonnagePosition = integer;
                        binding.tonnage.setText(tonnageList.get(integer).getValue());
                        listDialog.dismiss();
                    })
                    .show();
        });
        binding.rootView.setOnClickListener(v -> {
            parentActivity.hideKeyboard();
        });


        binding.carNumber.carNumberView.setOnClickListener(v -> {
            parentActivity.showKeyboard();
        });

        initCarNumber();

        // In 7-character mode carNumber8 acts as the switch to new-energy mode, which widens the
        // input filter to 8.
        binding.carNumber.carNumber8.setOnClickListener(v -> {
            isNewEnergy = true;
            initCarNumber();
        });
        // Switching back trims a longer plate to its first 7 characters, for example "ABCDEFGH"
        // becomes "ABCDEFG", in both the EditText and the slot views.
        binding.carNumber.carNumber9.setOnClickListener(v -> {
            isNewEnergy = false;
            initCarNumber();
            if (!Null.isNull(carNumber) && carNumber.length() > 7) {
                EditText carNumberEdit = parentActivity.findViewById(R.id.car_number_edittext);
                carNumberEdit.setText(carNumber.substring(0, 7));
                carNumberEdit.setSelection(carNumberEdit.length());
                setCarNumber(carNumber.substring(0, 7));
            }
        });
        binding.yingYunEmpty.setOnClickListener(v -> {
            ImagePickerHelper.toNoGifImageOnePickerAndCamera(parentActivity, 39320);
        });
        // Passing an empty URL hides the photo and clears its tag, so getSaveData will then ask
        // for the permit again.
        binding.deleteImage.setOnClickListener(v -> {
            onActivityResult("");
        });
    }

    public void initData() {
        ApifoxModel model = Data.get().getApifoxModel();

        if (Null.isNull(model))
            return;

        // Car types above 2 are clamped to 2 before narrowing to int, so only a stored type of
        // exactly 1 fills this form.
        int carType = Math.toIntExact(Math.min(model.getCarType(), 2L));

        if (carType != 1)
            return;

        isNewEnergy = (model.getIsNewEnergy() == 1);

        EditText carNumberEdit = parentActivity.findViewById(R.id.car_number_edittext);

        // The stored plate is cut to the length the mode allows, so an 8-character plate loads as
        // 7 characters when isNewEnergy is false.
        carNumberEdit.setText(model.getCarLicense().substring(0, Math.min(
                model.getCarLicense().length(), isNewEnergy ? 8 : 7)));

        binding.vinNo.setText(model.getCarFrame());

        if (!Null.isNull(model.getPowerType())) {
            // The saved id is used as the list index, which holds only because power ids match
            // their positions.
            powerPosition = Math.toIntExact(model.getPowerType());
            binding.powerType.setText(powerList.get(powerPosition).getValue());
        }

        // the saved value is the tonnage id; the position is its index in the list
        int craneCarLifting = Math.toIntExact(model.getCraneCarLifting());
        RadioBean item = tonnageList.stream()
                .filter(bean -> Objects.equals(bean.getId(), craneCarLifting))
                .findFirst()
                .orElse(null);
        // When no tonnage matches, item is null and indexOf returns -1, leaving the tonnage
        // unselected and its text empty.
        tonnagePosition = tonnageList.indexOf(item);
        binding.tonnage.setText(Null.isNull(item) ? "" : item.getValue());

        // The saved photo URL goes through the same path as a newly picked one, so the views and
        // the tag stay in step.
        onActivityResult(model.getYingYunImage());
    }

    /**
     * Applies the current mode to the plate input and slots; it must run again after each change
     * of isNewEnergy.
     */
    private void initCarNumber() {
        EditText carNumberEdit = parentActivity.findViewById(R.id.car_number_edittext);
        carNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isNewEnergy ? 8 : 7)});

        binding.carNumber.carNumber1.setTextColor(isNewEnergy ? mContext.getColor(R.color.text_green) : mContext.getColor(R.color.theme));
        binding.carNumber.carNumber1.setRadius(Color.parseColor(isNewEnergy ? "#E2FFF1" : "#EBF2FF"), UIUtil.dip2px(mContext, 6.0));
        // Only one of slots 8 and 9 is visible at a time: 8 is the switch shown in normal mode,
        // and 9 holds the eighth character in new-energy mode.
        binding.carNumber.carNumber8.setVisibility(isNewEnergy ? View.GONE : View.VISIBLE);
        binding.carNumber.carNumber9.setVisibility(isNewEnergy ? View.VISIBLE : View.GONE);
    }

    private String carNumber;

    /**
     * Each slot gets one character or stays blank; a 5-character plate fills slots 1 to 5 and
     * clears 6 and 7. carNumber must not be null here, because its length is read before any
     * check.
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
        // The keyboard closes as soon as the plate reaches the full length for the current mode.
        if ((!isNewEnergy && carNumber.length() == 7) || (isNewEnergy && carNumber.length() == 8)) {
            parentActivity.hideKeyboard();
        }
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public FragmentDriverCarAuthTruckBinding getBinding() {
        return FragmentDriverCarAuthTruckBinding.inflate(getLayoutInflater());
    }

    /**
     * The checks run in a fixed order (plate, frame number, tonnage, permit photo), and the first
     * failure shows a toast and returns null.
     */
    public ApifoxModel getSaveData() {
        ApifoxModel model = new ApifoxModel();

        String vinNo = binding.vinNo.getText().toString();
        // The image URL is read from the view tag that onActivityResult sets; no tag is no image.
        String papers = Objects.toString(binding.yingYunImage.getTag(), "");

        // A missing plate or one shorter than 7, or 8 in new-energy mode, fails here.
        if (Null.isNull(carNumber) || carNumber.length() < (isNewEnergy ? 8 : 7)) {
            ToastUtil.showToast("请填写车牌信息");
            return null;
        }

        if (Null.isNull(vinNo)) {
            ToastUtil.showToast("请输入车架号");
            return null;
        }

        if (tonnagePosition < 0) {
            ToastUtil.showToast("点击选择吨位数");
            return null;
        }

        if (Null.isNull(papers)) {
            ToastUtil.showToast("上传运营证");
            return null;
        }

        model.setIsNewEnergy(isNewEnergy ? 1L : 0L);
        model.setCarLicense(carNumber);
        model.setCarFrame(vinNo);
        // Power type is optional and stored as null when unset; tonnage has already been checked,
        // so its null branch cannot be reached here.
        model.setPowerType(powerPosition < 0 ? null : Long.valueOf(powerList.get(powerPosition).getId()));
        model.setCraneCarLifting(tonnagePosition < 0 ? null : Long.valueOf(tonnageList.get(tonnagePosition).getId()));
        model.setYingYunImage(papers);

        return model;
    }

    /**
     * Shows either the empty placeholder or the image and its delete button, based on whether url
     * is null or empty, and keeps url in the view tag for getSaveData.
     */
    public void onActivityResult(String url) {
        binding.yingYunEmpty.setVisibility(Null.isNull(url) ? View.VISIBLE : View.GONE);
        binding.yingYunImage.setVisibility(Null.isNull(url) ? View.GONE : View.VISIBLE);
        Glide.with(this).load(url).centerCrop().into(binding.yingYunImage);
        binding.yingYunImage.setTag(url);
        binding.deleteImage.setVisibility(Null.isNull(url) ? View.GONE : View.VISIBLE);
    }
}
