// Stand-in for AMap's PoiSearchV2 (search SDK not served: AMap's cloud): places come from AMap's cloud, which is not here, so a search
// answers, on the main thread, with no places and CODE_AMAP_SERVICE_UNAVAILABLE. The query's settings go unused.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;

public class PoiSearchV2 {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }

    public static class Query {
        public Query(String keyword, String type, String city) {
        }

        public void setCityLimit(boolean cityLimit) {
        }

        public void setPageSize(int pageSize) {
        }
    }

    public static class SearchBound {
        public SearchBound(LatLonPoint center, int radiusInMeters) {
        }
    }

    private OnPoiSearchListener listener;

    /** Throws nothing here; declared as the SDK's is. */
    public PoiSearchV2(Context context, Query query) throws AMapException {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(new PoiResultV2(), AMapException.CODE_AMAP_SERVICE_UNAVAILABLE));
    }
}
