/*
 * Hands a ViewPager the fragments of a list the caller builds, page i being fragments.get(i).
 */
package com.dalvirex.emergencyrescue.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, in list order, so page positions match the tab positions.
 */
public class TabFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TabFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behavior only the page on screen reaches RESUMED; neighbours that the pager
        // keeps alive stay STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance, so each position needs its own fragment object.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
