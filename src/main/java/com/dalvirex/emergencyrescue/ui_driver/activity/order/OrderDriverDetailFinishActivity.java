/*
 * Shows a driver one rescue order's details and map, and lets the driver cancel the order,
 * navigate to its points, report arrival or go on to photo upload. onCreate prepares the map and
 * asks for location permission. initMap builds the route searcher only when that permission is
 * granted. initData asks the presenter for the details of the order id held in Data, and
 * onDriverOrderDetails fills the views from the reply and keeps it in currentDetailsVo for the
 * click handlers. For statuses 2 and 3 it also starts an asynchronous drive route search, and the
 * listener from initMap draws the result; a timer reloads the details once a minute while the
 * screen is resumed, and broadcasts switch the traffic layer or close the screen.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.hutool.core.util.DesensitizedUtil;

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
import com.dalvirex.emergencyrescue.bean.OrderListVo;
import com.dalvirex.emergencyrescue.bean.TextBean;
import com.dalvirex.emergencyrescue.callback.RouteSearchListener;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityDriverOrderDetailFinishBinding;
import com.dalvirex.emergencyrescue.databinding.CustomInfoDriverLocaltionBinding;
import com.dalvirex.emergencyrescue.databinding.CustomInfoOrderLocaltionBinding;
import com.dalvirex.emergencyrescue.databinding.CustomInfoTargetLocaltionBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.dialog.alert.PermissionAlert;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ImageViewDialog;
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
 * Extends the shared activity base with this screen's view binding and order presenter, and
 * implements the order view so the presenter can deliver detail and cancellation results to
 * onDriverOrderDetails and onDriverCancellationOrder.
 */
public class OrderDriverDetailFinishActivity extends BaseActivity<ActivityDriverOrderDetailFinishBinding, OrderPresenterImpl> implements OrderContract.OrderView {

    /**
     * Both location permissions are requested together; initMap, and with it route drawing, runs
     * only when the request reports them granted.
     */
    protected String[] needPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Lists the fee rows built in onDriverOrderDetails.
     */
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Shows the order's description photos at 75 dp tall in three columns.
     */
    private PhotoAdapter photoAdapter;
    /**
     * Shows the photos from the driver image field at 70 dp tall in four columns; tapping one
     * opens a preview.
     */
    private PhotoAdapter photoSelectAdapter;

    /**
     * Set in onCreate from the map view; the broadcast handler and the locate button check it for
     * null before using it.
     */
    private AMap aMap;
    /**
     * Stays null unless location permission is granted and initMap creates it; every route query
     * checks it first, so without permission no route is drawn.
     */
    private RouteSearch routeSearch;
    /**
     * Last non-empty route result, kept so the nested distance callback can read its start and
     * target positions.
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * Created in onResume and cancelled and cleared in onPause, so at most one periodic refresh
     * runs while the screen is in front.
     */
    private Timer refreshTimer;
    // 当前位置
    private GeoPoint currentLocation = null;

    /**
     * True when the order status is 2; refreshView then shows the start point navigation,
     * distance, cancel and arrival controls.
     */
    private boolean isStartPoint = true;
    /**
     * True when the order status is 3; refreshView then shows the end point navigation, distance
     * and arrival controls.
     */
    private boolean isEndPoint = false;
    private int locationChangeNum = 0;

    /**
     * Latest successful detail response; the click handlers read it and do nothing or show an
     * error toast while it is still null.
     */
    private DriverOrderDetailsVo currentDetailsVo;

    /**
     * Forwards onCreate to the map view before anything touches the map, configures the map, and
     * then puts route planning behind the location permission request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The map view gets the saved state before getMap is called, and onDestroy is forwarded at
        // the end, so the map view follows the activity lifecycle.
        binding.mapView.onCreate(savedInstanceState);
        aMap = binding.mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();

        //隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoCenter(0, 0);

        // Starts at zoom level 16; later camera moves only change the centre, so this zoom holds
        // until a route overlay zooms to its span.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16));

        // When the user has permanently refused, the screen toasts and returns early with
        // routeSearch left null; details and markers still load, but no route is ever searched.
        if (XXPermissions.isPermanentDenied(this, needPermissions)) {
            ToastUtil.showToast("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");
            return;
        }

        // The explanation dialog stays on screen while the system request is pending and is
        // dismissed in both the granted and the denied callback.
        PermissionAlert permissionAlert = PermissionAlert.get(this).title("位置权限使用说明").message(Common.LocationDialogContent);
        permissionAlert.show();

        XXPermissions.with(this)
                .permission(needPermissions)
                .request(new OnPermissionCallback() {
                    // A details response that arrived before this point has already skipped its
                    // route query, so the route appears only after the next refresh.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // 初始化路线搜索
                        initMap();
                        permissionAlert.dismiss();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        permissionAlert.dismiss();
                    }
                });
    }

    /**
     * Registers the broadcasts this screen reacts to and wires the lists and buttons; every button
     * handler reads currentDetailsVo and currentLocation at click time, so it acts on whatever the
     * latest refresh stored.
     */
    @Override
    public void initView() {
        super.initView();
        // These three actions are handled in onReceive: the first two toggle the traffic layer,
        // the third closes the screen.
        regBroadcastRecv("Setting_Traffic_Open", "Setting_Traffic_Close", "Go_Main");

        binding.cancel.setOnClickListener(v -> finish());

        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.border_bottom_gray_transparent));
        binding.recycler.addItemDecoration(itemDecoration);
        // Each adapter starts empty and gets its list through setNewInstance on every successful
        // detail response.
        orderDetailAdapter = new OrderDetailAdapter(new ArrayList<>());
        binding.recycler.setAdapter(orderDetailAdapter);

        // Description photos: three columns, with the 75 dp item height applied in PhotoAdapter.
        binding.photoRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.photoRecycler.addItemDecoration(new GridSpaceItemDecoration(3, UIUtil.dip2px(this, 0), UIUtil.dip2px(this, 6)));
        photoAdapter = new PhotoAdapter(new ArrayList<>(), 75);
        binding.photoRecycler.setAdapter(photoAdapter);

        // Driver photos: four columns of 70 dp tall items.
        binding.photoSelectRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        binding.photoSelectRecycler.addItemDecoration(new GridSpaceItemDecoration(4, UIUtil.dip2px(this, 0), UIUtil.dip2px(this, 6)));
        photoSelectAdapter = new PhotoAdapter(new ArrayList<>(), 70);
        binding.photoSelectRecycler.setAdapter(photoSelectAdapter);

        // The clicked position indexes the adapter's current list, so the preview shows the image
        // displayed at that position.
        photoSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 预览图片
            String url = photoSelectAdapter.getData().get(position);
            ImageViewDialog.get(mContext)
                    .res(url)
                    .show();
        });

        // Asks for confirmation first; the cancel request goes through the presenter and its
        // result arrives in onDriverCancellationOrder, and the dialog closes in both branches.
        binding.cancelOrder.setOnClickListener(v -> Alert.get(mContext).title("取消订单").message("确定取消该订单吗？").setConfirmCall(alert -> {
            if (!Null.isNull(currentDetailsVo)) {
                mPresenter.driverCancellationOrder(currentDetailsVo.getid());
            } else {
                ToastUtil.showToast("数据异常");
            }
            alert.dismiss();
        }).show());

        binding.mapContainer.setScrollView(binding.scrollView);

        // Recentres on the last stored location without changing zoom; the tap does nothing until
        // a detail response has set currentLocation and the map exists.
        binding.goLocaltion.setOnClickListener(v->{
            if (!Null.isNull(aMap) && !Null.isNull(currentLocation)) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(currentLocation.getLat(), currentLocation.getLng())));
            }
        });

        // Opens external navigation to the start point, trying the first navigation app package
        // and then the second; if neither is installed, the tap does nothing.
        binding.startPointNavigation.setOnClickListener(v -> {
            if (!Null.isNull(currentDetailsVo) && !Null.isNull(currentDetailsVo.getSitePosition())) {
                if (Utils.isInstallApp(this, "com.autonavi.minimap")) {
                    Utils.goGaodeMap(this,
                            currentDetailsVo.getSitePosition().getLat(),
                            currentDetailsVo.getSitePosition().getLng(),
                            currentDetailsVo.getSite());
                } else if (Utils.isInstallApp(this, "com.baidu.BaiduMap")) {
                    Utils.goBaiduMap(this,
                            currentDetailsVo.getSitePosition().getLat(),
                            currentDetailsVo.getSitePosition().getLng(),
                            currentDetailsVo.getSite());
                }
            }
        });

        // Same app lookup as the start button, but with the destination position and name.
        binding.endPointNavigation.setOnClickListener(v -> {
            if (!Null.isNull(currentDetailsVo) && !Null.isNull(currentDetailsVo.getDestinationPosition())) {
                if (Utils.isInstallApp(this, "com.autonavi.minimap")) {
                    Utils.goGaodeMap(this,
                            currentDetailsVo.getDestinationPosition().getLat(),
                            currentDetailsVo.getDestinationPosition().getLng(),
                            currentDetailsVo.getDestination());
                } else if (Utils.isInstallApp(this, "com.baidu.BaiduMap")) {
                    Utils.goBaiduMap(this,
                            currentDetailsVo.getDestinationPosition().getLat(),
                            currentDetailsVo.getDestinationPosition().getLng(),
                            currentDetailsVo.getDestination());
                }
            }
        });

        // Reports arrival at the start point with the current coordinates; the tap is ignored
        // unless both a location and loaded details exist.
        binding.reachStartPoint.setOnClickListener(v -> {
            if (!Null.isNull(currentLocation) && !Null.isNull(currentDetailsVo)) {
                // 提交位置到后台
                long orderId = currentDetailsVo.getid();
                long type = currentDetailsVo.getOrderType();
                mPresenter.arriveSite(orderId, currentLocation.getLat(), currentLocation.getLng(), result -> {
                    ToastUtil.showToast(result.getMsg());
                    if (result.isSuccess()) {
                        // Type 0 is the only type whose end point row is shown, so after arrival
                        // the details are reloaded to reveal the end point controls; any other
                        // type goes straight to photo upload with the order id.
                        if (type == 0L) {
                            refreshData();
                        } else {
                            Intent intent = new Intent(this, PhotoUploadActivity.class);
                            intent.putExtra("id", currentDetailsVo.getid());
                            ActJumpHelper.jumpActivity(this, intent);
                        }
                    }
                });
            }
        });

        // Passes the order id as the "id" extra to photo upload, or toasts when no details have
        // loaded.
        binding.reachEndPoint.setOnClickListener(v -> {
            if (!Null.isNull(currentDetailsVo)) {
                Intent intent = new Intent(this, PhotoUploadActivity.class);
                intent.putExtra("id", currentDetailsVo.getid());
                ActJumpHelper.jumpActivity(this, intent);
            } else {
                ToastUtil.showToast("数据异常");
            }
        });

        // Copies whatever order number the last detail response wrote into the text view.
        binding.copy.setOnClickListener(v -> {
            Utils.copyString(binding.orderNo.getText().toString(), this);
        });
    }

    /**
     * Sends the saved traffic preference as a broadcast so that onReceive applies it to the map,
     * then loads the details.
     */
    @Override
    public void initData() {
        SendRecvHelper.send(BaseApp.getInstance(), UserSp.get().getSettingTraffic() ? "Setting_Traffic_Open" : "Setting_Traffic_Close");

        refreshData();
    }

    /**
     * Reads the order chosen earlier from the shared Data holder and asks the presenter for its
     * details, which return through onDriverOrderDetails. It runs on load, on the timer, after
     * start point arrival for type 0 orders, and after a successful cancellation.
     */
    private void refreshData() {
        OrderListVo data = Data.get().getOrderListVo();
        mPresenter.getDriverOrderDetails(data.getid());
    }

    /**
     * Failed responses change nothing on screen. On success it stores the details, sets the button
     * flags from the status, and fills the text, price rows and photo lists. It then prepares the
     * map by status: 2 or 3 starts a route search, and 4 or 10 places one marker at the order
     * location. The current address is stored last, so the first response centres the map on the
     * site and later ones leave the camera alone unless a marker moves it.
     */
    @Override
    public void onDriverOrderDetails(ObjResult<DriverOrderDetailsVo> result) {
        if (result.isSuccess()) {
            currentDetailsVo = result.getData();

            long status = currentDetailsVo.getOrderStatus();

            // Status 2 selects the start point controls and status 3 the end point controls; any
            // other status hides both sets.
            isStartPoint = status == 2L;
            isEndPoint = status == 3L;

            // Must run after the flags and currentDetailsVo are set, because refreshView reads
            // both.
            refreshView();
            binding.startPointText.setText(currentDetailsVo.getSite());

            // The end point row is shown only for order type 0.
            binding.endPointLayout.setVisibility(currentDetailsVo.getOrderType() == 0L ? View.VISIBLE : View.GONE);
            binding.endPointText.setText(currentDetailsVo.getDestination());

            String driverImage = currentDetailsVo.getDriverImage();
            List<String> photoSelect = new ArrayList<>();
            // Example: "a.jpg,b.jpg," gives two URLs, because Java's split drops the trailing
            // empty string; each remaining entry is kept only if Null.isNull passes it.
            for (String s : driverImage.split(",")) {
                if (!Null.isNull(s)) {
                    photoSelect.add(s);
                }
            }
            photoSelectAdapter.setNewInstance(photoSelect);
            // The section is hidden when no URL is left.
            binding.photoSelectLayout.setVisibility(photoSelect.size() > 0 ? View.VISIBLE : View.GONE);

            binding.orderState.setText(currentDetailsVo.getOrderStatusName());
            binding.orderType.setText(currentDetailsVo.getOrderTypeName() + "-尽快到场");
            binding.totalPrice.setText(currentDetailsVo.getTotalPrice() + "元");

            // The base fee row is always present; the other three fee rows are added only when
            // their values are non-null, and the adapter appends the currency unit to each.
            ArrayList<TextBean> textBeans = new ArrayList<>();
            textBeans.add(new TextBean("基础费用", String.valueOf(currentDetailsVo.getFoundationPrice()), null));
            if (!Null.isNull(currentDetailsVo.getAdditionalPrice())) {
                textBeans.add(new TextBean("附加项目", String.valueOf(currentDetailsVo.getAdditionalPrice()), null));
            }
            if (!Null.isNull(currentDetailsVo.getOtherPrice())) {
                textBeans.add(new TextBean("其他费用", String.valueOf(currentDetailsVo.getOtherPrice()), null));
            }
            if (!Null.isNull(currentDetailsVo.getPersonalityPrice())) {
                textBeans.add(new TextBean("个性化订单价格", String.valueOf(currentDetailsVo.getPersonalityPrice()), null));
            }
            orderDetailAdapter.setNewInstance(textBeans);

            binding.refundMoney.setText(currentDetailsVo.getDriverMoney() + "元");

            Glide.with(this).load(currentDetailsVo.getUserHeadImage())
                    .error(R.mipmap.mine_default_cover)
                    .into(binding.personHeadImage);
            binding.personNickname.setText(currentDetailsVo.getUserName());

            // The library masks the plate, then a dot is inserted after the first two characters;
            // a seven character masked plate shows as two characters, the dot, then the other
            // five. When Null.isNull rejects the plate, nothing is written and the view keeps its
            // earlier text.
            final String carLicense = currentDetailsVo.getCarLicense();
            if (!Null.isNull(carLicense)) {
                final String desensitized = DesensitizedUtil.desensitized(carLicense, DesensitizedUtil.DesensitizedType.CAR_LICENSE);
                Span.impl().append(Span.builder(desensitized.substring(0, Math.min(2, desensitized.length()))))
                        .append(Span.builder("•"))
                        .append(Span.builder(desensitized.substring(2)))
                        .into(binding.personCarLicense);
            }

            binding.phone.setText(currentDetailsVo.getPhone());

            String carSeriesName = currentDetailsVo.getCarSeriesName();
            // The brand row is hidden when there is no series name.
            binding.carBrandLayout.setVisibility(Null.isNull(carSeriesName) ? View.GONE : View.VISIBLE);
            binding.carBrand.setText(carSeriesName);
            binding.carTypeName.setText(currentDetailsVo.getCarTypeName());

            binding.orderNo.setText(currentDetailsVo.getOrderSn());
            binding.createTime.setText(currentDetailsVo.getCreateTime());
            binding.startPointTextInfo.setText(currentDetailsVo.getSite());
            binding.endPointTextInfo.setText(currentDetailsVo.getDestination());
            // The destination info row is hidden for orders without a destination name.
            binding.endPointTextInfoLayout.setVisibility(Null.isNull(currentDetailsVo.getDestination()) ? View.GONE : View.VISIBLE);
            binding.describes.setText(currentDetailsVo.getDescribes());

            // Uses the same comma split and filtering as the driver images, here for the
            // description photos.
            String describesImage = currentDetailsVo.getDescribesImage();
            List<String> photo = new ArrayList<>();
            for (String s : describesImage.split(",")) {
                if (!Null.isNull(s)) {
                    photo.add(s);
                }
            }
            photoAdapter.setNewInstance(photo);
            binding.photoRecyclerView.setVisibility(photo.size() > 0 ? View.VISIBLE : View.GONE);

            // 处理地图
            // 状态为2或3时，规划当前位置经起始点到终点的路线
            // 状态为4或10时，不绘制路线，只显示订单位置
            GeoPoint sitePosition = currentDetailsVo.getSitePosition();

            // All map drawing here depends on a site position; without it the map is left as it
            // was.
            if (!Null.isNull(sitePosition)) {
                // 服务地址有效
                GeoPoint geoPoint = Data.get().getCurrentAddress();

                // 先默认以起始点为中心
                if (Null.isNull(currentLocation)) {
                    // Only the first response recentres on the site, because currentLocation stays
                    // null until the end of this method.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(sitePosition.getLat(), sitePosition.getLng())));
                }

                if (status == 2L || status == 3L) {
                    // 显示路径
                    GeoPoint startPoint = currentDetailsVo.getSitePosition();
                    GeoPoint endPoint = currentDetailsVo.getDestinationPosition();

                    LatLonPoint startLatPoint = null;
                    LatLonPoint endLatPoint = null;
                    LatLonPoint passPoint = null;

                    // Example: with current address, site and destination all known, the route
                    // runs from the current address to the destination with the site as its only
                    // waypoint. With only the current address and site, it runs from the current
                    // address to the site. Without a current address, it runs from the site to the
                    // destination with no waypoint.
                    if (!Null.isNull(geoPoint)) {
                        startLatPoint = new LatLonPoint(geoPoint.getLat(), geoPoint.getLng());
                        if (!Null.isNull(endPoint)) {
                            endLatPoint = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
                            if (!Null.isNull(startPoint)) {
                                passPoint = new LatLonPoint(startPoint.getLat(), startPoint.getLng());
                            }
                        } else if (!Null.isNull(startPoint)) {
                            endLatPoint = new LatLonPoint(startPoint.getLat(), startPoint.getLng());
                        }
                    } else if (!Null.isNull(startPoint)) {
                        startLatPoint = new LatLonPoint(startPoint.getLat(), startPoint.getLng());
                        if (!Null.isNull(endPoint)) {
                            endLatPoint = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
                            passPoint = null;
                        }
                    } else if (!Null.isNull(endPoint)) {
                        startLatPoint = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
                    }

                    // A query is built only when both ends were found; its result goes to the
                    // listener set in initMap.
                    if (!Null.isNull(startLatPoint) && !Null.isNull(endLatPoint)) {
                        // 途经点
                        List<LatLonPoint> passPointList = new ArrayList<>();
                        if (!Null.isNull(passPoint)) {
                            passPointList.add(passPoint);
                        }
                        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatPoint, endLatPoint);
                        // The trailing null and empty string leave out avoid polygons and an avoid
                        // road.
                        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                                fromAndTo,
                                0, // 驾车路线规划模式
                                passPointList,
                                null, ""
                        );
                        if (!Null.isNull(routeSearch)) {
                            routeSearch.calculateDriveRouteAsyn(query);
                        }
                    } else if (!Null.isNull(geoPoint)) {
                        // When no route query is built, a single status marker goes at the current
                        // address, drawn from an inflated layout turned into a bitmap.
                        CustomInfoOrderLocaltionBinding title = CustomInfoOrderLocaltionBinding.inflate(getLayoutInflater());
                        title.title.setText(currentDetailsVo.getOrderStatusName());
                        title.subtitle.setText(Null.isNull(currentDetailsVo.getDestination()) ? currentDetailsVo.getSite() : currentDetailsVo.getDestination());

                        aMap.addMarker(new MarkerOptions()
                                .position(new LatLng(geoPoint.getLat(), geoPoint.getLng()))
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(title.getRoot()).getBitmap())));
                    }

                } else if (status == 4L) {
                    // 只显示服务位置，已到达
                    LatLng orderLoc = new LatLng(Null.isNull(currentDetailsVo.getDestination()) ? sitePosition.getLat() : currentDetailsVo.getDestinationPosition().getLat(),
                            Null.isNull(currentDetailsVo.getDestination()) ? sitePosition.getLng() : currentDetailsVo.getDestinationPosition().getLng());
                    // Status 4: marker and camera go to the destination when the order has a
                    // destination name, otherwise to the site, and the subtitle names the same
                    // place.
                    CustomInfoOrderLocaltionBinding title = CustomInfoOrderLocaltionBinding.inflate(getLayoutInflater());
                    title.title.setText(currentDetailsVo.getOrderStatusName());
                    title.subtitle.setText(Null.isNull(currentDetailsVo.getDestination()) ? currentDetailsVo.getSite() : currentDetailsVo.getDestination());

                    aMap.addMarker(new MarkerOptions()
                            .position(orderLoc)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(title.getRoot()).getBitmap())));

                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(orderLoc));

                } else if (status == 10L) {
                    // 订单已取消，只显示订单位置
                    LatLng orderLoc = new LatLng(Null.isNull(currentDetailsVo.getDestination()) ? sitePosition.getLat() : currentDetailsVo.getDestinationPosition().getLat(),
                            Null.isNull(currentDetailsVo.getDestination()) ? sitePosition.getLng() : currentDetailsVo.getDestinationPosition().getLng());
                    // Status 10 picks the location the same way but shows a fixed cancellation
                    // subtitle.
                    CustomInfoOrderLocaltionBinding title = CustomInfoOrderLocaltionBinding.inflate(getLayoutInflater());
                    title.title.setText(currentDetailsVo.getOrderStatusName());
                    title.subtitle.setText("很遗憾，该订单已被取消");

                    aMap.addMarker(new MarkerOptions()
                            .position(orderLoc)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(title.getRoot()).getBitmap())));

                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(orderLoc));
                }
            }

            // 当前位置
            currentLocation = Data.get().getCurrentAddress();
        }
    }

    /**
     * Applies isStartPoint and isEndPoint to the navigation, distance, cancel and arrival
     * controls. It then asks MapUtil for the distance and travel time to the site and to the
     * destination. Each answer arrives asynchronously and fills its subtitle, and an error hides
     * that subtitle.
     */
    private void refreshView() {
        // 起始点导航按钮
        binding.startPointNavigation.setVisibility(isStartPoint ? View.VISIBLE : View.GONE);
        binding.startPointSubtitle.setVisibility(isStartPoint ? View.VISIBLE : View.GONE);
        // 目标点导航按钮
        binding.endPointNavigation.setVisibility(isEndPoint ? View.VISIBLE : View.GONE);
        binding.endPointSubtitle.setVisibility(isEndPoint ? View.VISIBLE : View.GONE);
        // 取消订单
        binding.cancelOrder.setVisibility(isStartPoint ? View.VISIBLE : View.GONE);
        // 到达起始点
        binding.reachStartPoint.setVisibility(isStartPoint ? View.VISIBLE : View.GONE);
        // 到达目标点
        binding.reachEndPoint.setVisibility(isEndPoint ? View.VISIBLE : View.GONE);

        if (!Null.isNull(currentDetailsVo)) {
            GeoPoint sitePosition = currentDetailsVo.getSitePosition();
            GeoPoint destinationPosition = currentDetailsVo.getDestinationPosition();

            if (!Null.isNull(sitePosition)) {
                // The lookup runs even when the flags hide this subtitle, so the text only becomes
                // visible once the status shows it.
                MapUtil.getDistanceAndTime(this, new LatLonPoint(sitePosition.getLat(), sitePosition.getLng()), (distance, time) -> {
                    binding.startPointSubtitle.setText("距您" + distance + "(约" + time + ")");
                }, errorInfo -> {
                    binding.startPointSubtitle.setVisibility(View.GONE);
                });
            }

            if (!Null.isNull(destinationPosition)) {
                MapUtil.getDistanceAndTime(this, new LatLonPoint(destinationPosition.getLat(), destinationPosition.getLng()), (distance, time) -> {
                    binding.endPointSubtitle.setText("距您" + distance + "(约" + time + ")");
                }, errorInfo -> {
                    binding.endPointSubtitle.setVisibility(View.GONE);
                });
            }
        }
    }

    /**
     * The message is toasted either way. On success it tells the driver order list to refresh by
     * broadcast and reloads this order, so the status, buttons and map follow the new state.
     */
    @Override
    public void onDriverCancellationOrder(Result result) {
        ToastUtil.showToast(result.getMsg());
        if (result.isSuccess()) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
            refreshData();
        }
    }

    /**
     * Creates the route searcher and its result listener. Each result first clears the map, then
     * draws the first path with markers for its waypoints. For status 2 it also adds distance and
     * target labels; a missing result or an error code only shows a toast.
     */
    private void initMap() {
        try {
            // The constructor can throw AMapException, which is rethrown unchecked from the
            // permission callback.
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(new RouteSearchListener((driveRouteResult, errorCode) -> {
                // Clearing removes every marker and overlay, so each route result redraws the map
                // from scratch.
                aMap.clear();
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                        // Only the first path is drawn; an empty path list draws nothing and shows
                        // no toast.
                        if (driveRouteResult.getPaths().size() > 0) {
                            mDriveRouteResult = driveRouteResult;
                            DrivePath drivePath = mDriveRouteResult.getPaths()
                                    .get(0);
                            if (drivePath == null) {
                                return;
                            }
                            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                    mContext, aMap, drivePath,
                                    mDriveRouteResult.getStartPos(),
                                    mDriveRouteResult.getTargetPos(),
                                    null);
                            // Waypoint node icons are hidden because setMapMarker adds its own
                            // markers for those points; the line is multicoloured with width 12.
                            drivingRouteOverlay.setNodeIconVisibility(false);
                            drivingRouteOverlay.setIsColorfulline(true); // 是否启用多色的彩色线路
                            drivingRouteOverlay.setRouteWidth(12); // 设置路线的宽度
                            drivingRouteOverlay.removeFromMap(); // 移除路线轨迹
                            drivingRouteOverlay.addToMap(); // 添加路线轨迹
                            // Zooming to the span replaces the initial zoom of 16 so that the
                            // whole route fits.
                            drivingRouteOverlay.zoomToSpan(); // 缩放地图以显示整条路线
                            // 获取驾驶大概花费
                            float taxiCost = mDriveRouteResult.getTaxiCost();
                            // 拿到途经点坐标
                            List<LatLonPoint> passedByPoints = mDriveRouteResult.getDriveQuery().getPassedByPoints();

                            // The waypoints come from the query that produced this result, so they
                            // are the ones built in onDriverOrderDetails: at most one, the site.
                            List<LatLng> latLngList = new ArrayList<>();
                            for (LatLonPoint point : passedByPoints) {
                                latLngList.add(new LatLng(point.getLatitude(), point.getLongitude()));
                            }

                            setMapMarker(latLngList);

                            // Only status 2 gets labels. The distance is measured from the route
                            // start to the first waypoint, the site, when there is one, and
                            // otherwise to the route target; with current address, site and
                            // destination, this is the distance to the site.
                            if (!Null.isNull(currentDetailsVo) && currentDetailsVo.getOrderStatus() == 2L) {
                                // 根据当前状态和现在的坐标进行文字描述
                                MapUtil.getDistanceAndTime(mContext,
                                        mDriveRouteResult.getStartPos(),
                                        passedByPoints.size() > 0 ? passedByPoints.get(0) : mDriveRouteResult.getTargetPos(),
                                        (distance, time) -> {
                                            // The label is a layout with green values, turned into
                                            // a bitmap marker at the route start.
                                            CustomInfoDriverLocaltionBinding title = CustomInfoDriverLocaltionBinding.inflate(getLayoutInflater());

                                            Span.impl().append(Span.builder("距您 "))
                                                    .append(Span.builder(distance).textColor(getColor(R.color.text_green))).into(title.title);

                                            Span.impl().append(Span.builder("预计还需 "))
                                                    .append(Span.builder(time).textColor(getColor(R.color.text_green))).into(title.subtitle);

                                            aMap.addMarker(new MarkerOptions()
                                                    .position(AMapUtil.convertToLatLng(mDriveRouteResult.getStartPos()))
                                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(title.getRoot()).getBitmap())));

                                        }, null);

                                // The target marker is added at once, while the start label waits
                                // for the distance callback; it names the destination if present,
                                // else the site.
                                CustomInfoTargetLocaltionBinding title = CustomInfoTargetLocaltionBinding.inflate(getLayoutInflater());
                                title.title.setText(Null.isNull(currentDetailsVo.getDestination()) ? currentDetailsVo.getSite() : currentDetailsVo.getDestination());

                                aMap.addMarker(new MarkerOptions()
                                        .position(AMapUtil.convertToLatLng(mDriveRouteResult.getTargetPos()))
                                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(title.getRoot()).getBitmap())));
                            }

                        } else if ( driveRouteResult != null && driveRouteResult.getPaths() == null) {
                            ToastUtil.showToast("对不起，没有搜索到相关数据！");
                        }
                    } else {
                        // A null result gives the same no data toast as a result without a path
                        // list.
                        ToastUtil.showToast("对不起，没有搜索到相关数据！");
                    }
                } else {
                    // Non-success results are shown as the raw numeric error code.
                    ToastUtil.showToast(String.valueOf(errorCode));
                }
            }));
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    // 进行路线规划
    private void planning() {
        // Returns at once until details have loaded. Otherwise it builds the same kind of drive
        // query as onDriverOrderDetails, but always starting from currentLocation: to the
        // destination via the site when both exist, or to the site alone.
        if (Null.isNull(currentDetailsVo)) {
            return;
        }

        LatLonPoint startLatPoint = new LatLonPoint(currentLocation.getLat(), currentLocation.getLng());
        LatLonPoint endLatPoint = null;
        LatLonPoint passPoint = null;

        GeoPoint startPoint = currentDetailsVo.getSitePosition();
        GeoPoint endPoint = currentDetailsVo.getDestinationPosition();

        if (!Null.isNull(endPoint) && !Null.isNull(startPoint)) {
            // 有两个
            endLatPoint = new LatLonPoint(endPoint.getLat(), endPoint.getLng());
            passPoint = new LatLonPoint(startPoint.getLat(), startPoint.getLng());
        } else if (!Null.isNull(startPoint)) {
            // 有一个
            endLatPoint = new LatLonPoint(startPoint.getLat(), startPoint.getLng());
        }
        List<LatLonPoint> passPointList = new ArrayList<>();
        if (!Null.isNull(passPoint)) {
            passPointList.add(passPoint);
        }
        // 从变量中获取起点、终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatPoint, endLatPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo,
                0, // 驾车路线规划模式
                passPointList,
                null, ""
        );
        // Skipped when permission was never granted and routeSearch is still null.
        if (!Null.isNull(routeSearch)) {
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }

    //mark 设置Marker
    private void setMapMarker(List<LatLng> points) {
        // Adds one plain pin per waypoint; the pins stay until the next route result clears the
        // map.
        for (LatLng point: points) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.local_marker));
            markerOption.position(point);
            aMap.addMarker(markerOption);
        }
    }

    /**
     * Handles the actions registered in initView; the traffic toggles run only once the map
     * exists, and the third action closes this screen.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("Setting_Traffic_Open")) {
            if (!Null.isNull(aMap)) {
                aMap.setTrafficEnabled(true);
            }
        } else if (action.equals("Setting_Traffic_Close")) {
            if (!Null.isNull(aMap)) {
                aMap.setTrafficEnabled(false);
            }
        } else if (action.equals("Go_Main")) {
            finish();
        }
    }

    /**
     * Shows each fee row as a title and an amount with the currency unit appended; the amounts are
     * the strings built in onDriverOrderDetails.
     */
    class OrderDetailAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

        public OrderDetailAdapter(List<TextBean> data) {
            super(R.layout.item_order_detail_1, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TextBean item) {
            baseViewHolder.setText(R.id.title, item.getTitle());
            baseViewHolder.setText(R.id.subtitle, item.getSubtitle() + "元");
        }
    }

    /**
     * Shows image URLs in a grid; widthSize is used as the item height in dp while the width fills
     * the column, and each item gets a right and bottom margin of imageMargin dp.
     */
    class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private int widthSize;
        private int imageMargin = 6;

        public PhotoAdapter(List<String> data, int widthSize) {
            super(R.layout.item_photo_small, data);
            this.widthSize = widthSize;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String item) {
            EasyImageView easyImageView = baseViewHolder.getView(R.id.image);
            // New layout params are made on each bind with a fixed height; for description photos,
            // for example, 75 dp is converted to pixels.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), widthSize));
            layoutParams.setMargins(0, 0, UIUtil.dip2px(getContext(), imageMargin), UIUtil.dip2px(getContext(), imageMargin));
            easyImageView.setLayoutParams(layoutParams);

            // Glide is bound to the image view, so the request follows the lifecycle of the view's
            // host.
            Glide.with(easyImageView).load(item).into(easyImageView);
        }
    }

    /**
     * Starts a fresh timer on every resume; the first reload comes 60000 ms after resuming and
     * then every 60000 ms, so the details are at most about a minute old while visible.
     */
    @Override
    protected void onResume() {
        super.onResume();

        refreshTimer = new Timer();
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

        // Cancelling and dropping the timer stops reloads while the screen is hidden; onResume
        // makes a new one because a cancelled Timer cannot be scheduled again.
        refreshTimer.cancel();
        refreshTimer = null;
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class tears down the activity.
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Hook for the base class: supplies the order presenter that answers through
     * onDriverOrderDetails and onDriverCancellationOrder.
     */
    @Override
    protected OrderPresenterImpl getPresenter() {
        return new OrderPresenterImpl();
    }

    /**
     * Hook for the base class: inflates this screen's view binding.
     */
    @Override
    public ActivityDriverOrderDetailFinishBinding getBinding() {
        return ActivityDriverOrderDetailFinishBinding.inflate(getLayoutInflater());
    }
}
