package com.lorrabex.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that keeps its content below the status bar by taking the status bar insets as
 * padding.
 */
public class StatusBarFrameLayout extends FrameLayout {

    public StatusBarFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With fitsSystemWindows set, the default inset handling applies the window insets as
        // padding.
        setFitsSystemWindows(true);
    }
}
