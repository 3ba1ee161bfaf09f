/*
 * Main screen for the driver role: it shows two task-list tabs, tracks the device position and
 * keeps the WebSocket and foreground services in step with the login state. Position comes from
 * one of two sources. With location permission, a repeating AMapLocationClient feeds
 * onLocationChanged; without it, initIPAddress resolves a city from the IP address and then looks
 * up that city's district centre. Both paths write a GeoPoint into the shared Data singleton and
 * into CommonSp, and push it to whichever TaskListFragment instances initTabs has already created.
 * Login, logout, profile-edit and order-refresh broadcasts arrive through onReceive and re-run the
 * service setup, the header refresh or the list reloads.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorrabex.base.utils.GPSUtil;
import com.lorrabex.base.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.build.internal.Function;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.adapter.TabFragmentPageAdapter;
import com.dalvirex.emergencyrescue.bean.AMapDistrict;
import com.dalvirex.emergencyrescue.bean.AMapIPAddress;
import com.dalvirex.emergencyrescue.bean.AppBaseVo;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.bean.SysDictData;
import com.dalvirex.emergencyrescue.callback.PageChangeListener;
import com.dalvirex.emergencyrescue.callback.TabSelectedListener;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityMainDriverBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.CommonSp;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.presenter.impl.MinePresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.sdk.jpush.AlarmReceiver;
import com.dalvirex.emergencyrescue.service.websocket.ForegroundService;
import com.dalvirex.emergencyrescue.service.websocket.WebSocketService;
import com.dalvirex.emergencyrescue.ui.activity.ChooseCityActivity;
import com.dalvirex.emergencyrescue.ui.activity.login.LoginPhoneCodeActivity;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.dialog.alert.PermissionAlert;
import com.dalvirex.emergencyrescue.ui.dialog.mine.setting.VersionDialog;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.MineDriverActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverListActivity;
import com.dalvirex.emergencyrescue.ui_driver.fragment.TaskListFragment;
import com.dalvirex.emergencyrescue.utils.MapUtil;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Implements AMapLocationListener so that real fixes from the client built in initAMap and the
 * synthetic fix built in onActivityResult are both handled by the same onLocationChanged.
 */
public class MainDriverActivity extends BaseActivity<ActivityMainDriverBinding, CommonPresenter> implements AMapLocationListener {

    /**
     * Adapter that feeds the task fragments to the view pager; it is assigned in initTabs.
     */
    private TabFragmentPageAdapter pageAdapter;
    /**
     * Kept as fields so that location updates and refresh broadcasts can reach the lists; both
     * stay null until initTabs runs, which is why every use checks them first.
     */
    private TaskListFragment pendingTaskListFragment, ingTaskListFragment;
    /**
     * Request code for ChooseCityActivity; onActivityResult matches on it before it reads the
     * chosen city name.
     */
    private int requestChooseCity = 11;

    /**
     * Tab titles in display order; each title's index is also the value passed to
     * TaskListFragment, and initTabs creates fragments only for indices 0 and 1.
     */
    private ArrayList<String> tabList = new ArrayList<>(Arrays.asList("待接单", "任务中"));

    /**
     * 高德地图相关
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * Platform Location copy of the latest accepted fix, with only latitude and longitude set.
     */
    private Location currentLocation = null;
    /**
     * Latest fix accepted by onLocationChanged; its city is passed to ChooseCityActivity, and an
     * empty string is passed before any fix arrives.
     */
    private AMapLocation currentAddress = null;

    /**
     * Both location permissions, checked as a set in initView and onResume and requested as a set
     * in initLocation.
     */
    public String[] needPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * 心跳包相关
     */
    private WebSocketService webSocketService;
    private boolean isBound = false;
    /**
     * Both intents are assigned in initWebSocketService; onDestroy checks them before it unbinds
     * or stops anything.
     */
    private Intent webSocketIntent;
    private Intent foregroundIntent;

    /**
     * Second presenter, created in getPresenter next to mPresenter; initData uses it to load the
     * app configuration and run the version check.
     */
    private MinePresenterImpl minePresenter;

    /**
     * isBound is set by these callbacks and cleared after an explicit unbind. Unbind calls check
     * it, so they never unbind a connection that is not bound.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isBound = true;
            // The binder must be a WebSocketService.MyBinder, or this cast throws
            // ClassCastException.
            WebSocketService.MyBinder binder = (WebSocketService.MyBinder) service;
            webSocketService = binder.getService();
            Log.i("DemoLog", "ActivityA onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The platform calls onServiceDisconnected when the service's process is lost, not
            // after unbindService, so the explicit unbind paths also clear isBound themselves.
            isBound = false;
            Log.i("DemoLog", "ActivityA onServiceDisconnected");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebSocketService();
        // Shows the city from the last saved GeoPoint JSON (written by onLocationChanged or
        // initIPAddress) until a fresh fix or IP lookup arrives; if nothing is saved, the label is
        // blank.
        String lastLocation = CommonSp.get().getLastLocation();
        if (!Null.isNull(lastLocation)) {
            GeoPoint point = new Gson().fromJson(lastLocation, GeoPoint.class);
            binding.cityName.setText(point.getName());
        } else {
            binding.cityName.setText("");
        }
    }

    /**
     * 根据登录状态开启或关闭webSocket和前台服务
     */
    private void initWebSocketService() {
        // The intents are rebuilt on every call, so in the logged-out branch below the intent
        // checks always pass and isBound alone decides whether to unbind.
        webSocketIntent = new Intent(this, WebSocketService.class);
        foregroundIntent = new Intent(this, ForegroundService.class);

        // onReceive calls this method again on login and on logout. When logged in it binds with
        // BIND_AUTO_CREATE, which creates the service if needed, and starts the foreground
        // service. When logged out it unbinds and stops that service.
        if (UserSp.get().isLogin()) {
            bindService(webSocketIntent, conn, Context.BIND_AUTO_CREATE);
            // From API 26 (O), a started service that must keep running from the background is
            // launched with startForegroundService, and that service then has to call
            // startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(foregroundIntent);
            } else {
                startService(foregroundIntent);
            }
        } else {
            if (!Null.isNull(webSocketIntent) && !Null.isNull(foregroundIntent)) {
                if (isBound) {
                    unbindService(conn);
                    // Cleared here because an explicit unbind does not trigger
                    // onServiceDisconnected; a second unbindService on a connection that is not
                    // bound would throw IllegalArgumentException.
                    isBound = false;
                }
            }
            if (!Null.isNull(foregroundIntent)) {
                // stopService on a service that is not running just returns false.
                stopService(foregroundIntent);
            }
        }
    }

    private void initAMap() {
        // Removes the listener set in initView, so after tracking starts a tap on the location
        // text no longer requests permission again.
        binding.localText.setOnClickListener(null);
        try {
            // 释放之前创建的定位客户端，避免重复定位回调
            if (!Null.isNull(mLocationClient)) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            // Built on the application context, so the client does not refer to this activity.
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            option.setOnceLocation(false); //设置是否只定位一次,默认为false
            // With 60000 ms between requests, onLocationChanged receives about one fix per minute
            // while the client runs.
            option.setInterval(1000 * 60); //设置发送定位请求的时间间隔,最小值为1000，如果小于1000，按照1000算 60s
            if (!Null.isNull(mLocationClient)) {
                mLocationClient.stopLocation();
                mLocationClient.setLocationOption(option);
                // The listener is attached before startLocation, so the first fix already reaches
                // onLocationChanged.
                mLocationClient.setLocationListener(this);
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            // Any exception from client construction or setup is rethrown unchecked and is not
            // caught here.
            throw new RuntimeException(e);
        }
    }

    /**
     * Schedules a repeating RTC_WAKEUP broadcast to AlarmReceiver with the action LOCATION_CLOCK,
     * first fired at once and then every 60000 ms. The same request code and an equal intent yield
     * the same PendingIntent, so a repeat call replaces the earlier alarm.
     */
    private void initAlarm() {
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.setAction("LOCATION_CLOCK");
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) getSystemService(Activity.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60, sender);
    }

    @Override
    public void initView() {
        super.initView();

        // Registers the broadcast actions that onReceive dispatches on.
        regBroadcastRecv("Action_Login", "Action_Edit_Info", "Action_Logout", "Action_Refresh_Driver_Order_List", "LOCATION_CLOCK");

        binding.localText.setOnClickListener(v -> {
            // If the user denied location earlier, a tap opens this app's page in system settings
            // instead of asking again; onResume clears the denied flag once the permission has
            // been granted there.
            if (CommonSp.get().getLocationDenied()) {
                Alert.get(this)
                        .message("当前申请权限被您拒绝或者系统发生错误申请失败，如需再次开启可前往设置页面手动授权")
                        .confirm("去设置")
                        .setConfirmCall((alert) -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
                            startActivity(intent);
                            alert.dismiss();
                        }).show();
            } else {
                initLocation();
            }
        });

        binding.localText.setText(CommonSp.get().getLocationDenied() ? "您已拒绝定位权限，无法使用地图相关功能，请在设置中打开" : "点击获取定位权限");


        // Without both permissions the city comes from the IP lookup. With them, initLocation
        // still goes through the permission request, and its onGranted callback starts tracking.
        if (!XXPermissions.isGranted(this, needPermissions)) {
            initIPAddress();
        } else {
            initLocation();
        }

        // initLocation is delayed and initIPAddress waits on the network, so the tabs and
        // fragments made here normally exist before either path delivers a position.
        initTabs();
        binding.cityName.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChooseCityActivity.class);
            // Passes the city of the last fix, or an empty string before any fix.
            intent.putExtra("cityName", Null.isNull(currentAddress) ? "" : currentAddress.getCity());
            ActJumpHelper.jumpActivityForResult(this, intent, requestChooseCity);
        });

        binding.loginTips.setOnClickListener(v -> {
            ToastUtil.showToast("请登录");
            ActJumpHelper.jumpActivity(this, LoginPhoneCodeActivity.class);

        });

        // Together with the pager listener below, this keeps tab and page in step: selecting a tab
        // moves the pager, and swiping to a page selects its tab.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(tab -> {
            binding.viewpage.setCurrentItem(binding.tabLayout.getSelectedTabPosition());
        }));

        binding.viewpage.addOnPageChangeListener(new PageChangeListener(v -> {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(v));
        }));

        //重新定位
        binding.reLocal.setOnClickListener((v) -> {
            // Restarts the existing client to force a fresh request; if no client exists yet
            // because permission was never granted, only the label changes.
            binding.localText.setText("定位中");
            if (!Null.isNull(mLocationClient)) {
                mLocationClient.stopLocation();
                mLocationClient.startLocation();
            }
        });

        //头像
        binding.headImage.setOnClickListener((v) -> {
            ActJumpHelper.jumpActivity(this, MineDriverActivity.class);
        });

        //订单
        binding.order.setOnClickListener((v) -> {
            if (UserSp.get().isLogin(true, this))
                ActJumpHelper.jumpActivity(this, OrderDriverListActivity.class);
        });
    }

    @Override
    public void initData() {
        // Checks the system location switch separately from the app permission; confirming the
        // alert hands off to GPSUtil.openGPS.
        if (!GPSUtil.isOPen(this)) {
            Alert.get(this)
                    .message("定位服务没有开启，请在设置中打开定位服务开关")
                    .setConfirmCall(alert -> {
                        GPSUtil.openGPS(this);
                        alert.dismiss();
                    })
                    .show();
        }
        refreshData();
        // Fetches the app configuration, caches it in Data, and picks the user or the driver
        // version fields according to Common.isUser().
        minePresenter.getCustomer(result -> {
            if (result.isSuccess()) {
                AppBaseVo vo = result.getData();
                Data.get().setAppBaseVo(vo);
                if (!Null.isNull(vo)
                        && !Null.isNull(Common.isUser() ? vo.getAndroidVersion() : vo.getDriverAndroidVersion())) {
                    String currentVersion = Utils.getVersion(this);
                    String version = Common.isUser() ? vo.getAndroidVersion() : vo.getDriverAndroidVersion();
                    Log.e("main","currentVersion:" + currentVersion + "version:" + version);
                    // The update dialog opens only when compareVersion(server version, installed
                    // version) returns exactly 1.
                    if (Utils.compareVersion(version, currentVersion) == 1) {
                        // setCancel receives true only when the role's force-update field equals
                        // the string "0"; null or any other value gives false.
                        VersionDialog.get(this)
                                .setCancel("0".equals(Common.isUser() ? vo.getAndroidIsForceUpdates() : vo.getDriverAndroidIsForceUpdates()))
                                .setVersion(version)
                                .show();
                    }
                }
            }
        });
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Message 5 starts the dictionary download, and every message, including 5, is still
        // passed on to the base handler.
        if (msg.what == 5) {
            loadSysDictData();
        }

        return super.handleMessage(msg);
    }

    private void refreshData() {
        // Tab views, pager swiping and the login tip all follow the login state, so a logged-out
        // user sees the tip and can neither tap nor swipe between tabs; onReceive re-runs this on
        // login, logout and profile edits.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            binding.tabLayout.getTabAt(i).view.setEnabled(UserSp.get().isLogin());
        }
        binding.loginTips.setVisibility(UserSp.get().isLogin() ? View.GONE : View.VISIBLE);

        binding.viewpage.setNestedScrollingEnabled(UserSp.get().isLogin());
        binding.viewpage.setScrollable(UserSp.get().isLogin());

        // Loads the stored avatar and, on failure, shows the default cover for the current role.
        Glide.with(mContext)
                .load(UserSp.get().getHeadImage())
                .error(Common.isUser() ? R.mipmap.mine_default_cover : R.mipmap.mine_driver_default_cover)
                .into(binding.headImage);
    }

    private void initTabs() {
        // removeAllTabs clears any tabs already present before the titles from tabList are added.
        binding.tabLayout.removeAllTabs();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            String tab = tabList.get(i);
            TabLayout.Tab viewTab = binding.tabLayout.newTab();
            viewTab.setText(tab);
            binding.tabLayout.addTab(viewTab);
            // Index 0 becomes the pending fragment and index 1 the in-progress fragment, and each
            // receives its index as the list type.
            if (i == 0) {
                pendingTaskListFragment = new TaskListFragment(this, i);
                fragments.add(pendingTaskListFragment);
            } else if (i == 1) {
                ingTaskListFragment = new TaskListFragment(this, i);
                fragments.add(ingTaskListFragment);
            }

            pageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragments);
            binding.viewpage.setAdapter(pageAdapter);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 counts as a usable fix; any other code is logged with its error info
        // and leaves the stored position untouched.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                String name = aMapLocation.getAoiName();
                // The city label is updated on every good fix, even when the fix has no AOI name.
                binding.cityName.setText(aMapLocation.getCity());
                Log.e("localtion", "当前定位刷新, " + name + " - " + aMapLocation.getCity());
                // The location text changes only when an AOI name is present, so a fix without one
                // keeps the previous text, as the synthetic fix from onActivityResult does.
                if (!Null.isNull(name)) {
                    binding.localText.setText(Null.isNull(name) ? "定位中" : name);
                }
                currentAddress = aMapLocation;
                currentLocation = new Location("customLocation");
                currentLocation.setLatitude(aMapLocation.getLatitude());
                currentLocation.setLongitude(aMapLocation.getLongitude());
                // GeoPoint takes latitude, longitude, city and then AOI name, the same order
                // initIPAddress uses.
                GeoPoint point = new GeoPoint(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude(),
                        aMapLocation.getCity(),
                        name
                );
                // Stored in Data for other screens and saved as JSON, so onCreate can show this
                // city on the next launch.
                Data.get().setCurrentAddress(point);
                CommonSp.get().setLastLocation(new Gson().toJson(point));

                // Both fragments receive the point read back from Data, the same object that was
                // just stored.
                if (!Null.isNull(pendingTaskListFragment)) {
                    pendingTaskListFragment.onLocationChanged(Data.get().getCurrentAddress());
                }

                if (!Null.isNull(ingTaskListFragment)) {
                    ingTaskListFragment.onLocationChanged(Data.get().getCurrentAddress());
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    // Action_Login
    // Action_Edit_Info
    // Action_Logout
    // Action_Refresh_Driver_Order_List
    // LOCATION_CLOCK
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("main", "首页 广播 :" + action);
        // On login the method binds and starts the services, refreshes the header and, 2 s later,
        // asks once for notification permission.
        if (action.equals("Action_Login")) {
            initWebSocketService();
            refreshData();
            initNotifications();
        } else if (action.equals("Action_Edit_Info")) {
            refreshData();
        } else if (action.equals("Action_Logout")) {
            refreshData();
            initWebSocketService();
        } else if (action.equals("Action_Refresh_Driver_Order_List")) {
            // The isAdded check skips any fragment not yet attached to the activity; both lists
            // are reloaded with refreshData(false).
            if (!Null.isNull(pendingTaskListFragment) && pendingTaskListFragment.isAdded()) {
                pendingTaskListFragment.refreshData(false);
            }
            if (!Null.isNull(ingTaskListFragment) && ingTaskListFragment.isAdded()) {
                ingTaskListFragment.refreshData(false);
            }
        }
    }

    private void initLocation() {
        // Runs 500 ms later on the UI thread through the city label's handler.
        binding.cityName.postDelayed(() -> {
            // While the denied flag is clear, the method shows the explanation dialog and requests
            // both permissions, and either callback dismisses the dialog. Once the flag is set,
            // later calls only show a toast until onResume sees a grant.
            if (!CommonSp.get().getLocationDenied()) {
                PermissionAlert permissionAlert = PermissionAlert.get(this)
                        .title("位置权限使用说明").message(Common.LocationDialogContent);
                permissionAlert.show();

                XXPermissions.with(this)
                        .permission(needPermissions)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                // Tracking starts from the grant callback, so initAMap is reached
                                // only after the request reports a grant.
                                initAMap();
                                permissionAlert.dismiss();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                ToastUtil.showToast("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");
                                permissionAlert.dismiss();
                                // Stores the denial, which switches the location-text tap in
                                // initView to the settings prompt.
                                CommonSp.get().setLocationDenied(true);
                            }
                        });
            } else {
                ToastUtil.showToast("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");
            }
        }, 500);
    }

    private void initNotifications() {
        binding.cityName.postDelayed(() -> {
            // The notification state is 0 until the user answers the request, then 1 for granted
            // or -1 for denied; the request runs only while the value is 0.
            if (CommonSp.get().getNotifications() == 0) {
                XXPermissions.with(this)
                        .permission(Permission.POST_NOTIFICATIONS)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                CommonSp.get().setNotifications(1);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                CommonSp.get().setNotifications(-1);
                            }
                        });
            }
        }, 2000);
    }

    private void initIPAddress() {
        // Two chained lookups: the IP request returns a city, and that city name is then used to
        // fetch district data. A null reply or a status other than "1" stops the chain before any
        // label changes.
        mPresenter.getAMapIPAddress(new Function.Fun1<AMapIPAddress>() {
            @Override
            public void apply(AMapIPAddress address) {
                if (Null.isNull(address) || !"1".equals(address.getStatus())) {
                    return;
                }

                String city = address.getCity();
                binding.cityName.setText(city);

                mPresenter.getAMapDistrict(city, new Function.Fun1<AMapDistrict>() {
                    @Override
                    public void apply(AMapDistrict data) {
                        // Only the first district is used. Its center string is split as
                        // longitude,latitude: "116.40,39.90" gives latitude 39.90 (index 1) and
                        // longitude 116.40 (index 0).
                        List<AMapDistrict.Districts> districts = data.getDistricts();
                        if (districts.size() > 0) {
                            AMapDistrict.Districts districtItem = districts.get(0);
                            String center = districtItem.getCenter();
                            if (!Null.isNull(center) && center.contains(",")) {
                                // The AOI name is empty here because the point is a district
                                // centre, not a device fix.
                                GeoPoint point = new GeoPoint(Double.parseDouble(center.split(",")[1]),
                                        Double.parseDouble(center.split(",")[0]),
                                        districtItem.getName(),
                                        ""
                                );
                                Data.get().setCurrentAddress(point);
                                CommonSp.get().setLastLocation(new Gson().toJson(point));
                                if (!Null.isNull(pendingTaskListFragment)) {
                                    pendingTaskListFragment.onLocationChanged(Data.get().getCurrentAddress());
                                }
                                if (!Null.isNull(ingTaskListFragment)) {
                                    ingTaskListFragment.onLocationChanged(Data.get().getCurrentAddress());
                                }
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Six dictionary types are requested, one call each. Every callback compares its own captured
     * type name and stores the list through the matching Data setter; results that are not
     * successful are dropped.
     */
    private void loadSysDictData() {
        String[] types = new String[]{"trailer_car_classification", //挂车挂车分类
                "trailer_car_type", //挂车类型
                "power_type", //车头类型
                "real_name_status", //认证状态
                "driver_car_type", //发车车型
                "truck_type", //卡车型号
        };

        for (String item : types) {
            mPresenter.getDictList(item, new Function.Fun1<ListResult<SysDictData>>() {
                @Override
                public void apply(ListResult<SysDictData> result) {
                    if (result.isSuccess()) {
                        if ("trailer_car_classification".equals(item)) {
                            Data.get().setTrailerCarClassificationData(result.getData());
                            return;
                        }
                        if ("trailer_car_type".equals(item)) {
                            Data.get().setTrailerCarTypeData(result.getData());
                            return;
                        }

                        if ("power_type".equals(item)) {
                            Data.get().setPowerTypeData(result.getData());
                            return;
                        }

                        if ("real_name_status".equals(item)) {
                            Data.get().setRealNameStatusData(result.getData());
                            return;
                        }

                        if ("driver_car_type".equals(item)) {
                            Data.get().setDriverCarTypeData(result.getData());
                            return;
                        }

                        if ("truck_type".equals(item)) {
                            Data.get().setTruckTypeData(result.getData());

                            // Each truck_type dictValue goes through Integer.parseInt, so a value
                            // that is not numeric throws NumberFormatException inside this
                            // callback.
                            List<RadioBean> list = Data.get().getTruckTypeData().stream().map(data -> new RadioBean(Integer.parseInt(data.getDictValue()), data.getDictLabel())).collect(Collectors.toList());
                            Log.e("main","------------------");
                            return;
                        }

                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that comes back with data for requestChooseCity is handled, whatever the
        // resultCode.
        if (requestCode == requestChooseCity && !Null.isNull(data)) {
            String result = data.getStringExtra("name");
            // The chosen city is resolved to its district centre and wrapped as an AMapLocation
            // with error code 0, so onLocationChanged accepts it like a real fix. That call
            // updates the label, Data, CommonSp and both fragments.
            MapUtil.getCityDistrict(mContext, result, item -> {
                if (!Null.isNull(item)) {
                    AMapLocation mapLocation = new AMapLocation("ChooseCity");
                    mapLocation.setErrorCode(0);
                    mapLocation.setCity(item.getName());
                    mapLocation.setLatitude(item.getCenter().getLatitude());
                    mapLocation.setLongitude(item.getCenter().getLongitude());
                    onLocationChanged(mapLocation);
                }
            });
        }
    }

    @Override
    protected CommonPresenter getPresenter() {
        // Creates both presenters and registers them with the base class; the returned value is
        // the CommonPresenter that initIPAddress and loadSysDictData use.
        mPresenter = new CommonPresenter();
        minePresenter = new MinePresenterImpl();
        addToPresenters(mPresenter);
        addToPresenters(minePresenter);
        return (CommonPresenter) mPresenter;
    }

    @Override
    public ActivityMainDriverBinding getBinding() {
        return ActivityMainDriverBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data records whether this screen is in the foreground, and onPause resets the flag.
        Data.get().setMainDriverResumed(true);

        // The denied flag is cleared on every resume once the permission is granted, so a grant
        // made in system settings takes effect when the user returns.
        if (XXPermissions.isGranted(this, needPermissions)) {
            CommonSp.get().setLocationDenied(false);
            // initAMap releases any previous client first, so running it on every resume leaves
            // exactly one client and one listener.
            initAMap();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Data.get().setMainDriverResumed(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("main", "注销心跳包");

        // Stops and releases the location client and drops the reference.
        if (!Null.isNull(mLocationClient)) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }

        // Unbinds only while isBound is true, then stops the foreground service that
        // initWebSocketService started.
        if (!Null.isNull(webSocketIntent) && !Null.isNull(foregroundIntent)) {
            if (isBound) {
                unbindService(conn);
            }
        }
        if (!Null.isNull(foregroundIntent)) {
            stopService(foregroundIntent);
        }
    }

    /**
     * Time of the last back press that showed the exit toast; 0 until the first one.
     */
    private long exitTime = 0; //退出时间

    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press goes to exit(), and super.onKeyDown is not called for any key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return false;
    }

    public void exit() {
        // Two back presses within 2000 ms end the app. The first press always shows the toast,
        // because exitTime starts at 0. With presses at 10000 ms and then 11500 ms, the gap is
        // 1500, so the second press finishes the activity and ends the process with
        // System.exit(0).
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
