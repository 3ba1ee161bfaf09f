/*
 * Factory methods for MagicIndicator tab indicators: a theme-coloured semicircle, a drawable-based
 * indicator, and a rounded theme-coloured line. Sizes come from dimension resources or from dp
 * values converted to pixels through the context.
 */
package com.dalvirex.emergencyrescue.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.widget.indicator.DrawableIndicator;
import com.dalvirex.emergencyrescue.widget.indicator.SemicirclePagerIndicator;

import fz.build.magicindicator.buildins.UIUtil;
import fz.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import fz.build.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MagicIndicatorHelper {

    public static IPagerIndicator getBasicIndicator(Context context) {
        SemicirclePagerIndicator indicator = new SemicirclePagerIndicator(context);
        indicator.setColor(ContextCompat.getColor(context, R.color.theme));
        // getDimensionPixelSize rounds the dp_5 and dp_3 resources to whole pixels for the current
        // screen density.
        indicator.setRadius(context.getResources().getDimensionPixelSize(R.dimen.dp_5));
        indicator.setYOffset(context.getResources().getDimensionPixelSize(R.dimen.dp_3));
        return indicator;
    }

    public static IPagerIndicator getDrawableIndicator(Context context) {
        return new DrawableIndicator(context);
    }

    public static IPagerIndicator getDownloadIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // dip2px scales dp by the screen density. At a density of 3.0, for example, the line
        // becomes about 9 px tall and 45 px wide, with a 4.5 px corner radius.
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 15));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setColors(ContextCompat.getColor(context, R.color.theme));
        return indicator;
    }


}
