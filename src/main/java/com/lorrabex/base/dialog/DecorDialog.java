package com.lorrabex.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Undecorated dialog: initView() runs as soon as the content view is set, onShowView() each time it
 * is shown.
 */
public abstract class DecorDialog extends Dialog {

    public DecorDialog(Activity activity) {
        super(activity);
        // This has to happen before any setContentView, or requesting the feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // initView runs on every call to this overload; setContentView(View) does not trigger it.
        initView();
    }

    protected abstract void initView();

    public void onShowView() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each show(), so onShowView runs on every display.
        onShowView();
    }

    public void dimAmount(float amount) {
        getWindow().setDimAmount(amount);
    }

    public void setWidth(int width) {
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * false lets touches pass through the dialog to the activity behind it.
     */
    public void setRootTouchEvent(boolean enable) {
        if (enable) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
