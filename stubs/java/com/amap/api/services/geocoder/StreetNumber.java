// Stand-in for AMap's StreetNumber (search SDK not served: AMap's cloud). No answer here holds one.
package com.amap.api.services.geocoder;

public interface StreetNumber {
    String getStreet();

    String getNumber();
}
