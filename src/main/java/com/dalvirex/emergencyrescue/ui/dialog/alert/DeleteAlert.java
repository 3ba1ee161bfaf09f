/*
 * A centered confirm-or-cancel dialog with its own layout. The close button just dismisses, while
 * confirm runs the confirm callback if one is set and otherwise dismisses. Title, message, confirm
 * label and colors are set through chained calls that do nothing while their view field is still
 * null.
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
import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;

public class DeleteAlert extends BaseDialog {

    private TextView alert_title;
    private TextView alert_msg;
    private EasyButton alert_close;
    private EasyButton alert_confirm;
    private Function.Fun1<DeleteAlert> confirmCall;

    public static DeleteAlert get(Activity activity) {
        return new DeleteAlert(activity);
    }

    private DeleteAlert(Context context) {
        super(context);
        gravity(Gravity.CENTER);
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_basic_alert_delete;
    }

    @Override
    public void initView() {
        alert_title = findViewById(R.id.alert_title);
        alert_msg = findViewById(R.id.alert_msg);
        alert_close = findViewById(R.id.alert_close);
        alert_confirm = findViewById(R.id.alert_confirm);

        // Close takes no callback here, unlike Alert, so a caller cannot observe or override it.
        alert_close.setOnClickListener(v -> {
            dismiss();
        });
        // A set callback replaces dismiss; the callback receives this dialog so it can do its work
        // and then call dismiss itself.
        alert_confirm.setOnClickListener(v -> {
            if (confirmCall != null) {
                confirmCall.apply(this);
                return;
            }
            dismiss();
        });

    }

    public DeleteAlert title(@StringRes int msg) {
        if (alert_title != null) {
            alert_title.setText(msg);
        }
        return this;
    }

    public DeleteAlert title(String msg) {
        if (alert_title != null) {
            alert_title.setText(msg);
        }
        return this;
    }

    public DeleteAlert titleColor(@ColorRes int resId) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), resId));
        }
        return this;
    }

    public DeleteAlert message(@StringRes int msg) {
        if (alert_msg != null) {
            alert_msg.setText(msg);
        }
        return this;
    }

    public DeleteAlert message(String msg) {
        if (alert_msg != null) {
            alert_msg.setText(msg);
        }
        return this;
    }

    /**
     * Only a string-resource overload exists for the confirm label; there is no String version and
     * no setter for the close label.
     */
    public DeleteAlert confirm(@StringRes int msg) {
        if (alert_confirm != null) {
            alert_confirm.setText(msg);
        }
        return this;
    }

    public DeleteAlert confirmColor(@ColorRes int resId) {
        if (alert_confirm != null) {
            alert_confirm.setTextColor(ContextCompat.getColor(getContext(), resId));
        }
        return this;
    }

    /**
     * GONE removes the confirm button from the layout, leaving close, which just dismisses, as the
     * remaining button this class wires.
     */
    public DeleteAlert goneConfirm() {
        if (alert_confirm != null) {
            alert_confirm.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * Null restores the default of dismissing on confirm.
     */
    public DeleteAlert setConfirmCall(Function.Fun1<DeleteAlert> confirmCall) {
        this.confirmCall = confirmCall;
        return this;
    }

}
