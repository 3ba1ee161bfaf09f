/*
 * Declares two setup hooks: initView for setting up views and initData for loading data.
 */
package com.dalvirex.emergencyrescue.common.base;

public interface BaseInitActivity {

    void initView();

    void initData();

}
