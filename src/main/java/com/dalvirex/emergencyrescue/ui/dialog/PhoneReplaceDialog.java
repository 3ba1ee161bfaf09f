/*
 * Confirms a replace action. The replace button calls the constructor's callback with false and
 * closes the dialog, while cancel or a tap outside closes it with no callback. Views are inflated
 * and wired in onCreate, on first show.
 */
package com.dalvirex.emergencyrescue.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.dalvirex.emergencyrescue.common.base.BaseDialog;
import com.dalvirex.emergencyrescue.databinding.DialogPhoneReplaceBinding;
import com.dalvirex.emergencyrescue.http.result.Function;

public class PhoneReplaceDialog extends BaseDialog {

    private DialogPhoneReplaceBinding binding;
    private Function.Fun1<Boolean> booleanFun1;

    public PhoneReplaceDialog(Context context,Function.Fun1<Boolean> booleanFun1) {
        super(context);
        this.booleanFun1 = booleanFun1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DialogPhoneReplaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView(){

        binding.replaceBtn.setOnClickListener(v->{
            // This dialog only ever passes false, so any callback from it means the replace button
            // was pressed.
            booleanFun1.apply(false);
            dismiss();
        });

        binding.cancelBtn.setOnClickListener(v->dismiss());
    }
    private void initData(){

    }

}
