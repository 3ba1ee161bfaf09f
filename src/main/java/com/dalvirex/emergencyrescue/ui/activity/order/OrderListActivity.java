/*
 * Shows the order list as ten tabs, one for "all" and one per rescue type, each backed by an
 * OrderListFragment created with its tab position. A ViewPager holds the fragments. Two listeners
 * keep the selected tab and the visible page in step in both directions.
 */
package com.dalvirex.emergencyrescue.ui.activity.order;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.dalvirex.emergencyrescue.adapter.TabFragmentPageAdapter;
import com.dalvirex.emergencyrescue.callback.PageChangeListener;
import com.dalvirex.emergencyrescue.callback.TabSelectedListener;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityOrderListBinding;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.ui.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderListActivity extends BaseActivity<ActivityOrderListBinding, CommonPresenter> {

    /**
     * Tab labels in display order; each label's index is passed to its OrderListFragment, with
     * index 0 as "全部".
     */
    private ArrayList<String> tabList = new ArrayList<>(Arrays.asList("全部", "拖车", "吊车", "加油车", "电源车", "救护车", "推土机",
            "抽水机", "直升机", "无人机"));

    private TabFragmentPageAdapter pageAdapter;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setOnClickListener(v -> finish());
        initTabs();
        // Tapping a tab moves the pager to the selected tab's position.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(tab -> {
            binding.viewpage.setCurrentItem(binding.tabLayout.getSelectedTabPosition());
        }));
        // Swiping the pager selects the tab at the new page position, closing the loop with the
        // listener above.
        binding.viewpage.addOnPageChangeListener(new PageChangeListener(position -> {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
        }));
    }

    private void initTabs() {
        // Clears any existing tabs so the tabs and fragments are rebuilt from tabList at matching
        // positions.
        binding.tabLayout.removeAllTabs();
        List<Fragment> list = new ArrayList();
        for (int i = 0; i < tabList.size(); i++) {
            String tabName = tabList.get(i);
            TabLayout.Tab newTab = binding.tabLayout.newTab();
            newTab.setText(tabName);
            binding.tabLayout.addTab(newTab);
            list.add(new OrderListFragment(i));

            // A new adapter is set on every pass over the same growing list; the one left after
            // the last pass holds all ten fragments.
            binding.viewpage.setAdapter(pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), list));
        }
    }

    @Override
    public ActivityOrderListBinding getBinding() {
        return ActivityOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }
}
