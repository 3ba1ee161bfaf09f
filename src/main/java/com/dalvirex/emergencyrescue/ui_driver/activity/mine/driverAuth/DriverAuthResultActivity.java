/*
 * Shows an authentication result screen with a fixed failure image and a title and subtitle taken
 * from the launching Intent. The integer extra "status" picks which action button appears.
 * initView reads the "titleBar" extra for the title bar, and tapping the title bar closes the
 * screen; initData fills in the body and wires up the buttons.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth;

import android.content.Intent;
import android.view.View;

import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.AppBaseVo;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySecureNameAuthResultBinding;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.utils.CommonUtils;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;

public class DriverAuthResultActivity extends BaseActivity<ActivitySecureNameAuthResultBinding, CommonPresenter> {
    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setOnClickListener(v -> finish());
        String title = getIntent().getStringExtra("titleBar");
        binding.titleBar.setText(title);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String subtitle = intent.getStringExtra("subtitle");
        // A missing "status" extra defaults to 1, so callers that only pass text get the
        // acknowledge button.
        int status = intent.getIntExtra("status", 1);
        binding.image.setImageResource(R.mipmap.driver_auth_fail);
        binding.title.setText(title);
        binding.subtitle.setText(subtitle);
        binding.btn.setText("我知道了");
        // Status 1 shows only the acknowledge button and status 2 shows only the
        // platform-intervention button; any other value hides both, leaving the title bar as the
        // only way out.
        binding.btn.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        binding.callBtn.setText("平台介入");
        binding.callBtn.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        binding.btn.setOnClickListener(v -> finish());
        // Dials the service number from the shared app configuration, and shows the same "no
        // contact" toast whether the configuration or its phone number is null.
        binding.callBtn.setOnClickListener(v -> {
            AppBaseVo appBaseVo = Data.get().getAppBaseVo();
            if (!Null.isNull(appBaseVo)) {
                String phone = appBaseVo.getServiceTelephone();
                if (!Null.isNull(phone)) {
                    CommonUtils.callPhone(this, phone);
                } else {
                    ToastUtil.showToast("暂无联系方式");
                }
            } else {
                ToastUtil.showToast("暂无联系方式");
            }
        });
    }
    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivitySecureNameAuthResultBinding getBinding() {
        return ActivitySecureNameAuthResultBinding.inflate(getLayoutInflater());
    }
}
