package com.dalvirex.emergencyrescue.callback;

/**
 * gps开关时回调方法 true 打开 false 关闭
 **/
public interface GPSStateInterface {

    /**
     * Called with true when GPS is switched on and false when it is switched off.
     */
    void gpsSwitchState(boolean gpsOpen);
}
