package com.dalvirex.emergencyrescue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import fz.build.magicindicator.buildins.UIUtil;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit,
 * with a fixed gap between children and between rows.
 */
public class WordWrapView extends ViewGroup {

    private final int spacing;

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp is converted once. The same gap is used between children and between rows.
        spacing = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because arrange() reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The full width offered is taken in every measure mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = arrange(width, false) + getPaddingTop() + getPaddingBottom();
        // resolveSize holds the rows' height to an EXACTLY or AT_MOST limit.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is this view's width; child positions are relative to this view.
        arrange(r - l, true);
    }

    /**
     * Walks the visible children in rows that fit the width, placing them when layout is set, and
     * returns the height the rows take.
     */
    private int arrange(int width, boolean layout) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A row wraps only after it holds a child. A child wider than the row gets a row of
            // its own, with no empty row before it. Right edge 300, x 200, width 100: 300 is not
            // past 300, so it fits.
            if (x > getPaddingLeft() && x + childWidth > right) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + childWidth, y + childHeight);
            }
            // The gap follows every child, but the fit test does not count it.
            x += childWidth + spacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // The height runs from the top padding to the bottom of the tallest child in the last row;
        // with no visible children it is 0.
        return y + rowHeight - getPaddingTop();
    }
}
