/*
 * Two-step SMS login: the user enters a phone number, ticks the agreement and requests a code,
 * then the view switches to a code box, and filling that box triggers login. The presenter reports
 * back through onSendAliyun and onLoginByCode; on success the user is stored and "Action_Login" is
 * broadcast, which closes this screen and the entry login screen. When SMS permissions are
 * granted, a broadcast receiver and an sms content observer feed incoming text through the handler
 * and the Data singleton into an "Action_Sms_Receiver" broadcast, whose handler extracts a
 * six-digit code and types it in. The smsReceiver field doubles as the flag for whether those
 * listeners are registered.
 */
package com.dalvirex.emergencyrescue.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.hutool.core.util.PhoneUtil;

import com.lorrabex.base.ActivityManager;
import com.lorrabex.base.receive.SendRecvHelper;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.LoginSimpleVo;
import com.dalvirex.emergencyrescue.callback.PasswordListener;
import com.dalvirex.emergencyrescue.callback.TextWatcher;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityLoginPhoneCodeBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.CommonSp;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.contract.UserLoginContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.UserLoginPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.service.SMSObserver;
import com.dalvirex.emergencyrescue.service.SmsReceiver;
import com.dalvirex.emergencyrescue.ui.dialog.AgreementDialog;
import com.dalvirex.emergencyrescue.ui.dialog.alert.PermissionAlert;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.PhoneUtils;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginPhoneCodeActivity extends BaseActivity<ActivityLoginPhoneCodeBinding, UserLoginPresenterImpl> implements UserLoginContract.UserLoginView {

    private CountDownTimer countDownTimer;
    private SmsReceiver smsReceiver;

    /**
     * Requested together at startup and checked again in onSendAliyun before the SMS listeners are
     * registered.
     */
    protected String[] needPermissions = new String[]{
            android.Manifest.permission.RECEIVE_SMS,
            android.Manifest.permission.READ_SMS,
    };

    /**
     * Bridges the content observer to the broadcast path: a message with what 1 is taken to carry
     * SMS text as a String, which is parked in Data and announced as "Action_Sms_Receiver" so
     * onReceive can read it back.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String str = (String) msg.obj;
                Data.get().setSMSData(str);
                SendRecvHelper.send(BaseApp.getInstance(), "Action_Sms_Receiver");
            }
        }
    };
    /**
     * Built with this handler when the activity is constructed; registered and unregistered
     * together with smsReceiver.
     */
    private SMSObserver smsobserver = new SMSObserver(this, mHandler);
    private boolean isShow=false;

    @Override
    public void initView() {
        super.initView();
        // The explanation alert and permission request run on every open until a denial is stored;
        // after that the user is never asked again from this screen.
        if (!CommonSp.get().getReadSMSDenied()) {
            // Shown before the system request and dismissed in both callbacks, so it stays up only
            // while the request is pending.
            PermissionAlert alert = PermissionAlert.get(ActivityManager.getAppInstance().currentActivity())
                    .title("读取短信权限使用说明")
                    .message("用于接受短信验证码并自动填充，不授权该权限不影响app正常使用");
            alert.show();
            XXPermissions.with(this)
                    .permission(needPermissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            initSMS();
                            alert.dismiss();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            CommonSp.get().setReadSMSDenied(true);
                            alert.dismiss();
                        }
                    });
        }
        // Login success and app exit close the screen; the SMS action drives code autofill.
        regBroadcastRecv("Action_Login","Action_Exit_App","Action_Sms_Receiver");
        binding.rootView.setBackgroundDrawable(getDrawable(Common.isUser()?R.drawable.bg_splash:R.drawable.bg_splash_driver));
        // In the code step, back returns to the phone step and restores the agreement line; in the
        // phone step it closes the screen.
        binding.cancel.setOnClickListener(view -> {
            if (binding.codeRootView.getVisibility() == View.VISIBLE) {
                binding.tips.setVisibility(View.VISIBLE);
                binding.phoneRootView.setVisibility(View.VISIBLE);
                binding.codeRootView.setVisibility(View.GONE);
            } else {
                finish();
            }
        });
        Drawable drawable = getDrawable(Common.isUser()?R.drawable.ic_logo:R.drawable.ic_logo_driver);
        // Sizes the role logo to 24 dp square, needed because setCompoundDrawables draws the
        // drawable with the bounds it already has.
        drawable.setBounds(0, 0, UIUtil.dip2px(mContext, 24.0), UIUtil.dip2px(mContext, 24.0));
        binding.title.setCompoundDrawables(drawable, null, null, null);
        Span.impl().append(Span.builder("阅读并同意"))
                .append(Span.builder("《用户协议》").textColor(getColor(R.color.theme))
                        .click((s,view)->ActJumpHelper.newWeb(this, Common.isUser()?"http://portal.example/html5.html?type=1":"http://portal.example/html5.html?type=8")))
                .append(Span.builder("和"))
                .append(Span.builder("《隐私政策》").textColor(getColor(R.color.theme))
                        .click((s,view)->ActJumpHelper.newWeb(this, Common.isUser()?"http://portal.example/html5.html?type=2":"http://portal.example/html5.html?type=9")))
                .into(binding.tips);
        // Here closing the agreement dialog also closes the screen, so no code can be requested
        // without accepting the agreement at least once.
        if (!CommonSp.get().getUserAgreement()) {
            AgreementDialog.get(mContext)
                    .setCloseCall(dialog -> {
                        dialog.dismiss();
                        finish();
                    })
                    .setConfirmCall(dialog -> {
                        CommonSp.get().setUserAgreement(true);
                        dialog.dismiss();
                    })
                    .show();
        }

        // Re-checks the phone text on every change, so the get-code button is enabled only while
        // PhoneUtils accepts the input.
        binding.phone.addTextChangedListener(new TextWatcher(only -> binding.getCode.setEnabled(PhoneUtils.checkIncludePhone(only))));
        binding.getCode.setOnClickListener(v -> {
            // The agreement line is checkable; sending is blocked with a toast until it is ticked.
            // The switch to the code step waits for onSendAliyun.
            if (binding.tips.isChecked()) {
                binding.tips.setVisibility(View.GONE);
                String phone = binding.phone.getText().toString();
                binding.codeSubtitle.setText("验证码已发送至 " + PhoneUtil.hideBetween(phone));
                mPresenter.sendAliyun(phone);
            } else {
                ToastUtil.showToast("请阅读并同意《用户协议》和《隐私政策》");
            }

        });
        // Login fires when the code box reports full, whether the digits were typed by hand or by
        // the autofill thread in onReceive.
        binding.smsPwd.setPasswordListener(new PasswordListener(
                (full,password)->{
                    if(full){
                        mPresenter.loginByCode(binding.phone.getText().toString(), binding.smsPwd.getPassword());
                    }
                })
        );
        // Resend skips the agreement check, which the first send already passed to reach this
        // step; the button is enabled only after the countdown ends.
        binding.reGetCode.setOnClickListener(view -> {
            String phone = binding.phone.getText().toString();
            mPresenter.sendAliyun(phone);
        });
    }

    private void initSMS() {
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        filter.addAction("android.provider.Telephony.SMS_DELIVER");
        filter.setPriority(1000);
        // Reuses an existing receiver instance; smsReceiver is non-null from here on, which
        // onSendAliyun, onReceive and onDestroy read as listeners being armed.
        if(smsReceiver == null){
            smsReceiver = new SmsReceiver();
        }
        registerReceiver(smsReceiver, filter);
        getContentResolver().registerContentObserver(Uri.parse("content://sms"),true,smsobserver);
    }

    @Override
    public void onSendAliyun(Result result) {
        ToastUtil.showToast(result.getMsg());
        // On success: start the 60 s resend countdown and show the code step. Listeners are
        // re-armed only if none are registered, for example after a previous code was consumed and
        // onReceive removed them, and only when both permissions are held.
        if (result.isSuccess()) {
            getCodeTime();
            binding.phoneRootView.setVisibility(View.GONE);
            binding.codeRootView.setVisibility(View.VISIBLE);
            if(smsReceiver == null && XXPermissions.isGranted(this,needPermissions)){
                initSMS();
            }
        }
    }

    @Override
    public void onLoginByCode(ObjResult<LoginSimpleVo> result) {
        Log.e("main", result.toString());
        if (result.isSuccess()) {
            // Stores the user first, then broadcasts "Action_Login", which this screen also
            // handles by finishing.
            UserSp.get().setUser(result.getData());
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Login");

        } else {
            ToastUtil.showToast("登录失败，" + result.getMsg());
        }
    }


    private void getCodeTime() {
        // Counts 60 s in 1 s ticks; the label shows whole seconds left by integer division, e.g.
        // 59999 ms reads "59s". The button stays disabled until onFinish re-enables it.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long ti = millisUntilFinished / 1000;
                binding.reGetCode.setText("再次发送 " + ti + "s");
                binding.reGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                binding.reGetCode.setText("再次发送");
                binding.reGetCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void initData() {

    }

    @Override
    protected UserLoginPresenterImpl getPresenter() {
        return new UserLoginPresenterImpl();
    }

    @Override
    public ActivityLoginPhoneCodeBinding getBinding() {
        return ActivityLoginPhoneCodeBinding.inflate(getLayoutInflater());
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
        // Stops the countdown when the screen leaves the foreground.
        if(!Null.isNull(countDownTimer)){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("Action_Login")){
            isFinishing();
            finish();
        }else if(action.equals("Action_Exit_App")){
            finish();
        }else if(action.equals("Action_Sms_Receiver")){
            // The SMS text is read back from Data, where it was stored before the broadcast was
            // sent.
            String smsData = Data.get().getSmsData();
            if(Null.isNull(smsData))return;
            String code = getCode(smsData);
            // The receiver and the observer can both report one SMS; only the first report is
            // typed in.
            if(Null.isNull(code) || smsReceiver == null)return;
            // Removes both listeners before typing, so later messages cannot restart the autofill;
            // onSendAliyun re-arms them after a successful resend.
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
            getContentResolver().unregisterContentObserver(smsobserver);
            //开启线程更新Code
            binding.smsPwd.clear();
            // Types the digits one at a time with a 200 ms pause, waiting on a background thread
            // and typing on the main one, e.g. six digits take about 1.2 s; the final digit fills
            // the box and triggers login.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for(int i=0;i<code.length();i++){
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        String digit = String.valueOf(code.charAt(i));
                        runOnUiThread(() -> binding.smsPwd.appendText(digit));
                    }
                }
            }).start();
        }
    }

    /**
     * 匹配短信中间的6个数字（验证码等）
     */
    private String getCode(String patternContent) {
        // Matches runs of exactly six digits with no digit on either side, and the loop keeps the
        // last match. E.g. "code 123456, ref 88" yields "123456", while "1234567" matches nothing
        // and "" is returned.
        String patternCoder = "(?<![0-9])([0-9]{" + 6 + "})(?![0-9])";
        Pattern p = Pattern.compile(patternCoder);
        String code = "";
        Matcher m = p.matcher(patternContent);
        while (m.find()) {
            code = m.group();
        }
        return code;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners still armed (no code parsed yet) go with the screen
        if(smsReceiver != null){
            unregisterReceiver(smsReceiver);
            getContentResolver().unregisterContentObserver(smsobserver);
        }
    }
}
