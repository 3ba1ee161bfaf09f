/*
 * Converts map-service points to map-drawing coordinates and turns metre and second counts into
 * short Chinese distance and duration labels.
 */
package overlay.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * "800米" under a kilometre, "1.5公里" from there on.
     */
    public static String getFriendlyLength(int lengthMeters) {
        if (lengthMeters < 1000) {
            return lengthMeters + "米";
        }
        // The division is done in float and rounded to one decimal, so 2345 gives 2.3公里; the ROOT
        // locale keeps the decimal point a dot.
        return String.format(java.util.Locale.ROOT, "%.1f公里", lengthMeters / 1000f);
    }

    /**
     * "45秒", "12分钟", "1小时5分钟".
     */
    public static String getFriendlyTime(int seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分钟";
        }
        // Integer division drops the leftover seconds, so 3725 gives 1小时2分钟.
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分钟";
    }
}
