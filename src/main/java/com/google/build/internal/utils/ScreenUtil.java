package com.google.build.internal.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenUtil {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        // Follows the current orientation: after a rotation this is the former height.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the screen is of the large or extra-large size class, as tablets are.
     */
    public static boolean isPad(Context context) {
        // Size classes are ordered small < normal < large < xlarge, so >= LARGE covers both of the
        // larger ones.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
