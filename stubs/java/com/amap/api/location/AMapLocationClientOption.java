// Stand-in for AMap's location options (location SDK not served: a positioning service). Purpose and mode tune
// AMap's own positioning; here the fix is always Android's, so only once/interval matter.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationPurpose {
        SignIn
    }

    public enum AMapLocationMode {
        Battery_Saving
    }

    boolean onceLocation;
    long interval = 2000;

    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** One answer with the latest fix: here the last known one, so one answer. */
    public void setOnceLocationLatest(boolean onceLocationLatest) {
        onceLocation = onceLocation || onceLocationLatest;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
