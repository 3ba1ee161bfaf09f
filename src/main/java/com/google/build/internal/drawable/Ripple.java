package com.google.build.internal.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/**
 * Rounded background with a touch ripple: Ripple.with(context).colorsInt(color).radius(px).into(view).
 */
public class Ripple {

    private int[] mColors;
    private float mRadius;

    public static Ripple with(Context context) {
        return new Ripple();
    }

    /**
     * The first color fills the shape and tints the ripple.
     */
    public Ripple colorsInt(int... colors) {
        this.mColors = colors;
        return this;
    }

    /**
     * Corner radius in px.
     */
    public Ripple radius(float radius) {
        this.mRadius = radius;
        return this;
    }

    public void into(View view) {
        GradientDrawable shape = new GradientDrawable();
        // Fills the shape and tints the ripple with the same colour.
        shape.setColor(mColors[0]);
        shape.setCornerRadius(mRadius);
        // With a null mask the ripple is clipped to the shape, so it keeps the rounded corners.
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(mColors[0]), shape, null));
    }
}
