/*
 * Sends account-closure and feedback requests to the server as asynchronous POSTs. Whether
 * Common.isUser() is true picks the app or driver endpoint. Each request is bound to the
 * presenter's activity. Responses go to the attached view, or, for feedback, to an optional
 * callback; errors are only logged.
 */
package com.dalvirex.emergencyrescue.http.presenter.impl;

import android.util.Log;

import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.http.contract.SecurityCenterContract;
import com.dalvirex.emergencyrescue.http.result.Function;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.utils.Null;

import fz.build.okhttp.HttpImpl;
import fz.build.okhttp.callback.RequestCallback;

public class SecurityCenterPresenterImpl extends SecurityCenterContract.SecurityCenterPresenter {
    @Override
    public void addLogOff() {
        // Posts an empty parameter set built by ReqParams.get().create(). The two URLs differ only
        // in the app or driver path segment.
        HttpImpl.postParams(Common.isUser() ? "http://admin.rescue-app.example/prod-api/app/person/addLogOff"
                        : "http://admin.rescue-app.example/prod-api/driver/person/addLogOff")
                .request(ReqParams.get().create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        // Drops the response once the view has detached, so getView() is only
                        // reached while a view is attached.
                        if (!isViewAttached()) return;
                        getView().onAddLogOff(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        // Failures only reach the log under the tag main; this callback does not
                        // notify the view.
                        Log.e("main", code + " -- " + e.getMessage());
                    }
                });
    }

    @Override
    public void addFeedBack(ReqParams params) {
        // A null callback makes the response go to the view's onAddFeedBack.
        addFeedBack(params, null);
    }

    @Override
    public void addFeedBack(ReqParams params, Function.Fun1<Result> callback) {
        // Unlike addLogOff, sends the caller's parameters as a JSON body rather than as form
        // parameters.
        HttpImpl.postJson(Common.isUser() ? "http://admin.rescue-app.example/prod-api/app/person/addFeedBack"
                        : "http://admin.rescue-app.example/prod-api/driver/person/addFeedBack")
                .request(params.create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        // A supplied callback replaces the view method. It still runs only while
                        // the view is attached, because of the check above.
                        if (Null.isNull(callback)) {
                            getView().onAddFeedBack(result);
                        } else {
                            callback.apply(result);
                        }
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                    }
                });
    }
}
