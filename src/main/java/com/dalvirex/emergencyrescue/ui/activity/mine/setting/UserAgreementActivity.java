/*
 * Shows the user agreement. The text is read from the file yonghuxieyi.txt through TxtUtils,
 * written to the log, and rendered into the content view as a single span.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.setting;

import com.lorrabex.base.utils.Logger;
import com.dalvirex.emergencyrescue.utils.span.Span;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySettingUserAgreementBinding;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.widget.TxtUtils;

/***
 * @func 用户协议
 */
public class UserAgreementActivity extends BaseActivity<ActivitySettingUserAgreementBinding, CommonPresenter> {
    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivitySettingUserAgreementBinding getBinding() {
        return ActivitySettingUserAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setOnClickListener(v -> finish());

        String rawTxt = TxtUtils.getRawTxt(this, "yonghuxieyi.txt");
        // The whole agreement text goes to the error log each time the screen opens.
        Logger.e(rawTxt);

        Span.impl().append(Span.builder(rawTxt)).into(binding.content);
    }

    /**
     * Empty; all content is set in initView.
     */
    @Override
    public void initData() {

    }
}
