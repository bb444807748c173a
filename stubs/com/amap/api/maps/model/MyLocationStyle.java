// Stand-in for AMap's MyLocationStyle (the 3D map can't run here).
package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle (the 3D map can't run here): how the my-location layer shows and follows.
 * LOCATION_TYPE_FOLLOW: the camera follows each new fix.
 */
public final class MyLocationStyle {

    public static final int LOCATION_TYPE_FOLLOW = 2;

    private int myLocationType = LOCATION_TYPE_FOLLOW;
    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

}
