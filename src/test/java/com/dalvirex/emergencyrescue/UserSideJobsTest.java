package com.dalvirex.emergencyrescue;

import static com.dalvirex.emergencyrescue.AppHost.hasMarker;
import static com.dalvirex.emergencyrescue.AppHost.point;
import static com.dalvirex.emergencyrescue.AppHost.shown;
import static com.dalvirex.emergencyrescue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.TextureMapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvirex.emergencyrescue.bean.OrderListVo;
import com.dalvirex.emergencyrescue.bean.TextBean;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.ui.activity.ChooseAddressActivity;
import com.dalvirex.emergencyrescue.ui.activity.MainActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.ChooseBrandActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.ChooseModelActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.ComplaintActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.ComplaintDetailActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.OrderComfirmActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.OrderDetailActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.OrderListActivity;
import com.dalvirex.emergencyrescue.ui.activity.result.PayResultActivity;
import com.dalvirex.emergencyrescue.ui.activity.result.ResultActivity;
import com.dalvirex.emergencyrescue.ui.dialog.BasementDialog;
import com.dalvirex.emergencyrescue.ui.dialog.OrderPageDialog;
import com.dalvirex.emergencyrescue.ui.dialog.PayDialog;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.dialog.alert.DeleteAlert;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ListDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The user side's order jobs in the user app, from its start through its screens. */
@RunWith(RobolectricTestRunner.class)
public class UserSideJobsTest {

    private static final double LAT = 39.9120, LNG = 116.4600;

    private final AppHost host = new AppHost();

    @Before
    public void newProcess() {
        // Data is the app's in-memory store; a new process starts it empty
        Data.get().setAdCode("");
        Data.get().setNewOrder(false);
    }

    @Test
    public void orderIsPlacedFromTheMapAndLeftUnpaidByThePaySdk() {
        MainActivity main = home("13912300001");
        // the fix, the address of the place nearest to it, the stations of its area on the map
        assertEquals(LAT, Data.get().getCurrentAddress().getLat(), 1e-9);
        assertEquals("国贸大厦", text(main, R.id.jiuyuan_address_value));
        assertEquals("北京市", text(main, R.id.city_name));
        assertTrue(hasMarker(main.findViewById(R.id.map_view), 39.9140, 116.4610));
        host.screenshot("e1-home");

        // the tow form, its start taken from the map
        main.findViewById(R.id.next_btn).performClick();
        host.settle(1500);
        OrderPageDialog form = shown(OrderPageDialog.class);
        shown(Alert.class).findViewById(R.id.alert_close).performClick(); // no car kept: the offer to add one is declined
        assertEquals("国贸大厦", text(form, R.id.start_point_text));
        destination(form, "大学");
        assertEquals("北京大学", text(form, R.id.end_point_text));
        form.findViewById(R.id.basement_view).performClick();
        host.idle();
        shown(BasementDialog.class).findViewById(R.id.no_btn).performClick();
        host.settle(1000);
        chooseBrand(form.findViewById(R.id.brand_text), 1, 0);
        assertEquals("奥迪 A4L", text(form, R.id.brand_text));
        form.findViewById(R.id.car_number).findViewById(R.id.car_number_view).performClick();
        ((TextView) form.findViewById(R.id.car_number_edittext)).setText("京A12345");
        ((TextView) form.findViewById(R.id.remark)).setText("发动机无法启动");
        pickPhoto(form.findViewById(R.id.select_view));
        host.settle(1000);
        // CountPrice from the server: start price, the km beyond its 10 km, no traction
        String car = text(form, R.id.total_price).replace("预估 ￥", "");
        assertTrue(Double.parseDouble(car) > 200);
        assertEquals(Arrays.asList("基础费用", "其他费用", "总价"), priceRows(form));
        // a truck is priced again, with its extra: the price shown is the one the order is charged
        ((TabLayout) form.findViewById(R.id.tab_layout)).getTabAt(1).select();
        host.settle(1000);
        String total = text(form, R.id.total_price).replace("预估 ￥", "");
        assertTrue(Double.parseDouble(total) > Double.parseDouble(car));
        host.screenshot("e2-form");

        // confirm, then pay with Alipay, which is not here: the order stays unpaid
        form.findViewById(R.id.total_submit).performClick();
        host.settle(1000);
        OrderComfirmActivity confirm = (OrderComfirmActivity) host.top();
        assertEquals("北京大学", text(confirm, R.id.end_point));
        assertEquals("奥迪 A4L", text(confirm, R.id.board));
        confirm.findViewById(R.id.comfirm_submit).performClick();
        host.idle();
        PayDialog pay = shown(PayDialog.class);
        assertEquals("￥" + total, text(pay, R.id.price));
        host.screenshot("e3-pay");
        pay.findViewById(R.id.comfirm_submit).performClick();
        host.settle(2500);
        assertEquals("取消付款", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof OrderListActivity);

        JsonObject order = myOrders().get(0).getAsJsonObject();
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals(Double.parseDouble(total), order.get("totalPrice").getAsDouble(), 0);
        assertEquals("国贸大厦", order.get("site").getAsString());
        assertEquals("京A12345", order.get("carLicense").getAsString());
        assertEquals(901, order.get("carSeries").getAsInt());
        assertTrue(order.get("describesImage").getAsString().startsWith("http://api.rescue.example/files/"));

        // the order in 全部 and 拖车, not in 加油车; its row pays (Alipay: unpaid again) and cancels
        assertEquals(1, tab(0).getAdapter().getItemCount());
        assertEquals(0, tab(3).getAdapter().getItemCount());
        RecyclerView list = tab(1);
        View row = host.row(list, 0);
        assertEquals("待支付", text(row, R.id.order_status));
        assertEquals(View.GONE, row.findViewById(R.id.call_driver).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.order_delete).getVisibility());
        host.screenshot("e4-list-unpaid");
        payLeftUnpaid(row.findViewById(R.id.order_pay));
        row.findViewById(R.id.order_cancel).performClick();
        host.idle();
        shown(Alert.class).findViewById(R.id.alert_confirm).performClick();
        host.settle(1500);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(10, myOrders().get(0).getAsJsonObject().get("orderStatus").getAsInt());

        // the cancelled order is deleted from the list
        row = host.row(list, 0);
        assertEquals(View.GONE, row.findViewById(R.id.order_cancel).getVisibility());
        row.findViewById(R.id.order_delete).performClick();
        host.idle();
        shown(DeleteAlert.class).findViewById(R.id.alert_confirm).performClick();
        host.settle(1500);
        assertEquals(0, myOrders().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void homeAsksForLocationThroughSettingsAndTakesAnAddressFoundByItsName() {
        // location on but not allowed for the app: the home asks for it; once denied, no order starts and the home
        // sends the person to the settings
        host.location(LAT, LNG);
        host.firstStart();
        host.signIn("13912300002");
        MainActivity main = (MainActivity) host.top();
        host.grantPermissions = false;
        main.findViewById(R.id.location_text).performClick();
        host.idleFor(Duration.ofSeconds(1));
        assertEquals("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.next_btn).performClick();
        assertEquals("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.location_text).performClick();
        host.idle();
        shown(Alert.class).findViewById(R.id.alert_confirm).performClick();
        host.idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", host.lastOtherApp().getAction());
        host.back();

        // allowed: the rescue address is found by its name in the city (places near the fix are listed first) and moves the map there
        main = home("13912300002");
        main.findViewById(R.id.jiuyuan_address_value).performClick();
        host.settle(500);
        ChooseAddressActivity search = (ChooseAddressActivity) host.top();
        assertEquals("国贸大厦", ((TextView) ((RecyclerView) search.findViewById(R.id.address_list)).getChildAt(0).findViewById(R.id.title)).getText().toString());
        ((TextView) search.findViewById(R.id.search_text)).setText("三里屯");
        host.settle(500);
        host.screenshot("e1-choose-address");
        host.tapRow(search.findViewById(R.id.address_list), 0);
        host.idleFor(Duration.ofSeconds(1)); // the map's camera stop, then its address
        host.settle(1000);
        assertEquals("三里屯", text(main, R.id.jiuyuan_address_value));
        assertEquals(39.9334, Data.get().getCurrentAddress().getLat(), 1e-9);
        host.screenshot("e1-address-chosen");

        main.findViewById(R.id.jiuyuan_address_value).performClick();
        host.settle(500);
        search = (ChooseAddressActivity) host.top();
        search.findViewById(R.id.history_delete).performClick();
        host.idle();
        shown(DeleteAlert.class).findViewById(R.id.alert_confirm).performClick();
        host.idle();
        assertEquals(View.GONE, search.findViewById(R.id.history_view).getVisibility());
    }

    @Test
    public void orderFormChecksItsFieldsInTheCodesOrder() {
        MainActivity main = home("13912300003");
        main.findViewById(R.id.next_btn).performClick();
        host.settle(1000);
        OrderPageDialog form = shown(OrderPageDialog.class);
        shown(Alert.class).findViewById(R.id.alert_close).performClick();
        View submit = form.findViewById(R.id.total_submit);
        submit.performClick();
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        destination(form, "北京南站");
        submit.performClick();
        assertEquals("请选择是否在地库", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.basement_view).performClick();
        host.idle();
        shown(BasementDialog.class).findViewById(R.id.yes_btn).performClick();
        host.settle(1000);
        assertEquals("是", text(form, R.id.basement_value));
        submit.performClick();
        assertEquals("请填写车牌信息", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.car_number_edittext)).setText("京A12345");
        submit.performClick();
        assertEquals("请填写情况描述", ShadowToast.getTextOfLatestToast());
        // a new-energy plate has eight characters
        form.findViewById(R.id.car_number).findViewById(R.id.car_number_8).performClick();
        ((TextView) form.findViewById(R.id.remark)).setText("车辆侧翻");
        submit.performClick();
        assertEquals("请填写车牌信息", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.car_number_edittext)).setText("京AD12345");
        host.settle(1000);
        // the basement tow costs the traction extra on top of the start price and the km beyond it
        assertEquals("附加项目", priceRows(form).get(1));
        submit.performClick();
        host.settle(500);
        assertTrue(host.top() instanceof OrderComfirmActivity);
    }

    @Test
    public void fuelOrderIsPricedByTheServerAndPaidOnlyWhereTheTestSaysSo() {
        MainActivity main = home("13912300004");
        host.selectTab(1); // 加油车
        main.findViewById(R.id.next_btn).performClick();
        host.settle(1500);
        OrderPageDialog form = shown(OrderPageDialog.class);
        shown(Alert.class).findViewById(R.id.alert_close).performClick();
        assertEquals("应急救援油车", text(form, R.id.title_bar));
        form.findViewById(R.id.total_submit).performClick();
        assertEquals("请填写车牌信息", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.car_number_edittext)).setText("京A12345");
        form.findViewById(R.id.total_submit).performClick();
        assertEquals("请填写所属标号", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.number_text).performClick();
        host.idle();
        host.tapRow(shown(ListDialog.class).findViewById(R.id.alert_recycler), 1);
        host.settle(1000);
        assertEquals("95#", text(form, R.id.number_text));
        form.findViewById(R.id.total_submit).performClick();
        assertEquals("请填写所需油量", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.quantity_text)).setText("20");
        ((TextView) form.findViewById(R.id.remark)).setText("没油了");
        host.settle(1000);
        // 60 start price and 20 litres at the server's 95# price
        assertEquals("预估 ￥223.4", text(form, R.id.total_price));
        form.findViewById(R.id.total_submit).performClick();
        host.settle(1000);
        OrderComfirmActivity confirm = (OrderComfirmActivity) host.top();

        // WeChat pay: the served SDK finds no WeChat app, so nothing is paid and the screen stays
        confirm.findViewById(R.id.comfirm_submit).performClick();
        host.idle();
        PayDialog pay = shown(PayDialog.class);
        ((android.widget.RadioButton) pay.findViewById(R.id.pay_rb2)).setChecked(true);
        pay.findViewById(R.id.comfirm_submit).performClick();
        host.settle(1500);
        assertEquals(confirm, host.top());
        JsonObject wechat = myOrders().get(0).getAsJsonObject();
        assertEquals(0, wechat.get("orderStatus").getAsInt());
        assertEquals(223.4, wechat.get("totalPrice").getAsDouble(), 0);
        assertEquals("95#汽油", wechat.get("priceKey").getAsString());

        // Alipay, set paid by this test: the result screen; the provider's notice makes the order wait for a driver
        PayTask.setPaidForTest(true);
        try {
            confirm.findViewById(R.id.comfirm_submit).performClick();
            host.idle();
            ((android.widget.RadioButton) pay.findViewById(R.id.pay_rb1)).setChecked(true);
            pay.findViewById(R.id.comfirm_submit).performClick();
            host.settle(2500);
        } finally {
            PayTask.setPaidForTest(false);
        }
        assertTrue(host.top() instanceof PayResultActivity);
        assertTrue(confirm.isDestroyed());
        host.screenshot("e3-paid");
        long paid = myOrders().get(0).getAsJsonObject().get("id").getAsLong();
        host.server.notifyPaid(paid);
        assertEquals(1, myOrders().get(0).getAsJsonObject().get("orderStatus").getAsInt());
    }

    @Test
    public void orderDetailOpenedFromAPushIsPaidThroughTheStandInThenCancelled() {
        host.firstStart();
        host.signIn("13912300005");
        long order = placeOrder();
        host.back(); // the app closed: a push opens the detail
        OrderDetailActivity detail = openDetail(order);
        assertEquals("待支付", text(detail, R.id.order_state));
        assertTrue(text(detail, R.id.time).startsWith("支付倒计时"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_order).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.cancel_order).getVisibility());
        host.screenshot("e5-unpaid");
        payLeftUnpaid(detail.findViewById(R.id.pay_order));
        assertEquals(0, myOrders().get(0).getAsJsonObject().get("orderStatus").getAsInt());

        // started from a push, back opens the home, as it is not running
        host.back();
        assertTrue(host.top() instanceof MainActivity);

        // paid elsewhere: waiting for a driver, cancelled at once with the whole price refunded
        host.server.notifyPaid(order);
        detail = openDetail(order);
        assertEquals("待接单", text(detail, R.id.order_state));
        detail.findViewById(R.id.cancel_order).performClick();
        host.settle(1000);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        JsonObject cancelled = myOrders().get(0).getAsJsonObject();
        assertEquals(10, cancelled.get("orderStatus").getAsInt());
        assertEquals(cancelled.get("totalPrice").getAsDouble(), cancelled.get("refundMoney").getAsDouble(), 0);
    }

    @Test
    public void orderDetailTracksTheDriverAndCallsHim() {
        home("13912300006");
        long order = placeOrder();
        host.server.notifyPaid(order);
        String driver = host.login("driver", "13712300006");
        host.ok("driver/order/getPendingOrderList", driver, "lat", 39.9300, "lng", 116.4400, "pageSize", 10, "pageNum", 1);
        host.server.assign(order, info(driver).get("id").getAsLong());

        // the taken order's row calls the driver
        host.tap(R.id.order);
        RecyclerView list = tab(0);
        assertEquals("进行中", text(host.row(list, 0), R.id.order_status));
        host.row(list, 0).findViewById(R.id.call_driver).performClick();
        host.idle();
        assertEquals("tel:13712300006", host.lastOtherApp().getData().toString());

        // its detail (location allowed, so the route is planned when the order comes in)
        OrderDetailActivity detail = openDetail(list);
        assertEquals("司机已接单", text(detail, R.id.order_state));
        assertEquals("司机0006", text(detail, R.id.person_nickname));
        // the route from the driver through the rescue site to the destination, with its markers
        host.screenshot("e5-track");
        assertTrue(((TextureMapView) detail.findViewById(R.id.map_view)).getMap().getMapScreenMarkers().size() > 1);
        int calls = host.otherApps.size();
        detail.findViewById(R.id.call_phone).performClick();
        host.idle();
        assertEquals(calls + 1, host.otherApps.size());
        assertEquals("tel:13712300006", host.lastOtherApp().getData().toString());

        host.ok("driver/order/arriveSite", driver, "orderId", order, "lat", 39.9120, "log", 116.4600);
        host.back();
        detail = openDetail(list);
        assertEquals("司机已到达救援地", text(detail, R.id.order_state));
        detail.findViewById(R.id.call_phone).performClick();
        host.idle();
        assertEquals("tel:13712300006", host.lastOtherApp().getData().toString());
    }

    @Test
    public void complaintIsSentWithItsPhotosAndItsDetailFollowsTheAppeal() {
        home("13912300007");
        long order = placeOrder();
        host.server.notifyPaid(order);
        String driver = host.login("driver", "13712300007");
        host.server.assign(order, info(driver).get("id").getAsLong());
        host.ok("driver/order/arriveSite", driver, "orderId", order, "lat", 39.9120, "log", 116.4600);
        host.ok("driver/order/sceneImage", driver, "orderId", order, "describesImage", "http://api.rescue.example/files/scene.jpg");
        host.ok("driver/order/completedOrder", driver, "orderId", order, "lat", 39.9830, "log", 116.3160);

        // the done order's row opens the complaint screen
        host.tap(R.id.order);
        RecyclerView list = tab(0);
        host.row(list, 0).findViewById(R.id.order_complaint).performClick();
        host.idle();
        ComplaintActivity complaint = (ComplaintActivity) host.top();
        assertEquals("我要投诉", text(complaint, R.id.title_bar));
        assertEquals(View.GONE, complaint.findViewById(R.id.phone_view).getVisibility());
        complaint.findViewById(R.id.comfirm_submit).performClick();
        assertEquals("请填写情况描述", ShadowToast.getTextOfLatestToast());
        ((TextView) complaint.findViewById(R.id.remark)).setText("司机态度恶劣，车辆被刮伤");
        complaint.findViewById(R.id.comfirm_submit).performClick();
        assertEquals("请添加反馈图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(complaint.findViewById(R.id.select_view));
        host.screenshot("e6-complaint");
        complaint.findViewById(R.id.comfirm_submit).performClick();
        host.settle(2000);
        assertTrue(host.top() instanceof ResultActivity);
        assertTrue(complaint.isDestroyed());
        String me = UserSp.get().getToken();
        JsonObject filed = host.data("app/order/getOrderComplaintDetails", me, "orderId", order);
        assertEquals(0, filed.get("status").getAsInt());
        assertTrue(filed.get("userImage").getAsString().startsWith("http://api.rescue.example/files/"));

        // the driver's appeal; the row's complaint detail, where the user keeps it for the platform
        host.ok("driver/order/updateComplaint", driver, "orderId", order, "content", "刮痕为原有", "image", "");
        host.back();
        assertEquals(View.GONE, host.row(list, 0).findViewById(R.id.order_complaint).getVisibility());
        host.row(list, 0).findViewById(R.id.order_complaint_detail).performClick();
        host.settle(1000);
        ComplaintDetailActivity detail = (ComplaintDetailActivity) host.top();
        assertEquals("司机态度恶劣，车辆被刮伤", text(detail, R.id.user_remark));
        assertEquals("刮痕为原有", text(detail, R.id.driver_remark));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.total_view).getVisibility());
        host.screenshot("e6-complaint-detail");
        detail.findViewById(R.id.continue_btn).performClick();
        host.settle(1000);
        assertEquals("已坚持投诉，等待平台处理", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isDestroyed());
        assertEquals(3, host.data("app/order/getOrderComplaintDetails", me, "orderId", order).get("status").getAsInt());
    }

    // ---- the host's and the outside world's part

    /** Location allowed, a fix where the device is, the app started from the launcher and signed in through its code
     *  login. */
    private MainActivity home(String phone) {
        host.location(LAT, LNG);
        host.allowLocation();
        host.firstStart();
        host.signIn(phone);
        MainActivity main = (MainActivity) host.top();
        host.idleFor(Duration.ofSeconds(1));
        host.settle(1000);
        return main;
    }

    /** The destination found by a keyword in the form's address search, its first place chosen. */
    private void destination(OrderPageDialog form, String keyword) {
        form.findViewById(R.id.end_point_text).performClick();
        host.settle(500);
        ((TextView) host.top().findViewById(R.id.search_text)).setText(keyword);
        host.settle(500);
        host.tapRow(host.top().findViewById(R.id.address_list), 0);
        host.settle(1000);
    }

    /** The picker answering with one photo. */
    private void pickPhoto(View selectView) {
        host.otherAppAnswer = intent -> host.picked(host.photo("photo"));
        RecyclerView grid = selectView.findViewById(R.id.recycler);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        host.idle();
        host.otherAppAnswer = null;
    }

    /** Brand row (after the hot-brand header) and model row tapped in the pickers a view opens. */
    private void chooseBrand(View opener, int brandRow, int modelRow) {
        opener.performClick();
        host.settle(1000);
        ChooseBrandActivity brands = (ChooseBrandActivity) host.top();
        ListView list = brands.findViewById(R.id.name_listview);
        list.performItemClick(list.getChildAt(brandRow), brandRow, brandRow);
        host.settle(1000);
        ChooseModelActivity models = (ChooseModelActivity) host.top();
        host.tapRow(models.findViewById(R.id.recycler), modelRow);
        host.settle(500);
    }

    /** The order detail as a push tap opens it: the order put in Data, isJPush set. */
    private OrderDetailActivity openDetail(long order) {
        OrderListVo vo = new OrderListVo();
        vo.setid(order);
        Data.get().setOrderListVo(vo);
        OrderDetailActivity detail;
        synchronized (host.server) { // the server answers after the screen has started, as over a network
            detail = host.launch(OrderDetailActivity.class, new Intent().putExtra("isJPush", true));
        }
        host.settle(1500);
        return detail;
    }

    /** Alipay chosen in the pay dialog the button opens: the stand-in answers unpaid. */
    private void payLeftUnpaid(View button) {
        button.performClick();
        host.idle();
        shown(PayDialog.class).findViewById(R.id.comfirm_submit).performClick();
        host.settle(1500);
        assertEquals("取消付款", ShadowToast.getTextOfLatestToast());
    }

    /** The order detail as the list's first row opens it. */
    private OrderDetailActivity openDetail(RecyclerView list) {
        synchronized (host.server) { // the server answers after the screen has started, as over a network
            host.tapRow(list, 0);
        }
        host.settle(1500);
        return (OrderDetailActivity) host.top();
    }

    /** The order list's tab selected; its list once its orders came. */
    private RecyclerView tab(int index) {
        host.selectTab(index);
        host.settle(1000);
        return ((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage + ":" + index).getView().findViewById(R.id.recycler_view);
    }

    /** A tow order the signed-in user placed earlier (Alipay, unpaid); its id. */
    private long placeOrder() {
        return host.placeOrder(UserSp.get().getToken(), "orderType", 0, "areaId", 110105, "site", "国贸大厦",
                "destination", "北京朝阳4S店", "payType", 1, "describes", "发动机无法启动", "phone", UserSp.get().getPhone(),
                "carType", 0, "carLicense", "京A12345", "isTraction", 0, "carSeries", 901,
                "sitePosition", point(LAT, LNG), "destinationPosition", point(39.9830, 116.3160));
    }

    private JsonObject info(String token) {
        return host.data("driver/person/getUserInfo", token);
    }

    /** What the server holds: the signed-in account's orders, newest first. */
    private JsonArray myOrders() {
        return host.orders(UserSp.get().getToken());
    }

    @SuppressWarnings("unchecked")
    private static List<String> priceRows(OrderPageDialog form) {
        form.findViewById(R.id.total_view).performClick();
        PopupWindow popup = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.recycler);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((BaseQuickAdapter<TextBean, ?>) rows.getAdapter()).getItem(i).getTitle());
        }
        popup.dismiss();
        return titles;
    }
}
