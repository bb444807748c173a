// Stand-in for AMap's Marker (the 3D map can't run here).
package com.amap.api.maps.model;

/**
 * Stand-in for AMap's Marker (the 3D map can't run here): a marker on a map.
 */
public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
