// Stand-in for AMap's Polyline (the 3D map can't run here).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's Polyline (the 3D map can't run here): a line on a map.
 */
public final class Polyline {

    private final AMap map;
    private final PolylineOptions options;
    private List<LatLng> points;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
        this.points = new ArrayList<>(options.getPoints());
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        map.changed();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }
}
