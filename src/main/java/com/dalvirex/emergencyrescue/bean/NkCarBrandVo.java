/*
 * A car brand: id, name, and img, the address of its icon image.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 车辆品牌
 */
public class NkCarBrandVo {
    private Long id;
    private String name;
    /**
     *des:品牌图标地址
     */
    private String img;

    public Long getid() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
