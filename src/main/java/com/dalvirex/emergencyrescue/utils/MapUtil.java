/*
 * Wraps AMap search services in callback-style helpers. One helper finds the driving distance and
 * time between two points; others look up a district by name and return its adcode or the item
 * itself. Each call builds a new search object, registers a listener and starts an asynchronous
 * query, so results arrive later through the Fun1/Fun2 callbacks and nothing is returned directly.
 * The one-point route overload takes its start from the current address held in Data and delegates
 * to the two-point overload. An AMapException thrown while setting up a search is rethrown as a
 * RuntimeException.
 */
package com.dalvirex.emergencyrescue.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.RouteSearch;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.callback.RouteSearchListener;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.http.result.Function;

import java.util.ArrayList;
import java.util.List;

import overlay.util.AMapUtil;

public class MapUtil {
    /**
     * 规划路线,只获取距离和时间
     */
    public static void getDistanceAndTime(@NonNull Context context, @NonNull LatLonPoint endPoint, @Nullable Function.Fun2<String, String> returnFunc, @Nullable Function.Fun1<String> errorFunc) {
        // The start point is the current address held in Data. If it is null, errorFunc receives
        // the message and no search runs.
        GeoPoint address = Data.get().getCurrentAddress();
        if (Null.isNull(address)) {
            Log.e("main", "起点为空");
            if (!Null.isNull(errorFunc))
                errorFunc.apply("起点为空");
            return;
        }

        LatLonPoint startPoint = new LatLonPoint(address.getLat(), address.getLng());
        getDistanceAndTime(context, startPoint, endPoint, returnFunc, errorFunc);
    }

    /**
     * 规划路线,获取距离和时间
     */
    public static void getDistanceAndTime(@NonNull Context context, @NonNull LatLonPoint startPoint, @NonNull LatLonPoint endPoint, @Nullable Function.Fun2<String, String> returnFunc, @Nullable Function.Fun1<String> errorFunc) {

        // endPoint is checked at runtime despite its @NonNull annotation. A null end point is
        // reported through errorFunc instead of reaching the search.
        if (Null.isNull(endPoint)) {
            Log.e("main", "终点为空");
            if (!Null.isNull(errorFunc))
                errorFunc.apply("终点为空");
            return;
        }
        try {


            //初始化路径规划类
            RouteSearch routeSearch = new RouteSearch(context);

            // Only errorCode 1000 counts as success, and only the first driving path of the result
            // is used. Every failure is reported to errorFunc as text.
            routeSearch.setRouteSearchListener(new RouteSearchListener((result, errorCode) -> {
                if (errorCode == 1000) {
                    List<DrivePath> paths = result.getPaths();
                    DrivePath drivePath = paths.get(0);
                    if (!Null.isNull(drivePath)) {
                        // Distance and duration are truncated to int before AMapUtil formats them
                        // as readable strings. returnFunc then receives them in the order
                        // (distance, time).
                        int dis = (int) drivePath
                                .getDistance();
                        int dur = (int) drivePath.getDuration();
                        if (!Null.isNull(returnFunc))
                            returnFunc.apply(AMapUtil.getFriendlyLength(dis), AMapUtil.getFriendlyTime(dur));

                    } else {
                        if (!Null.isNull(errorFunc))
                            errorFunc.apply("drivePath为空");
                    }
                } else {
                    if (!Null.isNull(errorFunc))
                        errorFunc.apply("errorCode=" + errorCode);
                }
            }));
            //起点终点坐标
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
            //调用路径规划查询接口，发送请求
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, new ArrayList<>(), null, "");
            //调用算路的方法
            if (!Null.isNull(routeSearch))
                routeSearch.calculateDriveRouteAsyn(query);
        } catch (AMapException e) {
            // Set-up errors surface synchronously as unchecked exceptions to the caller, while
            // route-search errors go to errorFunc.
            throw new RuntimeException(e);
        }
    }

    /**
     * 根据城市名获取城市id
     */
    public static void getCityCode(@NonNull Context context, @NonNull String name, @NonNull Function.Fun1<Long> returnFunc) {
        // Takes the first district matched by the keyword. When none matches, returnFunc is never
        // called.
        try {
            DistrictSearch districtSearch = new DistrictSearch(context);
            DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
            districtSearchQuery.setKeywords(name);//传入关键字
            districtSearch.setQuery(districtSearchQuery);
            districtSearch.setOnDistrictSearchListener(districtResult -> {

                ArrayList<DistrictItem> districtList = districtResult.getDistrict();
                if (districtList.size() > 0) {
                    DistrictItem districtItem = districtList.get(0);
                    String adcode = districtItem.getAdcode();
                    // A null or empty adcode becomes "0", so returnFunc gets 0L; an adcode of
                    // "110000" would give 110000L.
                    if (Null.isNull(adcode))
                        adcode = "0";
                    if (!Null.isNull(returnFunc))
                        returnFunc.apply(Long.valueOf(adcode));
                }
            });//设置查询结果的监听
            // Runs the query asynchronously. The listener must already be set at this point, since
            // results come only through it.
            districtSearch.searchDistrictAnsy();//开始搜索
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * 根据城市名获取行政区域对象
     */
    public static void getCityDistrict(@NonNull Context context, @NonNull String name, @NonNull Function.Fun1<DistrictItem> returnFunc) {

        try {
            // Does the same lookup as getCityCode but passes the first DistrictItem itself to
            // returnFunc. No match means no callback.
            DistrictSearch districtSearch = new DistrictSearch(context);
            DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
            districtSearchQuery.setKeywords(name);//传入关键字
            districtSearch.setQuery(districtSearchQuery);
            districtSearch.setOnDistrictSearchListener(districtResult -> {
                ArrayList<DistrictItem> districtList = districtResult.getDistrict();

                if (districtList.size() > 0) {
                    DistrictItem districtItem = districtList.get(0);
                    if (!Null.isNull(returnFunc))
                        returnFunc.apply(districtItem);
                }

            });//设置查询结果的监听
            districtSearch.searchDistrictAnsy();//开始搜索
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

}
