/*
 * Collects a driver's vehicle authentication: four vehicle photos picked on the activity itself,
 * plus a per-type form held in one of three tab fragments. The result is written as one
 * ApifoxModel into the Data singleton, and the activity then closes. Each photo ImageView's tag is
 * that slot's state: a path or saved value when filled, null when empty. The save button is
 * enabled only when all four tags are non-null. The tab strip and ViewPager follow each other, and
 * the selected tab position decides which fragment gets the typed car number, forwarded picker
 * results and the save request.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.adapter.TabFragmentPageAdapter;
import com.dalvirex.emergencyrescue.bean.ApifoxModel;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.callback.PageChangeListener;
import com.dalvirex.emergencyrescue.callback.SoftKeyBoardListener;
import com.dalvirex.emergencyrescue.callback.TabSelectedListener;
import com.dalvirex.emergencyrescue.callback.TextWatcher;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityDriverCarAuthBinding;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.ui_driver.fragment.DriverCarAuthCoachFragment;
import com.dalvirex.emergencyrescue.ui_driver.fragment.DriverCarAuthOtherFragment;
import com.dalvirex.emergencyrescue.ui_driver.fragment.DriverCarAuthTruckFragment;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.keyboard.KeyboardUtil;
import com.lxj.xpopup.util.KeyboardUtils;

import fz.build.magicindicator.buildins.UIUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarAuthActivity extends BaseActivity<ActivityDriverCarAuthBinding, CommonPresenter> {

    /**
     * Index 0, 1, 2 is at once the tab position, the RadioBean id and the fragment's place in the
     * fragments list built in initTabs; onSave relies on id matching position.
     */
    private ArrayList<RadioBean> tabList = new ArrayList<>(Arrays.asList(
            new RadioBean(0, "拖车"),
            new RadioBean(1, "吊车"),
            new RadioBean(2, "其他车辆")));
    private KeyboardUtil keyboardUtil;
    /**
     * Set by a photo view's click just before the shared picker opens, then read in
     * onActivityResult to decide which slot the picked image fills; it is not passed to Android as
     * a request code.
     */
    private int uploadCode;
    /**
     * These four values only have to differ from each other; they label the positive, side, behind
     * and person slots for the uploadCode comparison.
     */
    private int positiveRequest = 10000;
    private int sideRequest = 10001;
    private int behindRequest = 10002;
    private int personRequest = 10003;

    private int resultCodeDriver = 0;
    /**
     * Result code handed back by onSave before finishing.
     */
    private int resultCodeDriving = 1;

    private DriverCarAuthCoachFragment driverCarAuthCoachFragment;
    private DriverCarAuthTruckFragment driverCarAuthTruckFragment;
    private DriverCarAuthOtherFragment driverCarAuthOtherFragment;

    /**
     * Order must match tabList, because the pager adapter shows these fragments by index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private TabFragmentPageAdapter pageAdapter;

    @Override
    public void initView() {
        super.initView();
        // Runs before the listeners below, which use the fragment fields it assigns.
        initTabs();
        binding.titleBar.setOnClickListener(v -> {
            finish();
        });


        // Selecting a tab closes both the custom keyboard and the system soft input, then moves
        // the pager; the page listener below does the reverse for swipes, so tab and page stay in
        // step.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(tab -> {
            hideKeyboard();
            KeyboardUtils.hideSoftInput(CarAuthActivity.this.getWindow());
            int tabPosition = binding.tabLayout.getSelectedTabPosition();
            binding.viewpage.setCurrentItem(tabPosition);
        }));
        binding.viewpage.addOnPageChangeListener(new PageChangeListener(position -> binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))));
        Drawable drawable = getDrawable(R.mipmap.driver_auth_mark);
        // setCompoundDrawables draws with the bounds set on the drawable, so the marker needs
        // explicit bounds: 3 by 16 dp converted to pixels.
        drawable.setBounds(0, 0, UIUtil.dip2px(this, 3), UIUtil.dip2px(this, 16));
        binding.carTitle.setCompoundDrawables(drawable, null, null, null);
        // Each photo view records its slot in uploadCode and then opens the one-image picker with
        // camera; the chosen file arrives in onActivityResult.
        binding.positive.setOnClickListener(v -> {
            uploadCode = positiveRequest;
            ImagePickerHelper.toNoGifImageOnePickerAndCamera(this, ImagePickerHelper.REQUEST_IMAGE);
        });
        // Deleting restores the placeholder image, hides the delete button and disables save,
        // because at least one slot is now empty; the side, behind and person handlers below
        // follow the same steps.
        binding.positiveDelete.setOnClickListener(v -> {
            Glide.with(this)
                    .load(R.mipmap.driver_car_auth_positive)
                    .centerCrop()
                    .error(R.mipmap.driver_car_auth_positive)
                    .into(binding.positive);
            // A null tag is what marks the slot empty for the save check and for onSave.
            binding.positive.setTag(null);
            binding.positiveDelete.setVisibility(View.GONE);
            binding.saveBtn.setEnabled(false);
        });
        binding.side.setOnClickListener(v -> {
            uploadCode = sideRequest;
            ImagePickerHelper.toNoGifImageOnePickerAndCamera(this, ImagePickerHelper.REQUEST_IMAGE);
        });
        binding.sideDelete.setOnClickListener(v -> {
            Glide.with(this)
                    .load(R.mipmap.driver_car_auth_side)
                    .centerCrop()
                    .error(R.mipmap.driver_car_auth_side)
                    .into(binding.side);
            binding.side.setTag(null);
            binding.sideDelete.setVisibility(View.GONE);
            binding.saveBtn.setEnabled(false);
        });
        binding.behind.setOnClickListener(v -> {
            uploadCode = behindRequest;
            ImagePickerHelper.toNoGifImageOnePickerAndCamera(this, ImagePickerHelper.REQUEST_IMAGE);
        });
        binding.behindDelete.setOnClickListener(v -> {
            Glide.with(this)
                    .load(R.mipmap.driver_car_auth_behind)
                    .centerCrop()
                    .error(R.mipmap.driver_car_auth_behind)
                    .into(binding.behind);
            binding.behind.setTag(null);
            binding.behindDelete.setVisibility(View.GONE);
            binding.saveBtn.setEnabled(false);
        });
        binding.person.setOnClickListener(v -> {
            uploadCode = personRequest;
            ImagePickerHelper.toNoGifImageOnePickerAndCamera(this, ImagePickerHelper.REQUEST_IMAGE);
        });
        binding.personDelete.setOnClickListener(v -> {
            Glide.with(this)
                    .load(R.mipmap.driver_car_auth_person)
                    .centerCrop()
                    .error(R.mipmap.driver_car_auth_person)
                    .into(binding.person);
            binding.person.setTag(null);
            binding.personDelete.setVisibility(View.GONE);
            binding.saveBtn.setEnabled(false);
        });
        // Tapping the background closes the custom keyboard.
        binding.rootView.setOnClickListener(v -> hideKeyboard());
        // Every edit is pushed into the fragment of the selected tab; the default branch covers
        // tab 2 and also a position of -1 when no tab is selected.
        binding.carNumberEdittext.addTextChangedListener(new TextWatcher(s -> {
            int type = binding.tabLayout.getSelectedTabPosition();
            switch (type) {
                case 0:
                    driverCarAuthCoachFragment.setCarNumber(s.toString());
                    break;
                case 1:
                    driverCarAuthTruckFragment.setCarNumber(s.toString());
                    break;
                default:
                    driverCarAuthOtherFragment.setCarNumber(s.toString());
                    break;
            }
        }));
        binding.saveBtn.setOnClickListener(v -> {
            onSave();
        });

        // When the system keyboard appears the custom keyboard is closed, so the two are not shown
        // together; the hide event needs no action.
        SoftKeyBoardListener.setListener(CarAuthActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                hideKeyboard();
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }

    @Override
    public void initData() {
        // With a stored model, each slot is prefilled from its saved value, the tag is set to that
        // value and its delete button shown; the slot's placeholder is used if loading fails.
        ApifoxModel apifoxModel = Data.get().getApifoxModel();
        if (!Null.isNull(apifoxModel)) {
            String positive = apifoxModel.getCarFront();
            Glide.with(this)
                    .load(positive)
                    .centerCrop()
                    .error(R.mipmap.driver_car_auth_positive)
                    .into(binding.positive);
            binding.positive.setTag(positive);
            binding.positiveDelete.setVisibility(View.VISIBLE);

            String side = apifoxModel.getCarSide();
            Glide.with(this)
                    .load(side)
                    .centerCrop()
                    .error(R.mipmap.driver_car_auth_side)
                    .into(binding.side);
            binding.side.setTag(side);
            binding.sideDelete.setVisibility(View.VISIBLE);

            String behind = apifoxModel.getCarBehind();
            Glide.with(this)
                    .load(behind)
                    .centerCrop()
                    .error(R.mipmap.driver_car_auth_behind)
                    .into(binding.behind);
            binding.behind.setTag(behind);
            binding.behindDelete.setVisibility(View.VISIBLE);

            String person = apifoxModel.getCarFrontPeople();
            Glide.with(this)
                    .load(person)
                    .centerCrop()
                    .error(R.mipmap.driver_car_auth_person)
                    .into(binding.person);
            binding.person.setTag(person);
            binding.personDelete.setVisibility(View.VISIBLE);
            // Same rule as after picking: save is enabled only when all four saved values are
            // non-null.
            binding.saveBtn.setEnabled(!Null.isNull(binding.positive.getTag()) && !Null.isNull(binding.side.getTag()) && !Null.isNull(binding.behind.getTag()) && !Null.isNull(binding.person.getTag()));

            // Clamps the stored type to the last tab: 0 selects tab 0, 1 selects tab 1, and 2 or
            // anything larger, such as 5, selects tab 2.
            long type = Math.min(apifoxModel.getCarType(), 2);
            int typeInt = Math.toIntExact(type);
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(typeInt));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // uploadCode records which of the four photo slots opened the shared picker request
        // REQUEST_IMAGE.
        // If it is not set before launching, the picked image lands in the wrong slot or in none.
        if (requestCode == ImagePickerHelper.REQUEST_IMAGE) {
            // When the helper returns null, no slot changes, but the save state below is still
            // recomputed.
            ImagePickerHelper.Picker image = ImagePickerHelper.handleResultOne(requestCode, resultCode, data);
            if (image != null && uploadCode == positiveRequest) {
                String picture = image.getPath();
                // The tag keeps the raw file path, so after picking, a slot holds a local path,
                // while prefilled slots hold the stored values.
                Glide.with(this)
                        .load(new File(picture).getAbsoluteFile())
                        .centerCrop()
                        .error(R.mipmap.driver_car_auth_positive)
                        .into(binding.positive);
                binding.positive.setTag(picture);
                binding.positiveDelete.setVisibility(View.VISIBLE);
            } else if (image != null && uploadCode == sideRequest) {
                String picture = image.getPath();
                Glide.with(this)
                        .load(new File(picture).getAbsoluteFile())
                        .centerCrop()
                        .error(R.mipmap.driver_car_auth_side)
                        .into(binding.side);
                binding.side.setTag(picture);
                binding.sideDelete.setVisibility(View.VISIBLE);
            } else if (image != null && uploadCode == behindRequest) {
                String picture = image.getPath();
                Glide.with(this)
                        .load(new File(picture).getAbsoluteFile())
                        .centerCrop()
                        .error(R.mipmap.driver_car_auth_behind)
                        .into(binding.behind);
                binding.behind.setTag(picture);
                binding.behindDelete.setVisibility(View.VISIBLE);
            } else if (image != null && uploadCode == personRequest) {
                String picture = image.getPath();
                Glide.with(this)
                        .load(new File(picture).getAbsoluteFile())
                        .centerCrop()
                        .error(R.mipmap.driver_car_auth_person)
                        .into(binding.person);
                binding.person.setTag(picture);
                binding.personDelete.setVisibility(View.VISIBLE);
            }

            // Recomputed after every picker result, so filling the last empty slot enables save.
            binding.saveBtn.setEnabled(!Null.isNull(binding.positive.getTag()) && !Null.isNull(binding.side.getTag()) && !Null.isNull(binding.behind.getTag()) && !Null.isNull(binding.person.getTag()));
        } else if (requestCode == 39320) {
            // Image picked for the currently shown fragment; forward its path there
            ImagePickerHelper.Picker image = ImagePickerHelper.handleResultOne(ImagePickerHelper.REQUEST_IMAGE, resultCode, data);
            if (Null.isNull(image)) {
                return;
            }
            String picture = image.getPath();

            // Routes the path to the fragment of the selected tab, using the same mapping as the
            // car number watcher.
            int type = binding.tabLayout.getSelectedTabPosition();
            switch (type) {
                case 0:
                    driverCarAuthCoachFragment.onActivityResult(picture);
                    break;
                case 1:
                    driverCarAuthTruckFragment.onActivityResult(picture);
                    break;
                default:
                    driverCarAuthOtherFragment.onActivityResult(picture);
                    break;
            }
        }
    }

    private void initTabs() {
        binding.tabLayout.removeAllTabs();
        // One tab per tabList entry, in list order, which fixes the position-to-id mapping.
        for (int i = 0; i < tabList.size(); i++) {
            String name = tabList.get(i).getValue();
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(name);
            binding.tabLayout.addTab(tab);
        }
        driverCarAuthCoachFragment = new DriverCarAuthCoachFragment(this);
        fragments.add(driverCarAuthCoachFragment);

        driverCarAuthTruckFragment = new DriverCarAuthTruckFragment(this);
        fragments.add(driverCarAuthTruckFragment);

        driverCarAuthOtherFragment = new DriverCarAuthOtherFragment(this);
        fragments.add(driverCarAuthOtherFragment);

        // The adapter pages the fragments list by index, matching the tab order above.
        pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragments);
        binding.viewpage.setAdapter(pageAdapter);
    }


    private void onSave() {
        // Copies the current car number into the selected fragment first, so its save data
        // includes the latest text even if the watcher was skipped.
        int position = binding.tabLayout.getSelectedTabPosition();
        ApifoxModel apifoxModel;
        switch (position) {
            case 0:
                driverCarAuthCoachFragment.setCarNumber(binding.carNumberEdittext.getText().toString());
                apifoxModel = driverCarAuthCoachFragment.getSaveData();
                break;
            case 1:
                driverCarAuthTruckFragment.setCarNumber(binding.carNumberEdittext.getText().toString());
                apifoxModel = driverCarAuthTruckFragment.getSaveData();
                break;
            default:
                driverCarAuthOtherFragment.setCarNumber(binding.carNumberEdittext.getText().toString());
                apifoxModel = driverCarAuthOtherFragment.getSaveData();
        }
        // A null result saves nothing and keeps the screen open.
        if (Null.isNull(apifoxModel)) {
            return;
        }
        // For position 0 or 1, the id equals the position and becomes the car type; for position
        // 2, whatever car type the Other fragment put into its data is kept.
        long id = tabList.get(position).getId();
        if (position < 2) {
            apifoxModel.setCarType(id);
        }
        // getTag().toString() needs all four tags non-null; on this path that holds because
        // saveBtn is enabled only in that state.
        String positive = binding.positive.getTag().toString();
        String side = binding.side.getTag().toString();
        String behind = binding.behind.getTag().toString();
        String person = binding.person.getTag().toString();
        apifoxModel.setCarFront(positive);
        apifoxModel.setCarSide(side);
        apifoxModel.setCarBehind(behind);
        apifoxModel.setCarFrontPeople(person);
        // The model is handed over through the Data singleton rather than the result intent; only
        // the result code 1 is set.
        Data.get().setApifoxModel(apifoxModel);
        setResult(resultCodeDriving);
        this.finish();
    }

    @Override
    protected CommonPresenter getPresenter() {
        // Supplies a new CommonPresenter for the base activity.
        return new CommonPresenter();
    }

    @Override
    public ActivityDriverCarAuthBinding getBinding() {
        // Inflates the view binding this activity's layout uses.
        return ActivityDriverCarAuthBinding.inflate(getLayoutInflater());
    }


    /**
     * Clears the field, creates the KeyboardUtil on the first call only, then shows it and hides
     * the system soft input; since the text was just cleared, changeKeyboard is passed false each
     * time.
     */
    public void showKeyboard() {
        binding.carNumberEdittext.setText("");
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, binding.carNumberEdittext);
            keyboardUtil.hideSoftInputMethod();
        }
        keyboardUtil.changeKeyboard(binding.carNumberEdittext.getText().toString().length() != 0);
        keyboardUtil.showKeyboard();
        KeyboardUtils.hideSoftInput(this.getWindow());
    }

    public void hideKeyboard() {
        // Does nothing until showKeyboard has created keyboardUtil.
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the custom keyboard if it is showing; only a press while it is hidden
        // finishes the activity. Every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Null.isNull(keyboardUtil) && keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }


}
