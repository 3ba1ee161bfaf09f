/*
 * Drives the settings screens, the app's web screen and its JavaScript bridge under Robolectric:
 * each test launches a screen through the shared AppHost, taps views, then checks toasts, stored
 * preferences, local broadcasts, dialogs and the intents handed to other apps. The web checks pair
 * two helpers, loaded, which reads the url the WebView was last told to load, and page, which
 * fetches that url over HTTP and returns its title, so a test compares what the screen loaded with
 * what the server serves there.
 */
package com.dalvirex.emergencyrescue;

import static com.dalvirex.emergencyrescue.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.ui.activity.mine.setting.AboutUsActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.setting.SettingActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.setting.UserAgreementActivity;
import com.dalvirex.emergencyrescue.web.activity.ExpandWebViewActivity;
import com.dalvirex.emergencyrescue.web.inner.AndroidJsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Year;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings screens, the agreement pages in the app's web screen and its JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsWebJobsTest {

    /**
     * JUnit 4 builds a new test instance for every test method, so each test gets its own AppHost.
     */
    private final AppHost host = new AppHost();

    /**
     * Toggling the live-maps switch, on the screen that be_current_view opens, must both store the
     * traffic setting and send a matching local broadcast; only the latest action heard is
     * checked, so any earlier broadcasts do not affect the result.
     */
    @Test
    public void trafficLayerSwitchIsStoredAndBroadcast() {
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter("Setting_Traffic_Open");
        filter.addAction("Setting_Traffic_Close");
        // A LocalBroadcastManager receiver hears only intents sent through that same manager, so
        // this checks that the app announces the change in-process.
        LocalBroadcastManager.getInstance(host.app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, filter);
        Activity settings = host.launch(SettingActivity.class, new Intent());
        settings.findViewById(R.id.be_current_view).performClick();
        host.idle();
        CompoundButton traffic = host.top().findViewById(R.id.live_maps_switch);
        assertFalse(traffic.isChecked());
        traffic.performClick();
        host.idle();
        assertTrue(UserSp.get().getSettingTraffic());
        assertEquals("Setting_Traffic_Open", heard.get(heard.size() - 1));

        // Reopening the screen rebuilds the switch, so a checked switch here comes from the stored
        // value and not from leftover view state.
        host.back();
        settings.findViewById(R.id.be_current_view).performClick();
        host.idle();
        traffic = host.top().findViewById(R.id.live_maps_switch);
        assertTrue(traffic.isChecked());
        traffic.performClick();
        host.idle();
        assertFalse(UserSp.get().getSettingTraffic());
        assertEquals("Setting_Traffic_Close", heard.get(heard.size() - 1));
    }

    /**
     * 3 * 1024 = 3072 bytes in the cache dir reads as 3072 / 1024 = "3.00KB"; the file is written
     * before launch because the size is shown when the screen opens.
     */
    @Test
    public void cacheIsClearedWithItsSizeShown() throws IOException {
        File tiles = new File(host.app.getCacheDir(), "tiles.bin");
        Files.write(tiles.toPath(), new byte[3 * 1024]);
        Activity settings = host.launch(SettingActivity.class, new Intent());
        assertEquals("3.00KB", text(settings, R.id.cache_text));
        settings.findViewById(R.id.cache_view).performClick();
        host.screenshot("d12-clear-cache");
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();
        assertEquals("0B", text(settings, R.id.cache_text));
        assertFalse(tiles.exists());
    }

    /**
     * With the server's current release the check only toasts that the app is up to date;
     * release("1.1.0") then publishes a newer one and returns the previous value.
     */
    @Test
    public void versionCheckOffersOnlyANewerVersion() {
        Activity settings = host.launch(SettingActivity.class, new Intent());
        settings.findViewById(R.id.version_view).performClick();
        host.settle(800);
        assertEquals("您的软件已是最新版本", ShadowToast.getTextOfLatestToast());

        String current = host.server.release("1.1.0");
        // The finally block restores the previous release even when an assertion fails, so later
        // tests see the original version.
        try {
            settings.findViewById(R.id.version_view).performClick();
            host.settle(800);
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            assertEquals("1.1.0", text(update.findViewById(R.id.subtitle)));
            assertEquals(View.VISIBLE, update.findViewById(R.id.close).getVisibility());
            host.screenshot("d13-version");
            update.findViewById(R.id.upgradation).performClick();
            host.idle();
            // The upgrade button sends the download url to another app as ACTION_VIEW instead of
            // downloading inside the app.
            Intent browser = host.lastOtherApp();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("http://api.rescue.example/download/rescue-driver.apk", browser.getDataString());
        } finally {
            host.server.release(current);
        }
    }

    /**
     * Location is granted by default; the later rows run with grants switched off, so their
     * outcome depends on the rationale flag.
     */
    @Test
    public void permissionPageAsksForEachPermission() {
        Activity settings = host.launch(SettingActivity.class, new Intent());
        settings.findViewById(R.id.permission_view).performClick();
        host.idle();
        Activity page = host.top();

        page.findViewById(R.id.position_view).performClick();
        host.idle();
        assertEquals("获取定位权限成功", ShadowToast.getTextOfLatestToast());

        // a refusal Android may still ask again for; the row then stays refused
        host.grantPermissions = false;
        // The album row asks for both media permissions, so both get the rationale flag; the
        // denial then looks re-askable and the first tap only reports failure.
        shadowOf(host.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        shadowOf(host.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO, true);
        page.findViewById(R.id.album_view).performClick();
        host.idle();
        assertEquals("获取读取图片权限失败", ShadowToast.getTextOfLatestToast());
        // The second tap shows the refused message straight away, with no idle, because the row
        // now stays refused without asking again.
        page.findViewById(R.id.album_view).performClick();
        assertEquals("您已拒绝读取图片权限，无法使用相关功能，请在设置中打开", ShadowToast.getTextOfLatestToast());

        // a refusal for good sends the person to the app's system settings
        page.findViewById(R.id.camera_view).performClick();
        // Camera has no rationale flag, so its denial looks permanent and the app opens its own
        // system details settings.
        host.idle();
        assertEquals("被永久拒绝授权，请手动授予相机权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.lastOtherApp().getAction());
    }

    @Test
    public void legalPagesAndAboutOpenFromSettings() throws IOException {
        Activity settings = host.launch(SettingActivity.class, new Intent());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logoff).getVisibility());
        settings.findViewById(R.id.privacy_policy_view).performClick();
        host.idle();
        assertEquals("司机隐私政策", page(loaded(host.top())));
        host.back();
        settings.findViewById(R.id.user_agreement_view).performClick();
        host.idle();
        assertEquals("司机用户协议", page(loaded(host.top())));
        host.back();

        settings.findViewById(R.id.about_us_view).performClick();
        host.idle();
        assertTrue(host.top() instanceof AboutUsActivity);
        int year = Year.now().getValue();
        assertEquals("Copyright @ " + (year - 1) + "-" + year + " Sample Tech\nALL Rights Reserved.", text(host.top(), R.id.subtitle));
        host.screenshot("d16-about");
    }

    /**
     * The agreement text comes bundled with the app and is read from the content view, with no web
     * page loaded.
     */
    @Test
    public void bundledUserAgreementIsShown() {
        Activity agreement = host.launch(UserAgreementActivity.class, new Intent());
        assertTrue(text(agreement, R.id.content).startsWith("用户协议\n欢迎使用道路救援服务。"));
        host.screenshot("d17-user-agreement");
    }

    @Test
    public void eachAgreementPageOfTheServerLoadsInTheWebView() throws IOException {
        // the pages as the code names them: agreement dialog, order form, login tips
        String[][] pages = {
                {"http://admin.app.example/html5.html?type=1", "用户协议"},
                {"http://admin.app.example/html5.html?type=2", "隐私政策"},
                {"http://admin.rescue-app.example/html5.html?type=3", "道路救援服务条款"},
                {"http://admin.rescue-app.example/html5.html?type=4", "信息服务用户服务条款"},
                {"http://admin.rescue-app.example/html5.html?type=5", "汽车服务个人信息处理规则"},
                {"http://portal.example/html5.html?type=8", "司机用户协议"},
                {"http://portal.example/html5.html?type=9", "司机隐私政策"},
        };
        // Each url opens the web screen through ActJumpHelper.newWeb; the WebView must receive
        // exactly that url, and the server's page must carry the expected title. Going back each
        // time returns to settings before the next page opens.
        Activity settings = host.launch(SettingActivity.class, new Intent());
        for (String[] page : pages) {
            ActJumpHelper.newWeb(settings, page[0]);
            host.idle();
            assertEquals(page[0], loaded(host.top()));
            assertEquals(page[1], page(page[0]));
            host.back();
        }
    }

    /**
     * The bridge is fetched by "app", the name under which the screen adds it to its WebView.
     */
    @Test
    public void jsBridgeAnswersAPageCallAsTheCodeRoutesIt() {
        Activity web = host.launch(ExpandWebViewActivity.class, new Intent().putExtra("url", "http://portal.example/html5.html?type=8"));
        AndroidJsHelper bridge = (AndroidJsHelper) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("app");

        // window.app.invoke / addInvoke: the key names <package>.web.invoke.<Key>InvokeImpl, and the app has none
        assertEquals("invoke object is null", bridge.invoke("{\"key\":\"share\",\"data\":\"{}\"}"));
        // The error strings tell the cases apart: no implementation class gives "invoke object is
        // null", JSON without a tag gives "data key is null", and non-JSON input gives "invoke
        // data is null".
        assertEquals("invoke object is null", bridge.addInvoke("{\"key\":\"share\",\"tag\":\"t1\"}"));
        assertEquals("data key is null", bridge.addInvoke("{\"key\":\"share\"}"));
        assertEquals("invoke data is null", bridge.addInvoke("share"));
        bridge.openImage("http://api.rescue.example/files/1.png");
        host.idle();
        assertEquals("http://api.rescue.example/files/1.png", ShadowToast.getTextOfLatestToast());
        // After the screen closes, the bridge returns no activity, so it no longer refers to the
        // closed screen.
        host.back();
        assertNull(bridge.getActivity());
    }

    /** The url the web screen's WebView was given. */
    private static String loaded(Activity web) {
        // Robolectric's WebView shadow records the argument of the last loadUrl call; nothing is
        // rendered.
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The title of the page the server serves at the url. */
    private static String page(String url) throws IOException {
        // A non-200 answer fails the test before the body is read.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The + 7 skips the seven characters of "<title>", so "<title>用户协议</title>" gives
            // "用户协议"; a page with no title tag makes substring throw.
            return html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        }
    }
}
