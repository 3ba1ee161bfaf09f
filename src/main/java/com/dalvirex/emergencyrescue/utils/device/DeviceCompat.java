/*
 * Returns the device brand and model from android.os.Build through static getters.
 */
package com.dalvirex.emergencyrescue.utils.device;

import android.os.Build;

public class DeviceCompat {

    public static class Device {

        public static String getDeviceBrand() {
            return Build.BRAND;
        }

        public static String getDeviceModel() {
            return Build.MODEL;
        }
    }
}
