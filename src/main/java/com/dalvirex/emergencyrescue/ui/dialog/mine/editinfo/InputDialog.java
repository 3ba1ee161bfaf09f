/*
 * Centred dialog with an editable text field, built from the dialog_editinfo_nickname layout.
 * Callers create it with get, fill the field, hint and title through chained setters, and register
 * a confirm callback. On confirm, the callback receives the dialog and whatever the field holds at
 * that moment, and decides whether to dismiss it. The field's hint colour is fixed when initView
 * binds the views.
 */
package com.dalvirex.emergencyrescue.ui.dialog.mine.editinfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrabex.base.dialog.BaseDialog;
import com.github.easyview.EasyButton;
import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;

public class InputDialog extends BaseDialog {

    public static InputDialog get(Activity context) {
        return new InputDialog(context);
    }

    private InputDialog(Context context) {
        super(context);
        gravity(Gravity.CENTER );
    }

    private EditText alert_msg;
    private EasyButton alert_close;
    private EasyButton alert_confirm;
    private TextView alert_title;

    @Override
    public void initView() {
        alert_title = (TextView) findViewById(R.id.alert_title);
        alert_msg = (EditText) findViewById(R.id.alert_msg);
        // The hint colour is set in code here, so hint() below changes only the hint text, not its
        // colour.
        alert_msg.setHintTextColor(Color.parseColor("#808080"));
        alert_close = (EasyButton) findViewById(R.id.alert_close);
        alert_confirm = (EasyButton) findViewById(R.id.alert_confirm);
        alert_close.setOnClickListener(view -> {
            dismiss();
        });
        alert_confirm.setOnClickListener(view -> {

            if (confirmCall != null) {
                // The text is read at click time, so it includes the user's edits, not only the
                // value set through message; when no callback is set, confirm just dismisses.
                confirmCall.apply(this, alert_msg.getText().toString());
            } else {
                dismiss();
            }
        });
    }
    public InputDialog title(int titleRes) {
        if (alert_title != null) {
            alert_title.setText(titleRes);
        }
        return this;
    }

    public InputDialog titleColor(int color) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    /**
     * Both message overloads prefill the editable field, one from a string resource and one from a
     * plain string. Like the other setters, they do nothing before initView binds the views.
     */
    public InputDialog message(int msgRes) {
        if (alert_msg != null) {
            alert_msg.setText(msgRes);
        }
        return this;
    }

    public InputDialog message(String name) {
        if (alert_msg != null) {
            alert_msg.setText(name);
        }
        return this;
    }

    public InputDialog hint(String msgRes) {
        if (alert_msg != null) {
            alert_msg.setHint(msgRes);
        }
        return this;
    }

    public InputDialog confirm(int textRes) {
        if (alert_confirm != null) {
            alert_confirm.setText(textRes);
        }
        return this;
    }

    public InputDialog confirmColor(int color) {
        if (alert_confirm != null) {
            alert_confirm.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    public InputDialog goneConfirm() {
        if (alert_confirm != null) {
            alert_confirm.setVisibility(View.GONE);
        }
        return this;
    }

    private Function.Fun2<InputDialog,String> confirmCall;

    public InputDialog setConfirmCall(Function.Fun2<InputDialog,String> confirmCall) {
        this.confirmCall = confirmCall;
        return this;
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_editinfo_nickname;
    }
}
