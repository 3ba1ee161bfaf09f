/*
 * Offers three fixed choices, 92, 95 and 98, hands the picked one as an Integer to the callback
 * given at construction, and then closes. Cancel and a tap outside close the dialog without any
 * callback.
 */
package com.dalvirex.emergencyrescue.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.dalvirex.emergencyrescue.common.base.BaseDialog;
import com.dalvirex.emergencyrescue.databinding.DialogOilNumberBinding;
import com.dalvirex.emergencyrescue.http.result.Function;

public class OilNumberDialog extends BaseDialog {

    private DialogOilNumberBinding binding;
    private Function.Fun1<Integer> integerFun1;

    public OilNumberDialog(Context context,Function.Fun1<Integer> integerFun1) {
        super(context);
        this.integerFun1 = integerFun1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DialogOilNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView(){
        // Each button passes its own number as a literal. Adding a choice means adding a new view
        // to the layout and a matching listener here.
        binding.number92.setOnClickListener(v->{
            integerFun1.apply(92);
            dismiss();
        });

        binding.number95.setOnClickListener(v->{
            integerFun1.apply(95);
            dismiss();
        });

        binding.number98.setOnClickListener(v->{
            integerFun1.apply(98);
            dismiss();
        });

        // Cancel skips the callback, so the caller keeps whatever value it had before.
        binding.cancelBtn.setOnClickListener(v->dismiss());

    }
    private void initData(){

    }

}
