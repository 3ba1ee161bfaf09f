/*
 * A short-lived tip dialog: the constructor sets the layout, a dim amount of 0 and a wrap-content
 * width, initView finds the views and gives the root a rounded ripple background, and onShowView
 * schedules dismissal 1500 ms after the dialog appears.
 */
package com.dalvirex.emergencyrescue.ui.dialog.alert;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.graphics.ColorUtils;

import com.lorrabex.base.dialog.DecorDialog;
import com.google.build.internal.drawable.Ripple;
import com.dalvirex.emergencyrescue.R;

public class CenterTip extends DecorDialog {

    private LinearLayout dialog_root;
    private ImageView dialog_icon;
    private TextView dialog_tip;

    public CenterTip(Activity context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        dimAmount(0f);
        // -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so the tip is only as wide as its
        // content.
        setWidth(-2);
        setRootTouchEvent(false);
    }

    public static CenterTip get(Activity context) {
        return new CenterTip(context);
    }

    /**
     * Unlike the alert dialogs there is no null check, so dialog_tip must already have been found
     * or this throws.
     */
    public CenterTip text(@StringRes int text) {
        dialog_tip.setText(text);
        return this;
    }

    public CenterTip text(String text) {
        dialog_tip.setText(text);
        return this;
    }

    public CenterTip leftIcon(int res) {
        dialog_icon.setVisibility(View.VISIBLE);
        dialog_icon.setImageResource(res);
        return this;
    }

    @Override
    protected void initView() {
        dialog_root = findViewById(R.id.dialog_root);
        dialog_icon = findViewById(R.id.dialog_icon);
        dialog_tip = findViewById(R.id.dialog_tip);
        // Black at alpha 100 of 255, roughly 39% opacity, with a corner radius of 15.
        Ripple.with(getContext())
                .colorsInt(ColorUtils.setAlphaComponent(Color.BLACK, 100))
                .radius(15f)
                .into(dialog_root);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        dialog_root.postDelayed(() -> dismiss(), 1500L);
    }
}
