/*
 * Asks a yes/no question and reports the answer as a Boolean to the callback given at
 * construction. The yes button has a smaller grey hint line under its label. Cancel, or a tap
 * outside, closes the dialog without calling back.
 */
package com.dalvirex.emergencyrescue.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.dalvirex.emergencyrescue.common.base.BaseDialog;
import com.dalvirex.emergencyrescue.databinding.DialogBasementBinding;
import com.dalvirex.emergencyrescue.http.result.Function;
import com.dalvirex.emergencyrescue.utils.span.Span;

public class BasementDialog extends BaseDialog {

    private DialogBasementBinding binding;
    private Function.Fun1<Boolean> booleanFun1;

    public BasementDialog(Context context,Function.Fun1<Boolean> booleanFun1) {
        super(context);
        this.booleanFun1 = booleanFun1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflation and view wiring happen here in onCreate, so binding stays null until the
        // dialog is first shown.
        setCanceledOnTouchOutside(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DialogBasementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();

    }

    private void initView(){
        Span.impl().append(Span.builder("是\n")).append(Span.builder("（需额外用小车先牵引至地面）").textSize(12).textColor(Color.parseColor("#808080"))).into(binding.yesBtn);
        binding.yesBtn.setOnClickListener(v->{
            // The answer is delivered before dismiss(), so the callback runs while the dialog is
            // still attached.
            booleanFun1.apply(true);
            dismiss();
        });
        binding.noBtn.setOnClickListener(v->{
            booleanFun1.apply(false);
            dismiss();
        });
        binding.cancelBtn.setOnClickListener(v->dismiss());
    }

    private void initData(){

    }

}
