/*
 * Draws a fixed text label as a filled rounded rectangle in place of the spanned characters in
 * styled text. The constructor sets dp and sp defaults converted to pixels, and the chained
 * setters override them. build() must then run to compute the background width. getSize reports
 * that width plus a trailing gap, and draw centres the rectangle on the host line and the label
 * text inside it.
 */
package com.dalvirex.emergencyrescue.utils.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

@SuppressWarnings({"JavaDoc", "unused"})
public class LabelTextSpan extends ReplacementSpan implements BaseSpan.ISpan {

    /**
     * 标签背景色
     */
    private int mBgColorResId;
    // There is no setter for this, so labels always draw white text.
    private int textColor = Color.WHITE;

    /**
     * 背景宽
     */
    private float mBgWidth;

    /**
     * 背景高
     */
    private float mBgHeight;

    // Pixel gap after the background; getSize counts it, but nothing is painted there.
    private float mRightMargin;

    /**
     * 半径
     */
    private float mRadius;

    /**
     * 字体大小
     */
    private float mTextSize;

    /**
     * 文本内容
     */
    private String mText;

    private Context mContext;

    private Paint mBgPaint;
    private Paint mTextPaint;

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

    }

    // mContext is assigned inline in the first expression because every later conversion reads it.
    public LabelTextSpan(Context context, int bgColorResId, String text) {
        // 默认背景高度
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                17, (mContext = context.getApplicationContext())
                        .getResources().getDisplayMetrics());

        // 默认标签之后的空隙距离
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2, mContext.getResources().getDisplayMetrics());

        // 默认背景的圆角矩形半径
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2, context.getResources().getDisplayMetrics());

        // 默认字体大小
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                13, mContext.getResources().getDisplayMetrics());

        initDefaultValue(context, bgColorResId, text);
    }

    // Setters take dp or sp and convert to pixels immediately. textSize and bgHeight also feed the
    // width computed in build(), so call them before it.
    public LabelTextSpan radius(float radius) {
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                radius, mContext.getResources().getDisplayMetrics());
        return this;
    }

    public LabelTextSpan textSize(float textSizeSp) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSizeSp, mContext.getResources().getDisplayMetrics());
        return this;
    }

    public LabelTextSpan rightMargin(float rightMargin) {
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                rightMargin, mContext.getResources().getDisplayMetrics());
        return this;
    }

    public LabelTextSpan bgHeight(float bgHeightDp) {
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                bgHeightDp, mContext.getResources().getDisplayMetrics());
        return this;
    }

    // Call this before layout: without it mBgWidth stays 0 and getSize returns only the right
    // margin.
    public LabelTextSpan build() {
        // 计算将要绘制的背景宽度
        mBgWidth = caculateBgWidth(mText);
        initPaint();
        return this;
    }

    /**
     * 初始化一些参数
     *
     * @param colorResId 颜色 Res ID
     * @param text       标签的文本
     */
    private void initDefaultValue(Context context, int colorResId, String text) {
        mContext = context.getApplicationContext();
        this.mBgColorResId = colorResId;
        this.mText = text;
    }

    // With more than one character, the width is the measured text bounds plus 4dp on each side.
    // For example, at density 2 a 50px-wide text gives 50 + 8 * 2 = 66px. One character, or an
    // empty string, gives a square of mBgHeight.
    private float caculateBgWidth(String labelText) {
        float d;

        // 如果只有一个字符，width = 高
        if (labelText.length() > 1) {
            //使用系统的计算来确定矩形背景的大小
            Rect rect = new Rect();
            Paint pFont = new Paint();
            pFont.setTextSize(mTextSize);
            pFont.getTextBounds(labelText, 0, labelText.length(), rect);

            d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4, mContext.getResources().getDisplayMetrics());

            d = rect.width() + (d * 2);
        } else {
            d = mBgHeight;
        }
        return d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Truncated to int, so 66.5 + 4 gives 70. fm is left untouched, so the label does not
        // change the line height.
        return (int) (mBgWidth + mRightMargin);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //初始化画笔
        Paint bgPaint = new Paint();
        bgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        // The rectangle top centres it within the host paint's ascent-to-descent box around
        // baseline y. For example, ascent -30, descent 8 and height 34 give y + 2 - 30 = y - 28.
        Paint.FontMetrics fm = paint.getFontMetrics();
        //居中绘制，注意baseline的计算才是竖直居中的关键

        // 居中
        float baseline = y + ((fm.descent - fm.ascent) - mBgHeight) / 2 + fm.ascent;

        RectF rect = new RectF(x, baseline, x + mBgWidth, baseline + mBgHeight);
        canvas.drawRoundRect(rect, mRadius, mRadius, bgPaint);

        //绘制文字
        //设置画笔
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(mTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Moves the rectangle top to a text baseline that centres the label's top-to-bottom box.
        // For example, top -20, bottom 5 and height 34 give (34 - 25) / 2 + 20 = 24.5.
        fm = textPaint.getFontMetrics();
        // 文本高度
        float tWidth = fm.bottom - fm.top;
        // y 轴计算坐标需要减去 top
        baseline += ((mBgHeight - tWidth) / 2 - fm.top);

        // Align.CENTER makes x + mBgWidth / 2 the horizontal middle of the text.
        canvas.drawText(mText, x + mBgWidth / 2, baseline, textPaint);
    }

    @Override
    public String getText() {
        return mText;
    }
}
