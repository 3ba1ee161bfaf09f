/*
 * Collects certification details for a vehicle of type 2 or above: plate number, frame number,
 * power type, vehicle type and an operating-permit photo. The parent CarAuthActivity owns the
 * plate EditText, its keyboard and the image picker result. It pushes typed plate text into
 * setCarNumber and picked image paths into onActivityResult. initView wires the listeners, and
 * initData fills the type list and restores a stored model from Data. getSaveData then validates
 * the form and either returns a new ApifoxModel or shows a toast and returns null.
 */
package com.dalvirex.emergencyrescue.ui_driver.fragment;

import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.ApifoxModel;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.common.base.BaseFragment;
import com.dalvirex.emergencyrescue.databinding.FragmentDriverCarAuthOtherBinding;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth.CarAuthActivity;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ListDialog;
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

public class DriverCarAuthOtherFragment extends BaseFragment<FragmentDriverCarAuthOtherBinding, CommonPresenter> {
    private CarTypeAdapter carTypeAdapter;
    /**
     * Power ids equal their list indices, which lets initData use a stored power type directly as
     * powerPosition and getSaveData map an index back to an id.
     */
    private ArrayList<RadioBean> powerList = new ArrayList<>(
            Arrays.asList(new RadioBean(0, "汽油"), new RadioBean(1, "柴油"),
                    new RadioBean(2, "油电混动"), new RadioBean(3, "电动")));
    /**
     * Vehicle-type ids start at 2, matching initData's rule of restoring only models whose car
     * type is 2 or more.
     */
    private ArrayList<RadioBean> carTypeList = new ArrayList<>(
            Arrays.asList(new RadioBean(2, "加油车"), new RadioBean(3, "电源车"),
                    new RadioBean(4, "救护车"), new RadioBean(5, "推土机"),
                    new RadioBean(6, "抽水机"), new RadioBean(7, "直升机"),
                    new RadioBean(8, "无人机")));
    private int powerPosition = 0;
    /**
     * Selects the plate mode: 8 characters when true, 7 when false; initCarNumber, setCarNumber,
     * initData and getSaveData all branch on it.
     */
    private boolean isNewEnergy = false;
    /**
     * Latest plate text received from the parent's EditText; stays null until setCarNumber is
     * first called.
     */
    private String carNumber;
    private CarAuthActivity parentActivity;

    /**
     * The parent is kept because the plate keyboard, the plate EditText and the image-picker
     * result all live in the activity.
     */
    public DriverCarAuthOtherFragment(CarAuthActivity parentActivity) {
        this.mContext = getContext();
        this.parentActivity = parentActivity;
    }

    @Override
    public void initView() {
        super.initView();
        // Required fields get a red asterisk after their title.
        Span.impl()
                .append(Span.builder("车架号"))
                .append(Span.builder("*").textColor(mContext.getColor(R.color.text_red)))
                .into(binding.vinNoTitle);
        Span.impl()
                .append(Span.builder("车辆类型"))
                .append(Span.builder("*").textColor(mContext.getColor(R.color.text_red)))
                .into(binding.carTypeTitle);
        Span.impl()
                .append(Span.builder("车辆运营证"))
                .append(Span.builder("*").textColor(mContext.getColor(R.color.text_red)))
                .into(binding.papersTitle);
        // The dialog opens with the current powerPosition preselected; on confirm the chosen index
        // is stored and its label shown.
        binding.powerTypeView.setOnClickListener(
                v -> ListDialog.get(mActivity)
                        .title("车辆动力类型")
                        .list(powerList, powerPosition)
                        .setConfirmCall((dialog, integer) -> {
                            powerPosition = integer;
                            binding.powerTypeTitle.setText(powerList.get(integer).getValue());
                            dialog.dismiss();
                        }).show());
        binding.carTypeRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Horizontal row of radio buttons with 8dp spacing between items.
        binding.carTypeRecycler.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        // Starts empty; initData later hands it carTypeList itself, so adapter positions line up
        // with carTypeList indices in the click loop below.
        binding.carTypeRecycler.setAdapter(carTypeAdapter = new CarTypeAdapter(new ArrayList<>()));
        // Enforces single selection: the clicked position is checked and every other entry
        // unchecked, e.g. clicking position 2 checks only the entry with id 4.
        carTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (int i = 0; i < carTypeList.size(); i++) {
                carTypeList.get(i).setCheck(position == i);
            }
            carTypeAdapter.notifyDataSetChanged();
        });

        // Tapping outside the plate hides the parent's custom keyboard; tapping the plate cells
        // shows it.
        binding.rootView.setOnClickListener(v -> parentActivity.hideKeyboard());
        binding.carNumber.carNumberView.setOnClickListener(v -> parentActivity.showKeyboard());
        initCarNumber();
        // carNumber8 is visible only in 7-character mode and switches to 8-character mode;
        // carNumber9 is visible only in 8-character mode and switches back.
        binding.carNumber.carNumber8.setOnClickListener(v -> {
            isNewEnergy = true;
            initCarNumber();
        });
        binding.carNumber.carNumber9.setOnClickListener(v -> {
            isNewEnergy = false;
            initCarNumber();
        });

        // The picked image comes back to the parent activity under this request code
        binding.yingYunEmpty.setOnClickListener(
                v -> ImagePickerHelper.toNoGifImageOnePickerAndCamera(
                        parentActivity, 39320));
        // Reuses onActivityResult with an empty path to reset the photo area and its tag.
        binding.deleteImage.setOnClickListener(v -> onActivityResult(""));
    }

    @Override
    public void initData() {
        // Because the same list is shared, check flags changed through the adapter are what
        // getSaveData later reads from carTypeList.
        carTypeAdapter.setNewInstance(carTypeList);

        ApifoxModel model = Data.get().getApifoxModel();
        if (Null.isNull(model)) return;
        // Caps the stored type at 2, so only types of 2 or more pass: type 1 gives 1 and returns,
        // type 5 gives 2 and continues.
        if (Math.toIntExact(Math.min(model.getCarType(), 2)) != 2) return;

        // isNewEnergy must be set and initCarNumber run before setting text, so the length filter
        // already allows 8 characters when needed.
        isNewEnergy = model.getIsNewEnergy() == 1;
        initCarNumber();
        EditText editText = parentActivity.findViewById(R.id.car_number_edittext);
        // Truncates the stored plate to the mode's length, e.g. a 9-character value in 7-character
        // mode keeps its first 7.
        editText.setText(model.getCarLicense().substring(
                0, Math.min(model.getCarLicense().length(), isNewEnergy ? 8 : 7)));
        binding.vinNo.setText(model.getCarFrame());
        if (!Null.isNull(model.getPowerType())) {
            // Works as an index only because power ids equal their positions in powerList.
            powerPosition = Math.toIntExact(model.getPowerType());
            binding.powerTypeTitle.setText(powerList.get(powerPosition).getValue());
        }
        // Finds the type whose id matches the stored car type; when none matches, nothing is
        // checked.
        Optional<RadioBean> optional = carTypeAdapter.getData().stream().filter(
                radioBean -> model.getCarType() == radioBean.getId()).findAny();
        if (optional.isPresent()) {
            carTypeAdapter.getData()
                    .get(carTypeAdapter.getData().indexOf(optional.get())).setCheck(true);
            carTypeAdapter.notifyDataSetChanged();
        }
        onActivityResult(model.getYingYunImage());
    }

    /**
     * Applies the current plate mode: the input length limit, the first cell's text and background
     * colors, and which trailing cell is shown.
     */
    private void initCarNumber() {
        EditText editText = parentActivity.findViewById(R.id.car_number_edittext);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isNewEnergy ? 8 : 7)});
        binding.carNumber.carNumber1.setTextColor(mContext.getColor(isNewEnergy ? R.color.text_green : R.color.theme));
        binding.carNumber.carNumber1.setRadius(
                Color.parseColor(isNewEnergy ? "#E2FFF1" : "#EBF2FF"),
                UIUtil.dip2px(mContext, 6));
        binding.carNumber.carNumber8.setVisibility(isNewEnergy ? View.GONE : View.VISIBLE);
        binding.carNumber.carNumber9.setVisibility(isNewEnergy ? View.VISIBLE : View.GONE);
    }

    /**
     * Spreads the plate one character per cell, blanking cells beyond its length; the eighth
     * character goes into carNumber9 only in 8-character mode.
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
        // && binds tighter than ||, so the keyboard hides exactly when the plate reaches the
        // current mode's full length.
        if (!isNewEnergy && carNumber.length() == 7 || isNewEnergy && carNumber.length() == 8) {
            parentActivity.hideKeyboard();
        }
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public FragmentDriverCarAuthOtherBinding getBinding() {
        return FragmentDriverCarAuthOtherBinding.inflate(getLayoutInflater());
    }

    /**
     * Checks run in order: plate length, frame number, vehicle type, photo. The first failure
     * shows a toast and returns null. The photo path is read back from the tag that
     * onActivityResult stores.
     */
    public ApifoxModel getSaveData() {
        ApifoxModel apifoxModel = new ApifoxModel();
        String vinNo = binding.vinNo.getText().toString();
        Optional<RadioBean> optional = carTypeList.stream().filter(
                radioBean -> Objects.equals(true, radioBean.isCheck())).findAny();
        Object imageTag = binding.yingYunImage.getTag();
        String yingYunImage = imageTag == null ? null : imageTag.toString();
        if (Null.isNull(carNumber) || carNumber.length() != (isNewEnergy ? 8 : 7)) {
            ToastUtil.showToast("请填写车牌信息");
            return null;
        } else if (Null.isNull(vinNo)) {
            ToastUtil.showToast("请输入车架号");
            return null;
        } else if (!optional.isPresent()) {
            ToastUtil.showToast("请选择车辆类型");
            return null;
        } else if (Null.isNull(yingYunImage)) {
            ToastUtil.showToast("上传营运证");
            return null;
        }

        apifoxModel.setIsNewEnergy(isNewEnergy ? 1L : 0L);
        apifoxModel.setCarLicense(carNumber);
        apifoxModel.setCarFrame(vinNo);
        // Converts the selected index back into its power id, e.g. position 3 gives id 3.
        apifoxModel.setPowerType(powerPosition >= 0 ? Long.valueOf(powerList.get(powerPosition).getId()) : null);
        // Stores the id of the checked entry, not its position, so the second entry saves as type
        // 3.
        apifoxModel.setCarType((long) optional.get().getId());
        apifoxModel.setYingYunImage(yingYunImage);
        return apifoxModel;
    }

    /**
     * Receives a picked image path from the parent, or an empty path on delete. An empty path
     * shows the placeholder and hides the preview and delete button. The path is kept as the
     * preview's tag for getSaveData.
     */
    public void onActivityResult(String path) {
        binding.yingYunEmpty.setVisibility(Null.isNull(path) ? View.VISIBLE : View.GONE);
        binding.yingYunImage.setVisibility(Null.isNull(path) ? View.GONE : View.VISIBLE);
        Glide.with(this)
                .load(path)
                .centerCrop()
                .into(binding.yingYunImage);
        binding.yingYunImage.setTag(path);
        binding.deleteImage.setVisibility(Null.isNull(path) ? View.GONE : View.VISIBLE);
    }

    /**
     * Renders each RadioBean as a radio button; registering the child id is what makes the
     * fragment's item-child click listener fire.
     */
    class CarTypeAdapter extends BaseQuickAdapter<RadioBean, BaseViewHolder> {
        public CarTypeAdapter(List<RadioBean> list) {
            super(R.layout.item_mine_car_add_radio, list);
            addChildClickViewIds(R.id.radio);
        }

        @Override
        protected void convert(BaseViewHolder helper, RadioBean item) {
            RadioButton radioButton = helper.getView(R.id.radio);
            radioButton.setText(item.getValue());
            // Checked state comes only from the bean, so a selection shows only after the flags
            // change and notifyDataSetChanged rebinds the rows.
            radioButton.setChecked(item.isCheck());
        }
    }
}
