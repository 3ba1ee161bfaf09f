/*
 * Security-centre menu that routes to sub-screens. The real-name entry asks the server for the
 * current record through getRealName and picks a screen from its status. The other four entries
 * first call UserSp's login check and open their screen only when it returns true.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.secure;

import android.content.Intent;

import com.dalvirex.emergencyrescue.bean.RealNameVo;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySecureBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.presenter.impl.SecurePresenterImpl;

public class SecureActivity extends BaseActivity<ActivitySecureBinding, SecurePresenterImpl> {
    @Override
    protected SecurePresenterImpl getPresenter() {
        return new SecurePresenterImpl();
    }

    @Override
    public ActivitySecureBinding getBinding() {
        return ActivitySecureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setOnClickListener(v -> finish());

        binding.nameAuthView.setOnClickListener(v -> {
            // Status 1 caches the record in Data, where NameAuthFinishActivity reads it, and opens
            // that screen. Status -1 and a failed request both open the empty NameAuthActivity
            // form. Any other status, for example 0 or 2, opens NameAuthResultActivity.
            mPresenter.getRealName(result -> {
                if (result.isSuccess()) {
                    RealNameVo data = result.getData();
                    // getStatus is compared with ==, and below it is unboxed with intValue. A
                    // record with a null status would fail here before any screen opens.
                    if (data.getStatus() == 1) {
                        Data.get().setRealName(data);
                        ActJumpHelper.jumpActivity(this, NameAuthFinishActivity.class);
                    } else if (data.getStatus() == -1) {
                        ActJumpHelper.jumpActivity(this, NameAuthActivity.class);
                    } else {
                        Intent intent = new Intent(this, NameAuthResultActivity.class);
                        // NameAuthResultActivity reads the status as an int
                        intent.putExtra("status", data.getStatus().intValue());
                        ActJumpHelper.jumpActivity(this, intent);
                    }
                } else {
                    ActJumpHelper.jumpActivity(this, NameAuthActivity.class);
                }
            });
        });

        // The four entries from here on share one guard, isLogin(true, this), that must return
        // true before navigating. The real-name entry above has no such check.
        binding.emergencyContactsView.setOnClickListener(v -> {
            if (UserSp.get().isLogin(true, this)) {
                ActJumpHelper.jumpActivity(this, EmergencyContactsActivity.class);
            }
        });

        binding.accountBindingView.setOnClickListener(v -> {
            if (UserSp.get().isLogin(true, this)) {
                ActJumpHelper.jumpActivity(this, AccountBindingActivity.class);
            }
        });

        binding.equipmentView.setOnClickListener(v -> {
            if (UserSp.get().isLogin(true, this)) {
                ActJumpHelper.jumpActivity(this, EquipmentActivity.class);
            }
        });

        binding.logoffView.setOnClickListener(v -> {
            if (UserSp.get().isLogin(true, this)) {
                ActJumpHelper.jumpActivity(this, LogoffActivity.class);
            }
        });
    }
}
