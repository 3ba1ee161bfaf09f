// Stand-in for AMap's Marker (map SDK not served: a native renderer): a marker on the map until removed.
package com.amap.api.maps.model;

import java.util.function.Consumer;

public class Marker {
    private final MarkerOptions options;
    private final Consumer<Object> remover;

    /** Made by AMap: remover takes it off the map. */
    public Marker(MarkerOptions options, Consumer<Object> remover) {
        this.options = options;
        this.remover = remover;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void remove() {
        remover.accept(this);
    }
}
