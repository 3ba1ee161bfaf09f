/*
 * Response of an IP location lookup, read for its status code and city name.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 高德 IP 定位的返回，status 为 "1" 时成功
 */
public class AMapIPAddress {
    private String status;
    private String city;

    public String getStatus() {
        return status;
    }

    public String getCity() {
        return city;
    }
}
