// Stand-in for AMap's DistrictItem (search SDK not served: AMap's cloud): an administrative area, a city's or district's
// centre row of the stand-ins' place table (services.core.Place).
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;

public class DistrictItem {
    private final Place area;

    DistrictItem(Place area) {
        this.area = area;
    }

    public String getName() {
        return area.name;
    }

    public String getAdcode() {
        return area.adcode;
    }

    public LatLonPoint getCenter() {
        return area.point;
    }
}
