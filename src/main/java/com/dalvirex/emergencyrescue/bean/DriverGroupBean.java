/*
 * Fixed header data for one PropertyDriverAdapter group: date becomes the group title and summary
 * its subtitle.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 可展开列表的分组：日期 + 汇总文字
 */
public class DriverGroupBean {
    private String date;
    private String summary;

    public DriverGroupBean(String date, String summary) {
        this.date = date;
        this.summary = summary;
    }

    public String getDate() {
        return date;
    }

    public String getSummary() {
        return summary;
    }
}
