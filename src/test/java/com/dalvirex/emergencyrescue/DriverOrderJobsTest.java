/*
 * Drives a paid user order through the driver app's screens under Robolectric, one test per driver
 * job, against the server that AppHost runs. Each test first calls placeOrder, which logs the user
 * in through the user API, places and pays an order at a new site name and, on the first call with
 * a driver phone, runs startDriver to log the driver in through the app and certify them. The
 * fields userToken, driverToken, orderId and site carry that state between the helpers, and site
 * is how this test's rows and screens are found. Orders needed only in a later state are moved
 * there through the API with driver or workToDone. Results are checked both on screen and through
 * userOrder, the user's view of the same order.
 */
package com.dalvirex.emergencyrescue;

import static com.dalvirex.emergencyrescue.AppHost.hasMarker;
import static com.dalvirex.emergencyrescue.AppHost.point;
import static com.dalvirex.emergencyrescue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.service.websocket.WebSocketManager;
import com.dalvirex.emergencyrescue.ui.activity.order.ComplaintDetailActivity;
import com.dalvirex.emergencyrescue.ui.activity.result.PayResultActivity;
import com.dalvirex.emergencyrescue.ui.activity.result.ResultActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth.DriverAuthResultActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.DriverAppealActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverComfirmActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverDetailActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverDetailFinishActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverListActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.PhotoUploadActivity;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ImageViewDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * An order the user placed and paid (through the user API as the user app calls it) worked by a
 * certified driver through the driver app's screens against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverOrderJobsTest {

    /**
     * The device location each driver start reports; the order's site and destination points lie a
     * little away from it.
     */
    private static final double LAT = 39.9087, LNG = 116.3975;

    /**
     * JUnit makes a new instance for each test method, so every test gets its own host and starts
     * with null tokens and no order.
     */
    private final AppHost host = new AppHost();
    /**
     * Set by placeOrder and startDriver; placeOrder logs the user in only while userToken is null,
     * so a second order in one test reuses the same user and driver.
     */
    private String userToken, driverToken;
    /**
     * orderId and site always describe the latest placeOrder; a test that needs an earlier order
     * must copy them before placing another.
     */
    private long orderId;
    private String site;

    // ---- one test a job

    /** Offer -> accept -> map with the route -> arrive -> scene photos -> complete: the order is done. */
    @Test
    public void acceptArrivePhotosAndCompleteMoveTheOrderToDone() {
        placeOrder("13900000101", "13800000101");
        openOffer();
        // The offer screen must show the site this test placed, not that of another order in the
        // list.
        assertEquals(site, text(host.top(), R.id.start_point));
        assertEquals("基础费用, 附加项目 and 总价", 3, ((RecyclerView) host.top().findViewById(R.id.total_recycler)).getAdapter().getItemCount());
        host.tapRow(host.top().findViewById(R.id.photo_recycler), 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageViewDialog);
        host.screenshot("b4-offer-photo");
        ShadowDialog.getLatestDialog().dismiss();
        // Before accepting, Data reports no driver status; accepting has to turn it on.
        assertFalse(Data.get().isDriverStatus());

        host.tap(R.id.accept_btn);
        // until polls, because the screen switch, the state text and the status flag each arrive
        // after separate server answers.
        host.until(() -> host.top() instanceof OrderDriverDetailActivity && "已接单".equals(text(host.top(), R.id.order_state))
                && Data.get().isDriverStatus());
        assertTrue(host.top() instanceof OrderDriverDetailActivity);
        assertEquals("已接单", text(host.top(), R.id.order_state));
        // The user API reports status 2 once the driver accepts; arriving moves it to 3 and
        // completing to 4.
        assertEquals(2, userOrder().get("orderStatus").getAsInt());
        assertTrue("the server answered the DRIVER_STATUS sent on accept", Data.get().isDriverStatus());

        // the map stand-in: the straight route from the driver through the site to the destination, with their markers
        TextureMapView map = host.top().findViewById(R.id.map_view);
        // These points equal placeOrder's sitePosition and destinationPosition, so the markers
        // show the detail drew this order's route.
        host.until(() -> hasMarker(map, 39.915, 116.404) && hasMarker(map, 39.95, 116.45));
        assertTrue(hasMarker(map, 39.915, 116.404));
        assertTrue(hasMarker(map, 39.95, 116.45));
        host.screenshot("b5-detail-map");

        host.tap(R.id.call_phone);
        // The call button dials the user phone that placeOrder was given.
        assertEquals("tel:13900000101", host.lastOtherApp().getDataString());
        // Counting the intents sent to other apps before the tap lets the next check show that
        // navigation sent none while no navigation app is installed.
        int asked = host.otherApps.size();
        host.tap(R.id.start_point_navigation);
        assertEquals("no navigation app installed: nothing opens", asked, host.otherApps.size());
        // Installing a package of this name through the shadow package manager makes the same
        // button hand its intent to that app.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(host.app.getPackageManager()).installPackage(baidu);
        host.tap(R.id.start_point_navigation);
        assertEquals("com.baidu.BaiduMap", host.lastOtherApp().getPackage());

        // The end-point button appears only after the server answers the arrival, so the test
        // waits for it rather than tapping at once.
        host.tap(R.id.reach_start_point);
        host.until(() -> host.top().findViewById(R.id.reach_end_point).getVisibility() == View.VISIBLE);
        assertEquals(3, userOrder().get("orderStatus").getAsInt());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.reach_end_point).getVisibility());
        host.tap(R.id.reach_end_point);
        host.idle();
        assertTrue(host.top() instanceof PhotoUploadActivity);

        // Submitting with no photo is refused with a toast naming the first required photo.
        host.tap(R.id.refuse_btn);
        assertEquals("背车照(含车牌)不能为空", ShadowToast.getTextOfLatestToast());
        // Set before the rows are tapped: each row tap starts the picker, and otherAppAnswer hands
        // back the file.
        answerPickerWithPhoto();
        // Rows 1 to 4 each get a photo; the final check counts four links in the order's
        // driverImage.
        for (int row = 1; row <= 4; row++) {
            host.tapRow(host.top().findViewById(R.id.recycler), row);
        }
        host.screenshot("b8-photo-upload");
        host.tap(R.id.refuse_btn);
        host.until(() -> host.top() instanceof PayResultActivity);
        assertTrue(host.top() instanceof PayResultActivity);
        assertEquals("订单已完成", text(host.top(), R.id.title));
        host.screenshot("b8-result");
        JsonObject done = userOrder();
        assertEquals(4, done.get("orderStatus").getAsInt());
        assertEquals(4, done.get("driverImage").getAsString().split(",").length);
    }

    /** Refuse: the offer closes, the order stays waiting for another driver and leaves this driver's list. */
    @Test
    public void refusedOfferLeavesThePendingList() {
        // Passing a driver phone logs the driver in, so the home's waiting tab is on screen for
        // openOffer.
        placeOrder("13900000102", "13800000102");
        openOffer();
        host.tap(R.id.refuse_btn);
        // The list may refresh after the offer closes, so the wait also covers the site vanishing
        // from the screen now on top.
        host.until(() -> !(host.top() instanceof OrderDriverComfirmActivity) && find(host.top().getWindow().getDecorView(), site) == null);
        assertEquals("已拒绝该订单", ShadowToast.getTextOfLatestToast());
        assertFalse(host.top() instanceof OrderDriverComfirmActivity);
        assertNull(find(host.top().getWindow().getDecorView(), site));
        // The user side still reports status 1: refusing only drops the order from this driver's
        // list.
        assertEquals(1, userOrder().get("orderStatus").getAsInt());
    }

    /** Cancel with no location fix known (location denied): accept and cancel still work; the order waits again. */
    @Test
    public void cancelGivesTheOrderBackAlsoWithoutAFix() {
        // A null driver phone keeps placeOrder from starting the driver, so location can be denied
        // and the address cleared first.
        placeOrder("13900000103", null);
        // With grantPermissions false, startDriver skips allowLocation.
        host.grantPermissions = false;
        // Data is a singleton, so an address from earlier work is cleared; the check after
        // openOffer shows the app still has none.
        Data.get().setCurrentAddress(null);
        startDriver("13800000103");
        openOffer();
        assertNull(Data.get().getCurrentAddress());
        host.tap(R.id.accept_btn);
        host.until(() -> host.top() instanceof OrderDriverDetailActivity && "已接单".equals(text(host.top(), R.id.order_state)));
        assertTrue(host.top() instanceof OrderDriverDetailActivity);
        assertEquals(2, userOrder().get("orderStatus").getAsInt());

        cancelFromTheDetail();
        JsonObject order = userOrder();
        assertEquals(1, order.get("orderStatus").getAsInt());
        // Cancelling restores status 1 and removes driverId, so another driver can take the order.
        assertFalse(order.has("driverId"));
    }

    /** The history lists the done order under 全部 and 已完成 and opens its detail with the scene photos;
     *  an accepted one is cancelled from its history detail, which then shows it waiting again. */
    @Test
    public void historyListsTheDoneOrderAndItsDetail() {
        placeOrder("13900000104", "13800000104");
        // Kept because the next placeOrder overwrites orderId and site.
        long accepted = orderId;
        String acceptedSite = site;
        // Accepted only through the API, so this order stays accepted while the second is worked
        // to done.
        driver("receivingOrder", accepted);
        // Reuses both tokens; no new driver login happens.
        placeOrder("13900000104", null);
        workToDone();

        host.tap(R.id.order);
        assertTrue(host.top() instanceof OrderDriverListActivity);
        // Gives the list's requests time to load before rows are searched.
        host.await(1000);
        assertNotNull(find(page(), site));
        assertNotNull(find(page(), acceptedSite));
        // Tab 2 shows the done order but not the accepted one.
        tab(2);
        View row = row(page(), site);
        assertEquals("已完成", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
        assertNull(find(page(), acceptedSite));
        host.screenshot("b6-history-done");
        row.performClick();
        host.until(() -> host.top() instanceof OrderDriverDetailFinishActivity && "订单已完成".equals(text(host.top(), R.id.order_state)));
        assertTrue(host.top() instanceof OrderDriverDetailFinishActivity);
        assertEquals("订单已完成", text(host.top(), R.id.order_state));
        assertEquals(4, ((RecyclerView) host.top().findViewById(R.id.photo_select_recycler)).getAdapter().getItemCount());
        host.screenshot("b7-history-detail");
        host.back();

        // Tab 1 shows the accepted order, whose detail still offers cancelling.
        tab(1);
        row(page(), acceptedSite).performClick();
        host.await(1500);
        cancelFromTheDetail();
    }

    /** The user complains about the done order; the driver appeals it from 异常单 with text and two photos. */
    @Test
    public void appealMovesTheComplaintToReview() {
        placeOrder("13900000105", "13800000105");
        workToDone();
        // The complaint is filed on the user side with a newly uploaded photo's URL.
        user("addComplaint", "orderId", orderId, "content", "到场太慢", "image", upload(userToken, "app"));

        host.tap(R.id.order);
        // Tab 3 lists orders with a complaint.
        tab(3);
        View row = row(page(), site);
        assertEquals("用户投诉", ((TextView) row.findViewById(R.id.abnormal_text)).getText().toString());
        row.findViewById(R.id.appeal_btn).performClick();
        host.until(() -> host.top() instanceof DriverAppealActivity && "到场太慢".equals(text(host.top(), R.id.user_remark)));
        assertTrue(host.top() instanceof DriverAppealActivity);
        assertEquals("到场太慢", text(host.top(), R.id.user_remark));
        ((TextView) host.top().findViewById(R.id.remark)).setText("路上拥堵，已提前电话告知");
        host.tap(R.id.comfirm_submit);
        assertEquals("请添加反馈图片", ShadowToast.getTextOfLatestToast());
        // The picker answers with two files at once; the last check shows each kept its own link.
        host.otherAppAnswer = intent -> host.picked(host.photo("scene1"), host.photo("scene2"));
        RecyclerView photos = host.top().findViewById(R.id.select_view).findViewById(R.id.recycler);
        // Tapping the first cell of the select view's grid starts the picker.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.await(500);
        host.screenshot("b9-appeal");
        host.tap(R.id.comfirm_submit);
        host.until(() -> host.top() instanceof ResultActivity);
        assertTrue(host.top() instanceof ResultActivity);
        JsonObject complaint = user("getOrderComplaintDetails", "orderId", orderId).getAsJsonObject("data");
        // The complaint shows status 1 once the driver's appeal is stored, with the driver's text
        // and photos.
        assertEquals(1, complaint.get("status").getAsInt());
        assertEquals("路上拥堵，已提前电话告知", complaint.get("driverContent").getAsString());
        // the two photos went up at once and each keeps its own link
        assertEquals(2, java.util.Arrays.stream(complaint.get("driverImage").getAsString().split(",")).distinct().count());
    }

    /** The user keeps the complaint -> 申诉失败 with 平台介入 dialling the service; the platform rules -> its text. */
    @Test
    public void outcomeScreensFollowTheComplaint() {
        placeOrder("13900000106", "13800000106");
        workToDone();
        // Complaint, appeal and the user's keeping the complaint all go through the APIs, so the
        // row is already in the failed-appeal state when the list opens.
        user("addComplaint", "orderId", orderId, "content", "到场太慢", "image", "");
        // driver puts orderId first and the following pairs after it.
        driver("updateComplaint", orderId, "content", "路上拥堵", "image", "");
        // Status 3 is the value after which the row reads the failed-appeal text.
        user("delComplaint", "orderId", orderId, "status", 3);

        host.tap(R.id.order);
        tab(3);
        View row = row(page(), site);
        assertEquals("申诉失败", ((TextView) row.findViewById(R.id.abnormal_text)).getText().toString());
        row.findViewById(R.id.appeal_result).performClick();
        host.idle();
        assertTrue(host.top() instanceof DriverAuthResultActivity);
        assertEquals("申诉失败", text(host.top(), R.id.title));
        host.screenshot("b10-appeal-failed");
        host.tap(R.id.call_btn);
        // The call button on the failure screen dials the service number.
        assertEquals("tel:4008123999", host.lastOtherApp().getDataString());
        host.back();

        // host.server.rule stores the platform's ruling for this order; the list is then left and
        // reopened so its rows are fetched again.
        host.server.rule(orderId, "平台核实：司机已按约到场，投诉不成立");
        host.back();
        host.tap(R.id.order);
        tab(3);
        row(page(), site).findViewById(R.id.appeal_result).performClick();
        // With a ruling stored, the result button opens the complaint detail instead of the
        // failure screen.
        host.until(() -> host.top() instanceof ComplaintDetailActivity && text(host.top(), R.id.result_remark).length() > 0);
        assertTrue(host.top() instanceof ComplaintDetailActivity);
        assertEquals("平台核实：司机已按约到场，投诉不成立", text(host.top(), R.id.result_remark));
        assertEquals(View.GONE, host.top().findViewById(R.id.total_view).getVisibility());
        host.screenshot("b10-complaint-ruled");
    }

    // ---- rules

    /** An offer the user cancelled meanwhile: accepting it is refused, the app shows why and opens no detail. */
    @Test
    public void acceptingAnOrderCancelledMeanwhileIsRefused() {
        placeOrder("13900000107", "13800000107");
        openOffer();
        // The user cancels while the offer screen is already open, so the screen still shows the
        // order as open.
        user("cancellationOrder", "orderId", orderId);
        host.tap(R.id.accept_btn);
        // The refusal toast comes from the server's answer; status 10 is what the user's cancel
        // leaves.
        host.until(() -> "订单已取消的订单不能接单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单已取消的订单不能接单", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof OrderDriverComfirmActivity);
        assertEquals(10, userOrder().get("orderStatus").getAsInt());
    }

    // ---- the user side, through the user API as the user app calls it

    /** The user logs in, places a tow order with a photo near the driver, and pays it; the driver logs in if named. */
    private void placeOrder(String userPhone, String driverPhone) {
        if (userToken == null) {
            userToken = host.login("app", userPhone);
        }
        // nanoTime modulo 100000 keeps up to five digits: 1234567890123 gives 90123 and the site
        // reads 建国路90123号, distinct enough that find matches this order's row and not an earlier
        // one's.
        site = "建国路" + System.nanoTime() % 100000 + "号";
        // Pairs of field name and value; sitePosition and destinationPosition are the points the
        // map markers are later checked against.
        orderId = host.placeOrder(userToken, "orderType", 0, "areaId", 110105, "site", site, "destination", "望京修理厂",
                "payType", 0, "describes", "车辆无法启动", "phone", userPhone, "carType", 0, "carLicense", "京A12345",
                "isTraction", 1, "carSeries", 101, "sitePosition", point(39.915, 116.404),
                "destinationPosition", point(39.95, 116.45), "describesImage", upload(userToken, "app"));
        // After paying, notifyPaid tells the server of the payment; openOffer then expects the
        // order in the home's waiting tab.
        user("immediatePayment", "orderId", orderId, "payType", 0);
        host.server.notifyPaid(orderId);
        // The driver starts at most once per test, and only when a phone is given.
        if (driverPhone != null && driverToken == null) {
            startDriver(driverPhone);
        }
    }

    /**
     * The user's view of the order; tests read orderStatus, driverId and driverImage from it.
     */
    private JsonObject userOrder() {
        return user("getOrderDetails", "orderId", orderId).getAsJsonObject("data");
    }

    /**
     * host.ok takes the path, the token and alternating names and values.
     */
    private JsonObject user(String call, Object... params) {
        return host.ok("app/order/" + call, userToken, params);
    }

    /** The driver's own calls, for orders a test only needs in a later state. */
    private void driver(String call, long id, Object... params) {
        // Prepends orderId: driver("arriveSite", 7, "lat", 39.915, "log", 116.404) sends orderId,
        // 7, lat, 39.915, log, 116.404, six values in all.
        Object[] all = new Object[params.length + 2];
        all[0] = "orderId";
        all[1] = id;
        System.arraycopy(params, 0, all, 2, params.length);
        host.ok("driver/order/" + call, driverToken, all);
    }

    private void workToDone() {
        // The screens' steps through the API: accept, arrive at the site point, scene photos,
        // complete at the destination point.
        driver("receivingOrder", orderId);
        driver("arriveSite", orderId, "lat", 39.915, "log", 116.404);
        String photo = upload(driverToken, "driver");
        // One upload joined four times with commas, so the history detail counts four photos.
        driver("sceneImage", orderId, "describesImage", String.join(",", photo, photo, photo, photo));
        driver("completedOrder", orderId, "lat", 39.95, "log", 116.45);
    }

    // ---- the driver app

    /** The README's start: splash, consent, the home, a code login; then the driver is certified through the server API. */
    private void startDriver(String phone) {
        // Set before start so the home can locate once permissions allow it.
        host.location(LAT, LNG);
        if (host.grantPermissions) {
            host.allowLocation();
        }
        // firstStart brings up splash and consent and ends on the driver home.
        host.firstStart();
        host.top().findViewById(R.id.login_tips).performClick();
        host.idle();
        host.signIn(phone);
        host.idleFor(Duration.ofSeconds(3));
        // Waiting for the socket means the home has finished logging in, so the stored token is
        // the new one.
        host.until(() -> WebSocketManager.getInstance().isConnect());
        driverToken = UserSp.get().getToken();
        // Real name and certification go through the server API; the driver stays uncertified
        // without them.
        host.realName(driverToken);
        host.certify(driverToken, 0, upload(driverToken, "driver"));
    }

    /** The home's 待接单 tab: the row of this test's order opens the offer. */
    private void openOffer() {
        // The home's waiting list is an ExpandableListView, so the row is that list's child
        // holding the site text.
        View row = row(host.top().getWindow().getDecorView(), site, ExpandableListView.class);
        ExpandableListView list = (ExpandableListView) row.getParent();
        // Item clicks in an AdapterView reach its listeners through performItemClick with the
        // row's position.
        list.performItemClick(row, list.getPositionForView(row), 0);
        host.until(() -> host.top() instanceof OrderDriverComfirmActivity && site.equals(text(host.top(), R.id.start_point)));
        assertTrue(host.top() instanceof OrderDriverComfirmActivity);
    }

    /** The detail's 取消订单, confirmed: the screen shows the order waiting again, with no cancel button. */
    private void cancelFromTheDetail() {
        // The cancel needs the confirmation dialog's confirm before anything is sent.
        host.tap(R.id.cancel_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();
        host.until(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()) && "待接单".equals(text(host.top(), R.id.order_state)));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("待接单", text(host.top(), R.id.order_state));
        // The cancel button is hidden once the order is waiting again.
        assertEquals(View.GONE, host.top().findViewById(R.id.cancel_order).getVisibility());
    }

    /** The picker hands back a photo the way the platform's picker does: a content uri of an image file. */
    private void answerPickerWithPhoto() {
        // Made once, so each picker answer returns the same file.
        File file = host.photo("scene");
        host.otherAppAnswer = intent -> host.picked(file);
    }

    private void tab(int index) {
        // After selectTab the wait gives the tab's page time to load.
        host.selectTab(index);
        host.await(1000);
    }

    /** The page of the order list's selected tab (the pager's fragments are tagged by position). */
    private View page() {
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and
        // position, so current item 2 finds the fragment tagged with ":2".
        androidx.viewpager.widget.ViewPager pager = host.top().findViewById(R.id.viewpage);
        return ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage + ":" + pager.getCurrentItem()).getView();
    }

    private View row(View page, String text) {
        return row(page, text, RecyclerView.class);
    }

    /** The row of a list of that class that shows the text. */
    private View row(View page, String text, Class<? extends ViewGroup> list) {
        // Fails with the text named when no shown view holds it.
        View view = find(page, text);
        assertNotNull("the list shows " + text, view);
        // Climbs parents until the parent is a list of the wanted class, so the result is the
        // list's item view, not the TextView.
        while (!list.isInstance(view.getParent())) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The shown TextView with exactly this text, or null. */
    private static View find(View view, String text) {
        // Only shown views match, so copies of the text on hidden tabs or pages are skipped;
        // matching is exact.
        if (view instanceof TextView && view.isShown() && text.equals(text(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order; the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Uploads a new photo as the app's upload does and returns its URL. */
    private String upload(String token, String side) {
        // Each call makes a new photo file, so each upload returns its own link.
        File file = host.photo("upload");
        // A multipart form with a single part named file.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream"))).build();
        // The side chooses the path and the header: driver sends driverToken, any other side sends
        // token.
        Request request = new Request.Builder().url("http://api.rescue.example/prod-api/" + side + "/file/upload").post(body)
                .header(side.equals("driver") ? "driverToken" : "token", token).build();
        // The response closes with the try block; the link is read from data.url of its JSON body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        } catch (IOException e) {
            // IO failures become unchecked so the helpers need not declare them.
            throw new IllegalStateException(e);
        }
    }
}
