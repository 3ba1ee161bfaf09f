/*
 * Sends the security-screen requests for a presenter and hands each reply to a matching view
 * method. Each method builds parameters with ReqParams and picks the app or driver endpoint
 * through Common.isUser(); the two driver-authentication calls skip that choice and always use the
 * driver path. The request is then bound to getActivity() and enqueued, so results arrive
 * asynchronously. A successful reply is dropped if the view has detached. A failure is logged and
 * replaced by a freshly constructed empty result object. Overloads taking a Function.Fun1 send the
 * result to that callback instead of the view, and the no-callback overloads pass null to pick the
 * view path.
 */
package com.dalvirex.emergencyrescue.http.presenter.impl;

import android.util.Log;

import com.dalvirex.emergencyrescue.bean.ApifoxModel;
import com.dalvirex.emergencyrescue.bean.NkContactsVo;
import com.dalvirex.emergencyrescue.bean.NkLoginShebeiVo;
import com.dalvirex.emergencyrescue.bean.RealNameVo;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.http.contract.SecureContract;
import com.dalvirex.emergencyrescue.http.result.Function;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.utils.Null;

import fz.build.okhttp.HttpImpl;
import fz.build.okhttp.callback.RequestCallback;

/**
 * getActivity() is read when each request is built, while getView() and isViewAttached() are read
 * only when the reply comes back.
 */
public class SecurePresenterImpl extends SecureContract.SecurePresenter {
    @Override
    public void getSheBeiList() {
        // The two URLs differ only in the app or driver prefix chosen by Common.isUser(), and the
        // request carries an empty parameter set from ReqParams.get().create().
        HttpImpl.postJson(Common.isUser() ? "https://admin.rescue-app.example/prod-api/app/secure/getSheBeiList"
                        : "https://admin.rescue-app.example/prod-api/driver/secure/getSheBeiList")
                .request(ReqParams.get().create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ListResult<NkLoginShebeiVo>>() {

                    @Override
                    public void onResponse(ListResult<NkLoginShebeiVo> result) {
                        // A reply that arrives after the view has detached is discarded before
                        // getView() is reached.
                        if (!isViewAttached()) return;
                        getView().onSheBeiList(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        // Logs only the code and the exception message under the tag main; msg is
                        // not used.
                        Log.e("main", code + " -- " + e.getMessage());
                        // On failure the view still gets onSheBeiList, with an empty ListResult in
                        // place of server data.
                        getView().onSheBeiList(new ListResult<>());
                    }
                });
    }

    @Override
    public void delShebei(long id) {
        // Passing null selects the view path in the two-argument overload.
        delShebei(id, null);
    }

    @Override
    public void delShebei(long id, Function.Fun1<Result> callback) {
        // Sent with postParams and a single id parameter, whereas the list calls use postJson with
        // no parameters.
        HttpImpl.postParams(Common.isUser() ? "https://admin.rescue-app.example/prod-api/app/secure/delShebei"
                        : "https://admin.rescue-app.example/prod-api/driver/secure/delShebei")
                .request(ReqParams.get().val("id", id).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        // With no callback the result goes to onDelShebei. With a callback only
                        // the callback sees it, so a caller supplying one must update the view
                        // itself.
                        if (Null.isNull(callback)) {
                            getView().onDelShebei(result);
                        } else {
                            callback.apply(result);
                        }
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        // Failure follows the same routing as success and delivers an empty Result
                        // to whichever receiver was chosen.
                        if (Null.isNull(callback)) {
                            getView().onDelShebei(new Result());
                        } else {
                            callback.apply(new Result());
                        }
                    }
                });
    }


    @Override
    public void getContactsList() {
        // Same pattern as getSheBeiList, with NkContactsVo items delivered to onContactsList.
        HttpImpl.postJson(Common.isUser() ? "https://admin.rescue-app.example/prod-api/app/secure/getContactsList"
                        : "https://admin.rescue-app.example/prod-api/driver/secure/getContactsList")
                .request(ReqParams.get().create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ListResult<NkContactsVo>>() {

                    @Override
                    public void onResponse(ListResult<NkContactsVo> result) {
                        if (!isViewAttached()) return;
                        getView().onContactsList(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        getView().onContactsList(new ListResult<>());
                    }
                });
    }

    @Override
    public void addContacts(ReqParams params) {
        // The caller builds params, which are created here as given; the reply goes to onContacts.
        HttpImpl.postJson(Common.isUser() ? "https://admin.rescue-app.example/prod-api/app/secure/addContacts"
                        : "https://admin.rescue-app.example/prod-api/driver/secure/addContacts")
                .request(params.create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        getView().onContacts(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        // On failure the view still gets onContacts, with an empty Result.
                        getView().onContacts(new Result());
                    }
                });
    }

    @Override
    public void delContacts(long id) {
        delContacts(id, null);
    }

    @Override
    public void delContacts(long id, Function.Fun1<Result> callback) {
        // Mirrors delShebei: the id is sent via postParams, and the reply goes to the callback
        // when one is given, otherwise to onDelContacts.
        HttpImpl.postParams(Common.isUser() ? "https://admin.rescue-app.example/prod-api/app/secure/delContacts"
                        : "https://admin.rescue-app.example/prod-api/driver/secure/delContacts")
                .request(ReqParams.get().val("id", id).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        if (Null.isNull(callback)) {
                            getView().onDelContacts(result);
                        } else {
                            callback.apply(result);
                        }
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        if (Null.isNull(callback)) {
                            getView().onDelContacts(new Result());
                        } else {
                            callback.apply(new Result());
                        }
                    }
                });
    }

    @Override
    public void getRealName() {
        getRealName(null);
    }

    @Override
    public void getRealName(Function.Fun1<ObjResult<RealNameVo>> callback) {
        // Uses postParams with no parameters; the reply is decoded as an ObjResult wrapping a
        // RealNameVo.
        HttpImpl.postParams(Common.isUser() ? "https://admin.rescue-app.example/prod-api/app/secure/getRealName"
                        : "https://admin.rescue-app.example/prod-api/driver/secure/getRealName")
                .request(ReqParams.get().create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<RealNameVo>>() {
                    @Override
                    public void onResponse(ObjResult<RealNameVo> result) {
                        if (!isViewAttached()) return;
                        // Null callback means the view receives the result through onRealName;
                        // otherwise only the callback does, for success and failure alike.
                        if (Null.isNull(callback)) {
                            getView().onRealName(result);
                        } else {
                            callback.apply(result);
                        }
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        if (Null.isNull(callback)) {
                            getView().onRealName(new ObjResult<>());
                        } else {
                            callback.apply(new ObjResult<>());
                        }
                    }
                });
    }

    @Override
    public void addRealName(ReqParams params) {
        // Sends caller-built params via postJson and decodes the reply as ObjResult<RealNameVo>
        // for onAddRealName.
        HttpImpl.postJson(Common.isUser() ? "https://admin.rescue-app.example/prod-api/app/secure/addRealName"
                        : "https://admin.rescue-app.example/prod-api/driver/secure/addRealName")
                .request(params.create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<RealNameVo>>() {
                    @Override
                    public void onResponse(ObjResult<RealNameVo> result) {
                        if (!isViewAttached()) return;
                        getView().onAddRealName(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        // On failure the view still gets onAddRealName, with an empty ObjResult.
                        getView().onAddRealName(new ObjResult<>());
                    }
                });
    }

    @Override
    public void updatePhone(String phone, String phoneCode) {
        // Targets the person path instead of secure and sends phone and phoneCode. The reply is
        // decoded as ObjResult<RealNameVo> and passed to onUpdatePhone.
        HttpImpl.postJson(Common.isUser() ? "https://admin.rescue-app.example/prod-api/app/person/updatePhone"
                        : "https://admin.rescue-app.example/prod-api/driver/person/updatePhone")
                .request(ReqParams.get().val("phone", phone)
                        .val("phoneCode", phoneCode)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<RealNameVo>>() {
                    @Override
                    public void onResponse(ObjResult<RealNameVo> result) {
                        if (!isViewAttached()) return;
                        getView().onUpdatePhone(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        getView().onUpdatePhone(new ObjResult<>());
                    }
                });
    }

    @Override
    public void addDriverAuthentication(ReqParams params) {
        // Driver-only endpoint: the URL ignores Common.isUser(), so the same path is used in
        // either mode.
        HttpImpl.postJson("https://admin.rescue-app.example/prod-api/driver/car/addDriverAuthentication")
                .request(params.create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        getView().onDriverAuthentication(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        getView().onDriverAuthentication(new Result());
                    }
                });
    }

    @Override
    public void getDriverAuthentication() {
        // Also fixed to the driver path. It sends no parameters, and the decoded ObjResult goes to
        // onGetDriverAuthentication, or an empty one on failure.
        HttpImpl.postJson("https://admin.rescue-app.example/prod-api/driver/car/getDriverAuthentication")
                .request(ReqParams.get().create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<ApifoxModel>>() {
                    @Override
                    public void onResponse(ObjResult<ApifoxModel> result) {
                        if (!isViewAttached()) return;
                        getView().onGetDriverAuthentication(result);
                    }

                    @Override
                    public void onError(String msg, int code, Exception e) {
                        Log.e("main", code + " -- " + e.getMessage());
                        getView().onGetDriverAuthentication(new ObjResult<>());
                    }
                });
    }
}
