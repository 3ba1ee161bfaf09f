/*
 * Integer codes for app actions such as closing the agreement dialog, locating and loading
 * dictionary data; the values are distinct, so one switch can tell them apart.
 */
package com.dalvirex.emergencyrescue.common;

public class HandleWhat {

    //关闭协议弹窗
    public static final int Close_Agreement_Dialog = 1;

    //触发导航校验
    public static final int Trigger_Nav_YDGC_Check = 2;

    //触发高德地图定位
    public static final int Get_AMap_Location = 3;

    //获取系统数据字典
    public static final int Load_Sys_Dict_Data = 5;

    //关闭协议弹窗2500ms
    public static final int Close_Agreement_Dialog_2500 = 6;

    /** 支付SDK回调 */
    public static final int SDK_PAY_FLAG = 10;
}
