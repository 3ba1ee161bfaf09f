package com.dalvirex.emergencyrescue.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TextEllipsizeSpanUtil {

    /**
     * Shows the image at the start of the text. offset is where the image starts relative to the
     * text column (negative: that far before it), so the first line opens with the image and
     * every following line is indented to line up with the text after it.
     */
    public static void beforeImageToTextView(Context context, TextView textView, String text, int resId, int imageSize, int offset) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, imageSize, imageSize);
        // For imageSize 40, offset -60 gives an indent of 60 and offset -20 gives 40; the indent
        // is never narrower than the image, so a positive offset acts as 0.
        int indent = Math.max(imageSize, -offset);
        // The leading space is the character the image span replaces.
        SpannableString spannable = new SpannableString(" " + text);
        spannable.setSpan(new ImageSpan(drawable) {
            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                // Reports the indent as the span width and leaves fm alone, so the image does not
                // change the line height.
                return indent;
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                // Centred on the line's height.
                canvas.save();
                canvas.translate(x, (top + bottom - imageSize) / 2f);
                drawable.draw(canvas);
                canvas.restore();
            }
        }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first line starts at the image; later lines start indent px in, under the text.
        spannable.setSpan(new LeadingMarginSpan.Standard(0, indent), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
