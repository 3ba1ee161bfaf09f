package fz.build.magicindicator.buildins;

import androidx.core.graphics.ColorUtils;

public class ArgbEvaluatorHolder {

    /**
     * The color fraction of the way from startColor to endColor, each ARGB channel in a line.
     */
    public static int eval(float fraction, int startColor, int endColor) {
        // Fraction 0 gives startColor and 1 gives endColor; alpha is blended too.
        return ColorUtils.blendARGB(startColor, endColor, fraction);
    }
}
