/*
 * Exercises the driver home screen end to end. Each test sets the device fix and permissions on an
 * AppHost, places and pays tow orders over the server's HTTP API through placePaidOrder, launches
 * MainDriverActivity, signs a driver in, then reads what the screen drew. rows and distances walk
 * a tab page's expandable list adapter and collect the visible TextView texts, so assertions
 * compare plain strings such as 距您2.5公里. Every test uses its own phones and region because orders
 * persist on the server across tests. leaveApp finishes every activity after each test so the
 * home's teardown has run before the next one starts.
 */
package com.dalvirex.emergencyrescue;

import static com.dalvirex.emergencyrescue.AppHost.page;
import static com.dalvirex.emergencyrescue.AppHost.point;
import static com.dalvirex.emergencyrescue.AppHost.shown;
import static com.dalvirex.emergencyrescue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.CommonSp;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.service.websocket.WebSocketManager;
import com.dalvirex.emergencyrescue.ui.activity.ChooseCityActivity;
import com.dalvirex.emergencyrescue.ui.dialog.alert.NoticeAlert;
import com.dalvirex.emergencyrescue.ui_driver.activity.MainDriverActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverComfirmActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The driver home: locating, the two task tabs, a dispatched order, location denied, back.
 * Each test works far from the others' orders (the server lists pending orders within 100 km and lives for the JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class DriverHomeJobsTest {

    /**
     * JUnit 4 builds a new test instance per test method, so each test gets a fresh host.
     */
    private final AppHost host = new AppHost();

    @After
    public void leaveApp() {
        // the driver leaves the app: the home unbinds the socket and stops the keep-alive service
        while (host.top() != null) {
            host.top().finish();
            host.idle();
        }
    }

    @Test
    public void locateFillsHomeAndPendingTab() {
        // Granted before launch, so the home's location request succeeds on the first ask.
        host.allowLocation();
        host.location(30.6560, 104.0810);
        // The order is paid before the driver signs in, so the first pending list holds it; from
        // the fix at 30.6560,104.0810 it is drawn 2.5 km away.
        placePaidOrder("13700009101", 30.67, 104.06);
        MainDriverActivity home = host.launch(MainDriverActivity.class);
        host.signIn("13900009101");
        host.settle(1000);
        host.screenshot("b1-located");

        // the city and the place at the fix
        assertEquals("成都市", text(home, R.id.city_name));
        assertEquals("春熙路", text(home, R.id.local_text));
        // The fix is kept twice: as GeoPoint JSON in CommonSp and as the current address in Data.
        GeoPoint last = new Gson().fromJson(CommonSp.get().getLastLocation(), GeoPoint.class);
        assertEquals(30.6560, last.getLat(), 1e-9);
        assertEquals(104.0810, last.getLng(), 1e-9);
        assertEquals(30.6560, Data.get().getCurrentAddress().getLat(), 1e-9);
        assertEquals(List.of("距您2.5公里"), distances(home));

        // The new fix is set before the re_local tap, so the relocation reads it.
        host.location(30.6640, 104.0560);
        home.findViewById(R.id.re_local).performClick();
        // The placeholder text appears at once on the tap, before settle lets the new fix arrive.
        assertEquals("定位中", text(home, R.id.local_text));
        host.settle(1000);
        assertEquals("宽窄巷子", text(home, R.id.local_text));
        assertEquals(30.6640, Data.get().getCurrentAddress().getLat(), 1e-9);
        // The distance is recomputed from the new fix; under a kilometre it is drawn in metres
        // (770米) rather than 公里.
        assertEquals(List.of("距您770米"), distances(home));
    }

    @Test
    public void tabsListServersOrdersGroupedByDay() {
        host.allowLocation();
        host.location(29.65, 91.13);
        MainDriverActivity home = host.launch(MainDriverActivity.class);
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Logged out, the pending tab is disabled, the login tip is shown and the list is empty.
        assertFalse(tabs.getTabAt(0).view.isEnabled());
        assertEquals(View.VISIBLE, home.findViewById(R.id.login_tips).getVisibility());
        assertEquals(List.of(), rows(home, 0));

        placePaidOrder("13700009102", 29.70, 91.20);
        // The near order's id is kept to check which order the first row opens.
        long near = placePaidOrder("13700009102", 29.66, 91.14);
        host.signIn("13900009102");
        host.settle(1000);
        assertTrue(tabs.getTabAt(0).view.isEnabled());
        String today = LocalDate.now().toString();
        List<String> rows = rows(home, 0);
        // The first group header is today's ISO date, followed by the order count for that day.
        assertEquals(Arrays.asList(today, "共2单"), rows.subList(0, 2));
        // Rows are drawn nearest first: 1.5 km before 8.8 km.
        assertTrue(rows.indexOf("距您1.5公里") < rows.indexOf("距您8.8公里"));

        // One more nearby order plus twenty spaced 0.001° apart in longitude gives 23 orders in
        // range.
        placePaidOrder("13700009102", 29.60, 91.10);
        for (int i = 0; i < 20; i++) {
            placePaidOrder("13700009102", 29.80, 91.30 + i * 0.001);
        }
        SmartRefreshLayout refresh = page(home, 0).findViewById(R.id.recycler_layout);
        // A refresh reloads only the first page, so the count shows 10 of the 23.
        refresh.autoRefresh();
        host.idleFor(Duration.ofSeconds(1));
        host.settle(1000);
        host.screenshot("b2-pending-tab");
        assertEquals(Arrays.asList(today, "共10单"), rows(home, 0).subList(0, 2));
        // the list pages ten at a time: each load-more at its end, once the last load has played out, adds the next page
        for (int shown : new int[]{20, 23}) {
            host.idleFor(Duration.ofSeconds(1));
            refresh.autoLoadMore();
            host.idleFor(Duration.ofSeconds(1));
            host.settle(1000);
            assertEquals(Arrays.asList(today, "共" + shown + "单"), rows(home, 0).subList(0, 2));
        }

        ExpandableListView list = page(home, 0).findViewById(R.id.list_view);
        // Flat position 1 is the first child under group header 0, the nearest order; it opens the
        // confirm screen with that order's id.
        list.performItemClick(null, 1, list.getExpandableListAdapter().getChildId(0, 0));
        host.idle();
        assertTrue(host.top() instanceof OrderDriverComfirmActivity);
        assertEquals(near, host.top().getIntent().getLongExtra("id", 0));
    }

    @Test
    public void pushedOrderRaisesNoticeAndOpensDetail() {
        host.allowLocation();
        host.location(43.82, 87.61);
        MainDriverActivity home = host.launch(MainDriverActivity.class);
        host.signIn("13900009103");
        // until polls the condition; the dispatch below is pushed to the app, so the test first
        // waits for the socket to connect.
        host.until(() -> WebSocketManager.getInstance().isConnect());
        host.settle(500);
        // not on an order: the server's DRIVER_STATUS keeps the heartbeat and location reports off
        assertFalse(Data.get().isDriverStatus());
        long order = placePaidOrder("13700009103", 43.83, 87.62);

        // The server dispatches the order to the signed-in driver, whose id comes from UserSp.
        host.server.assign(order, UserSp.get().getId());
        // Both the notice dialog and the status flag must be in place before the checks run.
        host.until(() -> ShadowDialog.getLatestDialog() instanceof NoticeAlert && Data.get().isDriverStatus());
        host.screenshot("b3-dispatch-notice");
        Dialog notice = shown(NoticeAlert.class);
        assertEquals("系统派单中", text(notice, R.id.alert_title));
        assertTrue(Data.get().isDriverStatus());
        // Tab 1 now lists the dispatched order under its type text.
        assertTrue(rows(home, 1).contains("拖车"));

        notice.findViewById(R.id.alert_close).performClick();
        host.idle();
        assertTrue(host.top() instanceof OrderDriverDetailActivity);
        assertEquals(order, host.top().getIntent().getLongExtra("id", 0));
    }

    @Test
    public void locationDeniedShowsSettingsAlertAndACityIsChosenByHand() {
        // No allowLocation call: after launch nothing is stored and denial is not yet recorded.
        host.location(30.27, 120.15);
        MainDriverActivity home = host.launch(MainDriverActivity.class);
        host.settle(500);
        assertFalse(CommonSp.get().getLocationDenied());
        assertEquals("", CommonSp.get().getLastLocation());

        // the first tap asks; once the person denies, the next tap offers the settings page
        host.grantPermissions = false;
        home.findViewById(R.id.local_text).performClick();
        host.idleFor(Duration.ofSeconds(1));
        assertEquals("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开", ShadowToast.getTextOfLatestToast());
        // The denial is saved, and the next tap reads it to show the settings alert instead of
        // asking again.
        assertTrue(CommonSp.get().getLocationDenied());
        home.findViewById(R.id.local_text).performClick();
        host.idle();
        host.screenshot("b1-location-denied");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("当前申请权限被您拒绝或者系统发生错误申请失败，如需再次开启可前往设置页面手动授权", text(alert, R.id.alert_msg));
        alert.findViewById(R.id.alert_confirm).performClick();
        host.idle();
        // lastOtherApp returns the last intent the app sent outside itself.
        Intent settings = host.lastOtherApp();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());

        // without a fix the city is chosen by hand from the server's list: the home moves to its centre
        placePaidOrder("13700009104", 22.56, 114.06);
        host.signIn("13900009104");
        host.settle(1000);
        home.findViewById(R.id.city_name).performClick();
        host.settle(1000);
        ChooseCityActivity cities = (ChooseCityActivity) host.top();
        ((TextView) cities.findViewById(R.id.search_text)).setText("深圳");
        host.settle(1000);
        host.screenshot("b1-choose-city");
        ListView list = cities.findViewById(R.id.name_listview);
        // ListView positions count header rows, so the first city row lies at
        // getHeaderViewsCount().
        list.performItemClick(list.getChildAt(0), list.getHeaderViewsCount(), 0);
        host.settle(1000);
        assertEquals("深圳市", text(home, R.id.city_name));
        // Picking a city replaces the current address with the city centre.
        assertEquals(22.5431, Data.get().getCurrentAddress().getLat(), 1e-9);
        assertEquals(List.of("距您1.9公里"), distances(home));
        host.screenshot("b1-city-chosen");
    }

    @Test
    public void backOnceOnlyWarns() {
        MainDriverActivity home = host.launch(MainDriverActivity.class);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // a second press after 2 s (the app reads the wall clock) only warns again; one within 2 s ends the
        // process, which a test can't survive
        host.settle(2100);
        // Clears the first warning so the assertion reads only the toast raised by the second
        // press.
        ShadowToast.reset();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    /** The texts of a tab's rows (0 待接单, 1 任务中), group by group, as the list draws them. */
    private static List<String> rows(MainDriverActivity home, int tab) {
        // Group views are built with isExpanded true and a null convertView, so texts come from
        // fresh views and do not depend on what is on screen.
        ExpandableListView list = page(home, tab).findViewById(R.id.list_view);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> texts = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            texts(adapter.getGroupView(g, true, null, list), texts);
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                texts(adapter.getChildView(g, c, false, null, list), texts);
            }
        }
        return texts;
    }

    /** The distance texts of the 待接单 tab. */
    private static List<String> distances(MainDriverActivity home) {
        List<String> texts = rows(home, 0);
        // Drops every text that isn't a distance, leaving one entry per order in list order.
        texts.removeIf(text -> !text.startsWith("距您"));
        return texts;
    }

    /**
     * Only visible TextViews are collected, but ViewGroups are walked whatever their visibility,
     * so a hidden group's visible children still count.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(text(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A 拖车 order at (lat, lng) placed and paid as the user app does it; returns its id. */
    private long placePaidOrder(String userPhone, double lat, double lng) {
        // The order is placed with a user-app token for that phone; the site text carries the
        // coordinates, and sitePosition carries them as a point.
        long id = host.placeOrder(host.login("app", userPhone), "orderType", 0, "payType", 1, "carType", 0, "isTraction", 0,
                "phone", userPhone, "site", "救援地点 " + lat + "," + lng, "sitePosition", point(lat, lng));
        // The order is marked paid so it can appear in drivers' pending lists.
        host.server.notifyPaid(id);
        return id;
    }
}
