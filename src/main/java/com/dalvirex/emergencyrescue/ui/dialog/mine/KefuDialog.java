/*
 * Builds a centred dialog from the dialog_mine_kefu layout that shows a phone number, with a close
 * button and a confirm button. Callers create it through get, chain the text and colour setters,
 * and install a confirm callback. The setters only take effect once initView has bound the views.
 * On confirm, the callback receives the dialog and the number text currently shown, and is left to
 * dismiss the dialog itself.
 */
package com.dalvirex.emergencyrescue.ui.dialog.mine;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrabex.base.dialog.BaseDialog;
import com.github.easyview.EasyButton;
import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;

/**
 * Centered dialog with a close button and a confirm button that hands the service number it shows
 * to the caller's callback.
 */
public class KefuDialog extends BaseDialog {

    /**
     * The only way to create the dialog, since the constructor is private; the activity becomes
     * the dialog's context.
     */
    public static KefuDialog get(Activity mActivity) {
        return new KefuDialog(mActivity);
    }

    private KefuDialog(Context context) {
        super(context);
        gravity(Gravity.CENTER);
    }

    private EasyButton alert_close;
    private EasyButton alert_confirm;
    private TextView alert_title;
    private TextView phone;

    @Override
    public void initView() {
        phone = (TextView) findViewById(R.id.phone);
        alert_title = (TextView) findViewById(R.id.alert_title);
        alert_close = (EasyButton) findViewById(R.id.alert_close);
        alert_confirm = (EasyButton) findViewById(R.id.alert_confirm);
        alert_close.setOnClickListener(view -> {
            dismiss();
        });
        // With a callback set, the dialog stays open, so the callback decides whether to dismiss
        // it; with none, confirm just closes it like the close button.
        alert_confirm.setOnClickListener(view -> {

            if (confirmCall != null) {
                confirmCall.apply(this,phone.getText().toString());
            } else {
                dismiss();
            }
        });
    }
    /**
     * Each setter below does nothing while its view is still null, that is before initView has
     * run, and returns this for chaining.
     */
    public KefuDialog title(int titleRes) {
        if (alert_title != null) {
            alert_title.setText(titleRes);
        }
        return this;
    }

    public KefuDialog titleColor(int color) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    public KefuDialog confirm(int textRes) {
        if (alert_confirm != null) {
            alert_confirm.setText(textRes);
        }
        return this;
    }

    public KefuDialog phone(String phoneStr) {
        if (phone != null) {
            phone.setText(phoneStr);
        }
        return this;
    }

    public KefuDialog confirmColor(int color) {
        if (alert_confirm != null) {
            alert_confirm.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    public KefuDialog goneConfirm() {
        if (alert_confirm != null) {
            alert_confirm.setVisibility(View.GONE);
        }
        return this;
    }

    private Function.Fun2<KefuDialog,String> confirmCall;

    public KefuDialog setConfirmCall(Function.Fun2<KefuDialog,String> confirmCall) {
        this.confirmCall = confirmCall;
        return this;
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_mine_kefu;
    }
}
