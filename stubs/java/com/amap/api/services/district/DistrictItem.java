// Stand-in for AMap's DistrictItem (search SDK not served: AMap's cloud): an administrative area. No answer here holds one.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public interface DistrictItem {
    String getName();

    String getAdcode();

    LatLonPoint getCenter();
}
