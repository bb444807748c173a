// Stand-in for AMap's CameraPosition (the 3D map can't run here).
package com.amap.api.maps.model;

/**
 * Stand-in for AMap's CameraPosition (the 3D map can't run here): where the camera looks and its zoom level.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
