/*
 * Animates four dots in a row that each pulse in size and opacity, starting one after another.
 * onCreateAnimators builds a repeating scale animator and a repeating alpha animator per dot.
 * Their listeners write into the per-dot arrays and request a redraw. draw reads those arrays to
 * place, scale and fade each dot.
 */
package com.dalvirex.emergencyrescue.widget.loadingIndicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class BallBeatIndicator extends Indicator {

    /**
     * Starting alpha and scale, used until the animators first update.
     */
    public static final int ALPHA = 50;

    /**
     * draw and the animators use array indices 0 to NUM - 1 only.
     */
    public static final int NUM = 4;

    public static final float SCALE = 1.0f;

    //放大缩小的scale变化集合
    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE, SCALE, SCALE};

    //圆点alpha变化集合
    int[] alphas = new int[]{ALPHA, ALPHA, ALPHA, ALPHA, ALPHA};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Four dots of diameter 2r with three 10px gaps fill the width: 8r + 30 = width,
        // e.g. width 100 gives r = 8.75.
        float radius = (getWidth() - 30f) / 8;
        float x = getWidth() / 2;
        // Starts one and a half diameters plus one and a half gaps left of center; the loop then
        // places dot centers 2r + 10 apart.
        float startX = x - 1.5f * (2 * radius + 10);
        float y = getHeight() / 2;
        for (int i = 0; i < NUM; i++) {
            // save and restore keep each dot's translate and scale from carrying over to the next
            // dot.
            canvas.save();
            // With r = 8.75, dot i is centred at startX + 27.5 * i.
            float translateX = startX + 2 * radius * i + 10 * i;
            canvas.translate(translateX, y);
            // The canvas is translated first, so scaling shrinks the dot about its own centre.
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }


    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {

        ArrayList<ValueAnimator> animators = new ArrayList<>();

        // Each dot starts 100 ms after the previous one, so the pulse travels left to right.
        final int[] delays = new int[]{0, 100, 200, 300, 400};

        for (int i = 0; i < NUM; i++) {

            // A final copy of i is needed for the listeners to capture it.
            final int index = i;

            // Scale goes 1 to 0.75 and back over 700 ms; a repeat count of -1 repeats it forever.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.75f, 1);

            scaleAnim.setDuration(700);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });

            // Same duration and delay as the scale animator, so a dot dims to 51 while it shrinks.
            ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 51, 255);
            alphaAnim.setDuration(700);
            alphaAnim.setRepeatCount(-1);
            alphaAnim.setStartDelay(delays[i]);
            addUpdateListener(alphaAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });

            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }

        // Returns two animators per dot, eight in all.
        return animators;
    }

}
