/*
 * Holds the extras of a JPush notification, keeping both values as strings and converting them to
 * numbers only when they are read.
 */
package com.dalvirex.emergencyrescue.bean;

import android.text.TextUtils;

import com.dalvirex.emergencyrescue.utils.Null;

/**
 *des:极光推送 extras 始发数据
 */
public class JPushExtrasBean {
    /**
     *所属数据ID
     */
    private String dataId;
    /**
     *消息类型：0 司机已接单 1 司机到达地点 2 新的任务 3 取消任务
     */
    private String msgType;

    public JPushExtrasBean() {
    }

    public JPushExtrasBean(String dataId, String msgType) {
        this.dataId = dataId;
        this.msgType = msgType;
    }

    /**
     * dataId stays as the received string and is converted to a Long by Null.compatNullNumberLong
     * on each call.
     */
    public Long getDataId() {
        return Null.compatNullNumberLong(dataId);
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public Integer getMsgType() {
        // Reading has a side effect: a null, empty or literal "null" msgType is overwritten with
        // "-1" in the field, so later toString output shows -1. That sentinel lies outside the
        // codes 0 to 3 used by JPushMsgType.
        if(TextUtils.isEmpty(msgType) || TextUtils.equals("null",msgType)){
            msgType = "-1";
        }
        return Null.compatNullNumberInt(msgType);
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    @Override
    public String toString() {
        return "JPushExtrasBean{" +
                "dataId='" + dataId + '\'' +
                ", msgType='" + msgType + '\'' +
                '}';
    }
}
