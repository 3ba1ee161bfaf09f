// Stand-in for the listener of Aliyun's one-click login SDK (not served): the answer to getLoginToken.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
