package com.dalvirex.emergencyrescue.common;

import android.app.Application;

import com.dalvirex.emergencyrescue.helper.sp.CommonSp;
import com.lorrabex.base.ActivityManager;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import analytics.Analytics;
import push.PushClient;

/**
 * The Application. What may only start after the user accepted the agreement starts in init():
 * here on every launch once accepted, or from the splash right after the first acceptance.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    static {
        // Static, so the default header and footer are set before any SmartRefreshLayout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered in onCreate so ActivityManager sees every activity from the first one.
        registerActivityLifecycleCallbacks(ActivityManager.getAppInstance());
        if (CommonSp.get().getUserAgreement()) {
            init();
        }
    }

    public void init() {
        // Null until init runs, so getmPhoneNumberAuthHelper returns null before the agreement is
        // accepted.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, null);
    }

    public void initUMSDK() {
        // Not started from init or onCreate; only callers of initUMSDK start analytics.
        Analytics.start(this);
    }

    /**
     * Registers for push; login sends the registration id as jpushId.
     */
    public void initJPushSDK() {
        CommonSp.get().setPushRegistrationId(PushClient.register(this));
    }

    public PhoneNumberAuthHelper getmPhoneNumberAuthHelper() {
        return mPhoneNumberAuthHelper;
    }
}
