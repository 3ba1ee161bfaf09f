// Stand-in for AMap's CameraUpdate (map SDK not served: a native renderer): a change of the map's centre and zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLng target; // null: the centre stays
    final float zoom; // NaN: the zoom stays
    final LatLngBounds bounds; // non-null: centre on these and zoom so they fit, padding px inside the view's edges
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
