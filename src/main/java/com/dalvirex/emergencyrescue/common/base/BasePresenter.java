/*
 * Keeps the view and activity given to attachView until dettachView clears both; subclasses reach
 * them through getView and getActivity.
 */
package com.dalvirex.emergencyrescue.common.base;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

/**
 * Holds the view and its activity between attachView and dettachView.
 */
public abstract class BasePresenter<V extends BaseView> implements IPresenter<V> {

    private V mView;

    private Activity mActivity;

    @Override
    public void attachView(V view, Activity activity, Lifecycle lifecycle) {
        mView = view;
        mActivity = activity;
    }

    @Override
    public void dettachView() {
        mView = null;
        mActivity = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * Tests only the view, but dettachView nulls both, so check this before using getView or
     * getActivity in late callbacks.
     */
    public boolean isViewAttached() {
        return mView != null;
    }

    public Activity getActivity() {
        return mActivity;
    }
}
