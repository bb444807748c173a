// Stand-in for AMap's MapView (the 3D map can't run here).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/**
 * Stand-in for AMap's MapView (the 3D map can't run here): a plain view that draws what its AMap holds (polylines,
 * markers and the my-location fix) in Web Mercator around the camera's target, on a plain background without map
 * tiles. The lifecycle calls have no renderer to drive; onDestroy stops the my-location layer.
 */
public class MapView extends View {

    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty in this stub, so the saved state is ignored and the map comes from getMap alone;
     * AMap's MapView builds its map in onCreate and restores the saved state there.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Saves nothing in this stub, so the camera is not kept across recreation; AMap's MapView
     * saves its map state here.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }

    /** The point on this view of a position, for the map's current camera. */
    private PointF toScreen(LatLng point, CameraPosition camera) {
        double scale = 256 * Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density;
        return new PointF((float) ((x(point) - x(camera.target)) * scale + getWidth() / 2f),
                (float) ((y(point) - y(camera.target)) * scale + getHeight() / 2f));
    }

    private static double x(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    private static double y(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xf2, 0xef, 0xe9));
        if (map == null) {
            return;
        }
        CameraPosition camera = map.getCameraPosition();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : map.getPolylines()) {
            List<LatLng> points = polyline.getPoints();
            if (points.size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                PointF p = toScreen(points.get(i), camera);
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = toScreen(marker.getPosition(), camera);
            BitmapDescriptor icon = marker.getOptions().getIcon();
            if (icon != null && icon.getBitmap() != null) {
                Bitmap bitmap = icon.getBitmap();
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
        Location fix = map.getMyLocation();
        if (fix != null) {
            PointF p = toScreen(new LatLng(fix.getLatitude(), fix.getLongitude()), camera);
            BitmapDescriptor icon = map.getMyLocationStyle().getMyLocationIcon();
            if (icon != null && icon.getBitmap() != null) {
                Bitmap bitmap = icon.getBitmap();
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight() / 2f, paint);
            } else {
                paint.setColor(Color.BLUE);
                canvas.drawCircle(p.x, p.y, 10, paint);
            }
        }
    }
}
