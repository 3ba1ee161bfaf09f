package com.dalvirex.emergencyrescue.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;

public class SystemUtil {

    /**
     * The device's browser user agent, with any character outside printable ASCII written as a
     * \\uXXXX escape, since an HTTP header value may hold no other.
     */
    public static String getUserAgent(Context context) {
        String userAgent = WebSettings.getDefaultUserAgent(context);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < userAgent.length(); i++) {
            char c = userAgent.charAt(i);
            // Control characters below 0x20 and everything from 0x7f up are escaped. For example é
            // (0xe9) becomes a backslash, u, then 00e9.
            if (c <= '\u001f' || c >= '\u007f') {
                // Always four lowercase hex digits. A char is one UTF-16 unit, so a character
                // beyond it becomes two escapes.
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The versionName of this app, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // versionName can itself be null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
