// Stand-in for AMap's DistrictResult (search SDK not served: AMap's cloud): the areas found and the answer code.
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictResult {
    private final ArrayList<DistrictItem> district = new ArrayList<>();
    private final AMapException exception;

    DistrictResult(AMapException exception) {
        this.exception = exception;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    public AMapException getAMapException() {
        return exception;
    }
}
