// Stand-in for AMap's DistrictSearchQuery (search SDK not served: AMap's cloud): the name of the area to look up.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords = "";

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
