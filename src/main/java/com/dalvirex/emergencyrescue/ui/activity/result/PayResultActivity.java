/*
 * Displays a result screen with three exits: close it, close it and open the order list for the
 * current role, or close it and send a "Go_Main" message through SendRecvHelper. An Intent extra
 * read in initData can change its heading.
 */
package com.dalvirex.emergencyrescue.ui.activity.result;

import android.content.Intent;

import com.lorrabex.base.receive.SendRecvHelper;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityResultPayBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.ui.activity.order.OrderListActivity;
import com.dalvirex.emergencyrescue.ui_driver.activity.order.OrderDriverListActivity;
import com.dalvirex.emergencyrescue.utils.Null;

public class PayResultActivity extends BaseActivity<ActivityResultPayBinding, CommonPresenter> {

    @Override
    public void initView() {
        super.initView();
        binding.cancel.setOnClickListener(v -> finish());

        binding.selectOrder.setOnClickListener(v -> {
            finish();
            // Common.isUser() picks the list screen: OrderListActivity on the user side,
            // OrderDriverListActivity otherwise. The jump still works after finish() because
            // finish() only schedules the activity's teardown.
            ActJumpHelper.jumpActivity(this, Common.isUser() ? OrderListActivity.class : OrderDriverListActivity.class);
        });

        binding.goMain.setOnClickListener(v -> {
            finish();
            SendRecvHelper.send(BaseApp.getInstance(), "Go_Main");
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // If the intent or the "status" extra is missing, the value falls back to 0 and the
        // layout's own texts stay. Only a value of 1 sets the order-completed title and empties
        // the subtitle.
        if(!Null.isNull(intent) && intent.getIntExtra("status",0) == 1){
            binding.title.setText("订单已完成");
            binding.subtitle.setText("");
        }

    }

    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivityResultPayBinding getBinding() {
        return ActivityResultPayBinding.inflate(getLayoutInflater());
    }
}
