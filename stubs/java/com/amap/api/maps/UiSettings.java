// Stand-in for AMap's UiSettings (map SDK not served: a native renderer). The plain TextureMapView here draws
// neither zoom controls nor a logo, so these settings have nothing to hide or move.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoCenter(int x, int y) {
    }
}
