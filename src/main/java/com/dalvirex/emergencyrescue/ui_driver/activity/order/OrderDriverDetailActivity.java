/*
 * Shows one rescue order to the driver: its fees, customer, car, photos and a map with the route
 * or a status marker, plus buttons to call, cancel, navigate and report arrival. The order id
 * comes from the launching Intent's "id" extra, and the presenter's answer arrives in
 * onDriverOrderDetails, which stores currentDetailsVo, sets the start-point and end-point phase
 * flags from the status and redraws everything. Route queries go through the RouteSearch built in
 * initMap, and its listener draws the path and markers. Details reload every 60 seconds while the
 * screen is resumed and whenever the list-refresh broadcast arrives.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.hutool.core.util.DesensitizedUtil;
import cn.hutool.core.util.PhoneUtil;

import com.amap.api.maps.AMap;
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.DriverOrderDetailsVo;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.bean.TextBean;
import com.dalvirex.emergencyrescue.callback.RouteSearchListener;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityDriverOrderDetailBinding;
import com.dalvirex.emergencyrescue.databinding.CustomInfoDriverLocaltionBinding;
import com.dalvirex.emergencyrescue.databinding.CustomInfoOrderLocaltionBinding;
import com.dalvirex.emergencyrescue.databinding.CustomInfoTargetLocaltionBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.dialog.alert.PermissionAlert;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ImageViewDialog;
import com.dalvirex.emergencyrescue.utils.CommonUtils;
import com.dalvirex.emergencyrescue.utils.MapUtil;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;
import com.dalvirex.emergencyrescue.widget.decoration.DividerItemDecoration;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import overlay.DrivingRouteOverlay;
import overlay.util.AMapUtil;

/**
 * 订单详情页(司机)
 */
public class OrderDriverDetailActivity extends BaseActivity<ActivityDriverOrderDetailBinding, OrderPresenterImpl>
        implements OrderContract.OrderView {
    /**
     * Location permissions asked for in onCreate; routing only works once they are granted,
     * because only the grant callback calls initMap.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Taken from the MapView in onCreate; onReceive and the return-to-location button check it for
     * null before using it.
     */
    private AMap aMap;
    /**
     * Stays null until the permission grant runs initMap, so both route queries are skipped when
     * location is denied.
     */
    private RouteSearch routeSearch;
    /**
     * Last successful driving result, kept so the marker callbacks in the route listener can read
     * its start, target and query.
     */
    private DriveRouteResult mDriveRouteResult;

    private OrderDetailAdapter orderDetailAdapter;
    private PhotoAdapter photoAdapter;

    private CommonPresenter commonPresenter;
    /**
     * Copied from Data.get().getCurrentAddress() at the end of each successful detail load, so it
     * stays null until the first load finishes; the location button, the arrival button and
     * planning read it.
     */
    private GeoPoint currentLocation = null;

    // 是否处于前往起点阶段
    private boolean isStartPoint = true;

    // 是否处于前往终点阶段
    private boolean isEndPoint = false;

    private int locationChangeNum = 0;

    /**
     * Latest order details, null until the first successful response arrives.
     */
    private DriverOrderDetailsVo currentDetailsVo;

    /**
     * Created in onResume and cancelled and cleared in onPause, so at most one refresh schedule
     * runs at a time.
     */
    private Timer refreshTimer;

    @Override
    public ActivityDriverOrderDetailBinding getBinding() {
        return ActivityDriverOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap SDK needs the MapView lifecycle calls forwarded; onCreate has to come before
        // getMap, and onResume, onPause and onDestroy below do the same.
        binding.mapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = binding.mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // 设置高德标志位置
        uiSettings.setLogoCenter(0, 0);
        // Starts at zoom level 16; later camera moves only change the centre, so this zoom stays
        // until a route overlay zooms to fit.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16));

        // When the permission is permanently denied, a toast explains it and onCreate stops here,
        // so no dialog is shown, no request is made and routeSearch stays null.
        if (XXPermissions.isPermanentDenied(this, needPermissions)) {
            ToastUtil.showToast("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");
            return;
        }

        // The explanation dialog stays on screen during the system request and is dismissed in
        // both callbacks.
        PermissionAlert permissionAlert = PermissionAlert.get(this)
                .title("位置权限使用说明")
                .message(Common.LocationDialogContent);
        permissionAlert.show();

        XXPermissions.with(this)
                .permission(needPermissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // 初始化地图
                        initMap();
                        permissionAlert.dismiss();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        permissionAlert.dismiss();
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        // These four actions are dispatched in onReceive: close the screen, reload details, or
        // switch the traffic layer on or off.
        regBroadcastRecv("Action_Complete_Order", "Action_Refresh_Driver_Order_List",
                "Setting_Traffic_Open", "Setting_Traffic_Close");

        binding.cancel.setOnClickListener(v -> finish());

        binding.recycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.border_bottom_gray_transparent));
        binding.recycler.addItemDecoration(decoration);
        // Starts empty; onDriverOrderDetails fills it with one row per fee.
        binding.recycler.setAdapter(orderDetailAdapter = new OrderDetailAdapter(new ArrayList<>()));

        // Order photos are laid out three per row; the 70 passed to PhotoAdapter is the image
        // height in dp.
        binding.photoRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.photoRecycler.addItemDecoration(
                new GridSpaceItemDecoration(3,
                        UIUtil.dip2px(this, 6),
                        UIUtil.dip2px(this, 0)));
        binding.photoRecycler.setAdapter(photoAdapter = new PhotoAdapter(new ArrayList<>(), 70));

        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The image URL is stored in the TextBean title, so the dialog opens that URL.
            TextBean bean = photoAdapter.getData().get(position);
            String res = bean.getTitle();
            ImageViewDialog.get(mContext).res(res).show();
        });

        binding.cancelOrder.setOnClickListener(v -> {
            // 取消订单
            if (Common.isUser()) {
                Alert.get(mContext)
                        .setConfirmCall(alert -> {
                            long id = getIntent().getLongExtra("id", 0);
                            mPresenter.cancellationOrder(id);
                            alert.dismiss();
                        })
                        .show();
            } else {
                Alert.get(mContext).message("确定取消该订单吗？")
                        .setConfirmCall(alert -> {
                            long id = getIntent().getLongExtra("id", 0);
                            mPresenter.driverCancellationOrder(id);
                            alert.dismiss();
                        })
                        .show();
            }
        });

        binding.callPhone.setOnClickListener(v -> {
            // Calling is allowed only for status 2 through 9. For example, status 2 passes, while
            // status 10, which the map code treats as cancelled, gets the status toast.
            long orderStatus = currentDetailsVo.getOrderStatus();
            if (orderStatus > 1 && orderStatus < 10) {
                // The tag is the phone set in onDriverOrderDetails. A null tag becomes the text
                // "null", which fails PhoneUtil.isPhone and shows the no-contact toast. Spaces are
                // removed before the check.
                String phone = String.valueOf(binding.callPhone.getTag()).replaceAll(" ", "");
                if (PhoneUtil.isPhone(phone))
                    CommonUtils.callPhone(this, phone);
                else
                    ToastUtil.showToast("暂无联系方式");
            } else {
                ToastUtil.showToast("订单状态异常");
            }
        });

        // 解决scrollView嵌套mapView问题
        binding.mapContainer.setScrollView(binding.scrollView);

        // 返回中心坐标
        binding.goLocaltion.setOnClickListener(v -> {
            // Only the centre moves; the zoom is kept. Nothing happens before the first detail
            // load, because currentLocation is still null.
            if (!Null.isNull(aMap) && !Null.isNull(currentLocation)) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(currentLocation.getLat(),
                        currentLocation.getLng())));
            }
        });

        // 起点导航
        binding.startPointNavigation.setOnClickListener(v -> {
            if (Null.isNull(currentDetailsVo.getSitePosition())) {
                ToastUtil.showToast("地址为空");
                return;
            }

            GeoPoint position = currentDetailsVo.getSitePosition();
            // The Gaode map app is preferred and Baidu Map is the fallback; if neither package is
            // installed, the tap does nothing.
            if (Utils.isInstallApp(this, "com.autonavi.minimap")) {
                Utils.goGaodeMap(this, position.getLat(), position.getLng(),
                        currentDetailsVo.getSite());
            } else if (Utils.isInstallApp(this, "com.baidu.BaiduMap")) {
                Utils.goBaiduMap(this, position.getLat(), position.getLng(),
                        currentDetailsVo.getSite());
            }
        });

        // 终点导航
        binding.endPointNavigation.setOnClickListener(v -> {
            if (Null.isNull(currentDetailsVo.getDestinationPosition())) {
                ToastUtil.showToast("地址为空");
                return;
            }

            GeoPoint position = currentDetailsVo.getDestinationPosition();
            if (Utils.isInstallApp(this, "com.autonavi.minimap")) {
                Utils.goGaodeMap(this, position.getLat(), position.getLng(),
                        currentDetailsVo.getDestination());
            } else if (Utils.isInstallApp(this, "com.baidu.BaiduMap")) {
                Utils.goBaiduMap(this, position.getLat(), position.getLng(),
                        currentDetailsVo.getDestination());
            }
        });

        // 已到达起点
        binding.reachStartPoint.setOnClickListener(v -> {
            // Silently ignored until both a location and order details exist, because the server
            // needs the driver's coordinates.
            if (Null.isNull(currentLocation) || Null.isNull(currentDetailsVo) )
                return;

            long id = currentDetailsVo.getid();
            long orderType = currentDetailsVo.getOrderType();

            // The presenter's result is always shown as a toast. On success, order type 0 only
            // reloads; any other type also opens PhotoUploadActivity with the order id before
            // reloading.
            mPresenter.arriveSite(id, currentLocation.getLat(), currentLocation.getLng(), result -> {
                ToastUtil.showToast(result.getMsg());
                if (result.isSuccess()) {
                    if (orderType == 0) {
                        refreshData();
                    } else {
                        Intent intent = new Intent(this, PhotoUploadActivity.class);
                        intent.putExtra("id", getIntent().getLongExtra("id", 0));
                        ActJumpHelper.jumpActivity(this, intent);

                        refreshData();
                    }
                }
            });
        });

        // 已到达终点
        binding.reachEndPoint.setOnClickListener(v -> {
            // Posting queues the screen jump on the UI thread, after the click handler has
            // returned.
            binding.reachEndPoint.post(() -> {
                Intent intent = new Intent(this, PhotoUploadActivity.class);
                intent.putExtra("id", getIntent().getLongExtra("id", 0));
                ActJumpHelper.jumpActivity(this, intent);
            });
        });
    }

    @Override
    public void initData() {
        // Loads the first details, then broadcasts the saved traffic setting; onReceive turns it
        // into setTrafficEnabled, and only if the map exists.
        refreshData();
        SendRecvHelper.send(BaseApp.getInstance(),
                UserSp.get().getSettingTraffic() ?
                "Setting_Traffic_Open" : "Setting_Traffic_Close");
    }

    private void refreshData() {
        // Missing extras fall back to id 0, which is sent to the presenter unchanged.
        long orderId = getIntent().getLongExtra("id", 0);
        mPresenter.getDriverOrderDetails(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
        refreshTimer = new Timer();
        // Both the first delay and the period are 60000 ms, so the first reload comes one minute
        // after resuming. The task runs on the Timer's own thread, not the UI thread.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshData();
            }
        }, 60000, 60000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
        // Timer cannot be restarted after cancel, so the field is cleared and onResume builds a
        // new one.
        refreshTimer.cancel();
        refreshTimer = null;
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the base class finishes destroying the activity.
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDriverOrderDetails(ObjResult<DriverOrderDetailsVo> vo) {
        // Failed responses change nothing, so the last good details and map stay on screen.
        if (vo.isSuccess()) {
            this.currentDetailsVo = vo.getData();

            long orderStatus = currentDetailsVo.getOrderStatus();
            // Status 2 means heading to the start point and status 3 heading to the destination.
            // Any other status clears both flags, which hides every action button.
            isStartPoint = orderStatus == 2;
            isEndPoint = orderStatus == 3;

            // Runs after the flags are set and currentDetailsVo is replaced, because refreshView
            // reads both.
            refreshView();
            // 起点文字
            binding.startPointText.setText(currentDetailsVo.getSite());

            // 终点
            binding.endPointView.setVisibility(currentDetailsVo.getOrderType() == 0 ? View.VISIBLE : View.GONE);
            binding.endPointText.setText(currentDetailsVo.getDestination());

            // 状态
            binding.orderState.setText(currentDetailsVo.getOrderStatusName());

            // 类型
            binding.orderType.setText(currentDetailsVo.getOrderTypeName() + "-尽快到场");

            // 总计
            binding.totalPrice.setText(currentDetailsVo.getTotalPrice() + "元");
            // The base fee row is always present; the other three rows appear only when their
            // value is non-null. OrderDetailAdapter adds the currency suffix.
            List<TextBean> beans = new ArrayList<>();

            // 基础费用
            beans.add(new TextBean("基础费用", String.valueOf(currentDetailsVo.getFoundationPrice()), null));
            // 附加项目
            if (!Null.isNull(currentDetailsVo.getAdditionalPrice()))
                beans.add(new TextBean("附加项目", String.valueOf(currentDetailsVo.getAdditionalPrice()), null));
            // 其他费用
            if (!Null.isNull(currentDetailsVo.getOtherPrice()))
                beans.add(new TextBean("其他费用", String.valueOf(currentDetailsVo.getOtherPrice()), null));
            // 个性化订单价格
            if (!Null.isNull(currentDetailsVo.getPersonalityPrice()))
                beans.add(new TextBean("个性化订单价格", String.valueOf(currentDetailsVo.getPersonalityPrice()), null));
            orderDetailAdapter.setNewInstance(beans);

            // 人员信息
            Glide.with(this).load(currentDetailsVo.getUserHeadImage())
                    .error(R.mipmap.mine_default_cover)
                    .into(binding.personHeadImage);
            binding.personNickname.setText(currentDetailsVo.getUserName());

            String carLicense = currentDetailsVo.getCarLicense();
            if (!Null.isNull(carLicense)) {
                // After masking, a dot is placed after the first two characters. For example, a
                // masked value "AB123" is shown as "AB•123".
                carLicense = DesensitizedUtil.desensitized(carLicense, DesensitizedUtil.DesensitizedType.CAR_LICENSE);
                Span.impl()
                        .append(Span.builder(carLicense.substring(0, Math.min(2, carLicense.length())))
                        )
                        .append(Span.builder("•"))
                        .append(Span.builder(carLicense.substring(2))
                        )
                        .into(binding.personCarLicense);
            }

            //  车型信息
            String carSeriesName = currentDetailsVo.getCarSeriesName();
            // With no series name the whole brand row is hidden.
            binding.carBrandLayout.setVisibility(Null.isNull(carSeriesName) ? View.GONE : View.VISIBLE);
            binding.carBrand.setText(carSeriesName);
            binding.carTypeName.setText(currentDetailsVo.getCarTypeName());
            binding.carRemark.setText(currentDetailsVo.getDescribes());

            // 图片列表
            List<TextBean> imageList = new ArrayList<>();
            if (!Null.isNull(currentDetailsVo.getDescribesImage())) {
                // Photos come as one comma-separated string of URLs, and each piece becomes a
                // TextBean whose title is the URL. With no photos the section is hidden.
                String[] split = currentDetailsVo.getDescribesImage().split(",");
                for (String image : split)
                    imageList.add(new TextBean(image));
            }
            photoAdapter.setNewInstance(imageList);
            binding.photoView.setVisibility(imageList.size() > 0 ? View.VISIBLE : View.GONE);

            // Kept in the view tag so the call button reads the number at click time.
            binding.callPhone.setTag(currentDetailsVo.getPhone());

            GeoPoint sitePosition = currentDetailsVo.getSitePosition();

            // 定位图标
            if (!Null.isNull(sitePosition)) {
                GeoPoint currentAddress = Data.get().getCurrentAddress();
                // Centres on the start point only while no location has been recorded, which is
                // the first load, because currentLocation is set at the end of this method.
                if (Null.isNull(currentLocation))
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                            new LatLng(sitePosition.getLat(), sitePosition.getLng())));

                // Routing happens only in the two travel phases. Statuses 4 and 10 place a single
                // marker instead, and any other status draws nothing new.
                if (orderStatus == 2 || orderStatus == 3) {
                    // 规划路线
                    GeoPoint startPoint = currentDetailsVo.getSitePosition();
                    GeoPoint endPoint = currentDetailsVo.getDestinationPosition();

                    LatLonPoint startLatLonPoint = null, endPointLatLonPoint = null, targetLatLonPoint = null;
                    // Endpoints chosen. With a device location and both positions, the route goes
                    // from the device to the destination by way of the start point. With a
                    // location but no destination, it goes from the device to the start point.
                    // With no location, it goes from the start point to the destination, without a
                    // waypoint.
                    if (!Null.isNull(currentAddress) ) {
                        startLatLonPoint = new LatLonPoint(currentAddress.getLat(), currentAddress.getLng());
                        if (!Null.isNull(endPoint)) {
                            endPointLatLonPoint  = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
                            if (!Null.isNull(startPoint))
                                targetLatLonPoint  = new LatLonPoint(startPoint.getLat(), startPoint.getLng());
                        } else if (!Null.isNull(startPoint))
                            endPointLatLonPoint  = new LatLonPoint(startPoint.getLat(), startPoint.getLng());
                    } else if (!Null.isNull(startPoint)) {
                        startLatLonPoint = new LatLonPoint(startPoint.getLat(), startPoint.getLng());
                        if (!Null.isNull(endPoint)) {
                            endPointLatLonPoint  = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
                        }
                    } else if (!Null.isNull(endPoint)) {
                        endPointLatLonPoint = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
                    }

                    // A start and an end are both needed; if either is missing, a single status
                    // marker is placed instead.
                    if (!Null.isNull(startLatLonPoint) && !Null.isNull(endPointLatLonPoint)) {
                        List<LatLonPoint> targetDots = new ArrayList<>();
                        if (!Null.isNull(targetLatLonPoint))
                            targetDots.add(targetLatLonPoint);

                        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个是途径点
                        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatLonPoint,
                                endPointLatLonPoint);

                        // Drive mode 0, with the start point as the only waypoint when there is
                        // one. The answer arrives asynchronously in the listener set up in
                        // initMap.
                        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                                fromAndTo, 0,
                                targetDots, null, "");

                        if (!Null.isNull(routeSearch)) {
                            routeSearch.calculateDriveRouteAsyn(query);
                        }
                    } else {
                        // 个人定位点，无定位时使用起点
                        GeoPoint markerPoint = Null.isNull(currentAddress) ? sitePosition : currentAddress;
                        CustomInfoOrderLocaltionBinding personBinding = CustomInfoOrderLocaltionBinding.inflate(getLayoutInflater());
                        personBinding.title.setText(currentDetailsVo.getOrderStatusName());
                        personBinding.subtitle.setText(Null.isNull(currentDetailsVo.getDestination()) ?
                                currentDetailsVo.getSite() : currentDetailsVo.getDestination());
                        aMap.addMarker(new MarkerOptions()
                                .position(new LatLng(markerPoint.getLat(), markerPoint.getLng()))
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(personBinding.getRoot()).getBitmap()))
                        );
                    }
                } else if (orderStatus == 4) {
                    CustomInfoOrderLocaltionBinding personBinding = CustomInfoOrderLocaltionBinding.inflate(getLayoutInflater());
                    personBinding.title.setText(currentDetailsVo.getOrderStatusName());
                    personBinding.subtitle.setText(Null.isNull(currentDetailsVo.getDestination()) ?
                            currentDetailsVo.getSite() : currentDetailsVo.getDestination());

                    // The destination text being empty decides the position: empty uses the start
                    // point, otherwise the destination position.
                    LatLng latLng = new LatLng(Null.isNull(currentDetailsVo.getDestination()) ?
                            sitePosition.getLat() : currentDetailsVo.getDestinationPosition().getLat(),
                            Null.isNull(currentDetailsVo.getDestination()) ?
                                    sitePosition.getLng() : currentDetailsVo.getDestinationPosition().getLng());
                    aMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(
                                    BitmapDescriptorFactory.fromView(personBinding.getRoot()).getBitmap())));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                } else if (orderStatus == 10) {
                    CustomInfoOrderLocaltionBinding personBinding = CustomInfoOrderLocaltionBinding.inflate(getLayoutInflater());
                    personBinding.title.setText(currentDetailsVo.getOrderStatusName());
                    personBinding.subtitle.setText("很遗憾，该订单已被取消");

                    LatLng latLng = new LatLng(Null.isNull(currentDetailsVo.getDestination()) ?
                            sitePosition.getLat() : currentDetailsVo.getDestinationPosition().getLat(),
                            Null.isNull(currentDetailsVo.getDestination()) ?
                                    sitePosition.getLng() : currentDetailsVo.getDestinationPosition().getLng());
                    aMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(
                                    BitmapDescriptorFactory.fromView(personBinding.getRoot()).getBitmap())));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
            }

            // 定位位置
            currentLocation = Data.get().getCurrentAddress();
        }
    }

    /**
     * 刷新视图状态
     */
    private void refreshView() {
        // 起点
        binding.startPointNavigation.setVisibility(isStartPoint ? View.VISIBLE : View.GONE);
        binding.startPointSubtitle.setVisibility(isStartPoint ? View.VISIBLE : View.GONE);

        // 终点
        binding.endPointNavigation.setVisibility(isEndPoint ? View.VISIBLE : View.GONE);
        binding.endPointSubtitle.setVisibility(isEndPoint ? View.VISIBLE : View.GONE);

        // 底部
        binding.cancelOrder.setVisibility(isStartPoint ? View.VISIBLE : View.GONE);
        binding.reachStartPoint.setVisibility(isStartPoint ? View.VISIBLE : View.GONE);
        binding.reachEndPoint.setVisibility(isEndPoint ? View.VISIBLE : View.GONE);

        // Both distance lookups are asynchronous. On success the subtitle reads "距您" plus distance
        // and time; on failure it is hidden, even in the active phase.
        if (!Null.isNull(currentDetailsVo)) {
            GeoPoint startPoint = currentDetailsVo.getSitePosition();
            GeoPoint endPoint = currentDetailsVo.getDestinationPosition();

            if (!Null.isNull(startPoint)) {
                MapUtil.getDistanceAndTime(this, new LatLonPoint(startPoint.getLat(), startPoint.getLng()),
                        (distance, time) -> {
                            binding.startPointSubtitle.setText("距您" + distance + "(约" + time + ")");
                        }, s -> binding.startPointSubtitle.setVisibility(View.GONE));
            }

            if (!Null.isNull(endPoint)) {
                MapUtil.getDistanceAndTime(this, new LatLonPoint(endPoint.getLat(), endPoint.getLng()),
                        (distance, time) -> {
                            binding.endPointSubtitle.setText("距您" + distance + "(约" + time + ")");
                        }, s -> binding.endPointSubtitle.setVisibility(View.GONE));
            }
        }
    }

    @Override
    public void onDriverCancellationOrder(Result result) {
        ToastUtil.showToast(result.getMsg());
        // The list-refresh broadcast is also registered by this screen, so its onReceive reloads
        // these details as well.
        if (result.isSuccess()) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
        }
    }

    // region 地图逻辑
    /**
     * 初始化地图
     */
    private void initMap() {
        try {
            // The RouteSearch constructor can throw AMapException; it is rethrown unchecked, which
            // would crash the grant callback.
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(new RouteSearchListener((driveRouteResult, i) -> {
                // Every result clears all overlays first, including status markers from earlier
                // loads, so the newest route replaces whatever was drawn.
                aMap.clear();// 清理地图上的所有覆盖物
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                        // Only the first path is drawn, in traffic colours, 12 px wide, without
                        // node icons, and the camera zooms to fit it.
                        if (driveRouteResult.getPaths().size() > 0) {
                            mDriveRouteResult = driveRouteResult;
                            DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                            if (drivePath == null) {
                                return;
                            }
                            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(mContext,
                                    aMap, drivePath, mDriveRouteResult.getStartPos(),
                                    mDriveRouteResult.getTargetPos(), null);
                            drivingRouteOverlay.setNodeIconVisibility(false); // 设置节点marker是否显示
                            drivingRouteOverlay.setIsColorfulline(true); // 是否用颜色展示交通拥堵情况
                            drivingRouteOverlay.setRouteWidth(12);
                            drivingRouteOverlay.removeFromMap();
                            drivingRouteOverlay.addToMap();
                            drivingRouteOverlay.zoomToSpan();

                            // 费用
                            mDriveRouteResult.getTaxiCost();

                            // 途径点
                            List<LatLonPoint> passedByPoints = mDriveRouteResult.getDriveQuery().getPassedByPoints();
                            List<LatLng> list = new ArrayList<>();
                            for (LatLonPoint latLonPoint : passedByPoints) {
                                list.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                            }
                            setMapMarker(list);

                            // The marker with the driver's distance and time, and the target
                            // marker below, are drawn only in the heading-to-start phase; status 3
                            // stops after the route and waypoint markers.
                            if (Null.isNull(currentDetailsVo)
                                    || currentDetailsVo.getOrderStatus() != 2)
                                return;

                            // Distance is measured to the first waypoint when there is one. For
                            // example, a route from the device to the destination by way of the
                            // start point measures device to start point; otherwise it measures to
                            // the route's target.
                            LatLonPoint pos = passedByPoints.size() > 0 ?
                                    passedByPoints.get(0) : mDriveRouteResult.getTargetPos();
                            // The failure callback is null, so no marker appears when the lookup
                            // fails. On success the marker sits on the route start with the
                            // distance and time in green.
                            MapUtil.getDistanceAndTime(mContext, mDriveRouteResult.getStartPos(), pos,
                                    (distance, time) -> {
                                        CustomInfoDriverLocaltionBinding infoLocaltionBinding =
                                                CustomInfoDriverLocaltionBinding.inflate(getLayoutInflater());
                                        Span.impl()
                                                .append(Span.builder("距您 "))
                                                .append(Span.builder(distance)
                                                        .textColor(getColor(R.color.text_green))
                                                )
                                                .into(infoLocaltionBinding.title);

                                        // 预计时间
                                        Span.impl()
                                                .append(Span.builder("预计还需 "))
                                                .append(Span.builder(time)
                                                        .textColor(getColor(R.color.text_green))
                                                )
                                                .into(infoLocaltionBinding.subtitle);

                                        aMap.addMarker(new MarkerOptions()
                                                .position(AMapUtil.convertToLatLng(mDriveRouteResult.getStartPos()))
                                                .icon(BitmapDescriptorFactory.fromBitmap(
                                                        BitmapDescriptorFactory.fromView(infoLocaltionBinding.getRoot()).getBitmap())));
                                    }, null);

                            // Labelled with the destination text, or the site text when the
                            // destination is empty, at the route's target position.
                            CustomInfoTargetLocaltionBinding infoLocaltionBinding =
                                    CustomInfoTargetLocaltionBinding.inflate(getLayoutInflater());
                            infoLocaltionBinding.title.setText(Null.isNull(currentDetailsVo.getDestination()) ?
                                    currentDetailsVo.getSite() : currentDetailsVo.getDestination());

                            aMap.addMarker(new MarkerOptions()
                                    .position(AMapUtil.convertToLatLng(mDriveRouteResult.getTargetPos()))
                                    .icon(BitmapDescriptorFactory.fromBitmap(
                                            BitmapDescriptorFactory.fromView(infoLocaltionBinding.getRoot()).getBitmap())));
                        } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                            ToastUtil.showToast("对不起，没有搜索到相关数据！");
                        }
                    } else {
                        ToastUtil.showToast("对不起，没有搜索到相关数据！");
                    }
                } else {
                    Log.e("main", "路径规划 errorCode:" + i);
                }
            }));
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 开始规划路线 起点终点途径点
     */
    private void planning() {
        // Needs currentLocation to be non-null, because it is read without a check. With both
        // positions the route goes from the current location to the destination by way of the
        // start point; with only the start point it ends there.
        if (Null.isNull(currentDetailsVo))
            return;
        final LatLonPoint startPoint = new LatLonPoint(currentLocation.getLat(),
                currentLocation.getLng());
        LatLonPoint targetDot = null;

        GeoPoint endPoint = currentDetailsVo.getSitePosition();
        GeoPoint tagPoint = currentDetailsVo.getDestinationPosition();

        LatLonPoint endLatLonPoint = null;
        if (!Null.isNull(tagPoint) && !Null.isNull(endPoint)) {
            endLatLonPoint  = new LatLonPoint(tagPoint.getLat(), tagPoint.getLng());
            targetDot  = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
        } else if (!Null.isNull(endPoint)) {
            endLatLonPoint  = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
        }

        List<LatLonPoint> targetDots = new ArrayList<>();
        if (!Null.isNull(targetDot))
            targetDots.add(targetDot);

        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个是途径点
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endLatLonPoint);

        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo, 0,
                targetDots, null, "");

        // Skipped when permission was never granted; otherwise the result goes to the same
        // listener as the detail-load route.
        if (!Null.isNull(routeSearch))
            routeSearch.calculateDriveRouteAsyn(query);
    }

    private void setMapMarker(List<LatLng> list) {
        // Each point gets its own marker with the local_marker drawable.
        for (LatLng latlng : list) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.local_marker));
            markerOptions.position(latlng);
            aMap.addMarker(markerOptions);
        }
    }
    // endregion

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Completing the order closes the screen, the traffic actions switch the map's traffic
        // layer, and the list-refresh action reloads the details.
        if (action.equals("Action_Complete_Order")) {
            finish();
        } else if (action.equals("Setting_Traffic_Open")) {
            if (!Null.isNull(aMap))
                aMap.setTrafficEnabled(true);
        } else if (action.equals("Setting_Traffic_Close")) {
            if (!Null.isNull(aMap))
                aMap.setTrafficEnabled(false);
        } else if (action.equals("Action_Refresh_Driver_Order_List")) {
            refreshData();
        }

    }

    /**
     * Each fee row shows the label as the title and the amount followed by "元".
     */
    class OrderDetailAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {
        public OrderDetailAdapter(@Nullable List<TextBean> data) {
            super(R.layout.item_order_detail_1, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TextBean item) {
            helper.setText(R.id.title, item.getTitle());
            helper.setText(R.id.subtitle, item.getSubtitle() + "元");
        }
    }

    class PhotoAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {
        private int widthSize = 0;
        private int imageMargin = 6;

        /**
         * size is the image height in dp; 70 is passed from initView.
         */
        public PhotoAdapter(@Nullable List<TextBean> data, int size) {
            super(R.layout.item_photo_small, data);
            widthSize = size;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TextBean item) {
            EasyImageView imageView = helper.getView(R.id.image);
            // Each photo fills the column width at the fixed height, with a 6 dp right and bottom
            // margin, and Glide loads the URL stored in the title.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), widthSize));
            params.setMargins(0, 0,
                    UIUtil.dip2px(getContext(), imageMargin),
                    UIUtil.dip2px(getContext(), imageMargin));
            imageView.setLayoutParams(params);

            Glide.with(imageView).load(item.getTitle()).into(imageView);
        }
    }

    @Override
    protected OrderPresenterImpl getPresenter() {
        // Both presenters are registered with the base activity's presenter list, and only the
        // order presenter is returned as mPresenter.
        mPresenter = new OrderPresenterImpl();

        commonPresenter = new CommonPresenter();
        addToPresenters(commonPresenter);
        addToPresenters(mPresenter);
        return mPresenter;
    }


}
