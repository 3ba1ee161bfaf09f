/*
 * Bottom-anchored dialog built from the dialog_editinfo_area layout, with a title, a close button
 * and a confirm button. get creates it, chained setters style the title and the confirm button,
 * and setConfirmCall installs the action run on confirm. The confirm action receives the dialog
 * but no text taken from the dialog's views.
 */
package com.dalvirex.emergencyrescue.ui.dialog.mine.editinfo;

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

public class AreaDialog extends BaseDialog {

    public static AreaDialog get(Activity context) {
        return new AreaDialog(context);
    }

    private AreaDialog(Context context) {
        super(context);
        // Gravity.BOTTOM anchors the dialog to the bottom edge of the window instead of the
        // centre.
        gravity(Gravity.BOTTOM );
    }


    private EasyButton alert_close;
    private EasyButton alert_confirm;
    private TextView alert_title;

    @Override
    public void initView() {
        alert_title = (TextView) findViewById(R.id.alert_title);
        alert_close = (EasyButton) findViewById(R.id.alert_close);
        alert_confirm = (EasyButton) findViewById(R.id.alert_confirm);
        alert_close.setOnClickListener(view -> {
            dismiss();
        });
        // The callback's second argument is always an empty string here, and the dialog stays open
        // when a callback is set, so the callback must dismiss it. Without a callback, confirm
        // only dismisses.
        alert_confirm.setOnClickListener(view -> {

            if (confirmCall != null) {
                confirmCall.apply(this,"");
            } else {
                dismiss();
            }
        });
    }
    /**
     * Setters do nothing until initView has bound the views, and return this for chaining.
     */
    public AreaDialog title(int titleRes) {
        if (alert_title != null) {
            alert_title.setText(titleRes);
        }
        return this;
    }

    public AreaDialog titleColor(int color) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    public AreaDialog confirm(int textRes) {
        if (alert_confirm != null) {
            alert_confirm.setText(textRes);
        }
        return this;
    }

    public AreaDialog confirmColor(int color) {
        if (alert_confirm != null) {
            alert_confirm.setTextColor(ContextCompat.getColor(getContext(), color));
        }
        return this;
    }

    public AreaDialog goneConfirm() {
        if (alert_confirm != null) {
            alert_confirm.setVisibility(View.GONE);
        }
        return this;
    }

    private Function.Fun2<AreaDialog,String> confirmCall;

    public AreaDialog setConfirmCall(Function.Fun2<AreaDialog,String> confirmCall) {
        this.confirmCall = confirmCall;
        return this;
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_editinfo_area;
    }
}
