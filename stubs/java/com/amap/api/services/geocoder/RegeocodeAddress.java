// Stand-in for AMap's RegeocodeAddress (search SDK not served: AMap's cloud): the address of a place of the stand-ins'
// place table (services.core.Place); the table has no townships, and its addresses are a street and a number ("…路1号").
package com.amap.api.services.geocoder;

import com.amap.api.services.core.Place;

public class RegeocodeAddress {
    private final Place place;
    private final StreetNumber streetNumber;

    RegeocodeAddress(Place place) {
        this.place = place;
        String number = place.address.replaceAll("^.*?(\\d+号)?$", "$1");
        streetNumber = new StreetNumber(place.address.substring(0, place.address.length() - number.length()), number);
    }

    /** Province, city (once where they are the same), district, street, number and the place's name. */
    public String getFormatAddress() {
        return place.province + (place.city.equals(place.province) ? "" : place.city) + place.district + place.address + place.name;
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getTownship() {
        return "";
    }

    public String getAdCode() {
        return place.adcode;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
