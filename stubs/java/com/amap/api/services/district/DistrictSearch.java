// Stand-in for AMap's DistrictSearch (search SDK not served: AMap's cloud): areas come from AMap's cloud, which is not here, so every
// search answers, on the main thread, with no areas and CODE_AMAP_SERVICE_UNAVAILABLE.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private OnDistrictSearchListener listener;

    /** Throws nothing here; declared as the SDK's is. */
    public DistrictSearch(Context context) throws AMapException {
    }

    public void setQuery(DistrictSearchQuery query) {
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDistrictSearched(new DistrictResult(
                new AMapException("no district search here", AMapException.CODE_AMAP_SERVICE_UNAVAILABLE))));
    }

    /** The SDK's other spelling of searchDistrictAsyn. */
    public void searchDistrictAnsy() {
        searchDistrictAsyn();
    }
}
