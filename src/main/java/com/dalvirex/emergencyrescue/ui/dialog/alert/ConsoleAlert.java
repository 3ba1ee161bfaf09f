/*
 * A centered dialog with a title, two choice buttons and a cancel button. A single Fun2 callback
 * serves both choice buttons, receiving true for btn_1 and false for btn_2, so the caller tells
 * them apart by the Boolean; cancel dismisses and ignores the callback. Setters null-check their
 * views and return the dialog for chaining.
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

public class ConsoleAlert extends BaseDialog {

    private TextView alert_title;
    private EasyButton btn_1;
    private EasyButton btn_2;
    private EasyButton cancel_btn;
    private Function.Fun2<ConsoleAlert, Boolean> confirmCall;

    public static ConsoleAlert get(Activity activity) {
        return new ConsoleAlert(activity);
    }

    private ConsoleAlert(Context context) {
        super(context);
        gravity(Gravity.CENTER);
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_basic_cansole;
    }

    @Override
    public void initView() {
        alert_title = findViewById(R.id.alert_title);
        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        cancel_btn = findViewById(R.id.cancel_btn);

        // Cancel is not routed through confirmCall, so the callback never learns that the dialog
        // was closed this way.
        cancel_btn.setOnClickListener(v -> {
            dismiss();
        });
        // With a callback set, neither choice button dismisses on its own; the callback gets the
        // dialog and must call dismiss itself if needed.
        btn_1.setOnClickListener(v -> {
            if (confirmCall != null) {
                confirmCall.apply(this, true);
                return;
            }
            dismiss();
        });
        btn_2.setOnClickListener(v -> {
            if (confirmCall != null) {
                confirmCall.apply(this, false);
                return;
            }
            dismiss();
        });

    }

    /**
     * Sets the title VISIBLE as well as setting its text, so a title that starts hidden appears
     * once a title is given.
     */
    public ConsoleAlert title(@StringRes int msg) {
        if (alert_title != null) {
            alert_title.setVisibility(View.VISIBLE);
            alert_title.setText(msg);
        }
        return this;
    }

    public ConsoleAlert title(String msg) {
        if (alert_title != null) {
            alert_title.setVisibility(View.VISIBLE);
            alert_title.setText(msg);
        }
        return this;
    }

    /**
     * Only String overloads exist for the button labels, unlike title.
     */
    public ConsoleAlert setBtn1Text(String btn1Text) {
        if (btn_1 != null) {
            btn_1.setText(btn1Text);
        }
        return this;
    }

    public ConsoleAlert setBtn2Text(String btn2Text) {
        if (btn_2 != null) {
            btn_2.setText(btn2Text);
        }
        return this;
    }

    public ConsoleAlert titleColor(@ColorRes int resId) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), resId));
        }
        return this;
    }

    public ConsoleAlert setConfirmCall(Function.Fun2<ConsoleAlert, Boolean> confirmCall) {
        this.confirmCall = confirmCall;
        return this;
    }

}
