/*
 * Real-name verification data: a status code, held as a boxed Long that may be null, plus the
 * name, sex and id number.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 实名认证信息
 */
public class RealNameVo {
    //-1 未提交，0 审核中，1 已认证，其他 认证失败
    private Long status;
    private String realName;
    private String sex;
    private String idNo;

    public Long getStatus() {
        return status;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getidNo() {
        return idNo;
    }
}
