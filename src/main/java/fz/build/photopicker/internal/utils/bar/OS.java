package fz.build.photopicker.internal.utils.bar;

import android.content.Context;
import android.view.Window;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells the vendor systems BarFontDark treats apart, from their build properties.
 */
public class OS {

    public static boolean isEMUI3_1() {
        // prop gives "" when the property is unset, so contains is false elsewhere.
        return prop("ro.build.version.emui").contains("EmotionUI_3.1");
    }

    /**
     * "ro.miui.ui.version.name" is V6, V7, ... on MIUI.
     */
    public static boolean isMIUI6Later() {
        // Example: "V12" gives 12. No match gives 0, which fails the test.
        return majorVersion(prop("ro.miui.ui.version.name"), "V(\\d+)") >= 6;
    }

    /**
     * The display id reads like "Flyme OS 4.5.4.2U" or "Flyme 6.7.12.29R beta".
     */
    public static boolean isFlymeOS4Later() {
        // \D* skips " OS " or a space, so both sample ids give their first number: 4 and 6.
        return majorVersion(prop("ro.build.display.id"), "Flyme\\D*(\\d+)") >= 4;
    }

    /**
     * MIUI's own dark status-bar text switch: Window.setExtraFlags with the named
     * MiuiWindowManager.LayoutParams flag.
     */
    public static void setMIUIBarDark(Window window, String key, boolean dark) {
        try {
            int flag = Class.forName("android.view.MiuiWindowManager$LayoutParams").getField(key).getInt(null);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags(value, mask) changes only the flag bit: set when dark, cleared
            // otherwise.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
        } catch (ReflectiveOperationException e) {
            // not a MIUI window
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform defines no such dimen.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int majorVersion(String value, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(value);
        // Group 1 holds digits only; 0 means no version was found.
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    private static String prop(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            // "" is the default, so an unset property reads as empty, never null.
            return (String) get.invoke(null, key, "");
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
