/*
 * Carries a driver's wallet summary: avatar, id, nickname, withdrawable balance, today's and
 * yesterday's income, and total income. Accessors pass values straight through, except getMoney.
 */
package com.dalvirex.emergencyrescue.bean;

import com.dalvirex.emergencyrescue.utils.Null;

/**
 * 司机端 我的钱包  用户信息 余额信息 头像
 */
public class MyMoneyInfoVo {
    /**
     *des:账户头像
     */
    private String headImage;
    /**
     *des:用户ID
     */
    private Long id;
    /**
     *可提现
     */
    private Double money;
    /**
     *des:今日收入
     */
    private Double moneyToday;
    /**
     *des:昨日收入
     */
    private Double moneyYesterday;
    /**
     *des:用户昵称
     */
    private String nickName;
    /**
     *des:总收入
     */
    private Double totalMoney;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    /**
     * Only the withdrawable balance is read through Null.compatNullNumberDouble. moneyToday,
     * moneyYesterday and totalMoney are returned raw and are null if they were never set.
     */
    public Double getMoney() {
        return Null.compatNullNumberDouble(money);
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getMoneyToday() {
        return moneyToday;
    }

    public void setMoneyToday(Double moneyToday) {
        this.moneyToday = moneyToday;
    }

    public Double getMoneyYesterday() {
        return moneyYesterday;
    }

    public void setMoneyYesterday(Double moneyYesterday) {
        this.moneyYesterday = moneyYesterday;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
