// Stand-in for AMap's GeocodeResult (search SDK not served: AMap's cloud): addresses to points. No answer here holds one.
package com.amap.api.services.geocoder;

public interface GeocodeResult {
}
