package com.dalvirex.emergencyrescue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.ui.activity.login.LoginPhoneCodeActivity;
import com.dalvirex.emergencyrescue.ui.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start (README): the backend replacement, then the app the build made from its launcher activity as a person uses
 * it: consent with its agreement pages, the home logged out (the driver's, or with -Duser.app=true the user's map
 * home), a code login, the home logged in, then location allowed when the home asks for it and the home
 * located. A PNG of each screen goes to target/screens/.
 * -Dstart.phone=... picks the phone number that logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppHost host = new AppHost();
        System.out.println("[start] backend replacement on http :80, https :443, wss :7777");
        System.out.println("[start] the " + (Common.isUser() ? "user" : "driver") + " app");
        host.location(39.9087, 116.3975);
        System.out.println("[start] device location: 39.9087, 116.3975");

        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        host.screenshot("01-splash-consent");
        TextView consent = ShadowDialog.getLatestDialog().findViewById(R.id.alert_content);
        for (ClickableSpan link : ((Spanned) consent.getText()).getSpans(0, consent.length(), ClickableSpan.class)) {
            link.onClick(consent);
            host.idle();
            System.out.println("[start] consent link opens " + host.top().getIntent().getStringExtra("url"));
            host.back();
        }
        System.out.println("[start] consent dialog shown: tapping 同意");
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();
        host.idleFor(Duration.ofMillis(1500));
        host.settle(1500);
        System.out.println("[start] on screen: " + host.top().getClass().getSimpleName());
        host.screenshot("02-home-logged-out");

        String phone = System.getProperty("start.phone", "13800138000");
        if (Common.isUser()) {
            host.top().findViewById(R.id.order).performClick();
            host.idle();
            System.out.println("[start] tapping 订单: " + ShadowToast.getTextOfLatestToast()
                    + "; the one-click login yields no token here: the code login, with " + phone + " and the code the server texts it");
            host.launch(LoginPhoneCodeActivity.class, new Intent());
        } else {
            System.out.println("[start] tapping the login tip, then logging in " + phone + " with the code the server texts it");
            host.top().findViewById(R.id.login_tips).performClick();
            host.idle();
        }
        host.screenshot("03-login");
        host.signIn(phone);
        host.idleFor(Duration.ofSeconds(3));
        host.settle(1000);
        System.out.println("[start] on screen: " + host.top().getClass().getSimpleName());
        host.screenshot("04-home-logged-in");

        System.out.println("[start] tapping the location text: the app says why it asks for location, and it is allowed");
        host.top().findViewById(Common.isUser() ? R.id.location_text : R.id.local_text).performClick();
        host.idleFor(Duration.ofSeconds(2));
        host.settle(1000);
        System.out.println("[start] located: " + AppHost.text(host.top(), R.id.city_name) + ", "
                + AppHost.text(host.top(), Common.isUser() ? R.id.jiuyuan_address_value : R.id.local_text));
        host.screenshot("05-home-located");
    }
}
