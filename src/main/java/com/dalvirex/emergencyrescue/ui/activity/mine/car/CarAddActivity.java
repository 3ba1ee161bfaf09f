/*
 * Form screen for adding or editing a car, split into three tabs, each backed by its own fragment:
 * index 0 uses CarAddCoachFragment, 1 uses CarAddTruckFragment and 2 uses CarAddOtherFragment. The
 * activity owns the shared plate field, the finish button and a custom plate keyboard, and routes
 * each of them to the fragment of the selected tab. Because of that routing, the tab order, the
 * tabList order and the fragments list must stay aligned. On start it asks the presenter for the
 * car's details using the "id" extra, and onMyCarDetails then locks the form to that car's type.
 * Brand picks come back as an "Action_Choose_Brand" broadcast whose payload sits in the Data
 * singleton.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.car;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.dalvirex.emergencyrescue.adapter.TabFragmentPageAdapter;
import com.dalvirex.emergencyrescue.bean.CarDetailsVo;
import com.dalvirex.emergencyrescue.callback.PageChangeListener;
import com.dalvirex.emergencyrescue.callback.SoftKeyBoardListener;
import com.dalvirex.emergencyrescue.callback.TabSelectedListener;
import com.dalvirex.emergencyrescue.callback.TextWatcher;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityMineCarAddBinding;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.http.contract.CarContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.CarPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.ui.fragment.CarAddCoachFragment;
import com.dalvirex.emergencyrescue.ui.fragment.CarAddOtherFragment;
import com.dalvirex.emergencyrescue.ui.fragment.CarAddTruckFragment;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.keyboard.KeyboardUtil;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarAddActivity extends BaseActivity<ActivityMineCarAddBinding, CarPresenterImpl>
    implements CarContract.CarView {
    /** 标题 */
    private List<String> tabList = new ArrayList<>(Arrays.asList("小客车", "货车", "其他客车"));
    /**
     * Filled in initTabs in the same order as tabList; the pager adapter reads pages from it by
     * index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPageAdapter pageAdapter;

    /**
     * Created lazily by showKeyboard and null until then, which hideKeyboard and onKeyDown both
     * check.
     */
    private KeyboardUtil keyboardUtil;

    private CarAddCoachFragment carAddCoachFragment;
    private CarAddTruckFragment carAddTruckFragment;
    private CarAddOtherFragment carAddOtherFragment;

    @Override
    public void initView() {
        super.initView();
        regBroadcastRecv("Action_Choose_Brand");
        binding.titleBar.setOnClickListener(view -> finish());

        /** 初始化 Tab */
        initTabs();

        // Switching tabs first hides both the custom and the system keyboard, then moves the
        // pager. Together with the page listener below, a swipe and a tab tap each keep the other
        // in step.
        binding.tabLayout.addOnTabSelectedListener(
                new TabSelectedListener(tab -> {
                    hideKeyboard();
                    KeyboardUtils.hideSoftInput(getWindow());
                    binding.viewpage.setCurrentItem(binding.tabLayout.getSelectedTabPosition());
                }));

        /** ViewPage页面变化 */
        binding.viewpage.addOnPageChangeListener(
                new PageChangeListener(position -> binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))));

        // Each edit of the shared plate field goes only to the fragment of the currently selected
        // tab; the other fragments keep whatever they last received.
        binding.carNumberEdittext.addTextChangedListener(new TextWatcher(editable -> {
            switch (binding.tabLayout.getSelectedTabPosition()) {
                case 0:
                    carAddCoachFragment.setCarNumber(editable.toString());
                    break;
                case 1:
                    carAddTruckFragment.setCarNumber(editable.toString());
                    break;
                case 2:
                    carAddOtherFragment.setCarNumber(editable.toString());
                    break;
            }
        }));

        // Saving is left to the selected fragment's onFinish.
        binding.finish.setOnClickListener(view -> {
            switch (binding.tabLayout.getSelectedTabPosition()) {
                case 0:
                    carAddCoachFragment.onFinish();
                    break;
                case 1:
                    carAddTruckFragment.onFinish();
                    break;
                case 2:
                    carAddOtherFragment.onFinish();
                    break;
            }
        });

        // When the system keyboard appears, the custom plate keyboard is closed so the two are not
        // shown at once.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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
        // Without an "id" extra, as when opened from CarActivity's add buttons, 0 is sent to the
        // presenter.
        long id = getIntent().getLongExtra("id", 0L);
        mPresenter.getMyCarDetails(id);
    }

    @Override
    public void onMyCarDetails(ObjResult<CarDetailsVo> result) {
        if (result.isSuccess()) {
            CarDetailsVo data = result.getData();
            long carType = data.getCarType();
            // The car's type is used directly as the tab index; for example, carType 1 selects the
            // truck tab. Math.toIntExact throws ArithmeticException if the value does not fit an
            // int.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(Math.toIntExact(carType)));
            // Disabling every tab view and pager swiping keeps an existing car on the form for its
            // own type.
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                binding.tabLayout.getTabAt(i).view.setEnabled(false);
            }
            binding.viewpage.setNestedScrollingEnabled(false);
            binding.viewpage.setScrollable(false);

            // The position is read back from the tab layout, so the details reach the fragment
            // that selectTab just switched to.
            switch (binding.tabLayout.getSelectedTabPosition()) {
                case 0:
                    carAddCoachFragment.setCarDetails(data);
                    break;
                case 1:
                    carAddTruckFragment.setCarDetails(data);
                    break;
                case 2:
                    carAddOtherFragment.setCarDetails(data);
                    break;
            }
        }
    }

    /**
     * Assigns the three fragment fields, which the listeners registered after it in initView
     * dereference by tab index.
     */
    private void initTabs() {
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabList.size(); i++) {
            String txt = tabList.get(i);
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(txt);
            binding.tabLayout.addTab(tab);
        }

        // Each fragment receives this activity, and the order here matches the tab titles.
        fragments.add(carAddCoachFragment = new CarAddCoachFragment(this));
        fragments.add(carAddTruckFragment = new CarAddTruckFragment(this));
        fragments.add(carAddOtherFragment = new CarAddOtherFragment(this));

        binding.viewpage.setAdapter(pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * Clearing the field first resets the plate before the keyboard opens, and the length test
     * below reads that cleared text. The system input method is suppressed once, when the custom
     * keyboard is created, and hidden again after each show.
     */
    public void showKeyboard() {
        binding.carNumberEdittext.setText("");
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, binding.carNumberEdittext);
            keyboardUtil.hideSoftInputMethod();
        }

        keyboardUtil.changeKeyboard(binding.carNumberEdittext.getText().toString().length() != 0);
        keyboardUtil.showKeyboard();
        KeyboardUtils.hideSoftInput(getWindow());
    }

    /**
     * Does nothing until showKeyboard has created the keyboard.
     */
    public void hideKeyboard() {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
    }

    @Override
    protected CarPresenterImpl getPresenter() {
        return new CarPresenterImpl();
    }

    @Override
    public ActivityMineCarAddBinding getBinding() {
        return ActivityMineCarAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // ChooseBrandActivity fills the Data singleton just before it sends this broadcast. Only
        // tabs 0 and 1 take the brand; on tab 2 the broadcast has no effect.
        if (intent.getAction().equals("Action_Choose_Brand")) {
            switch (binding.tabLayout.getSelectedTabPosition()) {
                case 0:
                    carAddCoachFragment.setBrand(Data.get().getRequestCode(),
                            Data.get().getResultCode(), Data.get().getRequestData());

                    break;
                case 1:
                    carAddTruckFragment.setBrand(Data.get().getRequestCode(),
                            Data.get().getResultCode(), Data.get().getRequestData());

                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the custom keyboard if it is showing, and only a later press finishes
        // the activity; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
            if (!Null.isNull(keyboardUtil) && keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }
}
