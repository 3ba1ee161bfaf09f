// Stand-in for AMap's location client (location SDK not served: a positioning service): reports the device's
// position as Android's LocationManager knows it, GPS else network (a run or test sets it through ShadowLocationManager).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final int ERROR_NO_FIX = 6;
    private static final int ERROR_NO_PERMISSION = 12;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable lastKnown = this::reportLastKnown;
    private final LocationListener updates = fix -> report(new AMapLocation(fix));
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Answers, on the main thread, with the last known fix (an error when there is none or no permission);
     * unless only one answer is asked for, then with each new fix, at most one per interval.
     */
    public void startLocation() {
        main.post(lastKnown);
        if (option.onceLocation) {
            return;
        }
        try {
            for (String provider : PROVIDERS) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // no permission: the first answer says so
        }
    }

    public void stopLocation() {
        main.removeCallbacks(lastKnown);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void reportLastKnown() {
        try {
            for (String provider : PROVIDERS) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null) {
                    report(new AMapLocation(fix));
                    return;
                }
            }
            report(new AMapLocation(ERROR_NO_FIX, "no position known"));
        } catch (SecurityException e) {
            report(new AMapLocation(ERROR_NO_PERMISSION, "no location permission"));
        }
    }

    private void report(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
