/*
 * Adapts ViewPager page changes to one callback that receives the newly selected position; scroll
 * progress and scroll state changes are ignored.
 */
package com.dalvirex.emergencyrescue.callback;

import androidx.viewpager.widget.ViewPager;

import com.google.build.internal.Function;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private Function.Fun1<Integer> callback;

    public PageChangeListener(Function.Fun1<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Called on every selection with no null check, so the callback passed in must be
        // non-null.
        callback.apply(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
