package com.lorrabex.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.build.internal.utils.VersionUtils;
import com.lorrabex.base.ActivityManager;

public class Utils {

    /**
     * 1 when version1 is newer than version2, -1 when older, 0 when equal (the opposite sign of
     * VersionUtils.compareVersions); 2 when either is not a dotted number.
     */
    public static int compareVersion(String version1, String version2) {
        return -VersionUtils.compareVersions(version1, version2);
    }

    /**
     * versionName of this app.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives ""; versionName itself can still be null.
            return "";
        }
    }

    public static void copyString(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static boolean isInstallApp(Context context, String packageName) {
        try {
            // From Android 11 on, a package is visible only if the manifest declares it in
            // queries; otherwise this returns false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the AMap app's driving route to the point (GCJ-02 coordinates).
     */
    public static void goGaodeMap(Context context, double lat, double lng, String address) {
        // The address is encoded so spaces and & in it cannot break the query.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng
                + "&dname=" + Uri.encode(address) + "&dev=0&t=0"));
        // Bound to that package, startActivity throws ActivityNotFoundException when the app is
        // absent, so check isInstallApp first.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * Opens the Baidu Maps app's driving route to the point, given in GCJ-02 coordinates.
     */
    public static void goBaiduMap(Context context, double lat, double lng, String address) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=name:" + Uri.encode(address)
                + "|latlng:" + lat + "," + lng + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName()));
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
    }

    /**
     * Whether an activity of the class is alive in this app.
     */
    public static boolean isExitActivity(Context context, Class<?> activityClass) {
        return ActivityManager.getAppInstance().isExist(activityClass);
    }

    /**
     * Whether the string is a web address rather than a local path.
     */
    public static boolean isSimpleUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException when no app handles the URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
