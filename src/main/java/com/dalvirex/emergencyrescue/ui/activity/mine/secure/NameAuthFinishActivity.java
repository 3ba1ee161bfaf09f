/*
 * Read-only view of a verified real-name record. initData fills the name, sex and ID number from
 * the RealNameVo cached in Data, which SecureActivity stores just before opening this screen for
 * status 1. A hint line under the details opens NameAuthActivity when tapped, so the user can
 * resubmit their information.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.secure;

import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.RealNameVo;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySecureNameAuthFinishBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.http.presenter.impl.SecurePresenterImpl;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.span.Span;

public class NameAuthFinishActivity extends BaseActivity<ActivitySecureNameAuthFinishBinding, SecurePresenterImpl> {
    @Override
    protected SecurePresenterImpl getPresenter() {
        return new SecurePresenterImpl();
    }

    @Override
    public ActivitySecureNameAuthFinishBinding getBinding() {
        return ActivitySecureNameAuthFinishBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setOnClickListener(v -> finish());
        // The second part of the hint is drawn in the theme colour to look like a link. The jump
        // itself is wired to the whole remark view below.
        Span.impl().append(Span.builder("若您在公安机关变更了姓名，可点此"))
                .append(Span.builder("更新本人实名信息")
                        .textColor(getColor(R.color.theme))
                        .click((s, view) -> {

                        }))
                .into(binding.remark);

        binding.remark.setOnClickListener(v -> ActJumpHelper.jumpActivity(this, NameAuthActivity.class));
    }

    @Override
    public void initData() {
        RealNameVo realNameVo = Data.get().getRealNameVo();
        // If no record is cached, the three fields keep whatever text the layout gives them.
        if (!Null.isNull(realNameVo)) {
            binding.name.setText(realNameVo.getRealName());
            binding.sex.setText(realNameVo.getSex());
            binding.idNumber.setText(realNameVo.getidNo());
        }
    }
}
