/*
 * Fragment version of the activity base. onCreateView takes the root view from a view binding, a
 * layout id or createView, attaches presenters with this fragment and its host activity, and then
 * runs initView and initData before returning the view. As in the activity, a non-empty list from
 * addToPresenters takes the place of the single presenter from getPresenter. onDestroy detaches by
 * the same rule and then clears the binding.
 */
package com.dalvirex.emergencyrescue.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorrabex.base.ui.SuperBaseFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<VB extends ViewBinding, P extends BasePresenter> extends SuperBaseFragment implements BaseView, BaseInit<VB> {

    protected P mPresenter;

    protected VB binding;

    protected void addToPresenters(IPresenter presenter) {
        mPresenters.add(presenter);
    }

    protected List<IPresenter> mPresenters = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = getBinding();
        if (binding != null) {
            mRootView = binding.getRoot();
        } else {
            int contentViewLayoutId = getLayoutId();
            if (contentViewLayoutId != 0)
                mRootView = inflater.inflate(contentViewLayoutId, null);
            else
                mRootView = createView();
        }

        mPresenter = getPresenter();
        if (mPresenters.size() > 0) {
            for (IPresenter presenter : mPresenters) {
                presenter.attachView(this, mActivity, getLifecycle());
            }
        } else if (mPresenter != null) {
            mPresenter.attachView(this, mActivity, getLifecycle());
        }
        initView();
        initData();
        return mRootView;


    }

    @Override
    public void onDestroy() {

        if (mPresenters.size() > 0) {
            for (IPresenter presenter : mPresenters) {
                presenter.dettachView();
            }
        } else if (mPresenter != null) {
            mPresenter.dettachView();
        }
        super.onDestroy();
        binding = null;

    }

    @Override
    public void initView() {

    }

    @Override
    public View createView() {
        // Fallback root when there is neither a binding nor a layout id: an empty View.
        return new View(mActivity);
    }

    protected abstract P getPresenter();

    @Override
    public int getLayoutId() {
        return 0;
    }
}
