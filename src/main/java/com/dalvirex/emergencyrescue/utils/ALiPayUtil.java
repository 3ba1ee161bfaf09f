/*
 * Starts an Alipay account-authorization flow through the SDK's OpenAuthTask and handles its
 * result in a callback. On success the returned auth_code is stored in the shared Data singleton,
 * and the "A_Li_Pay_Auth" message is then sent through SendRecvHelper with the application
 * instance. Any other result shows only a failure toast. A private helper renders a Bundle as
 * text.
 */
package com.dalvirex.emergencyrescue.utils;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.lorrabex.base.receive.SendRecvHelper;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.helper.instance.Data;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/*阿里支付*/
public class ALiPayUtil {
    /**
     * 授权
     */
    public static void openAuthScheme(Activity activity) {
        String mUserId = "YOUR_ALIPAY_SCHEME_ID";

//业务方式-对应官网"授权类型"
        OpenAuthTask.BizType mBizType = OpenAuthTask.BizType.AccountAuth;

//授权参数
        Map<String, String> mAuthInfo = new HashMap<>();
//授权请求地址

        mAuthInfo.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");

//生成OpenAuthTask对象
        OpenAuthTask task = new OpenAuthTask(activity);

        final WeakReference<Activity> mActivityRef = new WeakReference<Activity>(activity);

//开始授权
        task.execute(mUserId, mBizType, mAuthInfo, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int code, String msg, Bundle bundle) {
                // Result code 9000 is the success branch. The auth_code is saved to Data before
                // the message is sent, so a receiver that reads Data on that message finds it set.
                // The failure toast names a reason only for 4000, 6001 and 6002; for any other
                // code the text after the comma is empty.
                if (code == 9000) {
                    ToastUtil.showToast("授权成功");
                    String auth_code = bundle.getString("auth_code");
                    Data.get().setALiPayAuthCode(auth_code);
                    SendRecvHelper.send(BaseApp.getInstance(), "A_Li_Pay_Auth");
                } else {
                    //授权失败
                    ToastUtil.showToast("授权失败，" + (code == 4000 ? "系统异常" : code == 6001 ? "用户中途取消" : code == 6002 ? "网络连接出错" : ""));
                }
            }
        }, true);
    }


    /**
     * Returns the literal "null" for a null bundle, and an empty string for an empty one.
     * Otherwise it writes one "key=>value" line per key, each ending in a newline.
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }

        StringBuilder sb = new StringBuilder();

        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }

        return sb.toString();
    }
}
