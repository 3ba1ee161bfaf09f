/*
 * Changes the account phone number in three steps tracked by the step field. First the user
 * confirms the middle four digits of the current number, then enters a new number and requests an
 * SMS code, then enters that code. The confirm button advances step and calls initData again,
 * which shows the panel for the new step. The code field submits updatePhone on its own once it is
 * full. SecurePresenterImpl performs the update and UserLoginPresenterImpl sends the codes. On
 * success the screen finishes with result code 10000.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.secure;

import android.os.CountDownTimer;
import android.view.View;

import cn.hutool.core.util.PhoneUtil;
import cn.hutool.core.util.StrUtil;

import com.dalvirex.emergencyrescue.callback.PasswordListener;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySecureAccountBindingReplaceBinding;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.contract.SecureContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.SecurePresenterImpl;
import com.dalvirex.emergencyrescue.http.presenter.impl.UserLoginPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.lxj.xpopup.util.KeyboardUtils;

public class AccountBindingReplaceActivity extends BaseActivity<ActivitySecureAccountBindingReplaceBinding, SecurePresenterImpl> implements SecureContract.SecureView {

    private CountDownTimer countDownTimer;
    private UserLoginPresenterImpl userLoginPresenter;

    // 1: verify middle digits of the old phone, 2: enter the new phone, 3: enter the SMS code
    private int step = 1;

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setOnClickListener(v -> finish());
        // The confirm button stays disabled until the digit field reports itself complete.
        binding.smsPwd.setPasswordListener(new PasswordListener((isComp, pwd) -> {
            binding.comfirmSubmit.setEnabled(isComp);
        }));
        // Submits once the code field is full.
        binding.codePwd.setPasswordListener(new PasswordListener((isComp, pwd) -> {
            // Partial input is ignored, so updatePhone fires only once the code field is full.
            if (!isComp) return;
            String newPhone = binding.newPhone.getText().toString();
            String code = binding.codePwd.getPassword();
            mPresenter.updatePhone(newPhone, code);
        }));
        binding.comfirmSubmit.setOnClickListener(v -> {
            if (step == 1) {
                String smsPwd = binding.smsPwd.getPassword();
                String phone = UserSp.get().getMiddlePhone();
                // Checked locally against the stored middle digits, with no server call in this
                // step.
                if (smsPwd.equals(phone)) {
                    ++step;
                    // initData acts as the renderer for each step and re-fills the masked old
                    // number every time it runs.
                    initData();
                    KeyboardUtils.hideSoftInput(getWindow());
                } else ToastUtil.showToast("验证失败");
            } else if (step == 2) {
                String newPhone = binding.newPhone.getText().toString();
                if (PhoneUtil.isPhone(newPhone)) {
                    // The step advances only after the code is sent successfully. A failed send
                    // leaves the user on step 2, with no message from this code.
                    userLoginPresenter.sendAliyun(newPhone, result -> {
                        if (result.isSuccess()) {
                            ++step;
                            initData();
                            KeyboardUtils.hideSoftInput(getWindow());
                        }
                    });
                } else ToastUtil.showToast("请输入正确手机号");
            }
        });
        binding.restartCode.setOnClickListener(v -> {
            // Resends to whatever is in the new-phone field now, without checking it with isPhone
            // again.
            userLoginPresenter.sendAliyun(binding.newPhone.getText().toString(), result -> {
                if (result.isSuccess()) getCodeTime();
            });
        });
    }

    @Override
    public void initData() {
        String maskPhone = String.valueOf(PhoneUtil.hideBetween(UserSp.get().getPhone()));
        // Takes characters 0–3 and 7–11 of the masked number. For a masked value like 138****5678
        // that gives "138" and "5678", shown on either side of the four-digit input.
        binding.phone3.setText(StrUtil.sub(maskPhone, 0, 3));
        binding.phone4.setText(StrUtil.sub(maskPhone, 7, 11));

        if (step == 1) {
            binding.title.setText("身份验证");
            binding.subtitle.setText("为保障您的账号安全，请输入手机号中间4位数");
            binding.oldPhoneView.setVisibility(View.VISIBLE);
            binding.newPhoneView.setVisibility(View.GONE);
            binding.codeView.setVisibility(View.GONE);
            binding.comfirmSubmit.setText("下一步");
            binding.comfirmSubmit.setVisibility(View.VISIBLE);
        } else if (step == 2) {
            binding.title.setText("修改手机号");
            binding.subtitle.setText("请输入您需要更换的新手机号");
            binding.oldPhoneView.setVisibility(View.GONE);
            binding.newPhoneView.setVisibility(View.VISIBLE);
            binding.codeView.setVisibility(View.GONE);
            binding.comfirmSubmit.setText("获取验证码");
            binding.comfirmSubmit.setVisibility(View.VISIBLE);
        } else if (step == 3) {
            binding.title.setText("输入短信验证码");
            binding.subtitle.setText("验证码已发送至 " + PhoneUtil.hideBetween(binding.newPhone.getText().toString()));
            binding.oldPhoneView.setVisibility(View.GONE);
            binding.newPhoneView.setVisibility(View.GONE);
            binding.codeView.setVisibility(View.VISIBLE);
            binding.comfirmSubmit.setVisibility(View.GONE);

            // Entering step 3 starts the resend countdown right away, because a code was just
            // sent.
            getCodeTime();
        }
    }

    @Override
    public void onUpdatePhone(Result result) {
        ToastUtil.showToast(result.getMsg());

        if (result.isSuccess()) {
            // 10000 is the result code AccountBindingActivity checks before showing its success
            // notice.
            setResult(10000);
            finish();
        }
    }

    private void getCodeTime() {
        // Runs for 60 s with a tick each second. Each tick shows the remaining whole seconds (a
        // tick at 59000 ms shows "59s") and keeps the resend button disabled until onFinish
        // enables it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                long second = l / 1000;
                binding.restartCode.setText("再次发送 " + second + "s");
                binding.restartCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                binding.restartCode.setText("再次发送");
                binding.restartCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // The countdown goes with the screen: its ticks write to the binding, released below.
        if(!Null.isNull(countDownTimer)) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected SecurePresenterImpl getPresenter() {
        // Creates both presenters and passes each to addToPresenters. Only the secure one is
        // returned as mPresenter, while the SMS-sending one is kept in userLoginPresenter for the
        // button handlers.
        mPresenter = new SecurePresenterImpl();
        addToPresenters(userLoginPresenter = new UserLoginPresenterImpl());
        addToPresenters(mPresenter);
        return mPresenter;
    }

    @Override
    public ActivitySecureAccountBindingReplaceBinding getBinding() {
        return ActivitySecureAccountBindingReplaceBinding.inflate(getLayoutInflater());
    }

}
