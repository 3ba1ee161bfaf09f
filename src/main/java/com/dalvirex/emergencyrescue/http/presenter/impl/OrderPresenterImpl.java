/*
 * Turns order actions from the customer and driver screens into HTTP POSTs against the rescue
 * service API, and routes each parsed reply back to the attached view. Each request method builds
 * its request through HttpImpl, using form parameters with postParams or a JSON body with
 * postJson, binds it to the current activity and enqueues a RequestCallback typed to the expected
 * result. Responses that arrive after the view detaches are ignored. Several methods take an
 * optional Fun1 callback that receives the reply in place of the view, and their shorter overloads
 * pass null to select the view. Common.isUser() switches some calls between customer and driver
 * endpoints. Three driver actions (accept, cancel and complete) also push a DRIVER_STATUS message
 * over the WebSocket after the server reports success.
 */
package com.dalvirex.emergencyrescue.http.presenter.impl;

import android.util.Log;

import com.google.build.internal.Function;
import com.google.gson.GsonBuilder;
import com.dalvirex.emergencyrescue.bean.DriverHeadVo;
import com.dalvirex.emergencyrescue.bean.DriverOrderDetailsVo;
import com.dalvirex.emergencyrescue.bean.FuelPriceBean;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.bean.Message;
import com.dalvirex.emergencyrescue.bean.MessageType;
import com.dalvirex.emergencyrescue.bean.MyDriverOrderListVo;
import com.dalvirex.emergencyrescue.bean.NkOrderComplaintVo;
import com.dalvirex.emergencyrescue.bean.NkRescueStationVo;
import com.dalvirex.emergencyrescue.bean.OrderDetailsVo;
import com.dalvirex.emergencyrescue.bean.OrderListVo;
import com.dalvirex.emergencyrescue.bean.OrderPriceVo;
import com.dalvirex.emergencyrescue.bean.PendingOrderVo;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.http.result.ObjRecordListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.service.websocket.WebSocketManager;
import com.dalvirex.emergencyrescue.utils.Null;

import fz.build.okhttp.HttpImpl;
import fz.build.okhttp.callback.RequestCallback;

/**
 * Holds no fields of its own, so all per-call state lives in the request parameters and in the
 * anonymous callbacks that capture them. getActivity, getView and isViewAttached are inherited,
 * not defined here.
 */
public class OrderPresenterImpl extends OrderContract.OrderPresenter {

    /**
     * Defaults payType to 0. The overload below only hands that value back to the view with the
     * reply.
     */
    @Override
    public void addOrder(ReqParams params) {
        addOrder(params, 0L);
    }

    @Override
    public void addOrder(ReqParams params, long payType) {
        // Posts the caller's params as a JSON body. payType is not added to the request: the
        // callback captures it and passes it to onAddOrder unchanged.
        HttpImpl.postJson("https://api.rescue-service.example/prod-api/app/order/addOrder")
                .request(params.create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<Object>>() {
                    @Override
                    public void onResponse(ObjResult<Object> result) {
                        // Stops before getView is touched when the view has already detached.
                        if (!isViewAttached()) return;
                        getView().onAddOrder(result, payType);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        // Failures are only logged, so onAddOrder is not called and the view gets
                        // no reply for a failed add.
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }

    /**
     * Passing null selects the view's onCountPrice as the receiver of the price result.
     */
    @Override
    public void countPrice(ReqParams params) {
        countPrice(params,null);
    }

    @Override
    public void countPrice(ReqParams params, Function.Fun1<ObjResult<OrderPriceVo>> callback) {
        // Posts the caller's params as JSON. The reply is parsed into an OrderPriceVo wrapped in
        // ObjResult.
        HttpImpl.postJson("https://api.rescue-service.example/prod-api/app/order/CountPrice")
                .request(params.create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<OrderPriceVo>>() {
                    @Override
                    public void onResponse(ObjResult<OrderPriceVo> result) {
                        if (!isViewAttached()) return;
                        // A non-null callback takes the result in place of the view, so
                        // onCountPrice is not called in that case.
                        if (Null.isNull(callback)) {
                            getView().onCountPrice(result);
                        }else callback.apply(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        // On failure neither the callback nor the view is called; the error is
                        // only logged.
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }

    /**
     * Delegates with a null callback so the fuel price list reaches onFuelPriceList.
     */
    @Override
    public void getFuelPriceList(int fuelType, long areaId) {
        getFuelPriceList(fuelType, areaId, null);
    }

    @Override
    public void getFuelPriceList(int fuelType, long areaId, Function.Fun1<ListResult<FuelPriceBean>> callback) {
        // Sent as form parameters rather than JSON, with fuelType and areaId as the only fields.
        HttpImpl.postParams("https://api.rescue-service.example/prod-api/app/order/getFuelPriceList")
                .request(ReqParams.get().val("fuelType", fuelType)
                        .val("areaId", areaId)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ListResult<FuelPriceBean>>() {
                    @Override
                    public void onResponse(ListResult<FuelPriceBean> result) {
                        if (!isViewAttached()) return;
                        // A given callback replaces the view as receiver. On failure, below,
                        // neither one is called.
                        if (Null.isNull(callback)) {
                            getView().onFuelPriceList(result);
                        }else callback.apply(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }

    /**
     * Customers and drivers share this entry point but hit different endpoints and encodings. A
     * customer posts form params to app/order/getOrderPage with orderType = type - 1. A driver
     * posts JSON to driver/order/getDriverOrderPage with step = type. For example, type 2 sends
     * orderType 1 for a customer and step 2 for a driver. Page size is fixed at 10, and isUser is
     * evaluated twice, once for the endpoint and once for the key and value.
     */
    @Override
    public void getOrderPage(int type, int pageNum) {
        (Common.isUser() ? HttpImpl.postParams("https://api.rescue-service.example/prod-api/app/order/getOrderPage")
                : HttpImpl.postJson("https://api.rescue-service.example/prod-api/driver/order/getDriverOrderPage"))
                .request(ReqParams.get()
                        .val(Common.isUser() ? "orderType" : "step", Common.isUser() ? type - 1 : type)
                        .val("pageSize", 10)
                        .val("pageNum",pageNum)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjRecordListResult<OrderListVo>>() {
                    @Override
                    public void onResponse(ObjRecordListResult<OrderListVo> result) {
                        if (!isViewAttached()) return;
                        // The requested pageNum is passed back with the records, unchanged, so the
                        // view can tie the reply to the page it asked for.
                        getView().onOrderPage(result, pageNum);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        // On failure an empty ObjRecordListResult is delivered for the same
                        // pageNum, so the view still gets one reply per page request.
                        getView().onOrderPage(new ObjRecordListResult<>(), pageNum);
                    }
                });
    }

    /**
     * orderId and payType are both sent as form parameters. payType is also passed back to
     * onImmediatePayment on success and on failure.
     */
    @Override
    public void immediatePayment(long orderId, long payType) {
        HttpImpl.postParams("https://api.rescue-service.example/prod-api/app/order/immediatePayment")
                .request(ReqParams.get()
                        .val("orderId", orderId)
                        .val("payType", payType)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<Object>>() {
                    @Override
                    public void onResponse(ObjResult<Object> result) {
                        if (!isViewAttached()) return;
                        getView().onImmediatePayment(result, payType);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        // A new, empty ObjResult is delivered on failure so the view is answered
                        // either way, with the same payType it asked with.
                        getView().onImmediatePayment(new ObjResult<>(), payType);
                    }
                });
    }

    /**
     * Sends only orderId. The reply is read as a raw ObjResult with no payload type, and failures
     * are only logged.
     */
    @Override
    public void cancellationOrder(long orderId) {
        HttpImpl.postParams("https://api.rescue-service.example/prod-api/app/order/cancellationOrder")
                .request(ReqParams.get()
                        .val("orderId", orderId)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult>() {
                    @Override
                    public void onResponse(ObjResult result) {
                        if (!isViewAttached()) return;
                        getView().onCancellationOrder(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }

    /**
     * Customer-side order details. The driver side uses getDriverOrderDetails, which has its own
     * endpoint and result type.
     */
    @Override
    public void getOrderDetails(long orderId) {
        HttpImpl.postParams("https://api.rescue-service.example/prod-api/app/order/getOrderDetails")
                .request(ReqParams.get()
                        .val("orderId", orderId)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<OrderDetailsVo>>() {
                    @Override
                    public void onResponse(ObjResult<OrderDetailsVo> result) {
                        if (!isViewAttached()) return;
                        getView().onOrderDetails(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }

    @Override
    public void addComplaint(ReqParams params) {
        // Customers file a complaint through app/order/addComplaint, while drivers send feedback
        // to driver/person/addFeedBack. Both carry the caller's params as a JSON body. Either
        // reply is parsed as ObjResult<OrderDetailsVo> and goes to onComplaint.
        HttpImpl.postJson(Common.isUser() ? "https://api.rescue-service.example/prod-api/app/order/addComplaint"
                : "https://api.rescue-service.example/prod-api/driver/person/addFeedBack")
                .request(params.create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<OrderDetailsVo>>() {
                    @Override
                    public void onResponse(ObjResult<OrderDetailsVo> result) {
                        if (!isViewAttached()) return;
                        getView().onComplaint(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }

    /**
     * Uses the same role switch as addComplaint. The order id goes as a form parameter to the
     * customer or the driver complaint-details endpoint, and the reply is parsed as
     * NkOrderComplaintVo.
     */
    @Override
    public void getOrderComplaintDetails(long orderId) {
        HttpImpl.postParams(Common.isUser() ? "https://api.rescue-service.example/prod-api/app/order/getOrderComplaintDetails"
                : "https://api.rescue-service.example/prod-api/driver/order/getOrderComplaintDetails")
                .request(ReqParams.get().val("orderId", orderId).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<NkOrderComplaintVo>>() {
                    @Override
                    public void onResponse(ObjResult<NkOrderComplaintVo> result) {
                        if (!isViewAttached()) return;
                        getView().onOrderComplaintDetails(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }

    /**
     * Unlike most single-id calls here, this one sends a JSON body, carrying both orderId and
     * status.
     */
    @Override
    public void delComplaint(long orderId,long status) {
        HttpImpl.postJson("https://api.rescue-service.example/prod-api/app/order/delComplaint")
                .request(ReqParams.get()
                        .val("orderId", orderId)
                        .val("status",status)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult>() {
                    @Override
                    public void onResponse(ObjResult result) {
                        if (!isViewAttached()) return;
                        getView().onDelComplaint(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }

    /**
     * Deletes an order by id, sent as a form parameter. A failure is only logged and onDelOrder is
     * not called.
     */
    @Override
    public void delOrder(long orderId) {
        HttpImpl.postParams("https://api.rescue-service.example/prod-api/app/order/delOrder")
                .request(ReqParams.get()
                        .val("orderId", orderId)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult>() {
                    @Override
                    public void onResponse(ObjResult result) {
                        if (!isViewAttached()) return;
                        getView().onDelOrder(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }

    /**
     * Adds pageSize 10 and the requested pageNum to the caller-supplied filter params and posts
     * them as JSON. pageNum is handed back with the reply. On failure an empty result for that
     * page goes to the view.
     */
    @Override
    public void getPendingOrderList(ReqParams params,int pageNum) {
        HttpImpl.postJson("https://api.rescue-service.example/prod-api/driver/order/getPendingOrderList")
                .request(params.val("pageSize", 10)
                        .val("pageNum",pageNum)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjRecordListResult<PendingOrderVo>>() {
                    @Override
                    public void onResponse(ObjRecordListResult<PendingOrderVo> result) {
                        if (!isViewAttached()) return;
                        getView().onPendingOrderList(result,pageNum);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        getView().onPendingOrderList(new ObjRecordListResult<>(),pageNum);
                    }
                });
    }

    /**
     * Driver order page with filters built by the caller. It posts to the same driver endpoint
     * that getOrderPage uses, but parses MyDriverOrderListVo records and reports to
     * onDriverOrderPage. Paging fields and failure handling match getPendingOrderList.
     */
    @Override
    public void getDriverOrderPage(ReqParams params,int pageNum) {
        HttpImpl.postJson("https://api.rescue-service.example/prod-api/driver/order/getDriverOrderPage")
                .request(params.val("pageSize", 10)
                        .val("pageNum",pageNum)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjRecordListResult<MyDriverOrderListVo>>() {
                    @Override
                    public void onResponse(ObjRecordListResult<MyDriverOrderListVo> result) {
                        if (!isViewAttached()) return;
                        getView().onDriverOrderPage(result,pageNum);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        getView().onDriverOrderPage(new ObjRecordListResult<>(),pageNum);
                    }
                });
    }

    /**
     * Driver-side details for one order. The id is sent as a form parameter and the reply is
     * parsed as DriverOrderDetailsVo; failures are only logged.
     */
    @Override
    public void getDriverOrderDetails(long orderId) {
        HttpImpl.postParams("https://api.rescue-service.example/prod-api/driver/order/getOrderDetails")
                .request(ReqParams.get()
                        .val("orderId",orderId)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<DriverOrderDetailsVo>>() {
                    @Override
                    public void onResponse(ObjResult<DriverOrderDetailsVo> result) {
                        if (!isViewAttached()) return;
                        getView().onDriverOrderDetails(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }

    @Override
    public void receivingOrder(long orderId) {
        // The driver accepts an order by id. The reply is parsed as DriverOrderDetailsVo and
        // always reaches onReceivingOrder while the view is attached.
        HttpImpl.postParams("https://api.rescue-service.example/prod-api/driver/order/receivingOrder")
                .request(ReqParams.get().val("orderId",orderId).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ObjResult<DriverOrderDetailsVo>>() {
                    @Override
                    public void onResponse(ObjResult<DriverOrderDetailsVo> result) {
                        if (!isViewAttached()) return;
                        // A successful accept pushes a DRIVER_STATUS message, keyed by the stored
                        // user id as a string, over the WebSocket before the view is told. A reply
                        // that is not a success skips the push but still reaches onReceivingOrder.
                        if (result.isSuccess()) {//接单成功，发送websocket
                            Message<DriverHeadVo> msg = new Message<>(
                                    MessageType.DRIVER_STATUS.getCode(),
                                    String.valueOf(UserSp.get().getId()));
                            // The current location is optional. With no known address no
                            // DriverHeadVo content is set here, and serializeNulls makes Gson
                            // write null fields explicitly rather than omitting them.
                            GeoPoint current = Data.get().getCurrentAddress();
                            if (!Null.isNull(current)) msg.setContent(new DriverHeadVo(current.getLat(), current.getLng()));

                            // The return value of sendMessage is only logged with the user id, so
                            // a failed send does not change what the view receives.
                            Log.e("main", "司机接单 websocket : " + WebSocketManager.getInstance()
                                    .sendMessage(new GsonBuilder().serializeNulls().create().toJson(msg))
                                    + " - " + UserSp.get().getId());
                        }
                        getView().onReceivingOrder(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                    }
                });
    }

    /**
     * Delegates with a null callback so the arrival result goes to onArriveSite.
     */
    @Override
    public void arriveSite(long orderId,double lat,double log) {
        arriveSite(orderId,lat,log,null);
    }

    @Override
    public void arriveSite(long orderId, double lat, double log, Function.Fun1<Result> callback) {
        // Posts orderId and the coordinates as JSON under the keys lat and log, in that order of
        // arguments.
        HttpImpl.postJson("https://api.rescue-service.example/prod-api/driver/order/arriveSite")
                .request(ReqParams.get().val("orderId",orderId).val("lat",lat).val("log",log).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        // A non-null callback receives the result instead of onArriveSite.
                        if (Null.isNull(callback)){
                            getView().onArriveSite(result);
                        }else callback.apply(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        // On failure a new, empty Result goes to whichever receiver the success
                        // path would have used.
                        if (Null.isNull(callback)) {
                            getView().onArriveSite(new Result());
                        }else callback.apply(new Result());
                    }
                });
    }

    /**
     * A null callback routes the station list to onStationList.
     */
    @Override
    public void getStationList(String areaId) {
        getStationList(areaId,null);
    }

    /**
     * Looks up rescue stations by area id, sent as a string. Without a callback, the result goes
     * to the view's onStationList.
     */
    @Override
    public void getStationList(String areaId, Function.Fun1<ListResult<NkRescueStationVo>> callback) {
        // areaId is taken and sent as a String here, whereas getFuelPriceList takes it as a long.
        HttpImpl.postParams("https://api.rescue-service.example/prod-api/driver/rescue/getStationList")
                .request(ReqParams.get().val("areaId",areaId).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ListResult<NkRescueStationVo>>() {
                    @Override
                    public void onResponse(ListResult<NkRescueStationVo> result) {
                        if (!isViewAttached()) return;
                        if (Null.isNull(callback)) {
                            getView().onStationList(result);
                        }else callback.apply(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        // Failures deliver an empty ListResult to the callback if one was given,
                        // otherwise to onStationList.
                        if (Null.isNull(callback)) {
                            getView().onStationList(new ListResult<>());
                        }else callback.apply(new ListResult<>());
                    }
                });
    }

    @Override
    public void driverRefusalOfOrder(long orderId) {
        // The driver declines an order by id, sent as a form parameter. No WebSocket message is
        // sent for a refusal, unlike accepting, cancelling or completing.
        HttpImpl.postParams("https://api.rescue-service.example/prod-api/driver/order/driverRefusalOfOrder")
                .request(ReqParams.get().val("orderId",orderId).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ListResult<NkRescueStationVo>>() {
                    @Override
                    public void onResponse(ListResult<NkRescueStationVo> result) {
                        if (!isViewAttached()) return;
                        getView().onDriverRefusalOfOrder(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        // On failure a plain new Result is passed to onDriverRefusalOfOrder rather
                        // than a ListResult.
                        getView().onDriverRefusalOfOrder(new Result());
                    }
                });
    }

    @Override
    public void driverCancellationOrder(long orderId) {
        // The driver cancels an accepted order by id. The reply is parsed with the same ListResult
        // type as a refusal.
        HttpImpl.postParams("https://api.rescue-service.example/prod-api/driver/order/driverCancellationOrder")
                .request(ReqParams.get().val("orderId",orderId).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<ListResult<NkRescueStationVo>>() {
                    @Override
                    public void onResponse(ListResult<NkRescueStationVo> result) {
                        if (!isViewAttached()) return;
                        // Makes the same DRIVER_STATUS WebSocket push as receivingOrder, with the
                        // location content added only when a current address exists. It is sent
                        // only when the server reports success.
                        if (result.isSuccess()) {//取消, 发送websocket
                            Message<DriverHeadVo> msg = new Message<>(
                                    MessageType.DRIVER_STATUS.getCode(),
                                    String.valueOf(UserSp.get().getId()));

                            GeoPoint current = Data.get().getCurrentAddress();
                            if (!Null.isNull(current)) msg.setContent(new DriverHeadVo(current.getLat(), current.getLng()));
                            Log.e("main", "取消订单 websocket : " + WebSocketManager.getInstance()
                                    .sendMessage(new GsonBuilder().serializeNulls().create().toJson(msg))
                                    + " - " + UserSp.get().getId());
                        }
                        getView().onDriverCancellationOrder(result);

                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        // On failure the view receives an empty Result and no WebSocket message is
                        // sent.
                        getView().onDriverCancellationOrder(new Result());
                    }
                });
    }

    @Override
    public void completedOrder(long orderId, double lat, double log) {
        // Marks the order complete, posting orderId, lat and log as a JSON body.
        HttpImpl.postJson("https://api.rescue-service.example/prod-api/driver/order/completedOrder")
                .request(ReqParams.get().val("orderId",orderId)
                        .val("lat",lat)
                        .val("log",log)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;

                        // A successful completion triggers the same DRIVER_STATUS broadcast, keyed
                        // by user id and carrying the current position when one is known, before
                        // onCompletedOrder runs.
                        if (result.isSuccess()) {//完成订单，发送websocket
                            Message<DriverHeadVo> msg = new Message<>(
                                    MessageType.DRIVER_STATUS.getCode(),
                                    String.valueOf(UserSp.get().getId()));
                            GeoPoint current = Data.get().getCurrentAddress();
                            if (!Null.isNull(current)) msg.setContent(new DriverHeadVo(current.getLat(), current.getLng()));

                            Log.e("main", "完成订单 websocket : " + WebSocketManager.getInstance()
                                    .sendMessage(new GsonBuilder().serializeNulls().create().toJson(msg))
                                    + " - " + UserSp.get().getId());
                        }
                        getView().onCompletedOrder(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        // On failure onCompletedOrder still receives a new, empty Result, with no
                        // broadcast.
                        getView().onCompletedOrder(new Result());
                    }
                });
    }

    /**
     * A null callback sends the result to onSceneImage.
     */
    @Override
    public void sceneImage(long orderId, String describesImage) {
        sceneImage(orderId,describesImage,null);
    }

    @Override
    public void sceneImage(long orderId, String describesImage, Function.Fun1<Result> callback) {
        // describesImage is sent as a single string field alongside orderId in a JSON body.
        HttpImpl.postJson("https://api.rescue-service.example/prod-api/driver/order/sceneImage")
                .request(ReqParams.get().val("orderId",orderId).val("describesImage",describesImage).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        if (Null.isNull(callback)) {
                            getView().onSceneImage(result);
                        }else callback.apply(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        // On failure a new, empty Result goes to the callback if present,
                        // otherwise to onSceneImage.
                        if (Null.isNull(callback)) {
                            getView().onSceneImage(new Result());
                        }else callback.apply(new Result());
                    }
                });
    }

    /**
     * Delegates with a null callback so the result goes to onUpdateComplaint.
     */
    @Override
    public void updateComplaint(long orderId, String content, String image) {
        updateComplaint(orderId, content, image, null);
    }

    @Override
    public void updateComplaint(long orderId, String content, String image, Function.Fun1<Result> callback) {
        // Posts orderId, content and image as JSON to the driver complaint-update endpoint. A
        // non-null callback takes both the reply and the failure result in place of the view.
        HttpImpl.postJson("https://api.rescue-service.example/prod-api/driver/order/updateComplaint")
                .request(ReqParams.get()
                        .val("orderId",orderId)
                        .val("content",content)
                        .val("image",image)
                        .create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        if (Null.isNull(callback)) {
                            getView().onUpdateComplaint(result);
                        }else callback.apply(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        if (Null.isNull(callback)) {
                            getView().onUpdateComplaint(new Result());
                        }else callback.apply(new Result());
                    }
                });
    }

    /**
     * A null callback routes the result to onIntervene.
     */
    @Override
    public void intervene(long orderId) {
        intervene(orderId,null);
    }

    @Override
    public void intervene(long orderId, Function.Fun1<Result> callback) {
        // Requests intervention on an order, with the id as a form parameter. The reply, or an
        // empty Result on failure, goes to the callback if one is given, otherwise to onIntervene.
        HttpImpl.postParams("https://api.rescue-service.example/prod-api/driver/order/intervene")
                .request(ReqParams.get().val("orderId",orderId).create())
                .bind(getActivity())
                .enqueue(new RequestCallback<Result>() {
                    @Override
                    public void onResponse(Result result) {
                        if (!isViewAttached()) return;
                        if (Null.isNull(callback)) {
                            getView().onIntervene(result);
                        }else callback.apply(result);
                    }
                    @Override
                    public void onError(String msg, int errorCode, Exception e) {
                        Log.e("main", errorCode + " -- " + e.getMessage());
                        if (Null.isNull(callback)) {
                            getView().onIntervene(new Result());
                        }else callback.apply(new Result());
                    }
                });
    }
}
