// Stand-in for AMap's location listener (location SDK not served: a positioning service).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
