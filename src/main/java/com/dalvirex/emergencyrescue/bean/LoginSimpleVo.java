/*
 * User data returned by login: id, the two tokens and profile fields, read through getters only.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 登录返回的用户信息
 */
public class LoginSimpleVo {
    /**
     * Boxed, so an id missing from the response reads as null, not 0.
     */
    private Long id;
    /**
     * The two tokens are held separately; this class neither links nor refreshes them.
     */
    private String token;
    private String refreshToken;
    private String phone;
    private String nickName;
    private String headImage;
    private String sex;
    private String birthday;
    private String description;

    public Long getid() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDescription() {
        return description;
    }
}
