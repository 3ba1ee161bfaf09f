/*
 * Draws a label as a filled rounded rectangle with centred white text, replacing the characters
 * the span covers. The constructor converts default sizes from dp and sp to pixels, and the
 * chained setters overwrite them. build() then measures the label width and creates paints.
 * build() must run before layout, because getSize reports mBgWidth plus the margin and mBgWidth
 * stays 0 until build() sets it.
 */
package com.google.build.internal.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * 圆角label标签
 *
 * @see com.google.build.internal.span.BaseSpan
 */
public class LabelTextSpan extends ReplacementSpan implements BaseSpan.ISpan {

  /**
   * Opaque white label text; no setter changes it.
   */
  private int textColor = 0xFFFFFFFF;
  private Context mContext;
  private Paint mBgPaint;
  private Paint mTextPaint;

  private String mText;
  /**
   * 背景宽度
   */
  private float mBgWidth;

  private float mBgHeight;

  private float mTextSize;

  private float mRadius;

  private float mRightMargin;

  /**
   * A color resource id, resolved through Resources.getColor whenever a background paint is
   * created.
   */
  private int mBgColorResId;

  /**
   * The defaults are 17dp height, 2dp margin and radius, and 13sp text. At density 2 and font
   * scale 1 these become 34, 4, 4 and 26 pixels.
   */
  public LabelTextSpan(Context context, int bgColorId, String text) {
    mContext = context.getApplicationContext();
    mBgHeight = TypedValue
      .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, mContext.getResources().getDisplayMetrics());
    mRightMargin = TypedValue
      .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
    mRadius = TypedValue
      .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
    mTextSize = TypedValue
      .applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, mContext.getResources().getDisplayMetrics());
    this.mBgColorResId = bgColorId;
    this.mText = text;
  }

  /**
   * dp
   */
  public LabelTextSpan radius(float radius) {
    this.mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
      mContext.getResources().getDisplayMetrics());
    return this;
  }

  /**
   * 字体大小, 单位sp
   */
  public LabelTextSpan textSize(float size) {
    this.mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
      mContext.getResources().getDisplayMetrics());
    return this;
  }

  /**
   * 右边间隔, dp
   */
  public LabelTextSpan rightMargin(float margin) {
    this.mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin,
      mContext.getResources().getDisplayMetrics());
    return this;
  }

  /**
   * 背景高度，dp
   */
  public LabelTextSpan bgHeight(float height) {
    this.mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
      mContext.getResources().getDisplayMetrics());
    return this;
  }

  /**
   * The width uses mText, mTextSize and mBgHeight as they stand now, so any setter called later
   * needs another build().
   */
  public LabelTextSpan build() {
    this.mBgWidth = caculateBgWidth(mText);
    initPaint();
    return this;
  }

  private void initPaint() {
    mBgPaint = new Paint();
    mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
    mBgPaint.setStyle(Style.FILL);
    mBgPaint.setAntiAlias(true);

    mTextPaint = new TextPaint();
    mTextPaint.setColor(textColor);
    mTextPaint.setTextSize(mTextSize);
    mTextPaint.setAntiAlias(true);
    mTextPaint.setTextAlign(Align.CENTER);
  }


  private void initDefaultValue(Context context, int bgColorId, String text) {
    mContext = context.getApplicationContext();
    this.mBgColorResId = bgColorId;
    this.mText = text;

  }

  /**
   * Text of one character or fewer gives a square as wide as the height. Longer text gets its
   * pixel bounds plus 4dp on each side, so 50px bounds at density 2 give 50+8+8=66px. Null text
   * throws NullPointerException.
   */
  private float caculateBgWidth(String text) {

    if (text.length() <= 1) {
      return mBgHeight;
    }

    Rect textBounds = new Rect();
    Paint textPaint = new Paint();
    textPaint.setTextSize(mTextSize);
    textPaint.getTextBounds(text, 0, text.length(), textBounds);

    float radius = TypedValue
      .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
    return textBounds.width() + radius * 2;
  }

  /**
   * The reserved width is the label plus the right margin, for example 66+4=70px. fm is not
   * changed, so the line height comes from the surrounding text.
   */
  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, FontMetricsInt fm) {
    return (int) (mBgWidth + mRightMargin);
  }


  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
    int bottom, Paint paint) {

    Paint bgPaint = new Paint();
    bgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
    bgPaint.setStyle(Style.FILL);
    bgPaint.setAntiAlias(true);

    // This centres the rectangle on the line's ascent-to-descent box. With ascent -30, descent 8
    // and height 34, baseTop is y-30+(38-34)/2 = y-28.
    FontMetrics fontMetrics = paint.getFontMetrics();
    float baseTop = fontMetrics.ascent + y + (fontMetrics.descent - fontMetrics.ascent - mBgHeight) / 2;
    RectF rect = new RectF(x, baseTop, x + mBgWidth, baseTop + mBgHeight);
    canvas.drawRoundRect(rect, mRadius, mRadius, bgPaint);

    TextPaint textPaint = new TextPaint();
    textPaint.setColor(textColor);
    textPaint.setTextSize(mTextSize);
    textPaint.setAntiAlias(true);
    textPaint.setTextAlign(Align.CENTER);

    // The text's top-to-bottom box is centred inside the rectangle, and subtracting the negative
    // top turns that box's top into the baseline.
    FontMetrics textFontMetrics = textPaint.getFontMetrics();

    float textHeight = textFontMetrics.bottom - textFontMetrics.top;

    canvas.drawText(mText, x + mBgWidth / 2, baseTop + (mBgHeight - textHeight) / 2
      - textFontMetrics.top, textPaint);
  }

  @Override
  public String getText() {
    return mText;
  }
}
