// Stand-in for AMap's RegeocodeResult (search SDK not served: AMap's cloud). No answer here holds one.
package com.amap.api.services.geocoder;

public interface RegeocodeResult {
    RegeocodeQuery getRegeocodeQuery();

    RegeocodeAddress getRegeocodeAddress();
}
