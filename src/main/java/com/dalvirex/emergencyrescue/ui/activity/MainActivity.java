/*
 * Runs the main screen of the rescue app: a map, a rescue-category tab bar above a vehicle-type
 * tab bar, the rescue address and contact phone, and a button that opens the order dialog.
 * Location flows from the cached last point, an IP-based city lookup, or live fixes into camera
 * moves, and every camera stop triggers a reverse geocode. Its result comes back through a delayed
 * message, which updates the labels, `currentLocation` and `currentAddress`, saves the point and
 * reloads station markers when the area code changes. Activity results are stored in the shared
 * `Data` holder and re-broadcast, so `onReceive` can route them to the open `OrderPageDialog`. A
 * persisted location-denied flag decides whether taps request permission, open settings or open
 * city selection.
 */
package com.dalvirex.emergencyrescue.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.lorrabex.base.receive.SendRecvHelper;
import com.lorrabex.base.utils.GPSUtil;
import com.lorrabex.base.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.build.internal.Function;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.AMapDistrict;
import com.dalvirex.emergencyrescue.bean.AMapIPAddress;
import com.dalvirex.emergencyrescue.bean.AppBaseVo;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.bean.NkRescueStationVo;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.callback.TabSelectedListener;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityMainBinding;
import com.dalvirex.emergencyrescue.databinding.CustomInfoWindowPlaceBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.helper.sp.CommonSp;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.presenter.impl.CarPresenterImpl;
import com.dalvirex.emergencyrescue.http.presenter.impl.MinePresenterImpl;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.presenter.impl.UserLoginPresenterImpl;
import com.dalvirex.emergencyrescue.ui.activity.mine.MineActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.OrderListActivity;
import com.dalvirex.emergencyrescue.ui.dialog.OrderPageDialog;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.dialog.alert.PermissionAlert;
import com.dalvirex.emergencyrescue.ui.dialog.mine.setting.VersionDialog;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.PhoneUtils;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own reverse-geocode and district-search listener, so both search objects report back
 * into `onRegeocodeSearched` and `onDistrictSearched` on this class.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, CommonPresenter> implements GeocodeSearch.OnGeocodeSearchListener, DistrictSearch.OnDistrictSearchListener {
    private MinePresenterImpl minePresenter;
    private OrderPageDialog orderPageDialog;
    public UserLoginPresenterImpl userLoginPresenter;
    public OrderPresenterImpl orderPresenter;
    public CarPresenterImpl carPresenter;
    /**
     * Stays null until `initMap` builds it, which is why the camera-stop handler checks it before
     * querying and `onDestroy` checks it before detaching the listener.
     */
    private GeocodeSearch geocoderSearch;

    /**
     * Taken from the MapView in `onCreate`; the other map calls in this class go through this
     * reference.
     */
    private AMap aMap;
    /**
     * Built once in `onCreate` and reused for every city picked; `onActivityResult` only changes
     * the query keywords before each search.
     */
    DistrictSearch districtSearch;
    DistrictSearchQuery districtSearchQuery;
    /**
     * Request codes for the address and city pickers, matched in `onActivityResult` to route the
     * returned name and coordinates.
     */
    private int requestChooseAddress = 10;
    private int requestChooseCity = 11;

    /**
     * Restores the map to the last saved point before any fix arrives, so the screen opens centred
     * where the user last was.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView has to receive the saved state before `getMap` is called, otherwise there is
        // no map to configure.
        binding.mapView.onCreate(savedInstanceState);
        aMap = binding.mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoCenter(0, 0);
        // Sets a zoom level of 16; later camera moves use `changeLatLng`, which shifts the centre
        // without resetting this zoom.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16));
        //缓存中获取经纬度
        String s = CommonSp.get().getLastLocation();
        // The cache holds a Gson-serialised `GeoPoint`, written by the location, reverse-geocode
        // and IP-lookup paths below; with no cache the city label starts empty.
        if (!Null.isNull(s)) {
            GeoPoint locationStr = new Gson().fromJson(s, GeoPoint.class);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(locationStr.getLat(), locationStr.getLng())));
            binding.cityName.setText(locationStr.getName());
        } else {
            binding.cityName.setText("");
        }
        // A failed DistrictSearch construction is rethrown unchecked, so the activity fails in
        // `onCreate` rather than carrying a null search into the city picker path.
        try {
            districtSearch = new DistrictSearch(mContext);
            districtSearchQuery = new DistrictSearchQuery();
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Checked at startup and on every resume; both coarse and fine location must be granted for
     * `isGranted` to return true.
     */
    protected String[] needPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    protected String[] notificationsPermissions = new String[]{"android.permission.POST_NOTIFICATIONS"};

    /**
     * Both stay null until the first reverse geocode finishes in `handleMessage`, and the next
     * button and address label refuse to act while either is null.
     */
    private Location currentLocation = null;
    private RegeocodeAddress currentAddress = null;
    /**
     * Set by the recenter button and consumed by the next location change, which then moves the
     * camera to the new fix and clears the flag.
     */
    private boolean isGoLocation = false;

    /**
     * Wires every listener, then chooses the startup location source: a permission request if
     * location is already granted, otherwise a city guess from the IP address.
     */
    @Override
    public void initView() {
        super.initView();
        // Each action registered here has a branch in `onReceive`; an action sent but not listed
        // here would never reach that method.
        regBroadcastRecv("Action_Image_Result", "Action_One_Login", "Action_Login", "Action_Logout",
                "Action_Order_page_Start_Point", "Action_Order_page_End_Point", "Action_Choose_Brand", "Action_Pay_Success", "Action_Pay_Fail", "Go_Main",
                "Setting_Traffic_Open", "Setting_Traffic_Close");
        // Shows a placeholder until the first reverse geocode replaces it in `handleMessage`.
        binding.jiuyuanAddressValue.setText("定位中");
        binding.locationText.setOnClickListener((view) -> {
            // Once the user has denied location, tapping only offers to open the app's system
            // settings page; otherwise it restarts the permission flow. `initMap` later removes
            // this listener.
            if (CommonSp.get().getLocationDenied()) {

                Alert.get(MainActivity.this).message("当前申请权限被您拒绝或者系统发生错误申请失败，如需再次开启可前往设置页面手动授权").confirm("去设置").setConfirmCall((alert) -> {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    alert.dismiss();
                }).show();

            } else {
                initLocation();
            }
        });

        // The message follows the persisted denial flag: a tap-to-grant prompt while not denied,
        // the denied notice once it is set.
        binding.locationText.setText(!CommonSp.get().getLocationDenied() ? "点击获取定位权限" : "您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");

        //先查看权限
        if (!XXPermissions.isGranted(this, needPermissions)) {
            // Without permission the map cannot follow the device, so the city and camera centre
            // come from an IP-based lookup instead.
            initIPAddress();
        } else {
            // Already granted: `initLocation` still runs the request path, and that path calls
            // `initMap` when the request reports the permission as granted.
            initLocation();
        }
        // Builds both tab bars before the rescue-address and phone labels get their red
        // required-field asterisks.
        initMainTabs();
        Span.impl().append(Span.builder("救援地址")).append(Span.builder("*").textColor(getColor(R.color.text_red))).into(binding.jiuyuanAddress);
        Span.impl().append(Span.builder("联系电话")).append(Span.builder("*").textColor(getColor(R.color.text_red))).into(binding.jiuyuanPhone);

        // With location allowed, tapping the city re-runs the location flow; after a denial it
        // opens the manual city picker instead, seeded with the last geocoded city.
        binding.cityName.setOnClickListener((v) -> {
            if (!CommonSp.get().getLocationDenied()) {
                initLocation();
            } else {
                Intent intent = new Intent(MainActivity.this, ChooseCityActivity.class);
                intent.putExtra("cityName", Null.isNull(currentAddress) ? "" : currentAddress.getCity());
                ActJumpHelper.jumpActivityForResult(MainActivity.this, intent, requestChooseCity);
            }
        });
        // Opening an order needs a usable location, so it stops on a denial and on a missing
        // geocode result before building the dialog.
        binding.nextBtn.setOnClickListener((view) -> {
            if (CommonSp.get().getLocationDenied()) {
                ToastUtil.showToast("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");
                return;
            }
            if (Null.isNull(currentLocation) || Null.isNull(currentAddress)) {
                ToastUtil.showToast("定位中，请稍候");
                return;
            }
            // A new dialog is created on each tap and the field is replaced; the broadcast
            // handlers below only act on whichever dialog this field holds.
            orderPageDialog = new OrderPageDialog(this, null);
            // The dialog gets the vehicle id of the selected tab, not its position. The button
            // sits in `nextLayout`, which is hidden when `tabList` is empty, so the lookup has an
            // entry to read.
            orderPageDialog.setSelectedTabPosition(tabList.get(binding.tabLayout.getSelectedTabPosition()).getId());
            orderPageDialog.show();
            Intent intent = new Intent();
            intent.putExtra("cityName", Null.isNull(currentAddress) ? "" : currentAddress.getCity());
            intent.putExtra("name", binding.jiuyuanAddressValue.getText().toString());
            intent.putExtra("lat", currentLocation.getLatitude());
            intent.putExtra("lng", currentLocation.getLongitude());
            // Request and result code 0 are passed because this start point comes from the current
            // geocode rather than from a picker result.
            orderPageDialog.setStart(0, 0, intent);
        });
        binding.headImage.setOnClickListener((view) -> {
            ActJumpHelper.jumpActivity(this, MineActivity.class);
        });
        binding.order.setOnClickListener((view) -> {
            // `isLogin(true, this)` gates the order list; when it returns false the list is not
            // opened.
            if (UserSp.get().isLogin(true, this)) {
                ActJumpHelper.jumpActivity(this, OrderListActivity.class);
            }
        });
        // Opens the address picker around the current point; the chosen name and coordinates come
        // back through `onActivityResult` under `requestChooseAddress`.
        binding.jiuyuanAddressValue.setOnClickListener((view) -> {
            if (Null.isNull(currentLocation) || Null.isNull(currentAddress)) return;
            Intent intent = new Intent(MainActivity.this, ChooseAddressActivity.class);
            intent.putExtra("cityName", currentAddress.getCity());
            intent.putExtra("lat", currentLocation.getLatitude());
            intent.putExtra("lng", currentLocation.getLongitude());
            ActJumpHelper.jumpActivityForResult(MainActivity.this, intent, requestChooseAddress);
        });
        // Only sets the flag; the camera moves when the next location change arrives, and only if
        // `initMap` has registered that listener.
        binding.goLocaltion.setOnClickListener((view) -> {
            isGoLocation = true;
        });
    }

    /**
     * Prompts to turn on the device location service when it is off, shows the avatar and phone,
     * fetches app base data for the version check, and broadcasts the saved traffic setting so
     * `onReceive` switches the map's traffic layer on or off.
     */
    @Override
    public void initData() {
        if (!GPSUtil.isOPen(this)) {
            Alert.get(this).message("定位服务没有开启，请在设置中打开定位服务开关").setConfirmCall((alert) -> {
                GPSUtil.openGPS(this);
                alert.dismiss();
            }).show();
        }
        //数据展示
        refreshData();
        //获取版本信息
        minePresenter.getCustomer((result) -> {
            if (result.isSuccess()) {
                AppBaseVo data = result.getData();
                Data.get().setAppBaseVo(data);
                // Users and drivers have separate version and force-update fields;
                // `Common.isUser()` picks which pair is compared against the installed version.
                if (!Null.isNull(data) && !Null.isNull(Common.isUser() ? data.getAndroidVersion() : data.getDriverAndroidVersion())) {
                    String currentVersion = Utils.getVersion(this);
                    String version = Common.isUser() ? data.getAndroidVersion() : data.getDriverAndroidVersion();
                    Log.e("main", "currentVersion:" + currentVersion + "version:" + version);

                    // Only a compare result of 1 shows the update dialog, so an equal installed
                    // version or any other result shows nothing.
                    if (Utils.compareVersion(version, currentVersion) == 1) {
                        // The dialog can be cancelled only when the matching force-update field is
                        // "0"; any other value, null included, makes it non-cancellable.
                        VersionDialog.get(this).setCancel("0".equals(Common.isUser() ? data.getAndroidIsForceUpdates() : data.getDriverAndroidIsForceUpdates())).setVersion(version).show();
                    }
                }
            }
        });
        //路况展示设置
        SendRecvHelper.send(BaseApp.getInstance(), UserSp.get().getSettingTraffic() ? "Setting_Traffic_Open" : "Setting_Traffic_Close");
    }

    /**
     * Reads the avatar and phone from the user store, so it is called again after login and logout
     * broadcasts to reflect the new account; a failed image load falls back to the user or driver
     * default picture.
     */
    private void refreshData() {
        //头像
        Glide.with(mContext).load(UserSp.get().getHeadImage()).error(Common.isUser() ? R.mipmap.mine_default_cover : R.mipmap.mine_driver_default_cover).into(binding.headImage);
        //电话
        binding.jiuyuanPhoneValue.setText(PhoneUtils.formatPhone(UserSp.get().getPhone()));
    }

    /**
     * Tabs appear in list order while each tab's tag holds the id, so the selection listener
     * switches on id, not position: the fifth tab, for example, carries id 1.
     */
    private ArrayList<RadioBean> mainTabList = new ArrayList<>(Arrays.asList(new RadioBean(0, "交通救援"), new RadioBean(2, "空中救援"), new RadioBean(4, "厂矿救援"), new RadioBean(6, "工程救援"), new RadioBean(1, "海上救援"), new RadioBean(3, "卫生救援"), new RadioBean(5, "家庭救援")));
    /**
     * This starting list is replaced in `initMainTabs` before any vehicle tab is built, so these
     * entries are never shown.
     */
    private ArrayList<RadioBean> tabList = new ArrayList<>(Arrays.asList(new RadioBean(2, "加油车"), new RadioBean(0, "拖车"), new RadioBean(1, "吊车"), new RadioBean(3, "电源车"), new RadioBean(4, "救护车"), new RadioBean(5, "推土机"), new RadioBean(6, "抽水机"), new RadioBean(7, "直升机"), new RadioBean(8, "无人机")));

    /**
     * Rebuilds the rescue-category tabs and swaps the vehicle list whenever a category is
     * selected; listeners are cleared first so repeated calls do not stack handlers.
     */
    private void initMainTabs() {
        binding.mainTabLayout.removeAllTabs();
        binding.mainTabLayout.clearOnTabSelectedListeners();
        for (int i = 0; i < mainTabList.size(); i++) {
            RadioBean radioBean = mainTabList.get(i);
            TabLayout.Tab tab = binding.mainTabLayout.newTab();
            tab.setText(radioBean.getValue());
            tab.setTag(radioBean.getId());
            binding.mainTabLayout.addTab(tab);
        }
        // Matches the id-0 case below, so the vehicle bar starts in the state the first category
        // tab shows.
        tabList = new ArrayList<>(Arrays.asList(new RadioBean(0, "拖车"), new RadioBean(2, "加油车"), new RadioBean(3, "充电车"), new RadioBean(4, "救护车")));
        initTabs();

        // Maps each category id to its vehicles: 0 gives four, 2 gives two, 4 and 6 give three
        // each, and 1, 3 and 5 give none, which hides the next button through `initTabs`.
        binding.mainTabLayout.addOnTabSelectedListener(new TabSelectedListener((tab) -> {
            String value = String.valueOf(tab.getTag());
            // The tag is read back through `String.valueOf` because `setTag` stored the id as an
            // object; a tag not in 0 to 6 matches no case and leaves `tabList` unchanged.
            int tag = Null.isNull(value) ? -1 : Integer.parseInt(value);
            switch (tag) {
                case 0:
                    tabList = new ArrayList<>(Arrays.asList(new RadioBean(0, "拖车"), new RadioBean(2, "加油车"), new RadioBean(3, "充电车"), new RadioBean(4, "救护车")));
                    break;
                case 1:
                    tabList = new ArrayList<>(Arrays.asList());
                    break;
                case 2:
                    tabList = new ArrayList<>(Arrays.asList(new RadioBean(7, "直升机"), new RadioBean(8, "无人机")));
                    break;
                case 3:
                    tabList = new ArrayList<>(Arrays.asList());
                    break;
                case 4:
                    tabList = new ArrayList<>(Arrays.asList(new RadioBean(1, "吊车"), new RadioBean(5, "推土机"), new RadioBean(6, "抽水机")));
                    break;
                case 5:
                    tabList = new ArrayList<>(Arrays.asList());
                    break;
                case 6:
                    tabList = new ArrayList<>(Arrays.asList(new RadioBean(1, "吊车"), new RadioBean(5, "推土机"), new RadioBean(6, "抽水机")));
                    break;
            }
            initTabs();
        }));
    }

    /**
     * Rebuilds the vehicle tab bar from `tabList`, giving each tab an icon chosen by vehicle id,
     * then hides the next button when the list is empty.
     */
    private void initTabs() {
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabList.size(); i++) {
            RadioBean radioBean = tabList.get(i);
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // Falls back to the first type icon for any id outside 0 to 8. Ids map to icons one
            // step up, except that id 5 and later skip one: id 5 uses `main_type_7`.
            int selectMipmap = R.mipmap.main_type_1;
            if (radioBean.getId() == 0) {
                selectMipmap = R.mipmap.main_type_1;
            } else if (radioBean.getId() == 1) {
                selectMipmap = R.mipmap.main_type_2;
            } else if (radioBean.getId() == 2) {
                selectMipmap = R.mipmap.main_type_3;
            } else if (radioBean.getId() == 3) {
                selectMipmap = R.mipmap.main_type_4;
            } else if (radioBean.getId() == 4) {
                selectMipmap = R.mipmap.main_type_5;
            } else if (radioBean.getId() == 5) {
                selectMipmap = R.mipmap.main_type_7;
            } else if (radioBean.getId() == 6) {
                selectMipmap = R.mipmap.main_type_8;
            } else if (radioBean.getId() == 7) {
                selectMipmap = R.mipmap.main_type_9;
            } else if (radioBean.getId() == 8) {
                selectMipmap = R.mipmap.main_type_10;
            }
            tab.setIcon(selectMipmap);
            tab.setText(radioBean.getValue());
            binding.tabLayout.addTab(tab);
        }
        // Keeps the next button hidden while `tabList` is empty, since its handler reads the
        // selected tab's entry.
        binding.nextLayout.setVisibility(tabList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Called after permission is granted and on each resume with permission, so it may run many
     * times; each run builds a fresh GeocodeSearch and re-registers the map listeners.
     */
    private void initMap() {
        // With the map running, the location text only shows the geocoded address, so the
        // tap-to-request listener from `initView` is dropped.
        binding.locationText.setOnClickListener(null);
        try {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            Log.i("main", "geocoderSearch 对象 ：" + e.getErrorMessage());
            throw new RuntimeException(e);
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location));
        // Alpha 0 makes the accuracy circle's stroke and fill fully transparent, leaving just the
        // custom icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // Only the first fix, or the first one after the recenter button, moves the camera; later
        // fixes are ignored so a user-panned map stays put.
        aMap.setOnMyLocationChangeListener((location) -> {
            if (Null.isNull(currentLocation) || isGoLocation) {
                isGoLocation = false;
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                currentLocation = location;
                // On the first fix `currentAddress` is still null, so the point is saved with
                // empty city and address; the camera move below starts the reverse geocode that
                // fills them in.
                GeoPoint geoPoint = new GeoPoint(location.getLatitude(), location.getLongitude(), Null.isNull(currentAddress) ? "" : currentAddress.getCity(), Null.isNull(currentAddress) ? "" : currentAddress.getFormatAddress());
                Data.get().setCurrentAddress(geoPoint);
                CommonSp.get().setLastLocation(new Gson().toJson(geoPoint));
            }
        });
        // Map movement drives address lookup: the pin hides while the map moves and a reverse
        // geocode of the new centre starts when it stops.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                binding.locationView.setVisibility(View.GONE);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                binding.locationText.setText("定位中");
                binding.locationView.setVisibility(View.VISIBLE);
                LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                // A query built with the AMap coordinate type; its result arrives in
                // `onRegeocodeSearched`.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                if (!Null.isNull(geocoderSearch)) {
                    geocoderSearch.getFromLocationAsyn(regeocodeQuery);
                }
            }
        });
    }

    /**
     * Clears the screen markers other than the first one returned, then adds one marker per
     * station using a bitmap rendered from the info-window layout; an empty list only clears.
     */
    private void setMapMarker(List<NkRescueStationVo> data) {
        List<Marker> markerList = aMap.getMapScreenMarkers();
        for (int i = 0; i < markerList.size(); i++) {
            Marker marker = markerList.get(i);
            if (i != 0) {
                marker.remove();
            }
        }
        for (NkRescueStationVo nkRescueStationVo : data) {
            MarkerOptions markerOptions = new MarkerOptions();
            // A fresh layout is inflated for each station, because the view is turned into that
            // marker's bitmap.
            CustomInfoWindowPlaceBinding binding1 = CustomInfoWindowPlaceBinding.inflate(getLayoutInflater());
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromView(binding1.getRoot()).getBitmap()));
            markerOptions.position(new LatLng(nkRescueStationVo.getLatitude(), nkRescueStationVo.getLongitude()));
            aMap.addMarker(markerOptions);
        }
    }

    /**
     * Forward geocoding is never requested here; the interface requires this method, so it is left
     * empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Defers the result by 500 ms through a message with `what` 3, which `handleMessage` picks up
     * on the UI thread; the status code is not checked here.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (!Null.isNull(regeocodeResult)) {
            Message msg = new Message();
            msg.what = 3;
            msg.obj = regeocodeResult;
            sendMessageDelayed(msg, 500);
        }
    }

    /**
     * Creates and registers the five presenters. `initData` and the click and broadcast handlers
     * use these fields, and the returned one becomes the common presenter behind the IP and
     * district lookups.
     */
    @Override
    protected CommonPresenter getPresenter() {
        userLoginPresenter = new UserLoginPresenterImpl();
        orderPresenter = new OrderPresenterImpl();
        minePresenter = new MinePresenterImpl();
        mPresenter = new CommonPresenter<>();
        carPresenter = new CarPresenterImpl();
        addToPresenters(userLoginPresenter);
        addToPresenters(orderPresenter);
        addToPresenters(mPresenter);
        addToPresenters(minePresenter);
        addToPresenters(carPresenter);
        return (CommonPresenter) mPresenter;
    }

    /**
     * Inflates the main layout that supplies every `binding` view used in this class.
     */
    @Override
    public ActivityMainBinding getBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    /**
     * Stores codes and data in `Data` first, because the broadcasts sent below carry only an
     * action and `onReceive` reads the payload back from there. Pickers owned by this activity are
     * handled directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Data.get().setRequestCode(requestCode);
        Data.get().setResultCode(resultCode);
        Data.get().setRequestData(data);
        // An image result without data is skipped, so the dialog never receives an empty pick.
        if (requestCode == ImagePickerHelper.REQUEST_IMAGE && !Null.isNull(data)) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Image_Result");
        } else if (requestCode == OrderPageDialog.startPointRequest) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Order_page_Start_Point");
        } else if (requestCode == OrderPageDialog.endPointRequest) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Order_page_End_Point");
        } else if (requestCode == OrderPageDialog.resultCarCode) {
            if (!Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
                orderPageDialog.onLogin();
            }
        } else if (requestCode == requestChooseAddress && !Null.isNull(data)) {
            // Shows the picked address and re-centres the map on it; a missing latitude or
            // longitude falls back to 0. The move then triggers a reverse geocode that overwrites
            // this label.
            String address = data.getStringExtra("name");
            binding.jiuyuanAddressValue.setText(address);
            //设置地图中心为选中的地址
            if (!Null.isNull(aMap)) {
                double lat = data.getDoubleExtra("lat", 0);
                double lng = data.getDoubleExtra("lng", 0);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
            }
        } else if (requestCode == requestChooseCity && !Null.isNull(data)) {
            String cityName = data.getStringExtra("name");
            binding.cityName.setText(cityName);
            //设置地图中心为选中的城市
            if (!Null.isNull(districtSearch)) {
                // Looks up the picked city by name; `onDistrictSearched` moves the camera to the
                // centre of the first match.
                districtSearchQuery.setKeywords(cityName);
                districtSearch.setQuery(districtSearchQuery);
                districtSearch.setOnDistrictSearchListener(this);//设置数据返回的监听器
                districtSearch.searchDistrictAsyn();//开始搜索
            }
        }
    }

    /**
     * Only when the result's error code equals 1000 and at least one district is returned does the
     * camera move; it goes to the first district's centre.
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        if (districtResult.getAMapException().getErrorCode() == 1000) {

            ArrayList<DistrictItem> districtItemList = districtResult.getDistrict();
            if (districtItemList.size() > 0) {
                DistrictItem districtItem = districtItemList.get(0);
                LatLonPoint centerP = districtItem.getCenter();
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(centerP.getLatitude(), centerP.getLongitude())));
            }
        }
    }

    /**
     * Dispatches the actions registered in `initView`. Most forward the payload saved by
     * `onActivityResult` to the order dialog, and only when it is currently showing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("Action_Image_Result")) {
            if (!Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
                orderPageDialog.setPicker(Data.get().getRequestCode(), Data.get().getResultCode(), Data.get().getRequestData());
            }
        } else if (action.equals("Action_Order_page_Start_Point")) {
            if (!Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
                orderPageDialog.setStart(Data.get().getRequestCode(), Data.get().getResultCode(), Data.get().getRequestData());
            }
        } else if (action.equals("Action_Order_page_End_Point")) {
            if (!Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
                orderPageDialog.setEnd(Data.get().getRequestCode(), Data.get().getResultCode(), Data.get().getRequestData());
            }
        } else if (action.equals("Action_Choose_Brand")) {
            if (!Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
                orderPageDialog.setBrand(Data.get().getRequestCode(), Data.get().getResultCode(), Data.get().getRequestData());
            }
        } else if (action.equals("Action_One_Login")) {
            // The one-click login token is read from `Data`, so it must be stored there before
            // this action is sent.
            Log.e("main", "登录，" + Data.get().getOneLoginToken());
            userLoginPresenter.oneClickLogin(Data.get().getOneLoginToken());
        } else if (action.equals("Action_Login")) {
            // After login the avatar and phone refresh, an open dialog is told about the new
            // session, and the notification permission is asked once if it never has been.
            refreshData();
            if (!Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
                orderPageDialog.onLogin();
            }
            initNotifications();
        } else if (action.equals("Action_Logout")) {
            refreshData();
            if (!Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
                orderPageDialog.onLogout();
            }
        } else if (action.equals("Action_Pay_Success")) {
            if (!Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
                orderPageDialog.dismiss();
            }
        } else if (action.equals("Action_Pay_Fail")) {
            if (!Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
                orderPageDialog.dismiss();
            }
            // A failed payment dismisses the dialog and, when `Data` marks the order as new, opens
            // the order list.
            if (Data.get().isNewOrder()) {
                ActJumpHelper.jumpActivity(mContext, OrderListActivity.class);
            }
        } else if (action.equals("Go_Main")) {
            if (!Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
                orderPageDialog.dismiss();
            }
        } else if (action.equals("Setting_Traffic_Open")) {
            // The traffic layer follows the broadcast sent at the end of `initData`, plus any
            // later change to the traffic setting.
            if (!Null.isNull(aMap)) {
                aMap.setTrafficEnabled(true);
            }
        } else if (action.equals("Setting_Traffic_Close")) {
            if (!Null.isNull(aMap)) {
                aMap.setTrafficEnabled(false);
            }
        }
    }


    /**
     * Waits 500 ms, then either explains and requests location permission or, once denied, only
     * shows the denial toast, so a stored denial never triggers a new system prompt.
     */
    private void initLocation() {
        binding.mapView.postDelayed(() -> {
            if (!CommonSp.get().getLocationDenied()) {
                PermissionAlert permissionAlert = PermissionAlert.get(this).title("位置权限使用说明").message(Common.LocationDialogContent);
                permissionAlert.show();
                // The explanation alert stays open while the system prompt is up and is dismissed
                // in both callbacks.
                XXPermissions.with(this).permission(needPermissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Granting sets up the live map. The same work also runs from `onResume`
                        // when it finds the permission granted.
                        initMap();
                        permissionAlert.dismiss();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil.showToast("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");
                        permissionAlert.dismiss();
                        // The persisted denial flag changes the behaviour of the location text,
                        // the city name and the next button. onResume clears it once the
                        // permission is granted.
                        CommonSp.get().setLocationDenied(true);
                    }
                });
            } else {
                ToastUtil.showToast("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");
            }
        }, 500);
    }

    /**
     * Waits 2 s, then asks for the notification permission only when the stored state is 0, saving
     * 1 on grant and -1 on denial so it is not asked again.
     */
    private void initNotifications() {
        binding.mapView.postDelayed(() -> {
            if (CommonSp.get().getNotifications() == 0) {
                XXPermissions.with(this).permission("android.permission.POST_NOTIFICATIONS").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        CommonSp.get().setNotifications(1);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        CommonSp.get().setNotifications(-1);
                    }
                });
            }
        }, 2000);
    }

    /**
     * Guesses the city from the IP address, then fetches that city's district to get its centre,
     * saving it as the last location and moving the camera there.
     */
    private void initIPAddress() {
        mPresenter.getAMapIPAddress(new Function.Fun1<AMapIPAddress>() {
            @Override
            public void apply(AMapIPAddress aMapIPAddress) {
                // Only a status of "1" is used; any other status leaves the city label and the
                // camera as they are.
                if (!Null.isNull(aMapIPAddress) && "1".equals(aMapIPAddress.getStatus())) {
                    String cityName = aMapIPAddress.getCity();
                    binding.cityName.setText(cityName);
                    //二次获取下经纬度
                    mPresenter.getAMapDistrict(cityName, new Function.Fun1<AMapDistrict>() {
                        @Override
                        public void apply(AMapDistrict aMapDistrict) {
                            // Only the first returned district is used.
                            List<AMapDistrict.Districts> districtsList = aMapDistrict.getDistricts();
                            if (districtsList.size() > 0) {
                                AMapDistrict.Districts districts = districtsList.get(0);
                                String s = districts.getCenter();
                                if (!Null.isNull(s) && s.contains(",")) {
                                    // The centre is a "longitude,latitude" string, so index 1 is
                                    // latitude and index 0 longitude: "10.5,20.25" gives lat 20.25
                                    // and lng 10.5.
                                    GeoPoint geoPoint = new GeoPoint(Double.parseDouble(s.split(",")[1]), Double.parseDouble(s.split(",")[0]), districts.getName(), "");
                                    Data.get().setCurrentAddress(geoPoint);
                                    CommonSp.get().setLastLocation(new Gson().toJson(geoPoint));
                                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(geoPoint.getLat(), geoPoint.getLng())));
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Turns a reverse-geocode result into the screen's current address and point, saves it, and
     * loads station markers when the area code changed; messages without `what` 3 still return
     * true.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // The binding check stops a result that arrives late from touching views that no longer
        // exist.
        if (msg.what == 3 && !Null.isNull(binding)) {
            RegeocodeResult regeocodeResult = (RegeocodeResult) msg.obj;
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
            binding.cityName.setText(regeocodeAddress.getCity());
            // Each administrative part is removed everywhere it appears, leaving the local detail:
            // "Prov City Dist Town Road 5 Mall" becomes roughly " Mall".
            String address = regeocodeAddress.getFormatAddress().replaceAll(regeocodeAddress.getProvince(), "").replaceAll(regeocodeAddress.getCity(), "").replaceAll(regeocodeAddress.getDistrict(), "").replaceAll(regeocodeAddress.getTownship(), "").replaceAll(streetNumber.getStreet(), "").replaceAll(streetNumber.getNumber(), "");
            binding.jiuyuanAddressValue.setText(address);
            binding.locationText.setText(address);
            currentAddress = regeocodeAddress;
            // The current point is the queried map centre, not a device fix, so a panned map
            // changes what the next button and address picker use.
            currentLocation = new Location("customLocation");
            currentLocation.setLatitude(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
            currentLocation.setLongitude(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
            GeoPoint geoPoint = new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude(), regeocodeAddress.getCity(), address);
            Data.get().setCurrentAddress(geoPoint);
            CommonSp.get().setLastLocation(new Gson().toJson(geoPoint));
            // Stations are reloaded only when the area code differs from the last one loaded; the
            // code is saved only on success, so a failed request is retried at the next camera
            // stop in that area.
            if (!Data.get().getAdCode().equals(regeocodeAddress.getAdCode())) {
                String adCode = regeocodeAddress.getAdCode();
                orderPresenter.getStationList(adCode, (result) -> {
                    if (result.isSuccess()) {
                        List<NkRescueStationVo> data = result.getData();
                        setMapMarker(data);
                        Data.get().setAdCode(adCode);
                    }
                });
            }
        }
        return true;
    }

    /**
     * Clears the denial flag on every resume once the permission is granted, so a grant made in
     * system settings takes effect on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is told about the resume right after the activity, before the permission
        // check below.
        binding.mapView.onResume();
        if (XXPermissions.isGranted(this, needPermissions)) {
            CommonSp.get().setLocationDenied(false);
            initMap();
        }
    }

    /**
     * Pauses the MapView together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before `super.onDestroy`; the dialog is dismissed, the geocode
        // listener detached and the map cleared afterwards.
        binding.mapView.onDestroy();
        super.onDestroy();
        //关闭之前的dialog
        if (!Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
            orderPageDialog.dismiss();
        }
        if (!Null.isNull(geocoderSearch)) {
            geocoderSearch.setOnGeocodeSearchListener(null);
        }
        if (!Null.isNull(aMap)) {
            aMap.clear();
        }
    }

    /**
     * Back first closes an open order dialog; with no dialog it goes to the double-press exit
     * check. The method returns false for every key, back included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Null.isNull(orderPageDialog) && !Null.isNull(orderPageDialog) && orderPageDialog.isShowing()) {
                orderPageDialog.dismiss();
            } else {
                exit();
            }
        }
        return false;
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    public void exit() {
        // Two presses within 2000 ms exit: a press at t sets `exitTime`, and a second at t+1500
        // gives 1500, which is not over 2000, so the app finishes.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // Terminates the whole process after finishing the activity, not just this screen.
            System.exit(0);
        }
    }
}
