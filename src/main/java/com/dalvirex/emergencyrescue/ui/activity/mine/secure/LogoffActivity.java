/*
 * Closes the user's account. The submit button proceeds only when the terms checkbox is ticked,
 * and then opens a confirmation alert. Only that alert's close action calls the presenter's
 * addLogOff. The presenter reports back through onAddLogOff, which shows the server's message as a
 * toast and does not finish the screen.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.secure;

import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySecureLogoffBinding;
import com.dalvirex.emergencyrescue.http.contract.SecurityCenterContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.SecurityCenterPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.utils.ToastUtil;

public class LogoffActivity extends BaseActivity<ActivitySecureLogoffBinding, SecurityCenterPresenterImpl> implements SecurityCenterContract.SecurityCenterView {

    @Override
    protected SecurityCenterPresenterImpl getPresenter() {
        return new SecurityCenterPresenterImpl();
    }

    @Override
    public ActivitySecureLogoffBinding getBinding() {
        return ActivitySecureLogoffBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setOnClickListener(v -> finish());
        binding.comfirmSubmit.setOnClickListener(v -> {
            // If the checkbox is not ticked, no dialog appears and the user only gets a toast
            // asking them to agree to the terms.
            if (binding.termCb.isChecked()) {
                // The "close" button is the one that goes on with the logoff
                Alert.get(this)
                        .title("确定注销账号吗？")
                        .message("账号注销后将无法找回，无法查看订单信息")
                        .close("继续注销")
                        .confirm("暂不注销")
                        .setCloseCall(alert -> {
                            // The request is sent before the dialog is dismissed, and its outcome
                            // arrives later in onAddLogOff rather than here.
                            mPresenter.addLogOff();
                            alert.dismiss();
                        })
                        .show();
            } else {
                ToastUtil.showToast("请同意上述协议，自愿注销账户");
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onAddLogOff(Result result) {
        ToastUtil.showToast(result.getMsg());
    }
}
