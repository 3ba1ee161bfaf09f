/*
 * One money log record as received; money is a boxed Double and addOrSub a boxed Long, so either
 * may be null and must be checked before unboxing, for example into a long.
 */
package com.dalvirex.emergencyrescue.bean;

/**
 * 司机端 资金流水
 */
public class NkDriverMoneyLogVo {
    /**
     *des:来源
     */
    private String sourceName;
    private String createTime;
    private Double money;
    private String remarks;
    /**
     *des:1 收入，其他为支出
     */
    private Long addOrSub;

    public String getSourceName() {
        return sourceName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Double getMoney() {
        return money;
    }

    public String getRemarks() {
        return remarks;
    }

    public Long getAddOrSub() {
        return addOrSub;
    }
}
