// Stand-in for AMap's RegeocodeQuery (search SDK not served: AMap's cloud): the point whose address is asked for.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    /** radius (metres around the point) and latLonType (its coordinate system) were for AMap's cloud, which is not here. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
