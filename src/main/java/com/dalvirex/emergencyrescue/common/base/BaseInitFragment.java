/*
 * Declares hooks that supply a root view, by layout id or by creating one, and then set up views
 * and data.
 */
package com.dalvirex.emergencyrescue.common.base;

import android.view.View;

public interface BaseInitFragment {

    int getLayoutId();

    View createView();

    void initView();

    void initData();

}
