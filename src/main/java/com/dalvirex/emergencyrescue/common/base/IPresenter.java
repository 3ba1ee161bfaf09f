/*
 * Presenter contract: attachView receives the view, its activity and lifecycle, and the base
 * screens call dettachView from onDestroy.
 */
package com.dalvirex.emergencyrescue.common.base;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

public interface IPresenter<V extends BaseView> {

   void  attachView(V mRootView, Activity activity, Lifecycle lifecycle);
    void  dettachView();

}
