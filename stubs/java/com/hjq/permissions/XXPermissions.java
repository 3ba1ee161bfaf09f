// Stand-in for XXPermissions (library not served): runtime permissions checked and requested through the platform;
// a permission is permanently denied once it has been asked for, is still denied and Android shows no rationale for it.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private static int requests;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Asks Android for the permissions not yet granted (through the activity's result registry, so the
     * answer comes back through its onRequestPermissionsResult), then calls onDenied with the denied ones
     * and onGranted with the granted ones; onGranted alone, with all = true, when every one is granted
     * (at once, without asking, when every one is granted already).
     */
    public void request(OnPermissionCallback callback) {
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Request request = new Request(callback);
        // Only a ComponentActivity works here, and any other Activity throws ClassCastException,
        // while XXPermissions takes any Activity.
        request.launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("xxpermissions#" + requests++, new ActivityResultContracts.RequestMultiplePermissions(), request);
        request.launcher.launch(permissions.toArray(new String[0]));
    }

    private final class Request implements ActivityResultCallback<Map<String, Boolean>> {
        private final OnPermissionCallback callback;
        private ActivityResultLauncher<String[]> launcher;

        Request(OnPermissionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onActivityResult(Map<String, Boolean> answered) {
            launcher.unregister();
            SharedPreferences.Editor asked = asked(activity).edit();
            for (String permission : answered.keySet()) {
                asked.putBoolean(permission, true);
            }
            asked.apply();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                (isGranted(activity, permission) ? granted : denied).add(permission);
            }
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            callback.onDenied(denied, isPermanentDenied(activity, denied.toArray(new String[0])));
            if (!granted.isEmpty()) {
                callback.onGranted(granted, false);
            }
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Whether one of the permissions is denied for good: the system will not ask the user again. */
    public static boolean isPermanentDenied(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(activity, permission) && asked(activity).getBoolean(permission, false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the app's page in the system settings, where the user can grant what was denied. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The permissions are ignored and the app details page always opens, whereas XXPermissions
        // picks a settings page to fit them.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    // the permissions that have been put to the user at least once
    private static SharedPreferences asked(Context context) {
        return context.getSharedPreferences("xxpermissions_asked", Context.MODE_PRIVATE);
    }
}
