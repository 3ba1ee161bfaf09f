package overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

import overlay.util.AMapUtil;

/**
 * Draws one drive path on the map: the route line and a marker at each step when node icons are on.
 * Start and end markers are the caller's.
 */
public class DrivingRouteOverlay {

    private static final int ROUTE_COLOR = Color.parseColor("#4296FF");
    private static final int SPAN_PADDING = 150;

    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLonPoint mStart;
    private final LatLonPoint mEnd;
    private final List<LatLonPoint> mThroughPoints;

    private final List<Polyline> mPolylines = new ArrayList<>();
    private final List<Marker> mMarkers = new ArrayList<>();
    private boolean mNodeIconVisible = true;
    /**
     * Width and node icons are read when addToMap runs; set them before calling it.
     */
    private float mRouteWidth = 18f;

    /**
     * Through points may be null. They only widen zoomToSpan and are not drawn.
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mAMap = amap;
        this.mDrivePath = path;
        this.mStart = start;
        this.mEnd = end;
        this.mThroughPoints = throughPointList;
    }

    public void setNodeIconVisibility(boolean visible) {
        this.mNodeIconVisible = visible;
    }

    /**
     * Whether to color the stretches by traffic. The drive paths answered here carry no traffic
     * data, so the line keeps the route color either way.
     */
    public void setIsColorfulline(boolean colorful) {
    }

    public void setRouteWidth(float width) {
        this.mRouteWidth = width;
    }

    /**
     * Calling again adds a second set; everything added is kept, so removeFromMap takes off all of
     * it.
     */
    public void addToMap() {
        // Start and end are joined into the line, so it reaches the caller's markers even when the
        // steps begin or end elsewhere.
        addLine(routePoints(), ROUTE_COLOR);
        for (DriveStep step : mDrivePath.getSteps()) {
            // Steps without points get no marker; otherwise the marker sits on the step's first
            // point.
            if (mNodeIconVisible && !step.getPolyline().isEmpty()) {
                mMarkers.add(mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(step.getPolyline().get(0)))));
            }
        }
    }

    public void removeFromMap() {
        for (Polyline polyline : mPolylines) {
            polyline.remove();
        }
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        // Cleared after removal, so a repeated remove does nothing and the next add starts empty.
        mPolylines.clear();
        mMarkers.clear();
    }

    /**
     * Moves the camera so the start, the end, the through points and the whole path fit.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        // The route always holds start and end, so the bounds are never empty when built.
        for (LatLng point : routePoints()) {
            bounds.include(point);
        }
        if (mThroughPoints != null) {
            for (LatLng point : toLatLngs(mThroughPoints)) {
                bounds.include(point);
            }
        }
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), SPAN_PADDING));
    }

    /**
     * Start, every step's points in order, end.
     */
    private List<LatLng> routePoints() {
        List<LatLng> route = new ArrayList<>();
        route.add(AMapUtil.convertToLatLng(mStart));
        for (DriveStep step : mDrivePath.getSteps()) {
            route.addAll(toLatLngs(step.getPolyline()));
        }
        route.add(AMapUtil.convertToLatLng(mEnd));
        return route;
    }

    private void addLine(List<LatLng> points, int color) {
        // Kept so removeFromMap can remove it.
        mPolylines.add(mAMap.addPolyline(new PolylineOptions().addAll(points).width(mRouteWidth).color(color)));
    }

    private static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> latLngs = new ArrayList<>();
        for (LatLonPoint point : points) {
            latLngs.add(AMapUtil.convertToLatLng(point));
        }
        return latLngs;
    }
}
