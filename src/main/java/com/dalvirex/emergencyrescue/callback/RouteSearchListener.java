/*
 * Route-search listener that passes only driving-route results to a two-argument callback,
 * together with the integer code the search reports. Bus, walk and ride results are received and
 * ignored.
 */
package com.dalvirex.emergencyrescue.callback;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.dalvirex.emergencyrescue.http.result.Function;

public class RouteSearchListener implements RouteSearch.OnRouteSearchListener {

    private Function.Fun2<DriveRouteResult,Integer> callFun;

    public  RouteSearchListener(Function.Fun2<DriveRouteResult,Integer> callFun){
        this.callFun =callFun;

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

      // The result is forwarded without looking at the code, so the callback must check the code
      // before using the result.
      callFun.apply(driveRouteResult,i);
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
