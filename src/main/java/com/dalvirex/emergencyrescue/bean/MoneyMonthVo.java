/*
 * Holds one date entry of a driver's monthly money data, with the income and expense for that
 * date. The date stays a string, and both amounts are nullable Doubles returned exactly as stored.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 司机端 每月收入数据 日期key和对应的数值
 */
public class MoneyMonthVo {
    /**
     *des:日期
     */
    private String date;
    /**
     *des:收入
     */
    private Double add;
    /**
     *des:支出
     */
    private Double reduce;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getAdd() {
        return add;
    }

    public void setAdd(Double add) {
        this.add = add;
    }

    public Double getReduce() {
        return reduce;
    }

    public void setReduce(Double reduce) {
        this.reduce = reduce;
    }
}
