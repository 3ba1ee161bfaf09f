// Stand-in for AMap's DriveStep (search SDK not served: AMap's cloud): one straight leg of a drive route.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.List;

public class DriveStep {
    private static final double EARTH_RADIUS = 6371008.8; // mean radius, m

    private final List<LatLonPoint> polyline;
    final float distance;

    DriveStep(LatLonPoint from, LatLonPoint to) {
        polyline = Arrays.asList(from, to);
        // great-circle distance (haversine)
        double dLat = Math.toRadians(to.getLatitude() - from.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from.getLatitude()))
                * Math.cos(Math.toRadians(to.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        distance = (float) (2 * EARTH_RADIUS * Math.asin(Math.sqrt(a)));
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
