/*
 * Runs XXPermissions against a Robolectric ComponentActivity and records each callback as one line
 * of text in answers, so a test compares both the order and the content of what the library
 * reports. request starts the library and drains the main looper. answer then plays the system
 * prompt's result for the last recorded request. explains sets what
 * shouldShowRequestPermissionRationale returns, and it must be called before answer, since the
 * never flag in the reply follows it.
 */
package com.hjq.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The answers the screens branch on: granted without a prompt, granted in part, denied, and
 * denied for good (SplashActivity and the order screens stop asking then; PrivacyPolicyActivity
 * sends the user to the settings).
 */
@RunWith(RobolectricTestRunner.class)
public class XXPermissionsTest {
    /**
     * Fine location comes first; answer() pairs its results with the requested permissions by
     * position, so the first result always belongs to fine location.
     */
    private static final String[] LOCATION = {Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION};

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity and an
     * empty answers list.
     */
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    private final List<String> answers = new ArrayList<>();

    private void request(String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                answers.add("granted " + granted + " all=" + all);
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                answers.add("denied " + denied + " never=" + never);
            }
        });
        // Idling the main looper runs what the library posted, so the callbacks have run or the
        // prompt has been recorded by the time request returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the user's answer in the system prompt
    private void answer(int... results) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        for (int i = 0; i < results.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                // Grants the permissions answered yes in the shadow application, so later checks
                // such as isGranted see them as granted, as after a real prompt.
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions[i]);
            }
        }
        // Delivers the result as the system would; the request code must be the one the library
        // asked with, so it is read back from the recorded request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // whether Android would show its rationale, i.e. still ask the user
    private void explains(boolean explains, String... permissions) {
        for (String permission : permissions) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, explains);
        }
    }

    @Test
    public void grantedPermissionsAreAnsweredWithoutAPrompt() {
        shadowOf(activity.getApplication()).grantPermissions(Permission.CAMERA);

        request(Permission.CAMERA);

        // No recorded request means no system prompt was shown: an already granted permission is
        // answered at once with all=true.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(Arrays.asList("granted [" + Permission.CAMERA + "] all=true"), answers);
        assertTrue(XXPermissions.isGranted(activity, Permission.CAMERA));
    }

    @Test
    public void aPartialGrantAnswersBothWays() {
        explains(true, LOCATION);
        request(LOCATION);
        answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);

        // Trace: fine location is denied while its rationale is still shown, so onDenied gets
        // [fine] with never=false first. Then onGranted gets [coarse] with all=false, since not
        // every requested permission was granted.
        assertEquals(Arrays.asList("denied [" + Permission.ACCESS_FINE_LOCATION + "] never=false",
                "granted [" + Permission.ACCESS_COARSE_LOCATION + "] all=false"), answers);
        // isGranted over both permissions stays false while one of them is missing.
        assertFalse(XXPermissions.isGranted(activity, LOCATION));
    }

    @Test
    public void aDenialIsPermanentOnlyOnceAndroidStopsAsking() {
        // never asked yet: the first start must not take the permission for refused
        assertFalse(XXPermissions.isPermanentDenied(activity, LOCATION));

        // after a first refusal Android still explains and asks again
        explains(true, LOCATION);
        request(LOCATION);
        answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        // Both are denied with the rationale still shown, so there is one onDenied line listing
        // both with never=false, and the pair is not yet taken as permanently denied.
        assertEquals("denied " + Arrays.asList(LOCATION) + " never=false", answers.get(0));
        assertFalse(XXPermissions.isPermanentDenied(activity, LOCATION));

        // "don't ask again": no rationale any more
        explains(false, LOCATION);
        request(LOCATION);
        answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        // With the rationale off after a refusal, the same denial now reports never=true as the
        // second line in answers, and isPermanentDenied agrees.
        assertEquals("denied " + Arrays.asList(LOCATION) + " never=true", answers.get(1));
        assertTrue(XXPermissions.isPermanentDenied(activity, LOCATION));
    }
}
