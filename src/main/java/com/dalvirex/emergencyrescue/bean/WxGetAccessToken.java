/*
 * Response of the OAuth access token request; only access_token is read.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 微信 sns/oauth2/access_token 的返回
 */
public class WxGetAccessToken {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
