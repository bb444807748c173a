// Stand-in for AMap's MapsInitializer (the 3D map can't run here; the served map jars lack these two methods).
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

/**
 * Stand-in for AMap's MapsInitializer (the 3D map can't run here; the served map jars lack these two methods): the
 * user's answer to the privacy notice. It is handed on to the location SDK (com.amap.api.location, served), which
 * refuses to start without it, and which the map's my-location layer uses.
 */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        AMapLocationClient.updatePrivacyAgree(context, isAgree);
    }
}
