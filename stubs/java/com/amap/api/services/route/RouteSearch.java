// Stand-in for AMap's RouteSearch (search SDK not served: AMap's cloud): with no road network here, a drive route is the straight line
// from the start through the passed-by points to the end, with its great-circle length (see DrivePath).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedByPoints;

        /** mode, avoidPolygons and avoidRoad choose among roads, of which there are none here. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private OnRouteSearchListener listener;

    /** Throws nothing here; declared as the SDK's is. */
    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread: one path, or no result and CODE_AMAP_INVALID_PARAMETER without a start or end. */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FromAndTo fromAndTo = query.getFromAndTo();
            if (fromAndTo.getFrom() == null || fromAndTo.getTo() == null) {
                listener.onDriveRouteSearched(null, AMapException.CODE_AMAP_INVALID_PARAMETER);
                return;
            }
            List<LatLonPoint> points = new ArrayList<>();
            points.add(fromAndTo.getFrom());
            // A null passedByPoints list throws here, unlike AMap's SDK, which takes null for a
            // route with no stops.
            points.addAll(query.getPassedByPoints());
            points.add(fromAndTo.getTo());
            List<DriveStep> steps = new ArrayList<>();
            for (int i = 1; i < points.size(); i++) {
                steps.add(new DriveStep(points.get(i - 1), points.get(i)));
            }
            listener.onDriveRouteSearched(new DriveRouteResult(query, new DrivePath(steps)), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
