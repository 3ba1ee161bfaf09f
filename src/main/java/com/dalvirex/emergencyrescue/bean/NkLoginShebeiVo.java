/*
 * A device the account logged in from: id, device name, system name, and loginTime kept as text
 * exactly as received.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 登录过的设备
 */
public class NkLoginShebeiVo {
    private Long id;
    /**
     *des:设备名称
     */
    private String name;
    /**
     *des:系统
     */
    private String systemName;
    private String loginTime;

    public Long getid() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getLoginTime() {
        return loginTime;
    }
}
