// Stand-in for AMap's BitmapDescriptorFactory (the 3D map can't run here).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for AMap's BitmapDescriptorFactory (the 3D map can't run here).
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
