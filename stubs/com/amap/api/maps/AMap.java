// Stand-in for AMap's map controller (the 3D map can't run here).
package com.amap.api.maps;

import android.location.Location;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map controller (the 3D map can't run here): keeps what is put on the map as data (markers,
 * polylines, the camera's target and zoom) for its MapView to draw and for tests to read. The my-location layer
 * takes its fixes from the location SDK (com.amap.api.location, served), once the privacy notice was answered
 * (MapsInitializer); with LOCATION_TYPE_FOLLOW the camera follows them. Camera moves take effect at once.
 */
public class AMap {

    private static final String TAG = "AMap";

    /** The app passes none; camera moves here end at once. */
    public interface CancelableCallback {
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;
    private Location myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        changed();
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        changed();
        return polyline;
    }

    /** The markers on the map. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** The polylines on the map. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Removes every marker and polyline; the my-location layer too unless kept. */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        polylines.clear();
        if (!isKeepMyLocationOverlay) {
            setMyLocationEnabled(false);
        }
        changed();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            stopLocation();
            myLocation = null;
            changed();
            return;
        }
        if (locationClient != null) {
            return;
        }
        try {
            locationClient = new AMapLocationClient(view.getContext().getApplicationContext());
        } catch (Exception e) {
            Log.w(TAG, "my-location layer not started: " + e.getMessage());
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(1000);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            if (location.getErrorCode() != 0) {
                return;
            }
            myLocation = location;
            if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_FOLLOW) {
                target = new LatLng(location.getLatitude(), location.getLongitude());
            }
            changed();
        });
        locationClient.startLocation();
    }

    /** The last fix of the my-location layer, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    /** Something drawn changed. */
    public void changed() {
        view.postInvalidate();
    }

    void destroy() {
        stopLocation();
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
