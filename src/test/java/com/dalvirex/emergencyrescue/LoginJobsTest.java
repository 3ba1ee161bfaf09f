package com.dalvirex.emergencyrescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dalvirex.emergencyrescue.callback.IReceiveMessage;
import com.dalvirex.emergencyrescue.helper.sp.CommonSp;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.service.SmsReceiver;
import com.dalvirex.emergencyrescue.service.websocket.WebSocketManager;
import com.dalvirex.emergencyrescue.ui.activity.login.LoginActivity;
import com.dalvirex.emergencyrescue.ui.activity.login.LoginPhoneCodeActivity;
import com.dalvirex.emergencyrescue.ui.activity.login.SplashActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.setting.SettingActivity;
import com.dalvirex.emergencyrescue.ui.dialog.AgreementDialog;
import com.dalvirex.emergencyrescue.ui_driver.activity.MainDriverActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.MineDriverActivity;
import com.dalvirex.emergencyrescue.web.activity.ExpandWebViewActivity;
import com.lorrabex.base.receive.SendRecvHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Consent, code login, the one-click prompt, the login screen, logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private final AppHost host = new AppHost();

    /** Closing the consent finishes the app; its links open the web pages; 同意 stores it and the home follows 1 s later; later launches skip it. */
    @Test
    public void consentOnFirstLaunch() {
        host.launch(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_close).performClick();
        host.idle();
        assertNull(host.top());
        assertFalse(CommonSp.get().getUserAgreement());

        host.launch(SplashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof AgreementDialog && consent.isShowing());
        assertEquals("http://admin.app.example/html5.html?type=8", openLink(consent.findViewById(R.id.alert_content), 0));
        host.back();
        assertEquals("http://admin.app.example/html5.html?type=9", openLink(consent.findViewById(R.id.alert_content), 1));
        host.back();
        consent.findViewById(R.id.alert_confirm).performClick();
        host.idle();
        assertTrue(CommonSp.get().getUserAgreement());
        assertTrue(host.top() instanceof SplashActivity);
        host.idleFor(Duration.ofSeconds(1));
        host.idle();
        assertTrue(host.top() instanceof MainDriverActivity);

        int dialogs = ShadowDialog.getShownDialogs().size();
        host.launch(SplashActivity.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        host.idleFor(Duration.ofSeconds(1));
        host.idle();
        assertTrue(host.top() instanceof MainDriverActivity);
    }

    /** A gated control only prompts (no one-click token here); the login tip leads to code login, a wrong code
     *  shows the server's message, the right one logs in; the home binds the websocket and starts the foreground service. */
    @Test
    public void codeLoginFromTheHome() {
        String phone = "13800138101";
        home();
        host.top().findViewById(R.id.order).performClick();
        host.idle();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof MainDriverActivity);
        assertFalse(UserSp.get().isLogin());

        host.top().findViewById(R.id.login_tips).performClick();
        host.idle();
        assertTrue(host.top() instanceof LoginPhoneCodeActivity);
        ((TextView) host.top().findViewById(R.id.phone)).setText(phone);
        host.top().findViewById(R.id.tips).performClick();
        host.top().findViewById(R.id.get_code).performClick();
        host.settle(1000);
        String code = host.server.smsCode(phone);
        ((TextView) host.top().findViewById(R.id.sms_pwd)).setText(code.equals("000000") ? "111111" : "000000");
        host.settle(1000);
        assertEquals("登录失败，验证码错误", ShadowToast.getTextOfLatestToast());
        host.screenshot("a2-wrong-code");

        ((TextView) host.top().findViewById(R.id.sms_pwd)).setText(code);
        host.until(() -> host.top() instanceof MainDriverActivity && WebSocketManager.getInstance().isConnect());
        assertTrue(host.top() instanceof MainDriverActivity);
        assertTrue(UserSp.get().isLogin());
        assertEquals(phone, UserSp.get().getPhone());
        assertEquals(View.GONE, host.top().findViewById(R.id.login_tips).getVisibility());
        assertTrue(WebSocketManager.getInstance().isConnect());
        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        host.screenshot("a2-home-logged-in");
    }

    /** Get-code needs a mobile number and, when tapped, the agreement tick. */
    @Test
    public void getCodeNeedsAPhoneNumberAndTheTick() {
        String phone = "13800138102";
        CommonSp.get().setUserAgreement(true);
        Activity login = host.launch(LoginPhoneCodeActivity.class, new Intent());
        TextView number = login.findViewById(R.id.phone);
        View getCode = login.findViewById(R.id.get_code);
        number.setText("1380013810");
        assertFalse(getCode.isEnabled());
        number.setText(phone);
        assertTrue(getCode.isEnabled());
        number.setText("");
        assertFalse(getCode.isEnabled());

        number.setText(phone);
        getCode.performClick();
        host.settle(500);
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.smsCode(phone));
        assertEquals(View.GONE, login.findViewById(R.id.code_root_view).getVisibility());
    }

    /** The SMS permission allowed when the screen asks, then (the next time) in the system settings after a denial,
     *  when the screen no longer asks: get-code arms the SMS listeners once, and the text with the code, as Android
     *  delivers it, types itself into the boxes and logs in, once though the SMS store reports it too; leaving the
     *  screen before an SMS comes takes the listeners away. */
    @Test
    public void codeFromTheSmsFillsItselfIn() {
        CommonSp.get().setUserAgreement(true);
        for (String phone : new String[]{"13800138105", "13800138106"}) {
            Activity login = host.launch(LoginPhoneCodeActivity.class, new Intent());
            ((TextView) login.findViewById(R.id.phone)).setText(phone);
            login.findViewById(R.id.tips).performClick();
            login.findViewById(R.id.get_code).performClick();
            host.settle(1000);
            host.app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                    .putExtra("pdus", new Object[]{pdu("【999应急救援】您的验证码为" + host.server.smsCode(phone) + "，5分钟内有效。")}),
                    Manifest.permission.RECEIVE_SMS);
            // then the SMS store's observer reports the same text
            host.idle();
            SendRecvHelper.send(host.app, "Action_Sms_Receiver");
            host.settle(700);
            host.screenshot("a2-sms-autofill");
            host.settle(2000);
            assertTrue(login.isDestroyed());
            assertEquals(phone, UserSp.get().getPhone());
            CommonSp.get().setReadSMSDenied(true);
        }
        // leaving before the SMS comes takes the listeners away with the screen
        Activity login = host.launch(LoginPhoneCodeActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.phone)).setText("13800138107");
        login.findViewById(R.id.tips).performClick();
        login.findViewById(R.id.get_code).performClick();
        host.settle(1000);
        assertTrue(shadowOf(host.app).getRegisteredReceivers().stream().anyMatch(r -> r.getBroadcastReceiver() instanceof SmsReceiver));
        login.finish();
        host.idle();
        assertTrue(shadowOf(host.app).getRegisteredReceivers().stream().noneMatch(r -> r.getBroadcastReceiver() instanceof SmsReceiver));
    }

    /** A reconnect asked for while the socket still connects, as the keep-alive timer's beside a failure's, opens no
     *  second socket. */
    @Test
    public void socketReconnectWhileConnectingOpensNoOther() {
        host.signIn("13800138108");
        int[] opened = {0};
        WebSocketManager.getInstance().init(new IReceiveMessage() {
            public void onMessage(String message) {}
            public void onConnectSuccess() { opened[0]++; }
            public void onConnectFailed() {}
            public void onClose() {}
        }, "wss://admin.rescue-service.example:7777/ws/" + UserSp.get().getId());
        WebSocketManager.getInstance().connect();
        host.until(() -> WebSocketManager.getInstance().isConnect());
        host.settle(500);
        assertEquals(1, opened[0]);
    }

    /** On a fresh install the login screen asks for consent; its links, the one-click button (no token here), and the
     *  switch to code login, after which both screens close. */
    @Test
    public void loginScreen() {
        Activity login = host.launch(LoginActivity.class, new Intent());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof AgreementDialog && consent.isShowing());
        host.screenshot("a4-login-consent");
        consent.findViewById(R.id.alert_confirm).performClick();
        assertTrue(CommonSp.get().getUserAgreement());
        host.screenshot("a4-login");

        assertEquals("http://portal.example/html5.html?type=8", openLink(login.findViewById(R.id.tips), 0));
        host.back();
        assertEquals("http://portal.example/html5.html?type=9", openLink(login.findViewById(R.id.tips), 1));
        host.back();
        login.findViewById(R.id.my_phone).performClick();
        host.idle();
        assertTrue(host.top() == login && !UserSp.get().isLogin());

        login.findViewById(R.id.other_login).performClick();
        host.idle();
        host.signIn("13800138103");
        assertNull(host.top());
        assertTrue(UserSp.get().isLogin());
    }

    /** Logout from the settings ends the token on the server, clears the session and closes the websocket. */
    @Test
    public void logoutEndsTheSession() {
        home();
        host.top().findViewById(R.id.login_tips).performClick();
        host.idle();
        host.signIn("13800138104");
        host.settle(1000);
        String token = UserSp.get().getToken();
        WebSocketManager socket = WebSocketManager.getInstance();
        assertTrue(socket.isConnect());

        host.top().findViewById(R.id.head_image).performClick();
        host.settle(1000);
        assertTrue(host.top() instanceof MineDriverActivity);
        host.tapRow(host.top().findViewById(R.id.tool_recycler), 4);
        assertTrue(host.top() instanceof SettingActivity);
        host.top().findViewById(R.id.logoff).performClick();
        host.screenshot("d14-logout-alert");
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();
        host.idleFor(Duration.ofMillis(600));
        host.settle(1000);
        assertTrue(host.top() instanceof MineDriverActivity);
        host.back();
        assertTrue(host.top() instanceof MainDriverActivity);

        assertFalse(UserSp.get().isLogin());
        assertEquals("", UserSp.get().getToken());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.login_tips).getVisibility());
        assertFalse(socket.isConnect());
        host.screenshot("d14-home-logged-out");
        assertEquals(401, host.call("driver/person/getUserInfo", token).get("code").getAsInt());
    }

    /** The driver home after the consent, as a person reaches it from the launcher. */
    private void home() {
        host.location(39.9087, 116.3975);
        host.firstStart();
    }

    /** Taps the n-th link of a text and returns the page the web screen opened with. */
    private String openLink(TextView text, int n) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[n].onClick(text);
        host.idle();
        assertTrue(host.top() instanceof ExpandWebViewActivity);
        return host.top().getIntent().getStringExtra("url");
    }

    /** An SMS-DELIVER PDU (3GPP TS 23.040) from 10690000 with a UCS-2 body, as the radio hands it to SMS_RECEIVED. */
    private static byte[] pdu(String body) {
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x00);
        out.write(0x04);
        out.writeBytes(new byte[]{8, (byte) 0x81, 0x01, (byte) 0x96, 0x00, 0x00});
        out.writeBytes(new byte[]{0x00, 0x08, 0x52, 0x10, 0x10, 0x21, 0x43, 0x00, 0x23});
        out.write(text.length);
        out.writeBytes(text);
        return out.toByteArray();
    }
}
