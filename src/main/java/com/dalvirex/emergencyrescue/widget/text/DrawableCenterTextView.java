package com.dalvirex.emergencyrescue.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose left or right drawable stays next to the text, the two centred together in the
 * view rather than the drawable pinned to the edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills the background with the colour, corners rounded by radius px.
     */
    public void setRadius(int color, int radius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(radius);
        setBackground(background);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        // Drawables at index 0 and 2 are the left and right ones; top or bottom drawables alone
        // leave the padding alone.
        if (drawables[0] != null || drawables[2] != null) {
            float bodyWidth = getPaint().measureText(getText().toString());
            for (Drawable drawable : new Drawable[]{drawables[0], drawables[2]}) {
                if (drawable != null) {
                    // For a 300 px view, 120 px of text and a 24 px drawable with 8 px padding,
                    // the body is 152 and each side gets 74.
                    bodyWidth += drawable.getBounds().width() + getCompoundDrawablePadding();
                }
            }
            // Equal side padding leaves exactly the width of drawable(s) and text in the middle;
            // a change lays the view out again and it is drawn with the new padding.
            int side = Math.max(0, (int) (getWidth() - bodyWidth) / 2);
            if (side != getPaddingLeft() || side != getPaddingRight()) {
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
            }
        }
        super.onDraw(canvas);
    }
}
