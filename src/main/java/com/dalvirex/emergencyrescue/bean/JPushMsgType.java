/*
 * Lists the push message types by numeric code and label: 0 driver accepted the order, 1 driver
 * arrived, 2 new order and 3 cancelled order. These match the msgType codes that JPushExtrasBean
 * reads.
 */
package com.dalvirex.emergencyrescue.bean;

public enum JPushMsgType {
    /**
     *司机已接单
     */
    RECEIVED_THE_ORDER(0,"司机已接单"),
    /**
     *司机到达地点
     */
    ARRIVES_THE_LOCATION(1,"司机到达地点"),
    /**
     *新的任务
     */
    NEW_ORDER(2,"新的订单"),
    /**
     *取消任务
     */
    CANCEL_ORDER(3,"取消订单")
    ;

    private final Integer code;
    private final String info;

    JPushMsgType(Integer code, String info) {
        this.code = code;
        this.info = info;
    }

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
