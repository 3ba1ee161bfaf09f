/*
 * Draws a run of text as a rounded-corner badge. getSize reports the text width plus horizontal
 * padding and stores it in size. draw fills a rounded rectangle of that width over the full line
 * height, then paints the text centred in it. draw therefore relies on size from the getSize call
 * made for the same text.
 */
package com.dalvirex.emergencyrescue.widget.countdown.formatter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundTimeSpan extends ReplacementSpan {
    private int backgroundColor;
    private int textColor;
    private int size;
    private int radius;
    private int paddingLeft;
    private int paddingRight;

    /**
     * One padding value is used for both sides.
     */
    public RoundTimeSpan(int padding, int backgroundColor,int textColor,int radius) {
        this.paddingLeft = padding;
        this.paddingRight = padding;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // E.g. text 20 px wide with padding 4 gives size 28.
        size = (int) paint.measureText(text, start, end) + paddingLeft + paddingRight;
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint paintbg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintbg.setAntiAlias(true);
        paintbg.setColor(backgroundColor);

        RectF rectFone = new RectF(x, top, x + size, bottom);
        canvas.drawRoundRect(rectFone, radius, radius, paintbg);
        // Sets the color on the paint passed in by the layout, not on a copy.
        paint.setColor(textColor);

        // Centres the text horizontally; size / 2 is integer division.
        float textStart = x + ((size / 2) - (paint.measureText(text, start, end) / 2));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The baseline and offset steps centre the font's top-to-bottom height vertically within
        // the line's top and bottom.
        float baseline = y + ((fontMetrics.descent - fontMetrics.ascent) - (bottom - top)) / 2 + fontMetrics.ascent;
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        float textOffset = ((bottom - top) - (textHeight)) / 2;
        float textY = baseline + textOffset - fontMetrics.top;
        canvas.drawText(text.toString(), textStart, textY, paint);
    }
}
