// Stand-in for AMap's DrivePath (search SDK not served: AMap's cloud): a drive route's legs, their length, and the time to drive it.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private static final float SPEED = 40 / 3.6f; // an average speed in town, m/s

    private final List<DriveStep> steps;

    DrivePath(List<DriveStep> steps) {
        this.steps = steps;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    /** In metres. */
    public float getDistance() {
        float distance = 0;
        for (DriveStep step : steps) {
            distance += step.distance;
        }
        return distance;
    }

    /** In seconds, at the average speed. */
    public long getDuration() {
        return Math.round(getDistance() / SPEED);
    }
}
