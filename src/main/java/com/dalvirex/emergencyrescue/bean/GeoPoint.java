package com.dalvirex.emergencyrescue.bean;

/**
 * A position: latitude, longitude, a name (the city, or a picked place) and an address. Kept as
 * JSON in CommonSp and sent inside orders, so the field names are the JSON keys.
 */
public class GeoPoint {
    /**
     * Renaming a field changes the stored JSON, so points saved earlier would no longer read back.
     */
    private double lat;
    private double lng;
    private String name;
    private String address;

    /**
     * A point without name or address; the name can be added later with setName.
     */
    public GeoPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public GeoPoint(double lat, double lng, String name, String address) {
        this(lat, lng);
        this.name = name;
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
