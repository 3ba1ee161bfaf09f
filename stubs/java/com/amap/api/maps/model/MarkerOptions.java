// Stand-in for AMap's MarkerOptions (map SDK not served: a native renderer): where a marker goes and its image.
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Null for the plain dot. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
