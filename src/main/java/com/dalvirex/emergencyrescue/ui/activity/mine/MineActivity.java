/*
 * Shows the profile screen: avatar and nickname from UserSp, plus entries to profile editing,
 * vehicles, complaints, customer service, security and settings, most of them behind a login
 * check. initData redraws from cached UserSp values and, when the user is logged in, fetches fresh
 * info; onUserInfo stores that info and redraws. Pull-to-refresh and the login, logout and
 * Action_Edit_Info broadcasts all rerun initData; EditInfoActivity sends Action_Edit_Info after a
 * save.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lorrabex.base.utils.Utils;
import com.bumptech.glide.Glide;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.AppBaseVo;
import com.dalvirex.emergencyrescue.bean.UserInfoVo;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityMineBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.contract.MineContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.MinePresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.ui.activity.mine.car.CarActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.secure.SecureActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.setting.SettingActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.ComplaintActivity;
import com.dalvirex.emergencyrescue.ui.dialog.mine.KefuDialog;
import com.dalvirex.emergencyrescue.utils.CommonUtils;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;

public class MineActivity extends BaseActivity<ActivityMineBinding, MinePresenterImpl> implements MineContract.MineView {

    @Override
    public void initView() {
        super.initView();

        regBroadcastRecv("Action_Login", "Action_Edit_Info", "Action_Logout", "A_Li_Pay_Auth");

        binding.titleBar.setOnClickListener(v -> {
            finish();
        });

        //刷新
        binding.recyclerLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });

        //头像基本信息
        binding.headImage.setOnClickListener(v -> {
            if (UserSp.get().isLogin(true, this)) {
                ActJumpHelper.jumpActivity(mContext, EditInfoActivity.class);
            }
        });
        binding.nickName.setOnClickListener(v -> {
            UserSp.get().isLogin(true, this);
        });

        //司机版本

        binding.banner.setOnClickListener(v -> {

            //判断是否安装司机版
            if (Utils.isInstallApp(mContext, "com.dalvirex.emergencyrescuedriver")) {
                // When the driver app is installed it is launched in a new task, and a null launch
                // intent does nothing.
                PackageManager packageManager = getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.dalvirex.emergencyrescuedriver");

                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                // Otherwise the driver app's download URL from AppBaseVo is opened.
                Utils.openUrl(mContext, Data.get().getAppBaseVo().getDriverAndroidDownloadUrl());
            }
        });

        //我的车辆
        binding.toolCar.setOnClickListener(v -> {
            if (UserSp.get().isLogin(true, this)) {
                ActJumpHelper.jumpActivity(this, CarActivity.class);
            }
        });

        //投诉反馈
        Intent complaintIntent = new Intent(this, ComplaintActivity.class);
        // Built once and reused for every tap, with type sent as an empty string.
        complaintIntent.putExtra("type", "");
        binding.toolFeedback.setOnClickListener(v -> {
            if (UserSp.get().isLogin(true, this)) {
                ActJumpHelper.jumpActivity(this, complaintIntent);
            }
        });

        //客服电话
        AppBaseVo appBaseVo = Data.get().getAppBaseVo();
        // appBaseVo is read once in initView, so the dialog shows the service number that was
        // available at that time.
        binding.toolKefu.setOnClickListener(v -> {
            KefuDialog.get(this)
                    .phone(appBaseVo.getServiceTelephone())
                    .setConfirmCall((dialog, text) -> {
                        CommonUtils.callPhone(this, text);
                        dialog.dismiss();
                    }).show();
        });

        //账户安全
        binding.toolSecure.setOnClickListener(v -> {
            if (UserSp.get().isLogin(true, this)) {
                ActJumpHelper.jumpActivity(this, SecureActivity.class);
            }
        });

        //系统设置
        binding.toolSetting.setOnClickListener(v -> {
            if (UserSp.get().isLogin(true, this)) {
                ActJumpHelper.jumpActivity(this, SettingActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // Cached values are drawn first so the screen is filled before the network reply; the
        // fetch runs only for a logged-in user.
        refreshData();

        if (UserSp.get().isLogin(true, this)) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onUserInfo(ObjResult<UserInfoVo> objResult) {
        if (objResult.isSuccess()) {
            //记录用户信息
            UserSp.get().setUser(objResult.getData());
            refreshData();
        } else {
            ToastUtil.showToast(objResult.getMsg());
        }

        // Both indicators are finished whether the fetch succeeded or failed, so the
        // pull-to-refresh spinner stops on errors too.
        binding.recyclerLayout.finishRefresh();
        binding.recyclerLayout.finishLoadMore();
    }

    private void refreshData() {

        Glide.with(mContext).load(UserSp.get().getHeadImage()).error(Common.isUser() ? R.mipmap.mine_default_cover : R.mipmap.mine_driver_default_cover).into(binding.headImage);
        // A logged-out user sees "请登录", a logged-in user with an empty nickname sees "默认昵称", and
        // anyone else sees the stored nickname.
        binding.nickName.setText(UserSp.get().isLogin() ? (Null.isNull(UserSp.get().getNickName()) ? "默认昵称" : UserSp.get().getNickName()) : "请登录");

    }

    @Override
    protected MinePresenterImpl getPresenter() {
        return new MinePresenterImpl();
    }

    @Override
    public ActivityMineBinding getBinding() {
        return ActivityMineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Login, profile edits and logout all reload the screen the same way, through initData.
        if (action.equals("Action_Login")) {
            initData();
        } else if (action.equals("Action_Edit_Info")) {
            initData();
        } else if (action.equals("Action_Logout")) {
            initData();
        }
    }
}
