// Stand-in for the EasyView library (not served): the rounded corners and stroke that every Easy* view
// draws, from ev_radius / ev_stroke_width / ev_stroke_color (stubs/res/values/attrs.xml).
package com.github.easyview;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalvirex.emergencyrescue.R;

final class EasyShape {
    private final View view;
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private float radius;

    EasyShape(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.EasyView, defStyleAttr, defStyleRes);
        radius = a.getDimension(R.styleable.EasyView_ev_radius, 0);
        stroke.setStrokeWidth(a.getDimension(R.styleable.EasyView_ev_stroke_width, 0));
        stroke.setColor(a.getColor(R.styleable.EasyView_ev_stroke_color, Color.TRANSPARENT));
        a.recycle();
        stroke.setStyle(Paint.Style.STROKE);
        // a ViewGroup without a background would otherwise skip draw() and go straight to its children
        view.setWillNotDraw(false);
    }

    void setRadius(float radius) {
        this.radius = radius;
        view.invalidate();
    }

    /**
     * Clips everything the view draws after this (background, content, children) to its rounded
     * rectangle. Returns the save count to hand to {@link #end}.
     */
    int begin(Canvas canvas) {
        int save = canvas.save();
        if (radius > 0) {
            bounds(0);
            clip.reset();
            clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        return save;
    }

    /** Ends the clip and draws the stroke along the rounded edge. */
    void end(Canvas canvas, int save) {
        canvas.restoreToCount(save);
        float width = stroke.getStrokeWidth();
        if (width > 0 && Color.alpha(stroke.getColor()) != 0) {
            bounds(width / 2);
            canvas.drawRoundRect(rect, radius, radius, stroke);
        }
    }

    // the canvas of draw() is already offset by the view's scroll position
    private void bounds(float inset) {
        float left = view.getScrollX(), top = view.getScrollY();
        rect.set(left + inset, top + inset, left + view.getWidth() - inset, top + view.getHeight() - inset);
    }
}
