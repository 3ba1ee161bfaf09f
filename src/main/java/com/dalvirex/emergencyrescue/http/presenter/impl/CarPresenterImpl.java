/*
 * Sends each request for the user's cars through HttpImpl, either as a JSON body or as form
 * parameters, and delivers the parsed answer to the attached view or to a callback the caller
 * supplies. Overloads without a callback pass null, and every callback-taking method checks with
 * Null.isNull to decide which receives the answer. Successful answers are dropped when the view is
 * no longer attached. On failure some methods hand an empty result to the receiver, while
 * getMyCarDetails only logs.
 */
package com.dalvirex.emergencyrescue.http.presenter.impl;

import android.util.Log;

import com.dalvirex.emergencyrescue.bean.CarDetailsVo;
import com.dalvirex.emergencyrescue.bean.MyCarVo;
import com.dalvirex.emergencyrescue.http.contract.CarContract;
import com.dalvirex.emergencyrescue.http.result.Function;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.utils.Null;

import fz.build.okhttp.HttpImpl;
import fz.build.okhttp.callback.RequestCallback;

/**
 * The user's own cars. These routes exist on the user side (app) only.
 */
public class CarPresenterImpl extends CarContract.CarPresenter {
    /**
     * Sends the caller's ReqParams as a JSON body; the result goes to onModifyCar.
     */
    @Override
    public void modifyCar(ReqParams params) {
        HttpImpl.postJson("http://api.rescue.example/prod-api/app/car/modifyCar")
                .request(params.create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        // The answer is dropped when the view is gone.
                        if (!isViewAttached()) return;
                        getView().onModifyCar(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        // An empty Result stands for the failure, so onModifyCar is still called
                        // once per request.
                        getView().onModifyCar(new Result());
                    }
                });
    }

    @Override
    public void getMyCarList() {
        // null sends the answer to the view's onMyCarList rather than to a callback.
        getMyCarList(null);
    }

    @Override
    public void getMyCarList(Function.Fun1<ListResult<MyCarVo>> callback) {
        // No parameters are sent beyond what an empty ReqParams creates.
        HttpImpl.postJson("http://api.rescue.example/prod-api/app/car/getMyCarList")
                .request(ReqParams.get().create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ListResult<MyCarVo>>() {
                    @Override
                    public void onResponse(ListResult<MyCarVo> result) {
                        if (!isViewAttached()) return;
                        // With a callback, the view's onMyCarList is not called at all, so the
                        // callback alone handles the answer.
                        if (Null.isNull(callback)) {
                            getView().onMyCarList(result);
                        } else {
                            callback.apply(result);
                        }
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        // The failure path picks its receiver the same way as the success path and
                        // hands it an empty ListResult.
                        if (Null.isNull(callback)) {
                            getView().onMyCarList(new ListResult<>());
                        } else {
                            callback.apply(new ListResult<>());
                        }
                    }
                });
    }

    @Override
    public void getMyCarDetails(long carId) {
        // Form parameters carrying carId, unlike the JSON bodies above.
        HttpImpl.postParams("http://api.rescue.example/prod-api/app/car/getMyCarDetails")
                .request(ReqParams.get().val("carId", carId).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<CarDetailsVo>>() {
                    @Override
                    public void onResponse(ObjResult<CarDetailsVo> result) {
                        // onMyCarDetails is only reached on success.
                        if (!isViewAttached()) return;
                        getView().onMyCarDetails(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        // A failure only logs, so the view gets no call for this request.
                        Log.e("main", code + " -- " + e.getMessage());
                    }
                });
    }

    @Override
    public void delCar(long carId) {
        // Delegates with a null callback, so the answer goes to onDelCar.
        delCar(carId, null);
    }

    @Override
    public void delCar(long carId, Function.Fun1<Result> callback) {
        HttpImpl.postParams("http://api.rescue.example/prod-api/app/car/delCar")
                .request(ReqParams.get().val("carId", carId).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        // Either the callback or onDelCar runs, never both.
                        if (Null.isNull(callback)) {
                            getView().onDelCar(result);
                        } else {
                            callback.apply(result);
                        }
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        // An empty Result on failure, sent to the same receiver the success path
                        // would have used.
                        if (Null.isNull(callback)) {
                            getView().onDelCar(new Result());
                        } else {
                            callback.apply(new Result());
                        }
                    }
                });
    }
}
