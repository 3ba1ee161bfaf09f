/*
 * Launch screen that sets role-specific colours and artwork, then either proceeds to the main
 * screen or first requires the agreement dialog. Once the agreement is accepted, the UM and JPush
 * SDK init methods run and a delayed message leads to handleMessage, which opens the user or
 * driver main screen and finishes. Whether location permission is permanently denied is written to
 * CommonSp on each start.
 */
package com.dalvirex.emergencyrescue.ui.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;

import com.hjq.permissions.XXPermissions;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySplashBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.sp.CommonSp;
import com.dalvirex.emergencyrescue.http.contract.UserLoginContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.UserLoginPresenterImpl;
import com.dalvirex.emergencyrescue.ui.activity.MainActivity;
import com.dalvirex.emergencyrescue.ui.dialog.AgreementDialog;
import com.dalvirex.emergencyrescue.ui_driver.activity.MainDriverActivity;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, UserLoginPresenterImpl> implements UserLoginContract.UserLoginView {

    public String[] needPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void initView() {
        binding.rootView.setBackgroundColor(Color.parseColor(Common.isUser()?"#FFF1EC":"#E2EDFC"));
        binding.splash.setImageResource(Common.isUser()?R.mipmap.splash:R.mipmap.splash_driver);
    }

    @Override
    public void initData() {
        // Recomputed on each launch, so the stored flag follows changes the user makes in system
        // settings.
        CommonSp.get().setLocationDenied(XXPermissions.isPermanentDenied(this, needPermissions));
        if (CommonSp.get().getUserAgreement()) {
            // Accepted earlier: schedule the jump 1000 ms ahead and start both SDKs right away.
            sendEmptyMessageDelayed(1, 1000);
            BaseApp.getInstance().initUMSDK();
            BaseApp.getInstance().initJPushSDK();
        } else {
            AgreementDialog.get(mContext)
                    .setCancel(false).setCloseCall(dialog -> {
                        dialog.dismiss();
                        finish();
                    })
                    .setConfirmCall(dialog -> {
                        CommonSp.get().setUserAgreement(true);
                        // BaseApp.init() runs only here, on first acceptance; the already-accepted
                        // path above calls just the two SDK initialisers.
                        BaseApp.getInstance().init();
                        dialog.dismiss();
                        BaseApp.getInstance().initUMSDK();
                        BaseApp.getInstance().initJPushSDK();
                        sendEmptyMessageDelayed(1, 1000);
                    })
                    .show();
        }
    }

    @Override
    protected UserLoginPresenterImpl getPresenter() {
        return new UserLoginPresenterImpl();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Ignores msg.what, so any message arriving here opens the main screen for the current
        // role, and finishing the splash keeps back navigation from returning to it.
        ActJumpHelper.jumpActivity(SplashActivity.this, Common.isUser()?MainActivity.class:MainDriverActivity.class);
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ActivitySplashBinding getBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
