/*
 * Base dialog using the FullDialog theme; its owner activity is set when it is built from an
 * Activity, and its navigation bar is transparent.
 */
package com.dalvirex.emergencyrescue.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import com.dalvirex.emergencyrescue.R;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.FullDialog);
        if (context instanceof Activity)
            this.setOwnerActivity((Activity) context);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }
}
