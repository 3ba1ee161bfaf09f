/*
 * A centered dialog with a title, a message and one close button. The button runs the close
 * callback when one is set and otherwise dismisses, so a callback takes over closing. Text, color
 * and alignment setters change the found views and return the dialog for chaining, doing nothing
 * while a view field is still null.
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
import com.github.easyview.EasyButton;
import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;

public class NoticeAlert extends BaseDialog {

    private TextView alert_title;
    private TextView alert_msg;
    private EasyButton alert_close;
    private Function.Fun1<NoticeAlert> closeCall;

    public static NoticeAlert get(Activity activity) {
        return new NoticeAlert(activity);
    }

    private NoticeAlert(Context context) {
        super(context);
        gravity(Gravity.CENTER);
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_basic_notice;
    }

    @Override
    public void initView() {
        alert_title = findViewById(R.id.alert_title);
        alert_msg = findViewById(R.id.alert_msg);
        alert_close = findViewById(R.id.alert_close);

        // With a callback set the dialog stays open unless the callback calls dismiss on the
        // passed dialog.
        alert_close.setOnClickListener(v -> {
            if (closeCall != null) {
                closeCall.apply(this);
                return;
            }
            dismiss();
        });

    }

    /**
     * Both title overloads only set text; color and alignment stay as the layout defines until
     * their own setters are called.
     */
    public NoticeAlert title(@StringRes int msg) {
        if (alert_title != null) {
            alert_title.setText(msg);
        }
        return this;
    }

    public NoticeAlert title(String msg) {
        if (alert_title != null) {
            alert_title.setText(msg);
        }
        return this;
    }

    public NoticeAlert titleColor(@ColorRes int resId) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), resId));
        }
        return this;
    }

    /**
     * alignment is passed straight to TextView.setTextAlignment, so it takes View.TEXT_ALIGNMENT_*
     * constants, not Gravity values.
     */
    public NoticeAlert titleAlignment(int alignment) {
        if (alert_title != null) {
            alert_title.setTextAlignment(alignment);
        }
        return this;
    }

    public NoticeAlert message(@StringRes int msg) {
        if (alert_msg != null) {
            alert_msg.setText(msg);
        }
        return this;
    }

    public NoticeAlert messageAlignment(int alignment) {
        if (alert_msg != null) {
            alert_msg.setTextAlignment(alignment);
        }
        return this;
    }

    public NoticeAlert message(String msg) {
        if (alert_msg != null) {
            alert_msg.setText(msg);
        }
        return this;
    }

    /**
     * Only a String overload exists for the close label.
     */
    public NoticeAlert closeText(String closeText) {
        if (alert_close != null) {
            alert_close.setText(closeText);
        }
        return this;
    }

    /**
     * resId is a color resource resolved through ContextCompat against the dialog's context, not
     * an ARGB int.
     */
    public NoticeAlert closeTextColor(@ColorRes int resId) {
        if (alert_close != null) {
            alert_close.setTextColor(ContextCompat.getColor(getContext(), resId));
        }
        return this;
    }

    /**
     * Passing null restores plain dismiss on close.
     */
    public NoticeAlert setCloseCall(Function.Fun1<NoticeAlert> closeCall) {
        this.closeCall = closeCall;
        return this;
    }

}
