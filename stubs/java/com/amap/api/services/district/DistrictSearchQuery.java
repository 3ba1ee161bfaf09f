// Stand-in for AMap's DistrictSearchQuery (search SDK not served: AMap's cloud): what to look up; DistrictSearch has nowhere to send it.
package com.amap.api.services.district;

public class DistrictSearchQuery {

    public void setKeywords(String keywords) {
    }
}
