/*
 * Sets out the order workflow between screens and a presenter. On the customer side it covers
 * placing, pricing, paying, cancelling and deleting orders, complaints, and rescue station and
 * fuel price lists. On the driver side it covers listing, receiving, refusing, intervening,
 * arriving on site, sending scene images and completing orders. OrderPresenter is bound to
 * OrderView through BasePresenter. Each view callback has an empty default body, so a screen
 * overrides only the replies it shows. Several requests also have an overload that takes a
 * Function.Fun1 typed on the result its matching callback receives.
 */
package com.dalvirex.emergencyrescue.http.contract;

import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.bean.DriverOrderDetailsVo;
import com.dalvirex.emergencyrescue.bean.FuelPriceBean;
import com.dalvirex.emergencyrescue.bean.MyDriverOrderListVo;
import com.dalvirex.emergencyrescue.bean.NkOrderComplaintVo;
import com.dalvirex.emergencyrescue.bean.NkRescueStationVo;
import com.dalvirex.emergencyrescue.bean.OrderDetailsVo;
import com.dalvirex.emergencyrescue.bean.OrderListVo;
import com.dalvirex.emergencyrescue.bean.OrderPriceVo;
import com.dalvirex.emergencyrescue.bean.PendingOrderVo;
import com.dalvirex.emergencyrescue.common.base.BasePresenter;
import com.dalvirex.emergencyrescue.common.base.BaseView;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.http.result.ObjRecordListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;

public interface OrderContract {

    /**
     * Status-only replies use Result, while replies that carry data use ObjResult, ListResult or
     * ObjRecordListResult with a bean type.
     */
    interface OrderView extends BaseView {

        default void onDriverRefusalOfOrder(Result result) {};

        default void onFuelPriceList(ListResult<FuelPriceBean> result) {};

        default void onStationList(ListResult<NkRescueStationVo> result) {};

        default void onOrderComplaintDetails(ObjResult<NkOrderComplaintVo> result) {};

        default void onUpdateComplaint(Result result) {};

        /**
         * onDelComplaint, onComplaint, onDelOrder and onCancellationOrder take a raw ObjResult
         * with no payload type, so a handler gets its data as Object.
         */
        default void onDelComplaint(ObjResult result) {};

        default void onComplaint(ObjResult result) {};

        /**
         * Carries a long type alongside the result, the same kind of value as the extra argument
         * of addOrder(params, type). One view can therefore tell apart add requests made with
         * different types.
         */
        default void onAddOrder(ObjResult<Object> result, long type) {};

        default void onDelOrder(ObjResult result) {};

        default void onOrderDetails(ObjResult<OrderDetailsVo> result) {};

        default void onCancellationOrder(ObjResult result) {};

        /**
         * The page number comes alongside the record list; getOrderPage takes page and orderState,
         * so a handler can tell a first page from a later one.
         */
        default void onOrderPage(ObjRecordListResult<OrderListVo> result, int page) {};

        default void onArriveSite(Result result) {};

        default void onDriverCancellationOrder(Result result) {};

        default void onReceivingOrder(Result result) {};

        default void onSceneImage(Result result) {};

        default void onCountPrice(ObjResult<OrderPriceVo> result) {};

        /**
         * onImmediatePayment also carries a long type, even though immediatePayment takes an
         * orderId and a payId.
         */
        default void onImmediatePayment(ObjResult<Object> result, long type) {};

        default void onIntervene(Result result) {};

        default void onCompletedOrder(Result result) {};

        default void onDriverOrderDetails(ObjResult<DriverOrderDetailsVo> result) {};

        /**
         * onPendingOrderList and onDriverOrderPage also carry a page number, while their requests
         * take ReqParams and an int type.
         */
        default void onPendingOrderList(ObjRecordListResult<PendingOrderVo> result, int page) {};

        default void onDriverOrderPage(ObjRecordListResult<MyDriverOrderListVo> result, int page) {};
    }

    /**
     * Order ids are passed as long throughout. arriveSite and completedOrder also send the
     * driver's lat and lng with the id.
     */
    abstract class OrderPresenter extends BasePresenter<OrderView> {

        //司机拒绝订单
        public abstract void driverRefusalOfOrder(long orderId);

        //加油站列表
        public abstract void getFuelPriceList(int page, long stationId);

        //加油站列表
        public abstract void getFuelPriceList(int page, long stationId, Function.Fun1<ListResult<FuelPriceBean>> fun);

        //救援站列表
        public abstract void getStationList(String surveyNo);

        //救援站列表
        public abstract void getStationList(String surveyNo, Function.Fun1<ListResult<NkRescueStationVo>> fun);

        //订单投诉详情
        public abstract void getOrderComplaintDetails(long complaintId);

        //修改订单投诉
        public abstract void updateComplaint(long id, String title, String detailsDesc);

        //修改订单投诉
        public abstract void updateComplaint(long id, String title, String detailsDesc, Function.Fun1<Result> fun);

        //订单投诉
        public abstract void delComplaint(long orderId, long complaintId);

        //订单投诉
        public abstract void addComplaint(ReqParams params);

        //添加订单
        public abstract void addOrder(ReqParams params);

        //添加订单
        public abstract void addOrder(ReqParams params, long type);

        //删除订单
        public abstract void delOrder(long orderId);

        //立即支付
        public abstract void immediatePayment(long orderId, long payId);

        //用户取消支付
        public abstract void cancellationOrder(long orderId);

        //用户端订单页面
        public abstract void getOrderPage(int page, int orderState);

        //用户端订单详情
        public abstract void getOrderDetails(long orderId);

        //司机取消订单
        public abstract void driverCancellationOrder(long orderId);

        //司机接单
        public abstract void receivingOrder(long orderId);

        //司机到达现场
        public abstract void arriveSite(long orderId, double lat, double lng);

        //司机到达现场
        public abstract void arriveSite(long orderId, double lat, double lng, Function.Fun1<Result> fun);

        //司机提交救援图片
        public abstract void sceneImage(long orderId, String sceneImage);

        //司机提交救援图片
        public abstract void sceneImage(long orderId, String sceneImage, Function.Fun1<Result> fun);

        //司机完成订单
        public abstract void completedOrder(long orderId, double lat, double lng);

        //用户所呼叫的司机详情
        public abstract void getDriverOrderDetails(long orderId);

        //计算金额
        public abstract void countPrice(ReqParams params);

        //计算金额
        public abstract void countPrice(ReqParams params, Function.Fun1<ObjResult<OrderPriceVo>> fun);

        //司机是否介入
        public abstract void intervene(long orderID);

        //司机是否介入
        public abstract void intervene(long orderID, Function.Fun1<Result> fun);

        //待抢订单列表
        public abstract void getPendingOrderList(ReqParams params, int type);

        //司机查看订单
        public abstract void getDriverOrderPage(ReqParams params, int type);
    }
}
