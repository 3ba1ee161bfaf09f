// Stand-in for Aliyun's one-click (carrier) login SDK (not served): there is no carrier to vouch for the phone
// number here, so it never yields a token; the listener gets a failure instead.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;

    /** The one helper; a non-null listener replaces the one given before. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        if (listener != null) {
            instance.listener = listener;
        }
        return instance;
    }

    /** Answers on the main thread with onTokenFailed("{"code":"-1","msg":...}"). */
    public void getLoginToken(Context context, int timeout) {
        TokenResultListener listener = this.listener;
        if (listener != null) {
            // The context and timeout are ignored, and the failure is posted at once.
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onTokenFailed("{\"code\":\"-1\",\"msg\":\"one-click login is not available here\"}"));
        }
    }
}
