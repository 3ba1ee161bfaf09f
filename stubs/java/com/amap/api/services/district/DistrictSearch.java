// Stand-in for AMap's DistrictSearch (search SDK not served: AMap's cloud): answers, on the main thread and with CODE_AMAP_SUCCESS,
// the cities and districts of the stand-ins' place table (services.core.Place) whose name starts with the keywords; none matching, none.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Place;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private OnDistrictSearchListener listener;
    private DistrictSearchQuery query = new DistrictSearchQuery();

    /** Throws nothing here; declared as the SDK's is. */
    public DistrictSearch(Context context) throws AMapException {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        String keywords = query.keywords;
        new Handler(Looper.getMainLooper()).post(() -> {
            DistrictResult result = new DistrictResult(new AMapException("success", AMapException.CODE_AMAP_SUCCESS));
            for (Place area : Place.all()) {
                if (!area.isPlace() && !keywords.isEmpty() && area.name.startsWith(keywords)) {
                    result.getDistrict().add(new DistrictItem(area));
                }
            }
            listener.onDistrictSearched(result);
        });
    }

    /** The SDK's other spelling of searchDistrictAsyn. */
    public void searchDistrictAnsy() {
        searchDistrictAsyn();
    }
}
