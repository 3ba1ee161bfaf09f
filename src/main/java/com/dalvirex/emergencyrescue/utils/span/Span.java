/*
 * Builds styled text by appending pieces to one SpannableStringBuilder. Each Builder holds a
 * piece's text and a list of span objects; append copies the text to the end and lays every span
 * over exactly that range with exclusive bounds, so text appended next to it does not pick up its
 * styles. append also notes whether any span was a ClickableSpan, and into puts the text on a
 * TextView and turns on link movement only in that case.
 */
package com.dalvirex.emergencyrescue.utils.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.QuoteSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Joins styled pieces of text: Span.impl().append(Span.builder("a").textColor(c)).append(...).into(textView).
 */
public class Span {

    private final SpannableStringBuilder text = new SpannableStringBuilder();
    /**
     * Set once any appended piece carries a ClickableSpan and never reset.
     */
    private boolean clickable;

    public static Span impl() {
        return new Span();
    }

    public static Builder builder(String text) {
        return new Builder(text);
    }

    public Span append(Builder builder) {
        // Example: after a piece "ab", appending "cde" starts at 2, so its spans cover 2 to 5.
        int start = text.length();
        text.append(builder.text);
        for (Object span : builder.spans) {
            // Setting a span object that is already present moves it, so appending one Builder
            // twice leaves its spans on the later copy only.
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickable |= span instanceof ClickableSpan;
        }
        return this;
    }

    /**
     * Links only react to taps when the view moves through them, so a clickable piece sets that up.
     */
    public void into(TextView textView) {
        textView.setText(text);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Receives the tapped piece's own text and the view that was tapped.
     */
    public interface OnClickSpanListener {
        void onClick(String text, View widget);
    }

    /**
     * One piece of text and the spans laid over all of it.
     */
    public static class Builder implements BaseSpan<Builder> {

        private final String text;
        private final List<Object> spans = new ArrayList<>();

        private Builder(String text) {
            this.text = text;
        }

        @Override
        public Builder addSpans(Object... args) {
            // The spans are kept as given and applied in this order by append.
            Collections.addAll(spans, args);
            return this;
        }

        /**
         * Callers pass a resolved color (getColor(...), Color.parseColor(...)).
         */
        @Override
        public Builder textColor(int colorResId) {
            return addSpans(new ForegroundColorSpan(colorResId));
        }

        @Override
        public Builder textSize(int textSizeDp) {
            // The true flag makes the size a dip value rather than pixels.
            return addSpans(new AbsoluteSizeSpan(textSizeDp, true));
        }

        @Override
        public Builder textStyle(int textStyle) {
            // Takes a Typeface style constant such as Typeface.BOLD.
            return addSpans(new StyleSpan(textStyle));
        }

        @Override
        public Builder backgroundColor(int colorResId) {
            return addSpans(new BackgroundColorSpan(colorResId));
        }

        /**
         * The piece keeps its own color and gets no underline; underLine() adds one.
         */
        @Override
        public Builder click(OnClickSpanListener onClickSpanListener) {
            return addSpans(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Hands back this piece's own text, so one listener can tell several pieces
                    // apart.
                    onClickSpanListener.onClick(text, widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                }
            });
        }

        @Override
        public Builder deleteLine() {
            return addSpans(new StrikethroughSpan());
        }

        @Override
        public Builder underLine() {
            return addSpans(new UnderlineSpan());
        }

        @Override
        public Builder quoteLine(int stripeWidth, int gapWidth, int quoteColor) {
            // QuoteSpan takes color, stripe width and gap width, in a different order from this
            // method's parameters.
            return addSpans(new QuoteSpan(quoteColor, stripeWidth, gapWidth));
        }
    }
}
