package com.dalvirex.emergencyrescue.utils.span;

/**
 * Each builder method returns T so calls can be chained on the concrete span.
 */
@SuppressWarnings("unused")
public interface BaseSpan<T> {

    T addSpans(Object... args);

    T textColor(int colorResId);

    /**
     * The value is taken in dp, not pixels.
     */
    T textSize(int textSizeDp);

    T textStyle(int textStyle);

    T backgroundColor(int colorResId);

    /**
     * 点击事件
     *
     * @param onClickSpanListener 点击监听
     * @return T
     */
    T click(Span.OnClickSpanListener onClickSpanListener);

    /**
     * 删除线
     *
     * @return T
     */
    T deleteLine();

    /**
     * 下划线
     *
     * @return T
     */
    T underLine();

    /**
     * 为文本添加竖线
     *
     * @param stripeWidth 竖线宽度
     * @param gapWidth    间隙宽度
     * @param quoteColor  线条颜色
     * @return T
     */
    T quoteLine(int stripeWidth, int gapWidth, int quoteColor);

    /**
     * 封装固定的一些方法
     */
    interface ISpan {
        /**
         * 返回 span 对应的文本
         *
         * @return span 对应的文本
         */
        String getText();
    }
}
