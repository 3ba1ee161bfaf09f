/*
 * Entry login screen offering one-tap login with the device's own number through the gateway auth
 * helper, or a switch to the SMS-code screen. It closes itself when an "Action_Login" broadcast
 * arrives, which the code-login screen sends after a successful login. The logo, the button colour
 * and the agreement pages differ between the user and driver roles through Common.isUser(). The
 * agreement dialog appears on each open until the user confirms it once, which stores a flag that
 * suppresses it.
 */
package com.dalvirex.emergencyrescue.ui.activity.login;

import android.content.Context;
import android.content.Intent;

import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityLoginBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.CommonSp;
import com.dalvirex.emergencyrescue.http.presenter.impl.UserLoginPresenterImpl;
import com.dalvirex.emergencyrescue.ui.dialog.AgreementDialog;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.span.Span;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, UserLoginPresenterImpl> {

    private boolean isShow=false;
    @Override
    public void initView() {
        super.initView();
        // Listens for the login-success broadcast so this screen leaves the back stack once the
        // code-login path finishes; handled in onReceive.
        regBroadcastRecv("Action_Login");
        binding.logo.setImageResource(Common.isUser()?R.mipmap.ic_logo:R.mipmap.ic_logo_driver);
        binding.myPhone.setBackgroundColor(Common.isUser()? getColor(R.color.text_orange):getColor(R.color.theme));
        binding.cancel.setOnClickListener(view -> finish());
        binding.myPhone.setOnClickListener(view -> {
            // Requests a one-tap login token with a 5000 ms timeout.
            PhoneNumberAuthHelper.getInstance(mContext, null)
                    .getLoginToken(this,5000);
        });
        binding.otherLogin.setOnClickListener(view -> ActJumpHelper.jumpActivity(this, LoginPhoneCodeActivity.class));

        // Builds the agreement line with two tinted, clickable spans; each opens a web page whose
        // query selects a different document for users than for drivers.
        Span.impl().append(Span.builder("登录即表明阅读并同意"))
                .append(Span.builder("《用户协议》").textColor(getColor(R.color.theme))
                        .click((s,view)->ActJumpHelper.newWeb(this, Common.isUser()?"http://portal.example/html5.html?type=1":"http://portal.example/html5.html?type=8")))
                .append(Span.builder("和"))
                .append(Span.builder("《隐私政策》").textColor(getColor(R.color.theme))
                        .click((s,view)->ActJumpHelper.newWeb(this, Common.isUser()?"http://portal.example/html5.html?type=2":"http://portal.example/html5.html?type=9")))
                .into(binding.tips);
        // No close callback is set here, unlike the code-login screen, so confirming is the only
        // action that stores the accepted flag.
        if(!CommonSp.get().getUserAgreement()){
            AgreementDialog.get(mContext)
                    .setConfirmCall(dialog -> {
                        CommonSp.get().setUserAgreement(true);
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void initData() {
        binding.source.setText(Data.get().getMobileCode());
    }



    @Override
    protected UserLoginPresenterImpl getPresenter() {
        return new UserLoginPresenterImpl();
    }

    @Override
    public ActivityLoginBinding getBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow=false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("Action_Login")){
            isFinishing();
            finish();
        }
    }
}
