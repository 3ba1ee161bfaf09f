/*
 * A series under a brand, carrying only its id and name.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 品牌下的车系
 */
public class NkCarSeriesVo {
    private Long id;
    private String name;

    public Long getid() {
        return id;
    }

    public String getName() {
        return name;
    }
}
