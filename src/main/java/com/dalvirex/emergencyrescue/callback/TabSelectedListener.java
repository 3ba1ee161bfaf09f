/*
 * Adapts TabLayout to one callback that runs when a tab becomes selected; unselect and reselect do
 * nothing, so tapping the current tab again is not reported.
 */
package com.dalvirex.emergencyrescue.callback;

import com.google.android.material.tabs.TabLayout;
import com.google.build.internal.Function;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    private Function.Fun1<TabLayout.Tab> callback;

    public TabSelectedListener(Function.Fun1<TabLayout.Tab> callback) {
        this.callback = callback;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        callback.apply(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
