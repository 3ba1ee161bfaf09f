/*
 * Builds a centered consent dialog whose subtitle greets the user by app name and whose body holds
 * two tappable agreement links. Instances come only from the static get factory. The views are
 * looked up in initView, and the chained setters change them only after that has run. Close and
 * confirm each run their stored callback when one is set and otherwise just dismiss, so a caller
 * that sets a callback also takes over dismissing the dialog.
 */
package com.dalvirex.emergencyrescue.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrabex.base.ActivityManager;
import com.lorrabex.base.dialog.BaseDialog;
import com.github.easyview.EasyButton;
import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.utils.span.Span;

public class AgreementDialog extends BaseDialog {

    public static AgreementDialog get(Activity context) {
        return new AgreementDialog(context);
    }

    private TextView alert_title, alert_subtitle;
    private TextView alert_content;

    private EasyButton alert_close, alert_confirm;

    /**
     * Both callbacks start as null, and null means the matching button only dismisses.
     */
    private Function.Fun1<AgreementDialog> closeCall, confirmCall;

    private AgreementDialog(Context context) {
        super(context);
        gravity(Gravity.CENTER);
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public void initView() {
        alert_title = findViewById(R.id.alert_title);
        alert_subtitle = findViewById(R.id.alert_subtitle);
        alert_content = findViewById(R.id.alert_content);

        alert_close = findViewById(R.id.alert_close);
        alert_confirm = findViewById(R.id.alert_confirm);

        // The dialog is passed to the callback so the callback can call dismiss() itself; the
        // dialog is not dismissed here when a callback exists.
        alert_close.setOnClickListener(v -> {
            if (closeCall != null) {
                closeCall.apply(this);
            } else {
                dismiss();
            }
        });

        alert_confirm.setOnClickListener(v -> {
            if (confirmCall != null) {
                confirmCall.apply(this);
            } else {
                dismiss();
            }
        });

        Span.impl().append(Span.builder("亲爱的用户，"
                        + "感谢您的信任并使用" + getContext().getString(R.string.app_name) + " ！")
        ).into(alert_subtitle);

        Span.impl().append(Span
                        .builder("我们对每一位用户的隐私采取高度尊重且保护的态度。"
                                + "\n1、"
                                + "为了更好的提供服务，协助您排查使用过程中遇到的问题，我们会根据您在使用过程中的具体功能需要，申请必要的用户信息，"
                                + "如设备信息、存储、位置、应用列表等相关授权。"
                                + "\n2、"
                                + "您可以通过阅读"))
                        .append(Span.builder("《" + getContext().getString(R.string.app_name) + "服务使用协议》").textColor(getContext().getColor(R.color.theme)).click((s, view) -> {
                            // The link opens a web page in whichever activity is current, not in
                            // this dialog's context, and picks the service-agreement page variant
                            // by Common.isUser().
                            ActJumpHelper.newWeb(ActivityManager.getAppInstance().currentActivity(), Common.isUser() ? "http://admin.app.example/html5.html?type=1" : "http://admin.app.example/html5.html?type=8");
                        }))
                        .append(Span.builder("和"))
                        .append(Span.builder("《" + getContext().getString(R.string.app_name) + "APP用户隐私政策》")
                                .textColor(getContext().getColor(R.color.theme)).click((s, view) -> {
                            // Same as the first link, but for the privacy-policy page, again
                            // choosing between two variants by Common.isUser().
                            ActJumpHelper.newWeb(ActivityManager.getAppInstance().currentActivity(), Common.isUser() ? "http://admin.app.example/html5.html?type=2" : "http://admin.app.example/html5.html?type=9");
                        }))
                        .append(Span.builder("，了解我们申请使用相关权限的情况，以及对您个人隐私的保护措施。如果您点击“同意”则视为您同意《隐私政策》和《服务协议》的全部内容。"))
                        .into(alert_content);
    }

    /**
     * Takes a string resource id. Like every view setter here, it does nothing while the views are
     * still null (before initView has run) and returns this for chaining.
     */
    public AgreementDialog title(int strId) {
        if (alert_title != null) {
            alert_title.setText(strId);
        }
        return this;
    }

    /**
     * colorId is a color resource id, resolved through ContextCompat rather than used as a raw
     * ARGB value.
     */
    public AgreementDialog titleColor(int colorId) {
        if (alert_title != null) {
            alert_title.setTextColor(ContextCompat.getColor(getContext(), colorId));
        }
        return this;
    }

    public AgreementDialog confirm(int strId) {
        if (alert_confirm != null) {
            alert_confirm.setText(strId);
        }
        return this;
    }

    public AgreementDialog confirmColor(int colorId) {
        if (alert_confirm != null) {
            alert_confirm.setTextColor(ContextCompat.getColor(getContext(), colorId));
        }
        return this;
    }

    /**
     * Removes the confirm button from the layout, which leaves close as the only button.
     */
    public AgreementDialog goneConfirm() {
        if (alert_confirm != null) {
            alert_confirm.setVisibility(View.GONE);
        }
        return this;
    }

    public AgreementDialog setConfirmCall(Function.Fun1<AgreementDialog> confirmCall) {
        this.confirmCall = confirmCall;
        return this;
    }

    public AgreementDialog setCloseCall(Function.Fun1<AgreementDialog> closeCall) {
        this.closeCall = closeCall;
        return this;
    }

    /**
     * One flag drives both back-key cancelling and tap-outside cancelling, so this method cannot
     * set them separately.
     */
    public AgreementDialog setCancel(boolean isCancel) {
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
        return this;
    }
}
