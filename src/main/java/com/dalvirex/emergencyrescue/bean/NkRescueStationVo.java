/*
 * Describes a rescue station by name, address, area id and coordinates. The coordinates are stored
 * as strings and converted to numbers on read.
 */
package com.dalvirex.emergencyrescue.bean;

import com.dalvirex.emergencyrescue.utils.Null;

/**
 * 用户端 获取 救援点信息
 */
public class NkRescueStationVo {

    private String addressName;
    private Long areaId;
    private Long id;
    private String latitude;
    private String longitude;
    private String name;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    /**
     * The getter returns a primitive double converted from the stored string by
     * Null.compatNullNumberDouble, while the setter takes a String. The read and write sides of
     * latitude therefore use different types.
     */
    public double getLatitude() {
        return Null.compatNullNumberDouble(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Longitude goes through the same string-to-double conversion as latitude.
     */
    public double getLongitude() {
        return Null.compatNullNumberDouble(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
