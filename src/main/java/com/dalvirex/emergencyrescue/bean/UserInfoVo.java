/*
 * Profile data of the signed-in user: id, avatar, nickname, full and middle phone digits, address
 * id and name, and the two bound account ids.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 个人信息
 */
public class UserInfoVo {
    private Long id;
    private String headImage;
    private String nickName;
    private String phone;
    /**
     *des:手机号中间四位
     */
    private String middlePhone;
    /**
     * Boxed, so a user without an address reads as null rather than 0.
     */
    private Long addressId;
    private String addressName;
    /**
     *des:绑定的微信 / 支付宝，空为未绑定
     */
    private String wxOpenId;
    /**
     * Same rule as wxOpenId: empty means not bound, so check it for null as well as for an empty
     * string.
     */
    private String zfbOpenId;

    public Long getid() {
        return id;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getMiddlePhone() {
        return middlePhone;
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getZfbOpenId() {
        return zfbOpenId;
    }
}
