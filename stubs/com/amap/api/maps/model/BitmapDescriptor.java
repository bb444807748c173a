// Stand-in for AMap's BitmapDescriptor (the 3D map can't run here).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for AMap's BitmapDescriptor (the 3D map can't run here): an icon.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
