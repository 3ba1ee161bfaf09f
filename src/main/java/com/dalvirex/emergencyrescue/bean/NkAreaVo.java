/*
 * An area entry; parentId is a String, so checking it against "0" needs equals.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 服务的城市（省 / 市 / 区），parentId 为 "0" 时为省
 */
public class NkAreaVo {
    private Long id;
    private String name;
    private String parentId;

    public Long getid() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }
}
