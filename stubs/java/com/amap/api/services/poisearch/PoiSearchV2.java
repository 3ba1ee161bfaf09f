// Stand-in for AMap's PoiSearchV2 (search SDK not served: AMap's cloud): answers, on the main thread and with CODE_AMAP_SUCCESS, the
// named places of the stand-ins' place table (services.core.Place) whose name or address holds the keyword (any, without one),
// within the query's city when city-limited, within the bound's radius nearest first when a bound is set, at most a page.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;
import com.amap.api.services.core.PoiItemV2;

import java.util.Comparator;
import java.util.stream.Stream;

public class PoiSearchV2 {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 10;

        /** type (a category of places) was for AMap's cloud; the table has none. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    /** Throws nothing here; declared as the SDK's is. */
    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Stream<Place> places = Place.all().stream().filter(Place::isPlace)
                    .filter(p -> p.name.contains(query.keyword) || p.address.contains(query.keyword))
                    .filter(p -> !query.cityLimit || query.city.isEmpty() || p.city.equals(query.city));
            if (bound != null) {
                places = places.filter(p -> p.distanceTo(bound.center) <= bound.radiusInMeters)
                        .sorted(Comparator.comparingDouble(p -> p.distanceTo(bound.center)));
            }
            PoiResultV2 result = new PoiResultV2();
            places.limit(query.pageSize).forEach(p -> {
                // Each item found here has a null id, unlike AMap's cloud search, which gives
                // every place its id.
                PoiItemV2 item = new PoiItemV2(null, p.point, p.name, p.address);
                item.setProvinceName(p.province);
                item.setCityName(p.city);
                item.setAdName(p.district);
                result.getPois().add(item);
            });
            listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
