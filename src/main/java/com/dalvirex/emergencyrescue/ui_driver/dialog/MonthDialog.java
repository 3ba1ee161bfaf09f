/*
 * Shows a bottom dialog with a title, a close button that dismisses it, and a confirm button. The
 * confirm button either runs the confirm callback with the dialog and a string or, without a
 * callback, dismisses the dialog. The title and confirm setters return the dialog for chaining and
 * do nothing until initView has found their views.
 */
package com.dalvirex.emergencyrescue.ui_driver.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.lorrabex.base.dialog.BaseDialog;
import com.github.easyview.EasyButton;
import com.google.build.internal.Function.Fun2;
import com.dalvirex.emergencyrescue.R;

public class MonthDialog extends BaseDialog {

    public static MonthDialog get(Activity activity) {
        return new MonthDialog(activity);
    }

    private MonthDialog(@NonNull Context context) {
        super(context);
        gravity(Gravity.BOTTOM);
    }

    private TextView alert_title;
    private Fun2<MonthDialog, String> confirmCall;

    private EasyButton alert_close, alert_confirm;

    @Override
    public void initView(){
        alert_title = findViewById(R.id.alert_title);
        alert_close = findViewById(R.id.alert_close);
        alert_confirm = findViewById(R.id.alert_confirm);
        // alert_close and alert_confirm are used without a null check, so the layout must contain
        // both ids.
        alert_close.setOnClickListener(v -> dismiss());
        // When a callback is set the dialog is not closed here, so closing is left to the
        // callback; the string passed is always empty.
        alert_confirm.setOnClickListener(v -> {
            if (confirmCall != null) {
                confirmCall.apply(this,"");
            } else {
                dismiss();
            }
        });
    }

    public MonthDialog title(@StringRes int res) {
        if (alert_title != null) {
            alert_title.setText(res);
        }
        return this;
    }

    public MonthDialog title(String text) {
        if (alert_title != null) {
            alert_title.setText(text);
        }
        return this;
    }

    public MonthDialog titleColor(@ColorRes int color) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    public MonthDialog confirm(@StringRes int res) {
        if (alert_confirm != null) {
            alert_confirm.setText(res);
        }
        return this;
    }

    public MonthDialog confirmColor(@ColorRes int color) {
        if (alert_confirm != null) {
            alert_confirm.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    /**
     * GONE also removes the button's space from the layout; once it is hidden, this button can no
     * longer reach the confirm callback.
     */
    public MonthDialog goneConfirm() {
        if (alert_confirm != null) {
            alert_confirm.setVisibility(View.GONE);
        }
        return this;
    }

    public MonthDialog setConfirmCall(Fun2<MonthDialog, String> confirmCall) {
        this.confirmCall = confirmCall;
        return this;
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_month;
    }
}
