// Stand-in for AMap's MarkerOptions (the 3D map can't run here).
package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MarkerOptions (the 3D map can't run here).
 */
public final class MarkerOptions {

    private LatLng position;
    private boolean draggable;
    private BitmapDescriptor icon;
    private boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

}
