// Stand-in for AMap's TextureMapView (map SDK not served: a native renderer): a light plain view that draws the
// map's lines and markers (their images, or dots) around the camera's centre, in Web Mercator at the camera's zoom.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

public class TextureMapView extends View {
    private static final float MAX_ZOOM = 19;

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#F2EFE9"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public AMap getMap() {
        return map;
    }

    /** Nothing to restore: the map keeps no state beyond what the activity sets again. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Location updates of the map's own position run only while the screen is in front. */
    public void onResume() {
        if (map.locationClient != null) {
            map.locationClient.startLocation();
        }
    }

    public void onPause() {
        if (map.locationClient != null) {
            map.locationClient.stopLocation();
        }
    }

    /** The map's own location updates end with the screen. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    // Web Mercator, the world as a square of side 1
    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private double worldSize(float zoom) {
        return 256 * density * Math.pow(2, zoom);
    }

    private PointF toScreen(LatLng point) {
        double size = worldSize(map.camera.zoom);
        return new PointF((float) ((x(point.longitude) - x(map.camera.target.longitude)) * size + getWidth() / 2f),
                (float) ((y(point.latitude) - y(map.camera.target.latitude)) * size + getHeight() / 2f));
    }

    boolean isOnScreen(LatLng point) {
        PointF at = toScreen(point);
        return at.x >= 0 && at.x <= getWidth() && at.y >= 0 && at.y <= getHeight();
    }

    /** The zoom at which the bounds fit inside the view less padding; the given zoom for a point or before layout. */
    float zoomToFit(LatLngBounds bounds, int padding, float zoom) {
        double width = x(bounds.northeast.longitude) - x(bounds.southwest.longitude);
        double height = y(bounds.southwest.latitude) - y(bounds.northeast.latitude);
        if (getWidth() == 0 || width + height == 0) {
            return zoom;
        }
        double scale = Math.min(Math.max(1, getWidth() - 2 * padding) / width, Math.max(1, getHeight() - 2 * padding) / height);
        return (float) Math.min(MAX_ZOOM, Math.log(scale / worldSize(0)) / Math.log(2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : map.polylines) {
            PolylineOptions line = polyline.getOptions();
            Path path = new Path();
            for (int i = 0; i < line.getPoints().size(); i++) {
                PointF at = toScreen(line.getPoints().get(i));
                if (i == 0) {
                    path.moveTo(at.x, at.y);
                } else {
                    path.lineTo(at.x, at.y);
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#F23030"));
        for (Marker marker : map.markers) {
            PointF at = toScreen(marker.getOptions().getPosition());
            BitmapDescriptor icon = marker.getOptions().getIcon();
            if (icon == null) {
                canvas.drawCircle(at.x, at.y, 8 * density, paint);
            } else { // anchored at the middle of its bottom edge
                Bitmap bitmap = icon.getBitmap(getContext());
                canvas.drawBitmap(bitmap, at.x - bitmap.getWidth() / 2f, at.y - bitmap.getHeight(), null);
            }
        }
    }
}
