/*
 * Converts dp to pixels, rounding to nearest by adding 0.5 before truncating.
 */
package fz.build.magicindicator.buildins;

import android.content.Context;

public class UIUtil {

    public static int dip2px(Context context, double dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5);
    }
}
