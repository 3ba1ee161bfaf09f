package com.lorrabex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog whose content comes from resLayoutId(); the view is built and initView() runs inside the
 * constructor, so a subclass can fill its views right after construction. Full width and wrap
 * content height unless changed.
 */
public abstract class BaseDialog extends Dialog {

    protected Window window;

    public BaseDialog(Context context) {
        super(context);
        window = getWindow();
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show, without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(resLayoutId());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This runs before subclass field initializers. Fields they set are still default here,
        // and values assigned here to fields that have initializers get overwritten.
        initView();
    }

    public abstract int resLayoutId();

    public abstract void initView();

    public void gravity(int gravity) {
        window.setGravity(gravity);
    }

    public void width(int width) {
        // width is in px or a LayoutParams constant; height goes back to wrap_content.
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Dim amount of what lies behind the dialog, 0 to 1.
     */
    public void alpha(float dimAmount) {
        window.setDimAmount(dimAmount);
    }
}
