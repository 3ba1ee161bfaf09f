/*
 * Shows one rescue order's details, drives its payment and cancellation, and maps its positions
 * and route. The order id comes from the shared Data singleton, and the presenter returns details
 * to onOrderDetails, which refills every view, the step bar, the fee list, the photos and the map
 * markers. For orders being served, it starts an asynchronous AMap drive search whose listener,
 * built in initMap, clears the map and draws the route and labelled markers. A payment countdown
 * and a 60-second timer, both started in onResume and stopped in onPause, fetch the details again.
 * Broadcasts received in onReceive toggle the traffic layer, close the screen or refetch after a
 * payment.
 */
package com.dalvirex.emergencyrescue.ui.activity.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.PhoneUtil;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.lorrabex.base.receive.SendRecvHelper;
import com.lorrabex.base.utils.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.easyview.EasyImageView;
import com.github.easyview.EasyView;
import com.google.build.internal.utils.DateTime;
import com.google.gson.internal.LinkedTreeMap;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.bean.OrderDetailsVo;
import com.dalvirex.emergencyrescue.bean.OrderListVo;
import com.dalvirex.emergencyrescue.bean.PayResult;
import com.dalvirex.emergencyrescue.bean.TextBean;
import com.dalvirex.emergencyrescue.callback.RouteSearchListener;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityOrderDetailBinding;
import com.dalvirex.emergencyrescue.databinding.CustomInfoDriverLocaltionBinding;
import com.dalvirex.emergencyrescue.databinding.CustomInfoOrderLocaltionBinding;
import com.dalvirex.emergencyrescue.databinding.CustomInfoTargetLocaltionBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.ui.activity.MainActivity;
import com.dalvirex.emergencyrescue.ui.dialog.PayDialog;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.dialog.alert.PermissionAlert;
import com.dalvirex.emergencyrescue.ui_driver.activity.MainDriverActivity;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ImageViewDialog;
import com.dalvirex.emergencyrescue.utils.CommonUtils;
import com.dalvirex.emergencyrescue.utils.MapUtil;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;
import com.dalvirex.emergencyrescue.widget.decoration.DividerItemDecoration;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import overlay.DrivingRouteOverlay;
import overlay.util.AMapUtil;

/**
 * Implements the OrderContract.OrderView callbacks onOrderDetails, onImmediatePayment and
 * onCancellationOrder, which the presenter from getPresenter calls with server results.
 */
public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding,
                        OrderPresenterImpl> implements OrderContract.OrderView {
    /**
     * Created once in initView; its pay-type callback requests payment for the order that
     * orderDetailsVo currently holds.
     */
    private PayDialog payDialog;
    private OrderDetailAdapter orderDetailAdapter;
    private PhotoAdapter photoAdapter;
    /**
     * Stays null until location permission is granted and initMap runs, so every route query
     * checks it first and is skipped without it.
     */
    private RouteSearch routeSearch;
    private AMap aMap;
    /**
     * Latest successful detail result; null until the first onOrderDetails, which is why the
     * button handlers check it before use.
     */
    private OrderDetailsVo orderDetailsVo;
    /**
     * A new Timer is made in each onResume and cancelled and nulled in onPause, because a
     * cancelled java.util.Timer cannot schedule again.
     */
    private Timer refreshTimer;
    /**
     * Counts down to the order's payment expiry, but only while the status is 0; it is replaced
     * whenever initCountDownTimer starts a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Keeps the last drive result that had at least one path; the listener reads its start and
     * target positions for the markers.
     */
    private DriveRouteResult mDriveRouteResult;

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Step labels for the progress bar; onOrderDetails swaps in a five-step list for statuses of
     * 10 and above and a seven-step list otherwise.
     */
    private ArrayList<String> stepList = new ArrayList<>(Arrays.asList("选项目", "填写信息", "确认订单",
            "等待救援", "师傅到场", "处理", "完成"));
    /**
     * Copied from Data at the end of each onOrderDetails, so it stays null before the first
     * details arrive; that null state is what lets the first load centre the map on the rescue
     * site.
     */
    private GeoPoint currentLocation = null;
    private int locationChangeNum = 0;
    /**
     * Registers the Go_Main broadcast, sets up the map, and asks for location permission; the
     * route search only exists if that permission is granted.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regBroadcastRecv("Go_Main");
        // The MapView must receive onCreate with the saved state before getMap is called, and it
        // gets the matching resume, pause and destroy calls in the lifecycle methods below.
        binding.mapView.onCreate(savedInstanceState);
        aMap = binding.mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoCenter(0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(16);
        aMap.animateCamera(cameraUpdate);
        // Only asks when the permission is not permanently denied; otherwise the user is told to
        // enable it in settings, and initMap never runs.
        if (!XXPermissions.isPermanentDenied(this, needPermissions)) {
            PermissionAlert permissionAlert = PermissionAlert.get(this)
                    .title("位置权限使用说明")
                    .message(Common.LocationDialogContent);
            permissionAlert.show();
            // The explanatory alert stays on screen while the system dialog is shown, and it is
            // dismissed in both outcomes; only a grant creates the route search.
            XXPermissions.with(this).permission(needPermissions).request(new OnPermissionCallback() {
                public void onGranted(List<String> permissions, boolean all) {
                    initMap();
                    permissionAlert.dismiss();
                }
                public void onDenied(List<String> permissions, boolean never) {
                    permissionAlert.dismiss();
                }
            });
        } else {
            ToastUtil.showToast("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");
        }
    }
    /**
     * Wires the lists, buttons and pay dialog; none of the handlers here fetch data themselves,
     * they act on whatever orderDetailsVo holds when clicked.
     */
    public void initView() {
        super.initView();
        // These actions are handled in onReceive; initData sends one of the two traffic actions so
        // that the saved preference reaches the map through this same receiver.
        regBroadcastRecv("Setting_Traffic_Open","Setting_Traffic_Close","Action_Pay_Success");
        binding.cancel.setOnClickListener(v -> finish());
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(OrderDetailActivity.this,
                1);
        itemDecoration.setDrawable(ContextCompat.getDrawable(OrderDetailActivity.this, R.drawable.border_bottom_gray_transparent));
        binding.recycler.addItemDecoration(itemDecoration);
        binding.recycler.setAdapter(orderDetailAdapter = new OrderDetailAdapter(new ArrayList<>()));
        // Three columns laid out vertically, with spacing of 6dp and 0dp converted to pixels for
        // the decoration.
        binding.photoRecycler.setLayoutManager(new StaggeredGridLayoutManager(3,1));
        binding.photoRecycler.addItemDecoration(new GridSpaceItemDecoration(3, UIUtil.dip2px(this, 6), UIUtil.dip2px(this, 0)));
        binding.photoRecycler.setAdapter(photoAdapter = new PhotoAdapter(new ArrayList<>()));
        // The adapter's data holds image URLs, so the tapped position maps directly to the URL
        // shown full size in the dialog.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            String imgUrl = photoAdapter.getData().get(position);
            ImageViewDialog.get(mContext).res(imgUrl).show();
        });
        // At status 2 the user must confirm in an alert before the cancel request is sent; any
        // other status sends it at once.
        binding.cancelOrder.setOnClickListener(v -> {
            if(!Null.isNull(orderDetailsVo)) {
                if(orderDetailsVo.getOrderStatus() == 2) {
                    Alert.get(this).setConfirmCall(alert -> {
                        mPresenter.cancellationOrder(orderDetailsVo.getid());
                        alert.dismiss();
                    }).show();
                }else {
                    mPresenter.cancellationOrder(orderDetailsVo.getid());
                }
            }else{
                ToastUtil.showToast("数据异常");
            }
        });
        binding.mapContainer.setScrollView(binding.scrollView);
        binding.goLocaltion.setOnClickListener(v -> {
            if(!Null.isNull(aMap)){
                // currentLocation is null until the first detail load completes, so taps before
                // then do nothing.
                if(!Null.isNull(currentLocation)) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(currentLocation.getLat(), currentLocation.getLng())));
                }
            }
        });
        // Copies the order number as currently displayed, which is empty until details load.
        binding.copy.setOnClickListener(v -> Utils.copyString(binding.orderNo.getText().toString(), this));
        // Choosing a pay type sends the payment request, closes the dialog and shows a loading
        // view that onImmediatePayment later dismisses.
        payDialog = new PayDialog(OrderDetailActivity.this, payType -> {
            if(!Null.isNull(orderDetailsVo)) {
                mPresenter.immediatePayment(orderDetailsVo.getid(), payType);
                payDialog.dismiss();
                showLoading().show();
            }else{
                ToastUtil.showToast("数据异常");
            }
        });
        binding.payOrder.setOnClickListener(v -> {
            if(!Null.isNull(orderDetailsVo)) {
                payDialog.show();
                // The dialog is shown first and then given the order's total price to display.
                payDialog.setPrice(orderDetailsVo.getTotalPrice());
            }else{
                ToastUtil.showToast("数据异常");
            }
        });
        binding.callPhone.setOnClickListener(v -> {
            // The driver phone is read from the button's tag, set in onOrderDetails, rather than
            // from orderDetailsVo.
            long orderStatus = orderDetailsVo.getOrderStatus();
            // Calling is only allowed for status 2 to 9. Any other status, including 0 and 1,
            // shows a status error instead.
            if(orderStatus > 1 && orderStatus < 10) {
                // Spaces are removed before validation, so "138 0013 8000" is checked as
                // "13800138000"; hutool PhoneUtil decides whether it is a valid phone number.
                String phone = binding.callPhone.getTag().toString().replaceAll(" ","");
                if (PhoneUtil.isPhone(phone)) {
                    CommonUtils.callPhone(this, phone);
                }else{
                    ToastUtil.showToast("暂无联系方式");
                }
            }else{
                ToastUtil.showToast("订单状态异常");
            }
        });
    }
    /**
     * Fetches the details once and replays the saved traffic setting as a broadcast.
     */
    public void initData() {
        refreshData();
        SendRecvHelper.send(BaseApp.getInstance(), UserSp.get().getSettingTraffic() ? "Setting_Traffic_Open" : "Setting_Traffic_Close");
    }
    /**
     * Reads the order chosen elsewhere from Data and asks the presenter for its details; the
     * result arrives in onOrderDetails.
     */
    private void refreshData(){
        OrderListVo currentOrder = Data.get().getOrderListVo();
        mPresenter.getOrderDetails(currentOrder.getid());
    }
    @Override
    public void onOrderDetails(ObjResult<OrderDetailsVo> result) {
        if(result.isSuccess()){
            orderDetailsVo = result.getData();
            // Shares the detail object through the Data singleton for other screens.
            Data.get().setOrderDetail(orderDetailsVo);
            // Called on each load because the countdown depends on the status and the expiry time
            // that have just arrived.
            initCountDownTimer();
            long orderStatus = orderDetailsVo.getOrderStatus();
            // Statuses of 10 and above skip the arrival and processing steps, so the bar shows
            // five labels instead of seven.
            if(orderStatus >= 10) {
                stepList = new ArrayList<>(Arrays.asList("选项目", "填写信息",
                        "确认订单", "等待救援",
                        "完成"));
            }else{
                stepList = new ArrayList<>(Arrays.asList("选项目", "填写信息",
                        "确认订单", "等待救援",
                        "师傅到场", "处理", "完成"));
            }
            // Maps the status to the index of the active step: 0→2, 1→3, 2→4, 3→5, 4→7, anything
            // else →-1. Index 7 lies past the last of the seven steps, so all of them show as
            // finished; -1 lies before the first, so none do.
            initStep(
                    orderStatus == 0 ? 2: (
                        orderStatus == 1 ? 3: (
                                orderStatus == 2 ? 4: (
                                    orderStatus == 3 ? 5: (
                                        orderStatus == 4 ? 7: -1
            )))));
            binding.orderState.setText(orderDetailsVo.getOrderStatusName());
            // The countdown text shows only while unpaid (status 0); the headline shows for
            // statuses 0 and 1 with a status-specific message.
            binding.time.setVisibility(orderStatus == 0? View.VISIBLE: View.GONE);
            binding.orderStateTitle.setVisibility(orderStatus < 2? View.VISIBLE: View.GONE);
            binding.orderStateTitle.setText(
                    orderStatus == 0 ? "支付后，系统将自动派单至附近救援人员，请耐心等待"
                            : (orderStatus ==  1 ? "暂无司机接单，请耐心等待" : ""));
            // Statuses below 2 get the advice against cancelling; statuses above 4 other than 10
            // get an empty line; 2, 3, 4 and 10 get the reassurance text.
            binding.orderStateSubtitle.setText(orderStatus < 2? "取消后重新下单可能等待更久，建议尽量不要取消"
                    : (orderStatus > 4 && orderStatus != 10 ? "":"高端放心救援全程为您提供保障，感谢使用"));
            // The driver card shows only once a driver name is present; Glide falls back to the
            // default cover when the avatar fails to load.
            binding.personView.setVisibility(Null.isNull(orderDetailsVo.getDriverName()) ? View.GONE: View.VISIBLE);
            Glide.with(this).load(orderDetailsVo.getDriverHeadImage()).error(R.mipmap.mine_driver_default_cover).into(binding.personHeadImage);
            binding.personNickname.setText(orderDetailsVo.getDriverName());
            binding.totalPrice.setText(orderDetailsVo.getTotalPrice() + "元");
            // The base fee is always listed; the additional, other and personalised fees are added
            // only when non-null, so the list has one to four rows.
            ArrayList<TextBean> textBeans = new ArrayList<>();
            textBeans.add(new TextBean("基础费用", String.valueOf(orderDetailsVo.getFoundationPrice()), null));
            if(!Null.isNull(orderDetailsVo.getAdditionalPrice())){
                textBeans.add(new TextBean("附加项目", String.valueOf(orderDetailsVo.getAdditionalPrice()), null));
            }
            if(!Null.isNull(orderDetailsVo.getOtherPrice())){
                textBeans.add(new TextBean("其他费用", String.valueOf(orderDetailsVo.getOtherPrice()), null));
            }
            if(!Null.isNull(orderDetailsVo.getPersonalityPrice())){
                textBeans.add(new TextBean("个性化订单价格", String.valueOf(orderDetailsVo.getPersonalityPrice()), null));
            }
        orderDetailAdapter.setNewInstance(textBeans);
            // The refund row appears only for a positive amount, such as 12.5, which reads
            // "12.5元".
            binding.refundMoneyView.setVisibility(orderDetailsVo.getRefundMoney().doubleValue() > 0D ? View.VISIBLE:View.GONE);
            binding.refundMoney.setText(orderDetailsVo.getRefundMoney() + "元");
            String describesImages = orderDetailsVo.getDescribesImage();
            List<String> photos = new ArrayList<>();
            // The image field is a comma-separated URL list; "a.jpg,b.jpg" yields two photos,
            // pieces that Null.isNull rejects are dropped, and the section is hidden when none
            // remain.
            String[] split = describesImages.split(",");
            for (String s : split) {
if(!Null.isNull(s))photos.add(s);
}
            photoAdapter.setNewInstance(photos);
            binding.photoView.setVisibility(photos.size() > 0 ? View.VISIBLE: View.GONE);
            binding.orderPhone.setText(orderDetailsVo.getPhone());
            String carSeriesName = orderDetailsVo.getCarSeriesName();
            binding.orderBrandLayout.setVisibility(Null.isNull(carSeriesName) ? View.GONE:View.VISIBLE);
            binding.orderBrand.setText(carSeriesName);
            binding.orderType.setText(orderDetailsVo.getCarTypeName());
            binding.orderNo.setText(orderDetailsVo.getOrderSn());
            binding.orderCreateTime.setText(orderDetailsVo.getCreateTime());
            binding.orderStartPoint.setText(orderDetailsVo.getSite());
            binding.orderEndPoint.setText(orderDetailsVo.getDestination());
            binding.orderEndPointView.setVisibility(Null.isNull(orderDetailsVo.getDestination()) ? View.GONE : View.VISIBLE);
            binding.orderRemark.setText(orderDetailsVo.getDescribes());

            // The bottom bar shows for statuses 0 and 1 only: paying is offered at 0 and
            // cancelling at 1.
            binding.bottomView.setVisibility(orderStatus < 2 ? View.VISIBLE : View.GONE);
            binding.payOrder.setVisibility(orderStatus == 0? View.VISIBLE: View.GONE);
            binding.cancelOrder.setVisibility(orderStatus == 1? View.VISIBLE: View.GONE);

            // The tag is read back by the call button handler, so it always holds the phone of the
            // latest loaded order.
            binding.callPhone.setTag(orderDetailsVo.getDriverPhone());

            GeoPoint sitePosition = orderDetailsVo.getSitePosition();
            if(!Null.isNull(sitePosition)){
                // Centres on the site only while currentLocation is still null, that is on the
                // first load, so the 60-second refreshes do not move a map the user has panned.
                if(Null.isNull(currentLocation)) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(sitePosition.getLat(), sitePosition.getLng())));
                }
                // Statuses 0 and 1 get one labelled marker at the rescue site; only the subtitle
                // differs.
                if(orderStatus == 0){
                    CustomInfoOrderLocaltionBinding localtionBinding = CustomInfoOrderLocaltionBinding.inflate(getLayoutInflater());
                    localtionBinding.title.setText(orderDetailsVo.getOrderStatusName());
                    localtionBinding.subtitle.setText("等待用户付款，请尽快支付");
                    aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(sitePosition.getLat(), sitePosition.getLng()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(localtionBinding.getRoot()).getBitmap())));
                }else if(orderStatus == 1){
                    CustomInfoOrderLocaltionBinding localtionBinding = CustomInfoOrderLocaltionBinding.inflate(getLayoutInflater());
                    localtionBinding.title.setText(orderDetailsVo.getOrderStatusName());
                    localtionBinding.subtitle.setText(orderDetailsVo.getSite());
                    aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(sitePosition.getLat(), sitePosition.getLng()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(localtionBinding.getRoot()).getBitmap())));
                }else if (orderStatus == 2 || orderStatus == 3){
                    // Statuses 2 and 3 ask for a drive route; the markers for this case are drawn
                    // by the route listener in initMap after it clears the map.
                    GeoPoint sitePoint = orderDetailsVo.getSitePosition();
                    GeoPoint endPoint = orderDetailsVo.getDestinationPosition();
                    GeoPoint driverPoint = orderDetailsVo.getDriverPoint();

                    LatLonPoint start = null;
                    LatLonPoint end = null;
                    LatLonPoint wayPoint = null;

                    // Route choice: driver to destination via the site, or driver to site when
                    // there is no destination, or site to destination when there is no driver
                    // point. With a driver point and a site only, start is the driver, end is the
                    // site, and there is no waypoint.
                    if(!Null.isNull(driverPoint)){
                        start = new LatLonPoint(driverPoint.getLat(), driverPoint.getLng());
                        if(!Null.isNull(endPoint)){
                            end = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
                            if(!Null.isNull(sitePoint)) {
                                wayPoint = new LatLonPoint(sitePoint.getLat(), sitePoint.getLng());
                            }
                        }else if(!Null.isNull(sitePoint)){
                            end = new LatLonPoint(sitePoint.getLat(), sitePoint.getLng());
                        }
                    }else if(!Null.isNull(sitePoint)){
                        start = new LatLonPoint(sitePoint.getLat(), sitePoint.getLng());
                        if(!Null.isNull(endPoint)){
                            end = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
                        }
                    }else if(!Null.isNull(endPoint)){
                        start = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
                    }
                    // Without both ends, for example with only the site known, it falls back to a
                    // single labelled marker at the site.
                    if(!Null.isNull(start) && !Null.isNull(end)){
                        List<LatLonPoint> ways = new ArrayList<>();
                        if(!Null.isNull(wayPoint)){
                            ways.add(wayPoint);
                        }
                        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
                        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT,
                                ways,
                                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                        // Runs asynchronously; the result reaches the listener set in initMap, or
                        // nowhere if permission was never granted.
                        if(!Null.isNull(routeSearch))routeSearch.calculateDriveRouteAsyn(query);
                    }else{
                        CustomInfoOrderLocaltionBinding localtionBinding = CustomInfoOrderLocaltionBinding.inflate(getLayoutInflater());
                        localtionBinding.title.setText(orderDetailsVo.getOrderStatusName());
                        localtionBinding.subtitle.setText(Null.isNull(orderDetailsVo.getDestination()) ? orderDetailsVo.getSite(): orderDetailsVo.getDestination());
                        aMap.addMarker(new MarkerOptions()
                                .position(new LatLng(sitePosition.getLat(), sitePosition.getLng()))
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(localtionBinding.getRoot()).getBitmap())));
                    }
                }else if(orderStatus == 4){
                    // Completed and cancelled orders place their marker at the destination when a
                    // destination text exists, otherwise at the site, and move the camera there.
                    CustomInfoOrderLocaltionBinding localtionBinding = CustomInfoOrderLocaltionBinding.inflate(getLayoutInflater());
                    localtionBinding.title.setText(orderDetailsVo.getOrderStatusName());
                    localtionBinding.subtitle.setText(Null.isNull(orderDetailsVo.getDestination()) ? orderDetailsVo.getSite(): orderDetailsVo.getDestination());
                    LatLng localLatLng = new LatLng(Null.isNull(orderDetailsVo.getDestination()) ? sitePosition.getLat() : orderDetailsVo.getDestinationPosition().getLat(), Null.isNull(orderDetailsVo.getDestination()) ? sitePosition.getLng() : orderDetailsVo.getDestinationPosition().getLng());
                    aMap.addMarker(new MarkerOptions()
                            .position(localLatLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(localtionBinding.getRoot()).getBitmap())));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(localLatLng));
                } else if (orderStatus == 10) {
                    CustomInfoOrderLocaltionBinding localtionBinding = CustomInfoOrderLocaltionBinding.inflate(getLayoutInflater());
                    localtionBinding.title.setText(orderDetailsVo.getOrderStatusName());
                    localtionBinding.subtitle.setText("很遗憾，该订单已被取消");
                    LatLng localLatLng = new LatLng(Null.isNull(orderDetailsVo.getDestination()) ? sitePosition.getLat() : orderDetailsVo.getDestinationPosition().getLat(), Null.isNull(orderDetailsVo.getDestination()) ? sitePosition.getLng() : orderDetailsVo.getDestinationPosition().getLng());
                    aMap.addMarker(new MarkerOptions()
                            .position(localLatLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(localtionBinding.getRoot()).getBitmap())));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(localLatLng));
                }
            }
            // Read last, after the camera check above has used the previous value.
            currentLocation = Data.get().getCurrentAddress();
        }
    }


    @Override
    public void onImmediatePayment(ObjResult<Object> result, long payType) {
        if(result.isSuccess()) {
            if(payType == 0){
                // Only the pay type 0 path clears the new-order flag in Data.
                Data.get().setNewOrder(false);
                // Gson decodes an untyped JSON object as LinkedTreeMap, so the fields are read by
                // key and cast to String; a field that is missing becomes null in the request.
                LinkedTreeMap datas = (LinkedTreeMap) result.getData();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                PayReq request = new PayReq();

                request.appId = (String) datas.get("appid");
                request.partnerId = (String) datas.get("partnerid");
                request.prepayId= (String) datas.get("prepayid");
                request.packageValue = (String) datas.get("package");
                request.nonceStr= (String) datas.get("noncestr");
                request.timeStamp= (String) datas.get("timestamp");
                request.sign= (String) datas.get("sign");
                // Sending only hands the request to the payment app; its outcome is not returned
                // here.
                msgApi.sendReq(request);
                dismissLoading();
            }else if(payType == 1) {
                // The payload is taken as the ready-made order string expected by PayTask.payV2.
                String orderInfo = String.valueOf(result.getData());

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the payment screen returns, so it must run off the
                        // main thread; its result map is posted to mHandler under what 10 for
                        // handleMessage.
                        PayTask alipay = new PayTask(OrderDetailActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 10;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                        dismissLoading();
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }else{
            dismissLoading();
            ToastUtil.showToast(result.getMsg());
        }
    }

    @Override
    public void onCancellationOrder(ObjResult result) {
        ToastUtil.showToast(result.getMsg());
        if(result.isSuccess()){
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
        }
    }

    /**
     * Creates the route search and its listener; it runs only from the permission grant callback.
     * An AMapException from construction is rethrown unchecked.
     */
    private void initMap(){
        try {
            routeSearch =new RouteSearch(this);
            // Every result first clears all markers and overlays, including those placed by
            // onOrderDetails, and then redraws the route and the status markers.
            routeSearch .setRouteSearchListener(new RouteSearchListener((driveRouteResult, errorCode) -> {
                aMap.clear();// 清理地图上的所有覆盖物
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                        if (driveRouteResult.getPaths().size() > 0) {
                            // Only the first path is drawn; a null first path returns with the map
                            // left cleared.
                            mDriveRouteResult = driveRouteResult;
                            DrivePath drivePath = mDriveRouteResult.getPaths()
                                    .get(0);
                            if(drivePath == null) {
                                return;
                            }
                            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                    mContext, aMap, drivePath,
                                    mDriveRouteResult.getStartPos(),
                                    mDriveRouteResult.getTargetPos(), null);
                            drivingRouteOverlay.setNodeIconVisibility(false);//不显示节点图标
                            drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                            drivingRouteOverlay.setRouteWidth(12f);
                            // Removing before adding keeps the overlay from being drawn twice, and
                            // zoomToSpan then fits the camera to the whole route.
                            drivingRouteOverlay.removeFromMap();
                            drivingRouteOverlay.addToMap();
                            drivingRouteOverlay.zoomToSpan();

                            int dis = (int) mDriveRouteResult.getTaxiCost();
                            // The waypoints come back from the query that produced this result, so
                            // they are the site point when one was added; each is marked by
                            // setMapMarker.
                            List<LatLonPoint> passedByPoints = driveRouteResult.getDriveQuery().getPassedByPoints();

                            List<LatLng> latlngs = new ArrayList<>();
                            for(LatLonPoint point: passedByPoints){
                                latlngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
                            }
                            setMapMarker(latlngs);
                            if(!Null.isNull(orderDetailsVo)){
                                long orderStatus = orderDetailsVo.getOrderStatus();
                                // Status 2 marks the driver at the route start with distance and
                                // time to the first waypoint, or to the target when there is none,
                                // plus a marker at the target.
                                if(orderStatus == 2){
                                    // The driver marker is added only when MapUtil delivers
                                    // distance and duration to the callback, so it can appear
                                    // after the target marker.
                                    MapUtil.getDistanceAndTime(mContext, mDriveRouteResult.getStartPos(),
                                            (passedByPoints.size() > 0 ? passedByPoints.get(0):mDriveRouteResult.getTargetPos()),
                                            (distance, duration) -> {
                                                CustomInfoDriverLocaltionBinding localtionBinding = CustomInfoDriverLocaltionBinding.inflate(getLayoutInflater());
                                                Span.impl().append(Span.builder("距您 "))
                                                        .append(Span.builder(distance).textColor(getColor(R.color.text_green)))
                                                        .into(localtionBinding.title);
                                                Span.impl().append(Span.builder("预计还需 "))
                                                        .append(Span.builder(duration).textColor(getColor(R.color.text_green)))
                                                        .into(localtionBinding.subtitle);
                                                aMap.addMarker(new MarkerOptions()
                                                        .position(AMapUtil.convertToLatLng(mDriveRouteResult.getStartPos()))
                                                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(localtionBinding.getRoot()).getBitmap())));
                                            }, null);
                                        // The target label shows the destination text when
                                        // present, else the site text.
                                        CustomInfoTargetLocaltionBinding localtionBinding = CustomInfoTargetLocaltionBinding.inflate(getLayoutInflater());
                                        localtionBinding.title.setText(Null.isNull(orderDetailsVo.getDestination()) ? orderDetailsVo.getSite(): orderDetailsVo.getDestination());
                                        aMap.addMarker(new MarkerOptions()
                                                .position(AMapUtil.convertToLatLng(mDriveRouteResult.getTargetPos()))
                                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(localtionBinding.getRoot()).getBitmap())));
                                }else
                                if(orderStatus == 3){
                                    // Status 3 labels the route start with the arrival text and
                                    // the target with the destination or site text.
                                    CustomInfoTargetLocaltionBinding localtionBinding = CustomInfoTargetLocaltionBinding.inflate(getLayoutInflater());
                                    localtionBinding.title.setText("到达救援地");
                                    aMap.addMarker(new MarkerOptions()
                                            .position(AMapUtil.convertToLatLng(mDriveRouteResult.getStartPos()))
                                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(localtionBinding.getRoot()).getBitmap())));
                                    CustomInfoTargetLocaltionBinding localtionBinding2 = CustomInfoTargetLocaltionBinding.inflate(getLayoutInflater());
                                    localtionBinding2.title.setText(Null.isNull(orderDetailsVo.getDestination()) ? orderDetailsVo.getSite(): orderDetailsVo.getDestination());
                                    aMap.addMarker(new MarkerOptions()
                                            .position(AMapUtil.convertToLatLng(mDriveRouteResult.getTargetPos()))
                                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(localtionBinding2.getRoot()).getBitmap())));
                                }
                            }
                        } else if (driveRouteResult != null
                                && driveRouteResult.getPaths() == null) {
                            // A result with a null path list shows the no-data toast; a non-null
                            // but empty list shows nothing.
                            ToastUtil.showToast( "对不起，没有搜索到相关数据！");
                        }
                    } else {
                        ToastUtil.showToast("对不起，没有搜索到相关数据！");
                    }
                } else {
                    // Errors other than success are only logged with their code.
                    Log.e("main", "错误码：" + errorCode);
                }
            }));
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    private void planning(){
        if(Null.isNull(orderDetailsVo)){
return;
}
        LatLonPoint start = new LatLonPoint(currentLocation.getLat(), currentLocation.getLng());

        GeoPoint sitePosition = orderDetailsVo.getSitePosition();
        GeoPoint destinationPosition = orderDetailsVo.getDestinationPosition();
        LatLonPoint end = null;
        LatLonPoint wayPoint = null;
        if(!Null.isNull(destinationPosition) && !Null.isNull(sitePosition)) {
            end = new LatLonPoint(destinationPosition.getLat(), destinationPosition.getLng());
            wayPoint = new LatLonPoint(sitePosition.getLat(), sitePosition.getLng());
        }else if(!Null.isNull(sitePosition)){
            end = new LatLonPoint(sitePosition.getLat(), sitePosition.getLng());
        }
        List<LatLonPoint> ways = new ArrayList<>();
        if(!Null.isNull(wayPoint)){
            ways.add(wayPoint);
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                start, end);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT,
                ways,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        if(!Null.isNull(routeSearch))routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Adds one resource-icon marker for each given point; an empty list adds none.
     */
    private void setMapMarker(List<LatLng> points) {
        for (LatLng point : points) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.local_marker));
            markerOptions.position(point);
            aMap.addMarker(markerOptions);
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("Go_Main")){
            finish();
        }else if(action.equals("Setting_Traffic_Open")){
            if(!Null.isNull(aMap)) {
                aMap.setTrafficEnabled(true);
            }
        }else if(action.equals("Setting_Traffic_Close")){
            if(!Null.isNull(aMap)) {
                aMap.setTrafficEnabled(false);
            }
        }else if(action.equals("Action_Pay_Success")){
            // Action_Pay_Success is also sent by handleMessage on a successful payment, so a
            // payment completed here refreshes this screen through this branch.
            OrderListVo currentOrder = Data.get().getOrderListVo();
            mPresenter.getOrderDetails(currentOrder.getid());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(msg.what == 10){
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Log.e("main", "  -----------------付款返回-----------------  " + payResult.getResultStatus());
            if("9000".equals(payResult.getResultStatus())){
                SendRecvHelper.send(BaseApp.getInstance(), "Action_Pay_Success");
            } else {
                ToastUtil.showToast("取消付款");
            }
        }
        return true;
    }

    /**
     * Called by BaseActivity to create the presenter behind mPresenter.
     */
    protected OrderPresenterImpl getPresenter() {
        return new OrderPresenterImpl();
    }
    /**
     * Called by BaseActivity to inflate the view binding used as binding.
     */
    public ActivityOrderDetailBinding getBinding() {
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Binds each fee row: the title, and the amount with the yuan unit appended, so a subtitle of
     * "80" shows "80元".
     */
    class 	OrderDetailAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {
        public OrderDetailAdapter(List<TextBean> data) {
            super(R.layout.item_order_detail_1, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, TextBean item) {
            helper.setText(R.id.title, item.getTitle());
            helper.setText(R.id.subtitle, item.getSubtitle() + "元");
        }
    }
    /**
     * Loads each image URL into the small photo cell with Glide, scaled with fitCenter.
     */
    class 	PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PhotoAdapter(List<String> data) {
            super(R.layout.item_photo_small, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            EasyImageView imageView = helper.getView(R.id.image);
            Glide.with(imageView).load(item).fitCenter().into(imageView);
        }
    }
    private void initStep(int currentStep) {
        // Both rows are emptied first because this runs on every refresh, and views would
        // otherwise pile up.
        binding.viewStepProgress.stepLine.removeAllViews();
        binding.viewStepProgress.stepView.removeAllViews();
        for (int i = 0; i <  stepList.size(); i++) {
            String step = stepList.get(i);
            TextView stepView = new TextView(this ,null,-1,R.style.Step_sp9);
            stepView.setText(step);
            Drawable drawable = getResources().getDrawable((
                    currentStep < i
                            ? R.drawable.order_page_none
                            : (currentStep == i
                            ? R.drawable.order_page_ing
                            : R.drawable.order_page_finish)));
            drawable.setBounds(0,0, UIUtil.dip2px(this, 16), UIUtil.dip2px(this, 16));
            // Zero width with weight 1 gives every label an equal share of the row.
            LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            stepView.setCompoundDrawables(null, drawable, null, null);
            binding.viewStepProgress.stepView.addView(stepView, LayoutParams);
            // There are n−1 connectors for n steps; connector i takes its colour from the same
            // comparison as step i, so it matches the step to its left.
            if(i < stepList.size()-1) {
                EasyView line = new EasyView(this, null, -1, R.style.Step_line);
                line.setBackgroundColor(Color.parseColor((
                        currentStep < i
                                ? "#CCCCCC"
                                : (currentStep == i
                                ? "#387CF9"
                                : "#B6D0FF"))));
                LinearLayout.LayoutParams LayoutParams2 = new LinearLayout.LayoutParams(0, 2, 1);
                binding.viewStepProgress.stepLine.addView(line, LayoutParams2);
            }
        }
    }

    /**
     * Resumes the map, restarts the countdown when the current order has an expiry time, and
     * schedules a detail refresh every 60 seconds, the first after 60 seconds.
     */
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
        OrderListVo currentOrder = Data.get().getOrderListVo();
        // On the first resume orderDetailsVo is still null, so this call does nothing, and the
        // countdown starts later from onOrderDetails.
        if(!Null.isNull(currentOrder) && !Null.isNull(currentOrder.getExpiredTime())){
            initCountDownTimer();
        }
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            public void run() {
                refreshData();
            }
        }, 60000, 60000);
    }
    /**
     * Stops both timers, so nothing refreshes while the screen is in the background; onResume
     * makes new ones.
     */
    protected void onPause() {
        super.onPause();
        if(!Null.isNull(countDownTimer)){
            countDownTimer.cancel();
        }
        refreshTimer.cancel();
        refreshTimer = null;
        binding.mapView.onPause();
    }
    @Override
    protected void onDestroy() {
        // The map is destroyed before the base class tears the activity down.
        binding.mapView.onDestroy();
        super.onDestroy();
    }
    /**
     * Starts a one-second countdown to the expiry time, only when the loaded order has status 0
     * and the expiry is still in the future; in any other case an existing timer keeps running.
     */
    private void initCountDownTimer(){
        Long leaveTime = -1L;
        if(!Null.isNull(orderDetailsVo) && orderDetailsVo.getOrderStatus() == 0) {
            Date expiredTime = DateUtil.parse(orderDetailsVo.getExpiredTime());
            Date now = DateUtil.date();
            if (now.before(expiredTime)) {
                leaveTime = expiredTime.getTime() - now.getTime();
                // The previous timer is cancelled first, so two timers never write to the same
                // text view.
                if(!Null.isNull(countDownTimer)) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(leaveTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into minutes and seconds: 125000 ms gives
                        // 125000 / 60000 = 2 minutes and 125000 % 60000 / 1000 = 5 seconds, each
                        // passed through DateTime.zeroFill.
                        long min = millisUntilFinished / (60 * 1000);
                        long sec = millisUntilFinished % (60 * 1000) / 1000;
                        Span.impl().append(Span.builder("支付倒计时 "))
                                .append(Span.builder(DateTime.zeroFill(min) + ":" + DateTime.zeroFill(sec)).textColor(getColor(R.color.text_orange)))
                                .into(binding.time);
                    }
                    @Override
                    public void onFinish() {
                        // At expiry the details are fetched again to pick up the new status, and
                        // the driver order list is told to refresh.
                        mPresenter.getOrderDetails(orderDetailsVo.getid());
                        SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
                    }
                }.start();
            }
        }
    }
    /**
     * Before closing, checks through Utils.isExitActivity for the main screen matching the role,
     * MainActivity for users and MainDriverActivity for drivers, and opens it when the check
     * returns false.
     */
    public void onBackPressed() {
        boolean isExit = getIntent().getBooleanExtra("isJPush", false);
        boolean isExitActivity = Utils.isExitActivity(mContext, Common.isUser() ? MainActivity.class : MainDriverActivity.class);
        if(!isExitActivity){
            ActJumpHelper.jumpActivity(mContext, Common.isUser() ? MainActivity.class : MainDriverActivity.class);
        }
        super.onBackPressed();
    }
}
