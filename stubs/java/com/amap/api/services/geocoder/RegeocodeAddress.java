// Stand-in for AMap's RegeocodeAddress (search SDK not served: AMap's cloud): the address at a point. No answer here holds one.
package com.amap.api.services.geocoder;

public interface RegeocodeAddress {
    String getFormatAddress();

    String getProvince();

    String getCity();

    String getDistrict();

    String getTownship();

    String getAdCode();

    StreetNumber getStreetNumber();
}
