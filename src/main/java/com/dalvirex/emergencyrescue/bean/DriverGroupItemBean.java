/*
 * One row under a DriverGroupBean, set once in the constructor and read by
 * PropertyDriverAdapter.getChildView, which shows sourceName, createTime, money and remarks as
 * text and picks the icon from addOrSub.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 资金流水分组下的一行；money 已带符号（支出为 "-x"），addOrSub 为 1 时是收入
 */
public class DriverGroupItemBean {
    private String sourceName;
    private String createTime;
    /**
     * Kept as text, so the sign and format chosen by the caller are shown unchanged.
     */
    private String money;
    private String remarks;
    private long addOrSub;

    public DriverGroupItemBean(String sourceName, String createTime, String money, String remarks, long addOrSub) {
        this.sourceName = sourceName;
        this.createTime = createTime;
        this.money = money;
        this.remarks = remarks;
        this.addOrSub = addOrSub;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public String getRemarks() {
        return remarks;
    }

    public long getAddOrSub() {
        return addOrSub;
    }
}
