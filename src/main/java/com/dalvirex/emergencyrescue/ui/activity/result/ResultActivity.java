/*
 * Shows a plain result screen that loads no data; both the cancel view and the cancel button just
 * finish the activity without passing any outcome back.
 */
package com.dalvirex.emergencyrescue.ui.activity.result;

import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityResultBinding;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;

public class ResultActivity extends BaseActivity<ActivityResultBinding, CommonPresenter> {

    @Override
    public void initView() {
        super.initView();
        binding.cancel.setOnClickListener(v -> finish());
        binding.cancelBtn.setOnClickListener(v -> finish());
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivityResultBinding getBinding() {
        return ActivityResultBinding.inflate(getLayoutInflater());
    }

    /**
     * Left empty: nothing is read from the intent or the presenter.
     */
    @Override
    public void initData() {

    }
}
