/*
 * Shows the outcome of a real-name review that is not yet approved. The int "status" extra that
 * SecureActivity passes decides the image, texts and button label.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.secure;

import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySecureNameAuthResultBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;

public class NameAuthResultActivity extends BaseActivity<ActivitySecureNameAuthResultBinding, CommonPresenter> {
    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter<>();
    }

    @Override
    public ActivitySecureNameAuthResultBinding getBinding() {
        return ActivitySecureNameAuthResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // A missing extra defaults to 0, which shows the "under review" state. Any other value,
        // for example 2, shows the failure image and texts and a "verify again" button.
        int status = getIntent().getIntExtra("status", 0);
        binding.image.setImageResource(status == 0 ? R.mipmap.mine_secure_ing : R.mipmap.mine_secure_fail);
        binding.title.setText(status == 0 ? "正在审核，请您耐心等待" : "很抱歉，您的认证失败");
        binding.subtitle.setText(status == 0 ? "预计3-7个工作日内审核完毕" : "请重新提交认证资料");
        binding.btn.setText(status == 0 ? "我知道了" : "重新认证");

        // The screen finishes in both cases. Only for a non-zero status does it also open
        // NameAuthActivity so the user can submit again.
        binding.btn.setOnClickListener(v -> {
            finish();
            if (status != 0) {
                ActJumpHelper.jumpActivity(this, NameAuthActivity.class);
            }
        });

    }
}
