/*
 * A centered two-button alert dialog built with chained calls: get creates it, the title, message,
 * button-text and color setters fill in views that initView looks up from the layout, and the
 * confirm and close callbacks decide what each button does. Each setter null-checks its view, so a
 * call made while that field is still null does nothing and still returns the dialog for chaining.
 */
package com.dalvirex.emergencyrescue.ui.dialog.alert;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.lorrabex.base.dialog.BaseDialog;
import com.github.easyview.EasyButton;
import com.github.easyview.EasyRelativeLayout;
import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;

public class Alert extends BaseDialog {

    private TextView alert_title;
    private TextView alert_msg;
    private EasyButton alert_close;
    private Function.Fun1<Alert> closeCall;
    private EasyRelativeLayout root_layout;
    private EasyButton alert_confirm;
    private Function.Fun1<Alert> confirmCall;

    /**
     * Takes an Activity, while the private constructor accepts any Context, so this factory is the
     * only way to build an Alert from outside the class.
     */
    public static Alert get(Activity activity) {
        return new Alert(activity);
    }

    private Alert(Context context) {
        super(context);
        gravity(Gravity.CENTER);
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_basic_alert;
    }

    @Override
    public void initView() {
        root_layout = findViewById(R.id.root_layout);
        alert_title = findViewById(R.id.alert_title);
        alert_msg = findViewById(R.id.alert_msg);
        alert_close = findViewById(R.id.alert_close);
        alert_confirm = findViewById(R.id.alert_confirm);

        // When a close callback is set it runs instead of dismiss, so the callback must dismiss
        // the dialog itself if it should close; with no callback the button just dismisses.
        alert_close.setOnClickListener(v -> {
            if (closeCall != null) {
                closeCall.apply(this);
                return;
            }
            dismiss();
        });
        // Same rule as the close button: a set confirm callback replaces the default dismiss.
        alert_confirm.setOnClickListener(v -> {
            if (confirmCall != null) {
                confirmCall.apply(this);
                return;
            }
            dismiss();
        });

    }

    public Alert title(@StringRes int msg) {
        if (alert_title != null) {
            alert_title.setText(msg);
        }
        return this;
    }

    public Alert title(String msg) {
        if (alert_title != null) {
            alert_title.setText(msg);
        }
        return this;
    }

    /**
     * Resolves the color resource through ContextCompat against the dialog's context, so resId
     * must be a color resource, not an ARGB value.
     */
    public Alert titleColor(@ColorRes int resId) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), resId));
        }
        return this;
    }

    public Alert message(@StringRes int msg) {
        if (alert_msg != null) {
            alert_msg.setText(msg);
        }
        return this;
    }

    public Alert message(String msg) {
        if (alert_msg != null) {
            alert_msg.setText(msg);
        }
        return this;
    }

    public Alert confirm(@StringRes int msg) {
        if (alert_confirm != null) {
            alert_confirm.setText(msg);
        }
        return this;
    }

    public Alert confirm(String msg) {
        if (alert_confirm != null) {
            alert_confirm.setText(msg);
        }
        return this;
    }

    public Alert close(@StringRes int msg) {
        if (alert_close != null) {
            alert_close.setText(msg);
        }
        return this;
    }

    public Alert close(String msg) {
        if (alert_close != null) {
            alert_close.setText(msg);
        }
        return this;
    }

    public Alert confirmColor(@ColorRes int resId) {
        if (alert_confirm != null) {
            alert_confirm.setTextColor(ContextCompat.getColor(getContext(), resId));
        }
        return this;
    }

    /**
     * GONE hides the confirm button and also frees its space in the layout.
     */
    public Alert goneConfirm() {
        if (alert_confirm != null) {
            alert_confirm.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * Passing null restores the default of dismissing on click.
     */
    public Alert setConfirmCall(Function.Fun1<Alert> confirmCall) {
        this.confirmCall = confirmCall;
        return this;
    }

    public Alert setCloseCall(Function.Fun1<Alert> closeCall) {
        this.closeCall = closeCall;
        return this;
    }
}
