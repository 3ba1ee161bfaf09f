package com.dalvirex.emergencyrescue.widget.decoration;

import android.content.Context;

/**
 * A divider between list rows, drawn with the drawable given to setDrawable (orientation 1 is
 * vertical).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    /**
     * orientation must be HORIZONTAL or VERTICAL; the superclass rejects other values.
     */
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
