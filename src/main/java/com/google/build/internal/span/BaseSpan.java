/*
 * Declares a fluent styling contract in which every method returns T for chaining, plus a nested
 * ISpan exposing its text.
 */
package com.google.build.internal.span;

public interface BaseSpan<T> {

  interface ISpan {

    String getText();
  }

  T textSize(int textSize);

  T textStyle(int style);

  T textColor(int colorId);

  T backgroundColor(int colorId);

  T click(Span.OnClickSpanListener spanListener);

  T underLine();

  T deleteLine();

  T quoteLine(int color, int width, int gapWidth);

  T addSpans(Object... otherSpan);
}
