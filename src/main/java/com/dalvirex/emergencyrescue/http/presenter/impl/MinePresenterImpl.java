/*
 * Runs profile, account-binding, funds and customer-service requests through HttpImpl and hands
 * each parsed answer to the view, or to a callback where one is accepted. For the operations both
 * roles share, Common.isUser() picks the app route or the driver route at call time, while the
 * money requests always use the driver route. Successful answers are dropped once the view is
 * detached. On failure, the update, bind and withdrawal requests give the view an empty result,
 * and the other requests only log. wxGetAccessToken calls the WeChat OAuth token endpoint directly
 * and passes the answer to its callback.
 */
package com.dalvirex.emergencyrescue.http.presenter.impl;

import android.util.Log;

import com.dalvirex.emergencyrescue.bean.AppBaseVo;
import com.dalvirex.emergencyrescue.bean.MoneyMonthVo;
import com.dalvirex.emergencyrescue.bean.MyMoneyInfoVo;
import com.dalvirex.emergencyrescue.bean.NkDriverMoneyLogVo;
import com.dalvirex.emergencyrescue.bean.UserInfoVo;
import com.dalvirex.emergencyrescue.bean.WxGetAccessToken;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.http.contract.MineContract;
import com.dalvirex.emergencyrescue.http.result.Function;
import com.dalvirex.emergencyrescue.http.result.ObjRecordListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.utils.Null;

import fz.build.okhttp.HttpImpl;
import fz.build.okhttp.callback.RequestCallback;

/**
 * Profile, account binding, funds (driver only) and customer-service requests.
 */
public class MinePresenterImpl extends MineContract.MinePresenter {
    @Override
    public void getCustomer() {
        // A null callback makes the answer go to the view's onCustomer.
        getCustomer(null);
    }

    @Override
    public void getCustomer(Function.Fun1<ObjResult<AppBaseVo>> callback) {
        // The route depends on Common.isUser() when the call is made, so a role change affects the
        // next request.
        HttpImpl.postParams(Common.isUser() ? "http://api.rescue.example/prod-api/app/file/getCustomer"
                        : "http://api.rescue.example/prod-api/driver/file/getCustomer")
                .request(ReqParams.get().create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<AppBaseVo>>() {
                    @Override
                    public void onResponse(ObjResult<AppBaseVo> result) {
                        if (!isViewAttached()) return;
                        // With a callback, onCustomer is skipped.
                        if (Null.isNull(callback)) {
                            getView().onCustomer(result);
                        } else {
                            callback.apply(result);
                        }
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        // No receiver is called on failure, neither the view nor the callback.
                        Log.e("main", code + " -- " + e.getMessage());
                    }
                });
    }

    /**
     * Unlike the others, this request is not bound to the activity and never touches the view.
     */
    @Override
    public void logout() {
        // The caller clears the local session itself, so the answer is not used.
        HttpImpl.postParams(Common.isUser() ? "http://admin.rescue-app.example/prod-api/app/login/logout"
                        : "http://admin.rescue-app.example/prod-api/driver/login/logout")
                .request(ReqParams.get().create())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                    }
                });
    }

    @Override
    public void getUserInfo() {
        // Same request for both roles; only the route differs.
        HttpImpl.postParams(Common.isUser() ? "http://admin.rescue-app.example/prod-api/app/person/getUserInfo"
                        : "http://admin.rescue-app.example/prod-api/driver/person/getUserInfo")
                .request(ReqParams.get().create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<UserInfoVo>>() {
                    @Override
                    public void onResponse(ObjResult<UserInfoVo> result) {
                        if (!isViewAttached()) return;
                        // The answer reaches onUserInfo only on success; a failure just logs.
                        getView().onUserInfo(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                    }
                });
    }

    @Override
    public void updateUserInfo(ReqParams params) {
        // The caller's params go as a JSON body rather than form fields.
        HttpImpl.postJson(Common.isUser() ? "http://admin.rescue-app.example/prod-api/app/person/updateUserInfo"
                        : "http://admin.rescue-app.example/prod-api/driver/person/updateUserInfo")
                .request(params.create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<UserInfoVo>>() {
                    @Override
                    public void onResponse(ObjResult<UserInfoVo> result) {
                        if (!isViewAttached()) return;
                        getView().onUpdateUserInfo(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        // An empty ObjResult on failure, so onUpdateUserInfo runs once for each
                        // request.
                        getView().onUpdateUserInfo(new ObjResult<>());
                    }
                });
    }

    @Override
    public void getMyMoneyInfo() {
        // Driver-only route, sent whatever Common.isUser() returns.
        HttpImpl.postParams("http://admin.rescue-app.example/prod-api/driver/money/getMyMoneyInfo")
                .request(ReqParams.get().create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<MyMoneyInfoVo>>() {
                    @Override
                    public void onResponse(ObjResult<MyMoneyInfoVo> result) {
                        if (!isViewAttached()) return;
                        // On failure onMyMoneyInfo is not called.
                        getView().onMyMoneyInfo(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                    }
                });
    }

    @Override
    public void buildZfb(String account) {
        // account is the Alipay auth code, or "" to unbind.
        HttpImpl.postParams(Common.isUser() ? "http://admin.rescue-app.example/prod-api/app/person/buildZfb"
                        : "http://admin.rescue-app.example/prod-api/driver/person/buildZfb")
                .request(ReqParams.get().val("account", account).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        // The same onBuildZfb handles both binding and unbinding, depending on the
                        // account sent.
                        getView().onBuildZfb(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        // An empty Result on failure keeps onBuildZfb called once per request.
                        getView().onBuildZfb(new Result());
                    }
                });
    }

    @Override
    public void buildWx(String account) {
        // account is the WeChat access_token, or "" to unbind.
        HttpImpl.postParams(Common.isUser() ? "http://admin.rescue-app.example/prod-api/app/person/buildWx"
                        : "http://admin.rescue-app.example/prod-api/driver/person/buildWx")
                .request(ReqParams.get().val("account", account).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        // The answer to binding and to unbinding arrives here alike.
                        getView().onBuildWx(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        // An empty Result on failure, as in buildZfb.
                        getView().onBuildWx(new Result());
                    }
                });
    }

    @Override
    public void getMoneyLogList(String yearAndMonth) {
        // yearAndMonth is sent as given; this method does not check its format.
        HttpImpl.postParams("http://admin.rescue-app.example/prod-api/driver/money/getMoneyLogList")
                .request(ReqParams.get().val("yearAndMonth", yearAndMonth).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjRecordListResult<NkDriverMoneyLogVo>>() {
                    @Override
                    public void onResponse(ObjRecordListResult<NkDriverMoneyLogVo> result) {
                        if (!isViewAttached()) return;
                        // On failure onMoneyLogList is not called.
                        getView().onMoneyLogList(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                    }
                });
    }

    @Override
    public void getMoneyByDate(String yearAndMonth) {
        HttpImpl.postParams("http://admin.rescue-app.example/prod-api/driver/money/getMoneyByDate")
                .request(ReqParams.get().val("yearAndMonth", yearAndMonth).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<MoneyMonthVo>>() {
                    @Override
                    public void onResponse(ObjResult<MoneyMonthVo> result) {
                        if (!isViewAttached()) return;
                        // yearAndMonth is passed back with the answer, so the view knows which
                        // month the figures belong to even if several requests overlap.
                        getView().onMoneyByDate(result, yearAndMonth);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        // A failed month gets no call, so the view keeps whatever it showed
                        // before.
                        Log.e("main", code + " -- " + e.getMessage());
                    }
                });
    }

    @Override
    public void addWithdrawal(Double money, int state) {
        // state is the payout channel chosen in the withdrawal dialog.
        HttpImpl.postParams("http://admin.rescue-app.example/prod-api/driver/money/addWithdrawal")
                .request(ReqParams.get().val("money", money).val("state", state).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        getView().onWithdrawal(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        // An empty Result on failure, so onWithdrawal runs once per request.
                        getView().onWithdrawal(new Result());
                    }
                });
    }

    @Override
    public void wxGetAccessToken(String code, Function.Fun1<WxGetAccessToken> call) {
        // A GET that exchanges the code from WeChat sign-in for an access token, using the
        // authorization_code grant.
        HttpImpl.get("https://api.weixin.qq.com/sns/oauth2/access_token")
                .request(ReqParams.get().val("appid", "YOUR_WECHAT_APP_ID")
                        .val("secret", "YOUR_WECHAT_APP_SECRET")
                        .val("code", code)
                        .val("grant_type", "authorization_code")
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<WxGetAccessToken>() {
                    @Override
                    public void onResponse(WxGetAccessToken token) {
                        if (!isViewAttached()) return;
                        // call receives the token only when the view is still attached.
                        call.apply(token);
                    }

                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        // On failure call is never invoked, so a caller waiting on it gets no
                        // answer.
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }
}
