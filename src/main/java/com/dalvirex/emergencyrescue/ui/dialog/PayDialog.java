/*
 * Presents a payment sheet with a price, a choice of payment method and a 15-minute countdown.
 * show() starts a new timer that redraws the remaining time each second and dismisses the dialog
 * when the time runs out; dismiss() stops that timer. The confirm button reports the chosen method
 * to the constructor's callback but leaves the dialog open.
 */
package com.dalvirex.emergencyrescue.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;

import com.google.build.internal.Function;
import com.google.build.internal.utils.DateTime;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.common.base.BaseDialog;
import com.dalvirex.emergencyrescue.databinding.DialogPayBinding;
import com.dalvirex.emergencyrescue.utils.span.Span;

import fz.build.magicindicator.buildins.UIUtil;

public class PayDialog extends BaseDialog {

    private DialogPayBinding binding;

    private Function.Fun1<Integer> fun1;

    public PayDialog(Context context, Function.Fun1<Integer> fun1) {
        super(context);
        this.fun1 = fun1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DialogPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();

    }

    private CountDownTimer countDownTimer;

    private void initView() {
        // Tapping the root layout, the title bar's close icon, or outside the dialog dismisses it,
        // and dismissing also cancels the countdown.
        binding.rootLayout.setOnClickListener(v -> dismiss());
        Drawable close = getContext().getDrawable(R.mipmap.pay_close);
        // The icon is sized to 18 dp square because setCompoundDrawables uses the drawable's own
        // bounds, which must be set first.
        close.setBounds(0, 0, UIUtil.dip2px(getContext(), 18), UIUtil.dip2px(getContext(), 18));
        binding.titleBar.setCompoundDrawables(null, null, close, null);
        binding.titleBar.setOnClickListener(v -> {
            dismiss();
        });
        // The price shows 0 until setPrice is called.
        Span.impl().append(Span.builder("￥")).append(Span.builder("0").textSize(UIUtil.dip2px(getContext(), 14))).into(binding.price);

        // 1 when the first payment option is checked, otherwise 0
        binding.comfirmSubmit.setOnClickListener(v -> {
            fun1.apply(binding.payRg.getCheckedRadioButtonId() == R.id.pay_rb1 ? 1 : 0);
        });
    }

    /**
     * Needs binding, which is only set in onCreate, so call this after the dialog has been
     * created. A null price is rendered as "null" by String.valueOf.
     */
    public void setPrice(Double price) {
        Span.impl()
                .append(Span.builder("￥"))
                .append(Span.builder(String.valueOf(price)).textSize(UIUtil.dip2px(getContext(), 14))).into(binding.price);
    }

    @Override
    public void show() {
        super.show();
        // 15-minute payment countdown, ticking every second
        countDownTimer = new CountDownTimer(15 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 754300 ms left, 754300 / 60000 gives 12 minutes, and 754300 %
                // 60000 = 34300, divided by 1000, gives 34 seconds. Each part goes through
                // DateTime.zeroFill before display.
                long minutes = millisUntilFinished / (1000 * 60);
                long seconds = (millisUntilFinished % (1000 * 60)) / 1000;
                Span.impl().append(Span.builder("支付倒计时 "))
                        .append(Span.builder(DateTime.zeroFill(minutes) + ":" + DateTime.zeroFill(seconds)).textColor(getContext().getColor(R.color.text_orange))).into(binding.time);
            }

            @Override
            public void onFinish() {
                //时间结束
                dismiss();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        countDownTimer.cancel();
    }

    private void initData() {

    }
}
