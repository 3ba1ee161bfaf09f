/*
 * Holds shared cross-fade transition options for Glide loads and builds a snapshot-image request
 * url for a stored video.
 */
package com.dalvirex.emergencyrescue.helper;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class GlideHelper {

    /**
     * These are static instances, so every load that uses them shares the same cross-fade
     * settings.
     */
    public static final DrawableTransitionOptions drawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    public static final BitmapTransitionOptions bitmapTransitionOptions = BitmapTransitionOptions.withCrossFade();

    public static String getOSSVideoUrl(String url) {
        return url + "?x-oss-process=video/snapshot,t_7000,f_jpg,m_fast,ar_auto";
    }

}
