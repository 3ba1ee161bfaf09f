package com.dalvirex.emergencyrescue.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A half disc, flat side down, centred under the selected tab and lifted yOffset px off the bottom.
 */
public class SemicirclePagerIndicator extends DrawableIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays 0 until setRadius is called, and nothing shows until then.
     */
    private int mRadius;
    private int mYOffset;

    public SemicirclePagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - mYOffset;
        // A start of 180 and a sweep of 180 fill the upper half of the circle around (mCenterX,
        // bottom); mTabWidth is not used.
        canvas.drawArc(mCenterX - mRadius, bottom - mRadius, mCenterX + mRadius, bottom + mRadius, 180, 180, true, mPaint);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    public void setYOffset(int yOffset) {
        mYOffset = yOffset;
    }
}
