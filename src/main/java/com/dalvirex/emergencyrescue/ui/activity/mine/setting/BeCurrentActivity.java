/*
 * Holds one switch for the live traffic layer. initData loads the switch state from UserSp. Each
 * toggle saves the new value and broadcasts an open or close action through SendRecvHelper on the
 * application instance.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.setting;

import com.lorrabex.base.receive.SendRecvHelper;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySettingBeCurrentBinding;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;

/***
 * @func 实时路况设置
 */
public class BeCurrentActivity extends BaseActivity<ActivitySettingBeCurrentBinding, CommonPresenter> {
    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setOnClickListener(v -> finish());
        binding.liveMapsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserSp.get().setSettingTraffic(isChecked);
            SendRecvHelper.send(BaseApp.getInstance(), isChecked ? "Setting_Traffic_Open" : "Setting_Traffic_Close");
        });
    }

    @Override
    public void initData() {
        boolean trafficSetting = UserSp.get().getSettingTraffic();
        // Changing the checked state fires the listener if it is already attached, which writes
        // the same value back and sends the broadcast again.
        binding.liveMapsSwitch.setChecked(trafficSetting);
    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivitySettingBeCurrentBinding getBinding() {
        return ActivitySettingBeCurrentBinding.inflate(getLayoutInflater());
    }
}
