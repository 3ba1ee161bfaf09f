/*
 * Shows a driver's orders as four tabs, each paired with an OrderListFragment built with that
 * tab's index. initView first builds the tabs and pages in initTabs. It then links the two ways:
 * picking a tab moves the pager, and swiping the pager selects the matching tab, so both stay on
 * the same index. initData does nothing here.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.order;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.dalvirex.emergencyrescue.adapter.TabFragmentPageAdapter;
import com.dalvirex.emergencyrescue.callback.PageChangeListener;
import com.dalvirex.emergencyrescue.callback.TabSelectedListener;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityOrderListBinding;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.ui.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 司机订单列表
 */
public class OrderDriverListActivity extends BaseActivity<ActivityOrderListBinding, OrderPresenterImpl> {

    private TabFragmentPageAdapter pageAdapter;

    /**
     * The labels read "All", "In progress", "Completed" and "Exception orders". Each label's
     * position is also the index given to its fragment, so reordering this list changes which list
     * each tab shows.
     */
    private ArrayList<String> tabList = new ArrayList<>(Arrays.asList("全部", "进行中", "已完成", "异常单"));

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setOnClickListener(v -> finish());

        // The tabs and pages must exist before the listeners below start mapping positions between
        // them.
        initTabs();

        // Both listeners rely on tab i and page i referring to the same entry, which initTabs sets
        // up by creating them in one loop.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(tab -> {
            binding.viewpage.setCurrentItem(binding.tabLayout.getSelectedTabPosition());
        }));

        binding.viewpage.addOnPageChangeListener(new PageChangeListener(integer -> {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(integer));
        }));
    }

    @Override
    public void initData() {

    }

    private void initTabs() {
        // Clearing first means a second call rebuilds the four tabs instead of adding duplicates.
        binding.tabLayout.removeAllTabs();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            String ti = tabList.get(i);
            TabLayout.Tab tabItem = binding.tabLayout.newTab();
            tabItem.setText(ti);
            binding.tabLayout.addTab(tabItem);
            // The fragment gets the loop index, from 0 for "All" to 3 for "Exception orders", so
            // it matches the tab added just above.
            OrderListFragment fragment = new OrderListFragment(i);
            fragments.add(fragment);
            binding.viewpage.setAdapter(pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragments));
        }


    }

    @Override
    protected OrderPresenterImpl getPresenter() {
        return new OrderPresenterImpl();
    }

    @Override
    public ActivityOrderListBinding getBinding() {
        return ActivityOrderListBinding.inflate(getLayoutInflater());
    }
}
