/*
 * Sends login requests and hands replies to the view or to a supplied callback. sendAliyun sends a
 * phone number with HttpImpl.get. loginByCode and oneClickLogin read the push registration id from
 * CommonSp and send it as jpushId along with the code or token. Endpoints switch between app and
 * driver prefixes through Common.isUser(). The three methods differ in how they handle failure and
 * in whether the request is bound to the activity and checks for an attached view, as noted on
 * each.
 */
package com.dalvirex.emergencyrescue.http.presenter.impl;

import android.util.Log;

import com.dalvirex.emergencyrescue.bean.LoginSimpleVo;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.helper.sp.CommonSp;
import com.dalvirex.emergencyrescue.http.contract.UserLoginContract;
import com.dalvirex.emergencyrescue.http.result.Function;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.utils.Null;

import fz.build.okhttp.HttpImpl;
import fz.build.okhttp.callback.RequestCallback;

public class UserLoginPresenterImpl extends UserLoginContract.UserLoginPresenter {
    @Override
    public void sendAliyun(String phone) {
        sendAliyun(phone, null);
    }

    @Override
    public void sendAliyun(String phone, Function.Fun1<Result> callback) {
        // Uses a GET with the phone as its only parameter. A null callback sends the result to
        // onSendAliyun; otherwise only the callback receives it, on failure as well as success.
        HttpImpl.get(Common.isUser() ? "https://admin.rescue-app.example/prod-api/app/login/sendAliyun"
                        : "https://admin.rescue-app.example/prod-api/driver/login/sendAliyun")
                .request(ReqParams.get().val("phone", phone).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        if (Null.isNull(callback)) {
                            getView().onSendAliyun(result);
                        } else {
                            callback.apply(result);
                        }
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        if (Null.isNull(callback)) {
                            getView().onSendAliyun(new Result());
                        } else {
                            callback.apply(new Result());
                        }
                    }
                });
    }

    @Override
    public void loginByCode(String phone, String code) {
        // Read from CommonSp on each call and sent as jpushId next to phone and code.
        String pushRegistrationId = CommonSp.get().getPushRegistrationId();

        HttpImpl.postParams(Common.isUser() ? "https://admin.rescue-app.example/prod-api/app/login/loginByCode"
                        : "https://admin.rescue-app.example/prod-api/driver/login/loginByCode")
                .request(ReqParams.get().val("phone", phone)
                        .val("code", code)
                        .val("jpushId", pushRegistrationId)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<LoginSimpleVo>>() {
                    @Override
                    public void onResponse(ObjResult<LoginSimpleVo> result) {
                        if (!isViewAttached()) return;
                        getView().onLoginByCode(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        // Failure is only logged: onLoginByCode is not called, so the view gets no
                        // reply for a failed request.
                        Log.e("main", code + " -- " + e.getMessage());
                    }
                });
    }

    @Override
    public void oneClickLogin(String token) {
        oneClickLogin(token, null);
    }

    @Override
    public void oneClickLogin(String token, Function.Fun1<ObjResult<LoginSimpleVo>> callback) {
        String pushRegistrationId = CommonSp.get().getPushRegistrationId();

        // Unlike the other requests here, this one has no bind(getActivity()) step.
        HttpImpl.postParams(Common.isUser() ? "https://admin.rescue-app.example/prod-api/app/login/oneClickLogin"
                        : "https://admin.rescue-app.example/prod-api/driver/login/oneClickLogin")
                .request(ReqParams.get().val("token", token).val("jpushId", pushRegistrationId).create())
                .enqueue(new RequestCallback<ObjResult<LoginSimpleVo>>() {
                    @Override
                    public void onResponse(ObjResult<LoginSimpleVo> result) {
                        // Logs a success message, then routes the result without an
                        // isViewAttached() check, so the null-callback path calls getView()
                        // whatever the view's state.
                        Log.e("main", "请求登录成功");
                        if (Null.isNull(callback)) {
                            getView().onOneClickLogin(result);
                        } else {
                            callback.apply(result);
                        }
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        // Logs a fixed failure message (msg, code and e are unused) and delivers
                        // an empty ObjResult along the same route as success.
                        Log.e("main", "请求登录失败");
                        if (Null.isNull(callback)) {
                            getView().onOneClickLogin(new ObjResult<>());
                        } else {
                            callback.apply(new ObjResult<>());
                        }
                    }
                });
    }
}
