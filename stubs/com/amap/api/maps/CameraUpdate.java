// Stand-in for AMap's CameraUpdate (the 3D map can't run here).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's CameraUpdate (the 3D map can't run here): a new target and/or zoom level.
 */
public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
