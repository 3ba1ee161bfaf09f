/*
 * Drawable base for loading animations. draw(Canvas) forwards to the subclass's draw with one
 * shared paint, which setAlpha and setColorFilter change. start builds the animator list through
 * onCreateAnimators on its first call and starts any animator not yet started; stop ends them all,
 * and isRunning is true while any one runs. addUpdateListener and postInvalidate let an animator's
 * frames ask for a redraw, and getWidth and getHeight give the bounds size.
 */
package com.dalvirex.emergencyrescue.widget.loadingIndicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * A loading animation drawn into its bounds; subclasses draw one frame and create the animators
 * that move it.
 */
public abstract class Indicator extends Drawable implements Animatable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Null until the first start; before that, stop does nothing and isRunning returns false.
     */
    private ArrayList<ValueAnimator> mAnimators;

    public Indicator() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws one frame with the shared paint; sizes should come from getWidth and getHeight, which
     * follow the bounds.
     */
    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void draw(@NonNull Canvas canvas) {
        draw(canvas, mPaint);
    }

    @Override
    public void start() {
        // The animators are made once; the listeners added while making them stay attached.
        if (mAnimators == null) {
            mAnimators = onCreateAnimators();
        }
        for (ValueAnimator animator : mAnimators) {
            // Already started animators are skipped, so a second start call does not restart them
            // from the beginning.
            if (!animator.isStarted()) {
                animator.start();
            }
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (mAnimators != null) {
            for (ValueAnimator animator : mAnimators) {
                // end() jumps each animator to its final value; the list is kept and reused by the
                // next start.
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (mAnimators != null) {
            for (ValueAnimator animator : mAnimators) {
                if (animator.isRunning()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        animator.addUpdateListener(updateListener);
    }

    public void postInvalidate() {
        invalidateSelf();
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only the drawn shapes cover the bounds, so the rest stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
