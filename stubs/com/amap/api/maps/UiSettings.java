// Stand-in for AMap's UiSettings (the 3D map can't run here).
package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings (the 3D map can't run here).
 */
public final class UiSettings {

    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

}
