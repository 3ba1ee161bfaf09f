/*
 * Collects a truck's details (plate, new-energy flag, power type, truck class, ETC, width and
 * height) and submits them through the car presenter, as a new record or, once setCarDetails has
 * loaded an id, as an edit. Three horizontal single-choice lists share one adapter class, and each
 * click flags only the tapped RadioBean before rebinding. Width and height live in seek bars
 * counted in tenths and mirrored into text fields. Each truck class keeps its own remembered size,
 * which moves into the bars when that class is picked. The host activity owns the plate keyboard
 * and edit text, and onFinish validates the form and sends it.
 */
package com.dalvirex.emergencyrescue.ui.fragment;

import android.content.Context;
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
import com.dalvirex.emergencyrescue.bean.CarDetailInfo;
import com.dalvirex.emergencyrescue.bean.CarDetailsVo;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.callback.SeekBarChange;
import com.dalvirex.emergencyrescue.callback.TextWatcher;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.base.BaseFragment;
import com.dalvirex.emergencyrescue.databinding.FragmentCarAddOtherBinding;
import com.dalvirex.emergencyrescue.http.contract.CarContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.CarPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.CarAddActivity;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class CarAddOtherFragment extends BaseFragment<FragmentCarAddOtherBinding, CarPresenterImpl> implements CarContract.CarView {

    private Context mContext;
    /**
     * The host supplies the plate keyboard, the plate edit text and finish() after a save; it
     * comes in through the constructor, so this fragment needs that activity.
     */
    private CarAddActivity parentActivity;
    private PowerTypeAdapter powerTypeAdapter;
    private PowerTypeAdapter truckTypeAdapter;
    private PowerTypeAdapter etcTypeAdapter;
    private String carNumber;

    /**
     * Power choices for regular vehicles, whose ids onFinish sends as powerType. powerTypeList2
     * replaces this list when new energy is checked; its hybrid entry shares id 2 but is a
     * separate object, so a check in one list does not carry over to the other.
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
     * The position of the checked class, not its id, picks the remembered size in refreshInfoView
     * and refreshInfoData; here the two coincide as 0 to 3.
     */
    private ArrayList<RadioBean> truckTypeList = new ArrayList<>(Arrays.asList(
            new RadioBean(0, "微型"),
            new RadioBean(1, "轻型"),
            new RadioBean(2, "中型"),
            new RadioBean(3, "重型")
    ));
    private ArrayList<RadioBean> etcTypeList = new ArrayList<>(Arrays.asList(
            new RadioBean(0, "有ETC"),
            new RadioBean(1, "没有ETC")
    ));
    /**
     * isNewEnergy sets the plate length (8 characters, otherwise 7), which power list is shown and
     * how much of carNumber is sent.
     */
    private boolean isNewEnergy = false;
    private boolean isShowMore = false;

    /**
     * Remembered width and height per truck class, in tenths of the unit typed in the inputs, so
     * the lighter class starts 1.6 wide and 2 high; setCarDetails shows the argument order is
     * width, then height.
     */
    private CarDetailInfo carInfoLighter = new CarDetailInfo(16, 20);
    private CarDetailInfo carInfoLight = new CarDetailInfo( 20, 25);
    private CarDetailInfo carInfoMiddle = new CarDetailInfo( 22, 40);
    private CarDetailInfo carInfoHeavy = new CarDetailInfo( 24, 40);

    public CarAddOtherFragment(CarAddActivity parentActivity) {
        super();
        this.parentActivity = parentActivity;
    }

    @Override
    protected CarPresenterImpl getPresenter() {
        return new CarPresenterImpl();
    }

    @Override
    public FragmentCarAddOtherBinding getBinding() {
        return FragmentCarAddOtherBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Kept for the colour and dip lookups in initCarNumber.
        mContext = getContext();
        binding.powerTypeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.powerTypeList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.powerTypeList.setAdapter(powerTypeAdapter = new PowerTypeAdapter(new ArrayList<>()));
        // Unchecks every other item so at most one power type is checked; it reads the adapter's
        // data because the list behind it switches with the new-energy box.
        powerTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (int i = 0; i < powerTypeAdapter.getData().size(); i++) {
                powerTypeAdapter.getData().get(i).setCheck(position == i);
            }
            powerTypeAdapter.notifyDataSetChanged();
        });

        binding.truckTypeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.truckTypeList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.truckTypeList.setAdapter(truckTypeAdapter = new PowerTypeAdapter(new ArrayList<>()));
        // Picking a class also loads its remembered size into both bars through refreshInfoView,
        // e.g. the heavy class moves them to 24 and 40, shown as 2.4 and 4.
        truckTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (int i = 0; i < truckTypeList.size(); i++) {
                truckTypeList.get(i).setCheck(position == i);
            }
            truckTypeAdapter.notifyDataSetChanged();
            refreshInfoView();

        });
        binding.etcTypeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.etcTypeList.addItemDecoration(new GridSpaceItemDecoration(999, 0, UIUtil.dip2px(mContext, 8)));
        binding.etcTypeList.setAdapter(etcTypeAdapter = new PowerTypeAdapter(new ArrayList<>()));
        etcTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (int i = 0; i < etcTypeList.size(); i++) {
                etcTypeList.get(i).setCheck(position == i);
            }
            etcTypeAdapter.notifyDataSetChanged();
        });
        binding.seekBarWide.setOnSeekBarChangeListener(new SeekBarChange((progress, b) -> {
            // Progress counts tenths: 25 shows as "2.5", while 20 gives 2.0, whose remainder is 0,
            // so it shows as "2". The new width is also stored for the checked class, and the tip
            // appears from progress 26 (2.6) up.
            float num = (float) progress / 10;
            binding.inputWide.setText(num%1 == 0 ? String.valueOf(Math.round(num)) : String.valueOf(num));
            refreshInfoData(progress, null);
            if (progress >= 26) {
                binding.widthTips.setText("*车宽超过法规限定，可能会引起严重绕行");
            } else {
                binding.widthTips.setText("");
            }
        }));
        binding.seekBarHeight.setOnSeekBarChangeListener(new SeekBarChange((progress, b) -> {
            float num = (float) progress / 10;
            binding.inputHeight.setText(num%1 == 0 ? String.valueOf(Math.round(num)) : String.valueOf(num));
            refreshInfoData(null, progress);
            // Unlike width, the height tip needs more than 40, so exactly 4 shows none.
            if (progress > 40) {
                binding.heightTips.setText("*车高超过法规限定，可能会引起严重绕行");
            } else {
                binding.heightTips.setText("");
            }
        }));
        binding.inputWide.addTextChangedListener(new TextWatcher(s -> {
            int maxNum = binding.seekBarWide.getMax() / 10;
            // Empty text is read as 0, and a lone "." is left alone until a digit follows. The
            // cap is the bar's max divided by ten in integer division, so a max of 45
            // gives a cap of 4.
            if (".".equals(s)) return;
            double num = Double.parseDouble(Null.isNull(s) ? "0" : s);
            if (num > maxNum) {
                // An overflowing value is replaced by the cap written as a double, e.g. "9" with a
                // cap of 4 becomes "4.0".
                s = String.valueOf(Math.min(num, maxNum));
                binding.inputWide.setText(s);
            }
            // Converted to tenths for the bar, and the cast truncates, so "2.55" sets progress 25.
            // The bar is only set when the value differs, so text the bar just wrote is not pushed
            // back to it.
            num *= 10;
            if (num != binding.seekBarWide.getProgress()) {
                binding.seekBarWide.setProgress((int) num);
            }
            // Keeps the cursor at the end after the text is rewritten.
            binding.inputWide.setSelection(binding.inputWide.getText().length());
        }));
        binding.inputHeight.addTextChangedListener(new TextWatcher(s -> {
            int maxNum = binding.seekBarHeight.getMax() / 10;
            if (".".equals(s)) return;
            double num = Double.parseDouble(Null.isNull(s) ? "0" : s);
            if (num > maxNum) {
                s = String.valueOf(Math.min(num, maxNum));
                binding.inputHeight.setText(s);
            }
            num *= 10;
            if (num != binding.seekBarHeight.getProgress()) {
                binding.seekBarHeight.setProgress((int) num);
            }
            binding.inputHeight.setSelection(binding.inputHeight.getText().length());
        }));
        binding.newEnergy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is set first because both calls read it, so the plate boxes and the power
            // list switch together.
            isNewEnergy = isChecked;
            initCarNumber();
            initPowerType();
        });
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first, here a
        // 14dp square.
        Drawable drawable = getResources().getDrawable(R.drawable.check_green_normal, null);
        drawable.setBounds(0, 0, UIUtil.dip2px(mContext, 14), UIUtil.dip2px(mContext, 14));
        binding.newEnergy.setCompoundDrawables(drawable, null, null, null);
        binding.rootView.setOnClickListener(v -> parentActivity.hideKeyboard());
        binding.carNumber.carNumberView.setOnClickListener(v -> parentActivity.showKeyboard());
    }

    private void refreshInfoView() {
        // With no class checked the bars keep their values. Index 3 falls to the heavy size.
        Optional<RadioBean> truckType = truckTypeList.stream()
                .filter(r -> Objects.equals(true, r.isCheck()))
                .findAny();
        if (!truckType.isPresent())
            return;
        int index = truckTypeList.indexOf(truckType.get());

        CarDetailInfo carInfo;
        if (index == 0) {
            carInfo = carInfoLighter;
        } else if (index == 1) {
            carInfo = carInfoLight;
        } else if (index == 2) {
            carInfo = carInfoMiddle;
        } else {
            carInfo =carInfoHeavy;
        }
        binding.seekBarWide.setProgress(carInfo.getWidth());
        binding.seekBarHeight.setProgress(carInfo.getHeight());
    }

    /**
     * Writes a new width and/or height into the checked class's remembered size, and a null
     * argument leaves that side unchanged. For example, (27, null) with the light class checked
     * makes it 27 wide and still 25 high. With no class checked nothing is stored.
     */
    private void refreshInfoData(Integer width, Integer height) {
        Optional<RadioBean> truckType = truckTypeList.stream()
                .filter(r -> Objects.equals(true, r.isCheck()))
                .findAny();
        if (!truckType.isPresent())
            return;

        int index = truckTypeList.indexOf(truckType.get());

        CarDetailInfo carInfo;
        if (index == 0) {
            carInfo = carInfoLighter;
        } else if (index == 1) {
            carInfo = carInfoLight;
        } else if (index == 2) {
            carInfo = carInfoMiddle;
        } else if (index == 3) {
            carInfo =carInfoHeavy;
        } else {
            carInfo = new CarDetailInfo();
        }
        // The setters change the stored object itself, and the switch below assigns that same
        // object back to its field.
        if (!Null.isNull(width))
            carInfo.setWidth(width);
        if (!Null.isNull(height))
            carInfo.setHeight(height);
        switch (index) {
            case 0:
                carInfoLighter = carInfo;
                break;
            case 1:
                carInfoLight = carInfo;
                break;
            case 2:
                carInfoMiddle = carInfo;
                break;
            case 3:
                carInfoHeavy = carInfo;
        }
    }

    @Override
    public void initData() {
        // Starts on the regular power list because isNewEnergy starts false; initCarNumber then
        // applies the 7-character plate layout.
        powerTypeAdapter.setNewInstance(powerTypeList1);
        truckTypeAdapter.setNewInstance(truckTypeList);
        etcTypeAdapter.setNewInstance(etcTypeList);
        initCarNumber();
    }

    private void initPowerType() {
        if (binding.newEnergy.isChecked()) {
            powerTypeAdapter.setNewInstance(powerTypeList2);
        } else {
            powerTypeAdapter.setNewInstance(powerTypeList1);
        }
    }

    /**
     * Limits the host's plate edit text to 8 characters in new-energy mode and 7 otherwise, and
     * colours the first box green or in the theme colour. Box 8 shows for regular plates and box 9
     * for new-energy ones. The arrow bounds of 8 by 4 are raw pixels, not dips.
     */
    private void initCarNumber() {
        EditText input = parentActivity.findViewById(R.id.car_number_edittext);
        input.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(isNewEnergy ? 8 : 7)
        });
        Drawable drawable = getResources().getDrawable(isNewEnergy ? R.mipmap.order_arrow_down_green : R.mipmap.order_arrow_down, null);
        drawable.setBounds(0, 0, 8, 4);
        binding.carNumber.carNumber1.setCompoundDrawables(null, null, drawable, null);
        binding.carNumber.carNumber1.setTextColor(mContext.getColor(isNewEnergy ? R.color.text_green : R.color.theme));
        binding.carNumber.carNumber1.setRadius(Color.parseColor(isNewEnergy ? "#E2FFF1" : "#EBF2FF"), UIUtil.dip2px(mContext, 6));
        binding.carNumber.carNumber8.setVisibility(isNewEnergy ? View.GONE : View.VISIBLE);
        binding.carNumber.carNumber9.setVisibility(isNewEnergy ? View.VISIBLE : View.GONE);
    }

    /**
     * Null while adding; setCarDetails fills it when editing, and it is sent only when set.
     */
    Long id = null;

    /**
     * Spreads the plate one character per box over the first seven boxes. The eighth character
     * goes to box 9 only in new-energy mode, and box 8 is not written here. A full plate hides the
     * keyboard, e.g. a 7-character string in regular mode.
     */
    public void setCarNumber(String number) {
        carNumber = number;
        binding.carNumber.carNumber1.setText(number.length() > 0 ? number.substring(0, 1) : "");
        binding.carNumber.carNumber2.setText(number.length() > 1 ? number.substring(1, 2) : "");
        binding.carNumber.carNumber3.setText(number.length() > 2 ? number.substring(2, 3) : "");
        binding.carNumber.carNumber4.setText(number.length() > 3 ? number.substring(3, 4) : "");
        binding.carNumber.carNumber5.setText(number.length() > 4 ? number.substring(4, 5) : "");
        binding.carNumber.carNumber6.setText(number.length() > 5 ? number.substring(5, 6) : "");
        binding.carNumber.carNumber7.setText(number.length() > 6 ? number.substring(6, 7) : "");
        if (isNewEnergy) {
            binding.carNumber.carNumber9.setText(number.length() > 7 ? number.substring(7, 8) : "");
        }
        if ((!isNewEnergy && number.length() == 7) || (isNewEnergy && number.length() == 8)) {
            parentActivity.hideKeyboard();
        }
    }

    /**
     * The reply arrives in onModifyCar.
     */
    public void onFinish() {
        // The power choice is read from the adapter's current list, so a check left in the hidden
        // list is ignored. Truck class and ETC are read from their own lists.
        Optional<RadioBean> powerType = powerTypeAdapter.getData().stream()
                .filter(r -> Objects.equals(true, r.isCheck()))
                .findAny();
        Optional<RadioBean> truckType = truckTypeList.stream()
                .filter(r -> Objects.equals(true, r.isCheck()))
                .findAny();
        Optional<RadioBean> isEtc = etcTypeList.stream()
                .filter(r -> Objects.equals(true, r.isCheck()))
                .findAny();

        // A plate shorter than the mode's length only raises a toast. A longer one is cut, so 8
        // characters in regular mode send the first 7.
        if (Null.isNull(carNumber) || carNumber.length() < (isNewEnergy ? 8 : 7))
            ToastUtil.showToast("请填写车牌信息");
        else {
            ReqParams val = ReqParams.get()
                    .val("carType", 2)
                    .val("carLicense", carNumber.substring(0, isNewEnergy ? 8 : 7))
                    .val("isNewEnergy", isNewEnergy ? 1 : 0);
            if (!Null.isNull(id)) {
                val.val("id", id);
            }
            if (powerType.isPresent()) {
                val.val("powerType", powerType.get().getId());
            }
            if (truckType.isPresent()) {
                val.val("truckType", truckType.get().getId());
            }
            if (isEtc.isPresent()) {
                val.val("isEtc", isEtc.get().getId());
            }

            // Width and height go out as the input text in whole units, such as "2.5", not as
            // tenths.
            String width = binding.inputWide.getText().toString();
            if (!Null.isNull(width)) {
                val.val("width", width);
            }
            String height = binding.inputHeight.getText().toString();
            if (!Null.isNull(height)) {
                val.val("height", height);
            }
            mPresenter.modifyCar(val);
        }
    }

    @Override
    public void onModifyCar(Result entity) {
        if (entity.isSuccess()) {
            // On success the refresh action is broadcast through SendRecvHelper and the host
            // closes. On failure the server's message is shown and the form stays open.
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_My_Car");
            parentActivity.finish();
        } else {
            ToastUtil.showToast(entity.getMsg());
        }
    }

    /**
     * Fills the form from a loaded record. newEnergy is checked first so that, when its state
     * changes, the listener swaps the power list and plate layout before the power type is matched
     * below.
     */
    public void setCarDetails(CarDetailsVo result) {
        id = result.getid();
        isNewEnergy = result.getIsNewEnergy() == 1;
        binding.newEnergy.setChecked(isNewEnergy);

        // The plate is cut to the mode's length and written into the host's edit text, with the
        // cursor at its end.
        String carNumber = result.getCarLicense()
                .substring(0, Math.min(result.getCarLicense().length(), isNewEnergy ? 8 : 7));
        EditText input = parentActivity.findViewById(R.id.car_number_edittext);
        input.setText(carNumber);
        input.setSelection(carNumber.length());


        // Each choice is matched by id against the adapter's current list and only set checked,
        // with no other entry cleared. A null or unmatched value leaves that list unchecked.
        Optional<RadioBean> powerType = powerTypeAdapter.getData().stream()
                .filter(r -> !Null.isNull(result.getPowerType()) && result.getPowerType() == r.getId())
                .findAny();
        if (powerType.isPresent()) {
            powerTypeAdapter.getData().get(powerTypeAdapter.getData().indexOf(powerType.get())).setCheck(true);
            powerTypeAdapter.notifyDataSetChanged();
        }
        Optional<RadioBean> truckType = truckTypeAdapter.getData().stream()
                .filter(r -> !Null.isNull(result.getTruckType()) && result.getTruckType() == r.getId())
                .findAny();
        if (truckType.isPresent()) {
            truckTypeAdapter.getData().get(truckTypeAdapter.getData().indexOf(truckType.get())).setCheck(true);
            truckTypeAdapter.notifyDataSetChanged();
        }
        Optional<RadioBean> etcType = etcTypeAdapter.getData().stream()
                .filter(r -> !Null.isNull(result.getIsEtc()) && result.getIsEtc() == r.getId())
                .findAny();
        if (etcType.isPresent()) {
            etcTypeAdapter.getData().get(etcTypeAdapter.getData().indexOf(etcType.get())).setCheck(true);
            etcTypeAdapter.notifyDataSetChanged();
        }
        if (truckType.isPresent() && !Null.isNull(result.getWidth()) && !Null.isNull(result.getHeight())) {
            int index = truckTypeList.indexOf(truckType.get());
            // The server values are in whole units and are stored in tenths, so 2.5 becomes 25.
            // A missing width or height keeps the class's default size.
            CarDetailInfo carInfo = new CarDetailInfo((int) (result.getWidth() * 10), (int) (result.getHeight() * 10));
            switch (index) {
                case 0:
                    carInfoLighter = carInfo;
                    break;
                case 1:
                    carInfoLight = carInfo;
                    break;
                case 2:
                    carInfoMiddle = carInfo;
                    break;
                case 3:
                    carInfoHeavy = carInfo;
            }
        }
        // The same tenths go through refreshInfoData, then refreshInfoView moves the bars to the
        // checked class's size. For example, width 2.5 and height 3.8 set progress 25 and 38. The
        // cast truncates, so 2.55 becomes 25.
        Double width = result.getWidth();
        Double height = result.getHeight();
        if (!Null.isNull(width) && !Null.isNull(height)) {
            refreshInfoData((int) (width * 10), (int) (height * 10));
        }
        refreshInfoView();
    }


    /**
     * Each row is a RadioButton registered as a child click view, so taps reach the item-child
     * listeners set in initView.
     */
    class PowerTypeAdapter extends BaseQuickAdapter<RadioBean, BaseViewHolder> {
        public PowerTypeAdapter(List<RadioBean> data) {
            super(R.layout.item_mine_car_add_radio, data);
            addChildClickViewIds(R.id.radio);
        }

        @Override
        protected void convert(BaseViewHolder holder, RadioBean item) {
            RadioButton radio = holder.getView(R.id.radio);
            radio.setText(item.getValue());
            radio.setChecked(item.isCheck());
        }
    }
}
