/*
 * A top-anchored dialog that shows a title and a message; initView finds just those two views.
 * Text and color come from chained setters that return the dialog and skip any view still null.
 */
package com.dalvirex.emergencyrescue.ui.dialog.alert;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.lorrabex.base.dialog.BaseDialog;
import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;

public class PermissionAlert extends BaseDialog {

    private TextView alert_title;
    private TextView alert_msg;
    private Function.Fun1<PermissionAlert> closeCall;
    private Function.Fun1<PermissionAlert> confirmCall;

    public static PermissionAlert get(Activity activity) {
        return new PermissionAlert(activity);
    }

    private PermissionAlert(Context context) {
        super(context);
        // Uses Gravity.TOP where the other alerts in this package use CENTER.
        gravity(Gravity.TOP);
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_permission_alert;
    }

    /**
     * Only title and message are looked up; nothing here sets a click listener.
     */
    @Override
    public void initView() {
        alert_title = findViewById(R.id.alert_title);
        alert_msg = findViewById(R.id.alert_msg);
    }

    public PermissionAlert title(@StringRes int msg) {
        if (alert_title != null) {
            alert_title.setText(msg);
        }
        return this;
    }

    public PermissionAlert title(String msg) {
        if (alert_title != null) {
            alert_title.setText(msg);
        }
        return this;
    }

    /**
     * resId must be a color resource; ContextCompat resolves it against the dialog's context.
     */
    public PermissionAlert titleColor(@ColorRes int resId) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), resId));
        }
        return this;
    }

    public PermissionAlert message(@StringRes int msg) {
        if (alert_msg != null) {
            alert_msg.setText(msg);
        }
        return this;
    }

    public PermissionAlert message(String msg) {
        if (alert_msg != null) {
            alert_msg.setText(msg);
        }
        return this;
    }


}
