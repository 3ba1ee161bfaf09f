package fz.build.photopicker.internal.utils.bar;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Flyme keeps its own dark status-bar icon bit in WindowManager.LayoutParams.meizuFlags.
 */
public class FlymeOSStatusBarFontUtils {

    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        try {
            // Both fields are looked up by name; where they are missing, the catch turns the call
            // into a no-op.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(lp);
            // Sets or clears just this bit, leaving the other meizuFlags unchanged.
            meizuFlags.setInt(lp, dark ? flags | bit : flags & ~bit);
            // The changed attributes apply only once written back to the window.
            activity.getWindow().setAttributes(lp);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // not a Flyme build: there is no such bit to set
        }
    }
}
