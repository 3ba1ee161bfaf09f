// Stand-in for AMap's Polyline (map SDK not served: a native renderer): a line on the map until removed.
package com.amap.api.maps.model;

import java.util.function.Consumer;

public class Polyline {
    private final PolylineOptions options;
    private final Consumer<Object> remover;

    /** Made by AMap: remover takes it off the map. */
    public Polyline(PolylineOptions options, Consumer<Object> remover) {
        this.options = options;
        this.remover = remover;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        remover.accept(this);
    }
}
