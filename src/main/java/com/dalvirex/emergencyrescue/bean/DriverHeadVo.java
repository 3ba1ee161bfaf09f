package com.dalvirex.emergencyrescue.bean;

/**
 * Content of a DRIVER_STATUS message: the driver's position going out, driverStatus (1 = on duty)
 * coming back from the server.
 */
public class DriverHeadVo {
    private double lat;
    private double lng;
    private int driverStatus;

    /**
     * driverStatus is left 0 here; only replies from the server fill it.
     */
    public DriverHeadVo(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public int getDriverStatus() {
        return driverStatus;
    }
}
