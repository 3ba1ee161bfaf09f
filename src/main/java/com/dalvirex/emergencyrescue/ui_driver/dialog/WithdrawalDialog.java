/*
 * Lets the user enter a withdrawal amount, checks it against a maximum, and passes the amount and
 * the chosen payout option to the callback given to the constructor. onCreate inflates the view
 * binding and only then wires the buttons and sets which payout options show. setMax writes into
 * that binding, so it needs onCreate to have run first.
 */
package com.dalvirex.emergencyrescue.ui_driver.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.AppBaseVo;
import com.dalvirex.emergencyrescue.common.base.BaseDialog;
import com.dalvirex.emergencyrescue.databinding.DialogWithdrawalBinding;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;

public class WithdrawalDialog extends BaseDialog {
    private DialogWithdrawalBinding binding;
    /**
     * Upper limit for the amount; it starts at 0, so before setMax any positive amount is rejected
     * as too large.
     */
    private Double max = 0d;

    public WithdrawalDialog(Context context, Function.Fun2<Double, Integer> fun2) {
        super(context);
        this.fun2 = fun2;
    }

    private Function.Fun2<Double, Integer> fun2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DialogWithdrawalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        binding.rootLayout.setOnClickListener(v -> dismiss());
        // The field is filled with the Double's string form, so a maximum of 100 appears as
        // "100.0".
        binding.applyBtn.setOnClickListener(v -> binding.money.setText(String.valueOf(max)));
        binding.withdrawalBtn.setOnClickListener(v -> {
            String s = binding.money.getText().toString();
            if (!Null.isNull(s)) {
                // Double.valueOf throws on text that does not parse as a number, such as a lone
                // "."; that case shows a toast instead.
                Double d;
                try {
                    d = Double.valueOf(s);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入提现金额");
                    return;
                }
                if (d == 0) {
                    ToastUtil.showToast("提现金额不能为0");
                } else if (d <= max) {
                    // The second argument is 1 when pay_rb1 is checked and 0 otherwise, including
                    // when no option is checked.
                    fun2.apply(d, binding.payRg.getCheckedRadioButtonId()==R.id.pay_rb1 ? 1 : 0);
                    dismiss();
                } else {
                    ToastUtil.showToast("提现金额不能超过总金额");
                }
            } else {
                ToastUtil.showToast("请输入提现金额");
            }
        });
    }

    private void initData() {
        AppBaseVo baseVo = Data.get().getAppBaseVo();
        // The second payout option shows unless the base data exists and its examine flag equals
        // "1"; with no base data it is shown.
        binding.payRb2.setVisibility(Null.isNull(baseVo) || !"1".equals(baseVo.getAndroidIsExamine()) ? View.VISIBLE : View.GONE);
    }

    public void setMax(Double max) {
        this.max = max;
        if (!Null.isNull(max))
            binding.max.setText("可提现金额 ¥" + max);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
