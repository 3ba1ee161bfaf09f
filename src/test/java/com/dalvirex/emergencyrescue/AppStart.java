package com.dalvirex.emergencyrescue;

import android.content.Intent;

import com.dalvirex.emergencyrescue.ui.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start (README): the backend replacement, then the app from its launcher activity as a person uses it:
 * consent, the driver home logged out, a code login, the home logged in. A PNG of each screen goes to target/screens/.
 * -Dstart.phone=... picks the phone number that logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppHost host = new AppHost();
        System.out.println("[start] backend replacement on http :80, https :443, ws :7777");
        host.location(39.9087, 116.3975);
        System.out.println("[start] device location: 39.9087, 116.3975");

        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        host.screenshot("01-splash-consent");
        System.out.println("[start] consent dialog shown: tapping 同意");
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();
        host.idleFor(Duration.ofMillis(1500));
        host.settle(1500);
        System.out.println("[start] on screen: " + host.top().getClass().getSimpleName());
        host.screenshot("02-home-logged-out");

        String phone = System.getProperty("start.phone", "13800138000");
        System.out.println("[start] tapping the login tip, then logging in " + phone + " with the code the server texts it");
        host.top().findViewById(R.id.login_tips).performClick();
        host.idle();
        host.screenshot("03-login");
        host.signIn(phone);
        host.idleFor(Duration.ofSeconds(3));
        host.settle(1000);
        System.out.println("[start] on screen: " + host.top().getClass().getSimpleName());
        host.screenshot("04-home-logged-in");
    }
}
