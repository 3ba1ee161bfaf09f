/*
 * Shows a paged, pull-to-refresh list of orders of one type, for either a user or a driver, and
 * lets each row start pay, cancel, delete, complaint, appeal and phone actions. Page requests go
 * through the order presenter and come back in onOrderPage, which replaces the list for page 1 and
 * appends later pages. A successful cancel or delete, an expired pay countdown and a successful
 * Alipay result each broadcast an action that onReceive turns into a reload of page 1. The tapped
 * row is stored in the shared Data singleton before any dialog or screen opens, because the pay
 * dialog and the detail screens read it from there. WeChat pay hands a signed request to the
 * WeChat SDK, while Alipay runs on a worker thread and reports back through the fragment's
 * handler.
 */
package com.dalvirex.emergencyrescue.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.date.DateUtil;

import com.alipay.sdk.app.PayTask;
import com.amap.api.services.core.LatLonPoint;
import com.lorrabex.base.receive.SendRecvHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.easyview.EasyButton;
import com.google.build.internal.utils.DateTime;
import com.google.gson.internal.LinkedTreeMap;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.bean.OrderListVo;
import com.dalvirex.emergencyrescue.bean.PayResult;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseFragment;
import com.dalvirex.emergencyrescue.databinding.LayoutRefreshBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjRecordListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.ui.activity.order.ComplaintActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.ComplaintDetailActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.OrderDetailActivity;
import com.dalvirex.emergencyrescue.ui.dialog.PayDialog;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.dialog.alert.DeleteAlert;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth.DriverAuthResultActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.DriverAppealActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverDetailFinishActivity;
import com.dalvirex.emergencyrescue.utils.CommonUtils;
import com.dalvirex.emergencyrescue.utils.MapUtil;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment<LayoutRefreshBinding, OrderPresenterImpl> implements OrderContract.OrderView {
    /**
     * Last requested page. getOrderPage sets it to 1 on refresh and adds one on load-more, so the
     * first real page is 1.
     */
    private int pageNum = 0;
    /**
     * Set again in initView, once the fragment is attached, before any listener or adapter
     * callback reads it.
     */
    private Context mContext = getContext();
    private OrderListAdapter orderListAdapter;
    /**
     * Order type sent with every page request for this list. Only the constructor sets it.
     */
    private int type;
    /**
     * Built once in initView. Its callback pays for whichever order Data holds, so the row must be
     * stored there before the dialog is shown.
     */
    private PayDialog payDialog;
    private CommonPresenter commonPresenter;


    /**
     * Stores the order type that every page request from this list will send.
     */
    public OrderListFragment(int type) {
        this.type = type;
    }

    @Override
    public void initView() {
        mContext = getContext();
        // Both actions lead to a reload of page 1 in onReceive. This lets other screens, and this
        // fragment's own callbacks, refresh the list.
        regBroadcastRecv("Action_Refresh_Driver_Order_List", "Action_Pay_Success");

        // Pull-down restarts from page 1 and pull-up asks for the next page. onOrderPage finishes
        // both indicators whatever the result.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getOrderPage(false));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getOrderPage(true));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Single column with 10dp spacing between rows.
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, UIUtil.dip2px(mContext, 10), 0));
        binding.recyclerView.setAdapter(orderListAdapter = new OrderListAdapter(new ArrayList<>()));
        // The row is put into Data first because the detail screens take the order from there.
        // Users and drivers open different detail screens.
        this.orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderListVo vo = this.orderListAdapter.getData().get(position);
            Data.get().setOrderListVo(vo);
            if (Common.isUser()) {
                ActJumpHelper.jumpActivity(mContext, OrderDetailActivity.class);
            } else {
                ActJumpHelper.jumpActivity(mContext, OrderDriverDetailFinishActivity.class);
            }
        });
        // The dialog closes right after the payment request is sent. The server reply arrives in
        // onImmediatePayment.
        payDialog = new PayDialog(mContext, payChannel -> {
            OrderListVo orderListVo = Data.get().getOrderListVo();
            mPresenter.immediatePayment(orderListVo.getid(), payChannel.intValue());
            payDialog.dismiss();
        });
        // Clicks are told apart by view id. Only the ids registered in the adapter constructor
        // reach this listener. The row is stored in Data for the target screen or the pay dialog.
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderListVo vo = orderListAdapter.getData().get(position);
            Data.get().setOrderListVo(vo);
            if (view.getId() == R.id.order_complaint) {
                Intent intent = new Intent();
                // Users go to the complaint screen and drivers go to the appeal screen. Both get
                // the same extras.
                if (Common.isUser()) {
                    intent.setClass(getContext(), ComplaintActivity.class);
                } else {
                    intent.setClass(getContext(), DriverAppealActivity.class);
                }
                intent.putExtra("userOrOrder", "orderListVo");
                intent.putExtra("orderId", vo.getid());
                ActJumpHelper.jumpActivity(mContext, intent);
            } else if (view.getId() == R.id.order_complaint_detail) {
                Intent intent = new Intent(mContext, ComplaintDetailActivity.class);
                intent.putExtra("orderId", vo.getid());
                ActJumpHelper.jumpActivity(mContext, intent);
            } else if (view.getId() == R.id.order_cancel) {
                // Status 2 or 3 gets a warning that a share of the base fee is deducted, with the
                // share read from the app config rate (a rate of 20 reads "20%"). Any other status
                // gets a plain confirm. Both paths send the same cancel request.
                if (vo.getOrderStatus() == 2L || vo.getOrderStatus() == 3L) {
                    Alert.get(getActivity()).message("因救援人员已出发，取消订单需扣除基础费用的" + Data.get().getAppBaseVo().getCancellationMoneyRate() + "%作为空驶费用，继续取消该订单？")
                            .setConfirmCall(alert -> {
                                mPresenter.cancellationOrder(vo.getid());
                                alert.dismiss();
                            }).show();
                } else {
                    Alert.get(getActivity()).message("确定取消该订单吗？").setConfirmCall(alert -> {
                        mPresenter.cancellationOrder(vo.getid());
                        alert.dismiss();
                    }).show();
                }
            } else if (view.getId() == R.id.call_driver) {
                String driverPhone = vo.getDriverPhone();
                // An empty phone number shows a toast instead of opening the dialer.
                if (Null.isNull(driverPhone)) {
                    ToastUtil.showToast("司机手机号为空");
                } else {
                    CommonUtils.callPhoneForActivity(getActivity(), driverPhone);
                }
            } else if (view.getId() == R.id.call_user) {
                String userPhone = vo.getUserPhone();
                if (Null.isNull(userPhone)) {
                    ToastUtil.showToast("求救者手机号为空");
                } else {
                    CommonUtils.callPhoneForActivity(getActivity(), userPhone);
                }
            } else if (view.getId() == R.id.appeal_btn) {
                Intent intent = new Intent(mContext, DriverAppealActivity.class);
                intent.putExtra("userOrOrder", "orderListVo");
                intent.putExtra("orderId", vo.getid());
                ActJumpHelper.jumpActivity(this, intent);
            } else if (view.getId() == R.id.appeal_result) {
                // Complaint status 3 opens the result screen with fixed failure text and status 2.
                // Status 4 opens the complaint details. Any other complaint status does nothing.
                if (vo.getComplaintStatus() == 3L) {
                    Intent intent = new Intent(mContext, DriverAuthResultActivity.class);
                    intent.putExtra("titleBar", "");
                    intent.putExtra("title", "申诉失败");
                    intent.putExtra("subtitle", "您的申诉失败，可申请平台客服介入");
                    intent.putExtra("status", 2);
                    ActJumpHelper.jumpActivity(this, intent);
                } else if (vo.getComplaintStatus() == 4L) {
                    Intent intent = new Intent(mContext, ComplaintDetailActivity.class);
                    intent.putExtra("orderId", vo.getid());
                    ActJumpHelper.jumpActivity(mContext, intent);
                }
            } else if (view.getId() == R.id.order_pay) {
                // The price comes from the tapped row's total and is set after the dialog is
                // shown.
                payDialog.show();
                payDialog.setPrice(vo.getTotalPrice());
            } else if (view.getId() == R.id.order_delete) {
                // Deletion only goes ahead after confirmation. The reply comes back in onDelOrder.
                DeleteAlert.get(getActivity()).title("温馨提示").message("确定要删除订单?").setConfirmCall(dialog -> {
                    mPresenter.delOrder(vo.getid());
                    dialog.dismiss();
                }).show();
            }
        });
    }

    @Override
    public void initData() {
        // The first load always starts from page 1.
        getOrderPage(false);
    }

    /**
     * Example: if page 2 is loaded, load-more requests page 3, and any refresh requests page 1.
     * pageNum changes before the request is sent, and onOrderPage never sets it back.
     */
    private void getOrderPage(boolean isLoadMore) {
        pageNum = isLoadMore ? pageNum + 1 : 1;
        mPresenter.getOrderPage(type, pageNum);
    }

    @Override
    public void onOrderPage(ObjRecordListResult<OrderListVo> result, int currNum) {
        if (result.isSuccess()) {
            List<OrderListVo> data = result.getData().getRecords();
            if (currNum == 1) {
                orderListAdapter.setNewInstance(data);
                binding.empty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
            } else if (data.size() > 0) {
                orderListAdapter.addData(data);
            }
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onImmediatePayment(ObjResult<Object> result, long payType) {
        if (result.isSuccess()) {
            // In this branch the server data arrives as a Gson LinkedTreeMap. Its string fields
            // are copied one by one into a PayReq and sent through the WeChat API. payType 1 takes
            // the Alipay branch below.
            if (payType == 0L) { // 调用第三方支付
                Data.get().setNewOrder(false);
                LinkedTreeMap data = (LinkedTreeMap) result.getData();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
                PayReq request = new PayReq();
                request.appId = (String) data.get("appid");
                request.partnerId = (String) data.get("partnerid");
                request.prepayId = (String) data.get("prepayid");
                request.packageValue = (String) data.get("package");
                request.nonceStr = (String) data.get("noncestr");
                request.timeStamp = (String) data.get("timestamp");
                request.sign = (String) data.get("sign");
                msgApi.sendReq(request);
            } else if (payType == 1L) {
                // The server reply is passed to Alipay as an order string. payV2 runs on its own
                // thread and posts its result map to mHandler with what set to 10, and
                // handleMessage reads it there.
                String orderInfo = String.valueOf(result.getData());
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(mActivity);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 10;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else {
            ToastUtil.showToast(result.getMsg());
        }
    }

    @Override
    public void onCancellationOrder(ObjResult result) {
        // The server message is shown whether the call worked or failed. Only success broadcasts
        // the refresh, which reloads page 1 through onReceive.
        ToastUtil.showToast(result.getMsg());
        if (result.isSuccess()) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
        }
    }

    @Override
    public void onDelOrder(ObjResult result) {
        // Same flow as cancellation: toast the message, and refresh only on success.
        ToastUtil.showToast(result.getMsg());
        if (result.isSuccess()) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Either action reloads from page 1, which drops any later pages that were already loaded.
        String intentAction = intent.getAction();
        if (intentAction.equals("Action_Refresh_Driver_Order_List")) {
            getOrderPage(false);
        } else if (intentAction.equals("Action_Pay_Success")) {
            getOrderPage(false);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what = 10, posted by the Alipay thread, is handled. Result status 9000 broadcasts
        // pay success, which reloads the list. Any other status shows the cancel toast. Every
        // message returns true.
        if (msg.what == 10) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Log.e("main", "  -----------------付款返回-----------------  " + payResult.getResultStatus());
            if ("9000".equals(payResult.getResultStatus())) {
                SendRecvHelper.send(BaseApp.getInstance(), "Action_Pay_Success");
            } else {
                ToastUtil.showToast("取消付款");
            }
        }
        return true;
    }

    /**
     * Binds each order to item_order_list. The role (user or driver), order status and complaint
     * status decide which price text, countdown, distance line and action buttons are shown. Every
     * running pay countdown is kept in countDownTimerList so onDestroy can cancel them.
     */
    class OrderListAdapter extends BaseQuickAdapter<OrderListVo, BaseViewHolder> {
        /**
         * Holds the timers started by initCountDownTimer. A timer leaves the list when its row is
         * bound again. The fragment cancels whatever is left in onDestroy.
         */
        public List<CountDownTimer> countDownTimerList = new ArrayList<>();

        public OrderListAdapter(List<OrderListVo> data) {
            super(R.layout.item_order_list, data);
            // Only these ids are passed to the fragment's child click listener.
            addChildClickViewIds(R.id.order_cancel,
                    R.id.order_complaint,
                    R.id.order_complaint_detail,
                    R.id.call_driver,
                    R.id.order_pay,
                    R.id.order_delete,
                    R.id.call_user,
                    R.id.appeal_btn,
                    R.id.appeal_result
            );
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, OrderListVo vo) {
            // The type and status colours are hex strings parsed from the order. Color.parseColor
            // throws if it cannot read a string.
            long orderType = vo.getOrderType();
            TextView typeView = viewHolder.getView(R.id.type);
            typeView.setBackgroundColor(Color.parseColor(vo.getOrderTypeBgColor()));
            viewHolder.setText(R.id.type, vo.getOrderTypeName());
            viewHolder.setText(R.id.create_time, vo.getCreateTime());
            TextView orderStatusView = viewHolder.getView(R.id.order_status);
            orderStatusView.setTextColor(Color.parseColor(vo.getOrderStatusTextColor()));
            viewHolder.setText(R.id.order_status, vo.getOrderStatusName());
            TextView timeView = viewHolder.getView(R.id.order_time);
            // A timer from an earlier bind is stored as a tag on the time view. It is cancelled,
            // removed from the list and its text cleared before a new one may start, so two timers
            // never write into one view.
            Object oldTimer = timeView.getTag(R.id.order_time);
            if (oldTimer instanceof CountDownTimer) {
                ((CountDownTimer) oldTimer).cancel();
                countDownTimerList.remove(oldTimer);
                timeView.setTag(R.id.order_time, null);
                timeView.setText("");
            }
            // Only status 0 rows get a countdown. These are the rows where users also see the pay
            // button.
            if (vo.getOrderStatus() == 0L) {
                initCountDownTimer(timeView, vo);
            }
            viewHolder.setText(R.id.start_point_text, vo.getSite());
            viewHolder.setText(R.id.end_point_text, vo.getDestination());
            // The destination line shows only for order type 0.
            viewHolder.getView(R.id.end_point_view).setVisibility(orderType == 0 ? View.VISIBLE : View.GONE);
            RelativeLayout remarkView = viewHolder.getView(R.id.remark_view);
            String describes = vo.getDescribes();
            // The remark block is hidden when there is no description. Its title differs for order
            // type 4.
            remarkView.setVisibility(Null.isNull(describes) ? View.GONE : View.VISIBLE);
            viewHolder.setText(R.id.remark_title, orderType == 4 ? "病情描述" : "情况描述");
            viewHolder.setText(R.id.remark_subtitle, describes);
            TextView distanceView = ((TextView) viewHolder.getView(R.id.distance));
            GeoPoint driverPoint = vo.getDriverPoint();
            // Distance shows for status 2, or for status 3 with order type 0, and only when a
            // driver position is known. It is measured from the driver position to the order's
            // site position.
            boolean isShow = (vo.getOrderStatus() == 2L ||
                    (vo.getOrderStatus() == 3L && vo.getOrderType() == 0L)) && !Null.isNull(driverPoint);
            distanceView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (distanceView.getVisibility() == View.VISIBLE) {
                LatLonPoint startPoint = new LatLonPoint(driverPoint.getLat(), driverPoint.getLng());
                LatLonPoint endPoint = new LatLonPoint(vo.getSitePosition().getLat(), vo.getSitePosition().getLng());
                // The result can arrive after the fragment has detached, so the callback returns
                // when there is no context. On an error the distance line is hidden.
                MapUtil.getDistanceAndTime(mContext, startPoint, endPoint, (distance, time) -> {
                    if (getContext() == null) return;
                    Span.impl().append(Span.builder("距您"))
                            .append(Span.builder(distance).textColor(getContext().getColor(R.color.text_orange)))
                            .append(Span.builder("(约" + time + ")").textColor(Color.parseColor("#808080")).textSize(10))
                            .into(distanceView);
                }, error -> {
                    distanceView.setVisibility(View.GONE);
                });
            }
            // Delete shows only with complaint status -1 and order status 4 or any status from 10
            // up. For example, status 12 with no complaint shows it.
            viewHolder.getView(R.id.order_delete).setVisibility(vo.getComplaintStatus() == -1L && (vo.getOrderStatus() == 4L || vo.getOrderStatus() >= 10L) ? View.VISIBLE : View.GONE);
            // The price block and the refund text always show opposite visibility. The refund text
            // shows when a refund amount exists, or when the status is 10 and a driver amount
            // exists. The price block shows in every other case.
            viewHolder.getView(R.id.price_view).setVisibility(Null.isNull(vo.getRefundMoney()) && !(!Null.isNull(vo.getDriverMoney()) && vo.getOrderStatus() == 10L) ? View.VISIBLE : View.GONE);
            TextView priceView = viewHolder.getView(R.id.price);
            // Drivers do not see the price on status 4 orders that have no complaint.
            priceView.setVisibility(Common.isDriver() && vo.getOrderStatus() == 4L && vo.getComplaintStatus() == -1L ? View.GONE : View.VISIBLE);
            TextView refundText = viewHolder.getView(R.id.refund_text);
            refundText.setVisibility(!Null.isNull(vo.getRefundMoney()) || (!Null.isNull(vo.getDriverMoney()) && vo.getOrderStatus() == 10L) ? View.VISIBLE : View.GONE);
            // The refund text is filled even when it is hidden. Users see the total and the
            // refund; drivers see the estimate and the actual charge.
            if (Common.isUser()) {
                Span.impl().append(Span.builder("订单金额：" + vo.getTotalPrice() + "元  退款金额："))
                        .append(Span.builder(vo.getRefundMoney() + "").textColor(getContext().getColor(R.color.text_orange))).append(Span.builder("元"))
                        .into(refundText);
            } else {
                Span.impl().append(Span.builder("预计收费：" + vo.getTotalPrice() + "元  实际收费："))
                        .append(Span.builder(vo.getDriverMoney() + "").textColor(getContext().getColor(R.color.text_orange))).append(Span.builder("元"))
                        .into(refundText);
            }
            String priceTitle;
            // Drivers see the estimated-charge label below status 4 and the actual-charge label
            // from 4 on, always next to their driver amount. For example, status 3 shows the
            // estimate label. Users always see the order total in black.
            if (!Common.isUser()) {
                priceTitle = vo.getOrderStatus() < 4L ? "预计收费：" : "实际收费：";
            } else {
                priceTitle = "订单金额：";
            }
            Span.impl().append(Span.builder(priceTitle))
                    .append(Span.builder((Common.isUser() ? vo.getTotalPrice() : vo.getDriverMoney()) + "元").textColor(Common.isUser() ? mContext.getColor(R.color.text_black) : mContext.getColor(R.color.text_orange))).into(priceView);

            // User buttons depend on order status: cancel below 4, pay at 0, call driver at 2 or
            // 3, and complaint at 4 if none was filed. Complaint details depend on complaint
            // status 0, 1, 3 or 4.
            EasyButton cancelBtn = viewHolder.getView(R.id.order_cancel);
            cancelBtn.setVisibility(Common.isUser() && vo.getOrderStatus() < 4L ? View.VISIBLE : View.GONE);
            EasyButton complaintBtn = viewHolder.getView(R.id.order_complaint);
            complaintBtn.setVisibility(Common.isUser() && vo.getOrderStatus() == 4L && vo.getIsComplaint() == 0L ? View.VISIBLE : View.GONE);
            EasyButton complaintDetailBtn = viewHolder.getView(R.id.order_complaint_detail);
            complaintDetailBtn.setVisibility(Common.isUser() && (vo.getComplaintStatus() == 0L || vo.getComplaintStatus() == 1L ||
                    vo.getComplaintStatus() == 3L || vo.getComplaintStatus() == 4L) ? View.VISIBLE : View.GONE);
            EasyButton callDriverBtn = viewHolder.getView(R.id.call_driver);
            callDriverBtn.setVisibility(Common.isUser() && (vo.getOrderStatus() == 2L || vo.getOrderStatus() == 3L) ? View.VISIBLE : View.GONE);
            EasyButton orderPayBtn = viewHolder.getView(R.id.order_pay);
            orderPayBtn.setVisibility(Common.isUser() && vo.getOrderStatus() == 0L ? View.VISIBLE : View.GONE);

            // Driver buttons: call user at status 2 or 3, appeal at complaint status 0, and appeal
            // result at complaint status 3 or 4. The appeal result button matches the two cases
            // handled in the click listener.
            EasyButton callUserBtn = viewHolder.getView(R.id.call_user);
            callUserBtn.setVisibility(Common.isDriver() && (vo.getOrderStatus() == 2L || vo.getOrderStatus() == 3L) ? View.VISIBLE : View.GONE);
            EasyButton appealBtn = viewHolder.getView(R.id.appeal_btn);
            appealBtn.setVisibility(Common.isDriver() && vo.getComplaintStatus() == 0L ? View.VISIBLE : View.GONE);
            EasyButton appealResult = viewHolder.getView(R.id.appeal_result);
            appealResult.setVisibility((Common.isDriver() && (vo.getComplaintStatus() == 4L || vo.getComplaintStatus() == 3L)) ? View.VISIBLE : View.GONE);

            TextView noticeText = viewHolder.getView(R.id.abnormal_text);
            // Users always get an empty notice. Drivers get a label for complaint statuses 0 to 3
            // and an empty one otherwise. The text is set on every bind so no old label stays
            // behind.
            String abnormalText = "";
            if (Common.isDriver() && vo.getComplaintStatus() == 0L) {
                abnormalText = "用户投诉";
            } else if (Common.isDriver() && vo.getComplaintStatus() == 1L) {
                abnormalText = "申诉审核中";
            } else if (Common.isDriver() && vo.getComplaintStatus() == 2L) {
                abnormalText = "用户撤销";
            } else if (Common.isDriver() && vo.getComplaintStatus() == 3L) {
                abnormalText = "申诉失败";
            }
            noticeText.setText(abnormalText);
        }

        /**
         * Parses expiredTime with Hutool and counts down the time left until then in one-second
         * ticks. If the expiry time has already passed, no timer starts and the view stays blank.
         */
        private void initCountDownTimer(TextView timeView, OrderListVo vo) {
            if (Null.isNull(vo)) return;
            if (vo.getOrderStatus() != 0L) return;
            String expiredTime = vo.getExpiredTime();
            Date payEndTime = DateUtil.parse(expiredTime);
            Date now = DateUtil.date();
            if (now.before(payEndTime)) {
                // Example: 90500 ms left gives minutes 1 and seconds 30 on the first tick, each
                // passed through zeroFill before display.
                Long countDownTime = payEndTime.getTime() - now.getTime();
                CountDownTimer countDownTimer = new CountDownTimer(countDownTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long minutes = millisUntilFinished / (1000 * 60);
                        long seconds = (millisUntilFinished % (1000 * 60)) / 1000;
                        Span.impl().append(Span.builder(DateTime.zeroFill(minutes) + ":" + DateTime.zeroFill(seconds))).into(timeView);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, a refresh broadcast reloads page 1 so the row
                        // picks up its new status from the server.
                        SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
                        timeView.setText("");
                    }
                };
                countDownTimer.start();
                // The timer is kept both in the list and as the view tag, so a later bind or
                // onDestroy can cancel it.
                countDownTimerList.add(countDownTimer);
                timeView.setTag(R.id.order_time, countDownTimer);
            }
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the item id.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so RecyclerView only reuses a holder for the
            // same position.
            return position;
        }
    }

    @Override
    protected OrderPresenterImpl getPresenter() {
        // The presenter is registered with the base class through addToPresenters, and the same
        // instance is kept in mPresenter for the requests above.
        mPresenter = new OrderPresenterImpl();
        addToPresenters(mPresenter);
        return mPresenter;
    }

    @Override
    public LayoutRefreshBinding getBinding() {
        // Inflates the shared refresh layout, which holds the refresh layout, the recycler view
        // and the empty view used above.
        return LayoutRefreshBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        // Cancelling the timers here means none can fire its refresh broadcast or write into a
        // view after the fragment is destroyed.
        super.onDestroy();
        // 关闭所有CountdownTimer
        for (CountDownTimer cdt : this.orderListAdapter.countDownTimerList) {
            cdt.cancel();
        }
    }
}
