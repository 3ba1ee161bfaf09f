/*
 * Draws the labels in LETTERS in equal vertical slots and maps touches back to a slot.
 * onTouchEvent turns the touch's y position into an index, stores that label through
 * setCurrCharacter, which redraws so onDraw paints it in mCurrentColor, and then passes it to the
 * listener. Calling setCurrCharacter directly highlights a letter without notifying anyone.
 */
package com.dalvirex.alphabetlist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvirex.emergencyrescue.R;

/**
 * A to Z and "#" down the side of a list; touching a letter reports it, and the current letter is
 * drawn in the theme color.
 */
public class SideBarView extends View {

    /**
     * The order fixes both drawing and touch mapping: slot i draws and reports LETTERS[i], and "#"
     * sits last, as PinyinComparator places "#" rows.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNormalColor;
    private final int mCurrentColor;
    private String mCurrCharacter;
    private OnTouchingLetterChangedListener mListener;

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mNormalColor = ContextCompat.getColor(context, R.color.text_black);
        mCurrentColor = ContextCompat.getColor(context, R.color.theme);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.mListener = listener;
    }

    public void setCurrCharacter(String character) {
        this.mCurrCharacter = character;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal share of the height; at 540 px high, each of the 27 slots is 20
        // px.
        float slot = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(LETTERS[i].equals(mCurrCharacter) ? mCurrentColor : mNormalColor);
            // baseline that centres the letter in its slot
            float baseline = slot * i + (slot - metrics.ascent - metrics.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // y divided by height is the fraction down the view; with height 540 and y 100, 100 /
            // 540 * 27 truncates to 5, giving "F". A finger dragged past the bottom gives 27 or
            // more, which the next line clamps to "#".
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            // a touch always reports; a slide reports each new letter once
            if (action == MotionEvent.ACTION_DOWN || !LETTERS[index].equals(mCurrCharacter)) {
                setCurrCharacter(LETTERS[index]);
                if (mListener != null) {
                    mListener.onTouchingLetterChanged(LETTERS[index]);
                }
            }
        }
        // Returning true for every event keeps the gesture on this view, so ACTION_MOVE keeps
        // arriving after the down.
        return true;
    }
}
