/*
 * Routes each settings row to its action. Traffic, permissions and about open subpages, and the
 * policy and agreement open web pages chosen by user or driver account. There is also a cache size
 * label with a confirm-to-clear dialog, a server version check, and logout. The version check and
 * logout go through MinePresenterImpl; logout also clears UserSp and broadcasts a logout action.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.setting;

import android.util.Log;

import com.lorrabex.base.receive.SendRecvHelper;
import com.lorrabex.base.utils.Utils;
import com.dalvirex.emergencyrescue.bean.AppBaseVo;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySettingBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.presenter.impl.MinePresenterImpl;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.dialog.mine.setting.VersionDialog;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.cache.DataCleanManager;

/***
 * @func 设置
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, MinePresenterImpl> {
    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setOnClickListener(v -> finish());
        binding.beCurrentView.setOnClickListener(v -> ActJumpHelper.jumpActivity(this, BeCurrentActivity.class));
        binding.cacheView.setOnClickListener(v -> Alert.get(this)
                .title("清除缓存").message("确定要清除缓存吗？")
                .setConfirmCall(alert -> {
                    // After clearing, initData is called again so the label shows the recomputed
                    // cache size.
                    DataCleanManager.clearAllCache(SettingActivity.this);
                    initData();
                    alert.dismiss();
                }).show());
        binding.versionView.setOnClickListener(v -> mPresenter.getCustomer(result -> {
            if (result.isSuccess()) {
                AppBaseVo data = result.getData();
                // The result is stored in the shared Data holder before it is validated, so a null
                // or incomplete result still replaces the stored value.
                Data.get().setAppBaseVo(data);
                // data is tested first in the OR, so the version getter is reached only after data
                // passes that check. Which version field is read depends on whether the account is
                // a user or a driver.
                if (Null.isNull(data) || Null.isNull(Common.isUser() ? data.getAndroidVersion() : data.getDriverAndroidVersion())) {
                    ToastUtil.showToast("版本信息获取失败");
                    return;
                }

                String currentVersion = Utils.getVersion(this);
                String version = Common.isUser() ? data.getAndroidVersion() : data.getDriverAndroidVersion();
                Log.e("main", "currentVersion:" + currentVersion + "version:" + version);

                // Only a result of exactly 1 from compareVersion, with the server version as first
                // argument, opens the update dialog. Any other result is reported as already up to
                // date.
                if (Utils.compareVersion(version, currentVersion) == 1) {
                    // setCancel gets true only when the matching force-update field equals "0";
                    // any other value, including null, passes false.
                    VersionDialog.get(this).setCancel("0".equals(Common.isUser() ? data.getAndroidIsForceUpdates() : data.getDriverAndroidIsForceUpdates())).setVersion(version).show();
                } else {
                    ToastUtil.showToast("您的软件已是最新版本");
                }
            } else {
                ToastUtil.showToast(result.getMsg());
            }
        }));
        binding.logoff.setOnClickListener(v -> {
            Alert.get(this).title("退出登录").message("确定要退出当前账号吗？？").setConfirmCall(alert -> {
                mPresenter.logout();
                // logout is given no callback, so local cleanup does not wait for its result. 500
                // ms later on mHandler the preferences are cleared, the logout action is
                // broadcast, the dialog closes and the screen finishes.
                mHandler.postDelayed(() -> {
                    UserSp.get().clear();
                    SendRecvHelper.send(BaseApp.getInstance(), "Action_Logout");
                    alert.dismiss();
                    finish();
                }, 500);
            }).show();
        });

        binding.permissionView.setOnClickListener(v -> ActJumpHelper.jumpActivity(this, PrivacyPolicyActivity.class));
        // User and driver accounts open the same page with different type values.
        binding.privacyPolicyView.setOnClickListener(v -> ActJumpHelper.newWeb(this, Common.isUser() ? "http://admin.rescue-app.example/html5.html?type=2" : "http://admin.rescue-app.example/html5.html?type=9"));
        binding.userAgreementView.setOnClickListener(v -> ActJumpHelper.newWeb(this, Common.isUser() ? "http://admin.rescue-app.example/html5.html?type=1" : "http://admin.rescue-app.example/html5.html?type=8"));
        binding.aboutUsView.setOnClickListener(v -> ActJumpHelper.jumpActivity(this, AboutUsActivity.class));
    }

    @Override
    public void initData() {
        // getTotalCacheSize can throw a checked exception. It is rethrown unchecked, so a failure
        // propagates out of initData as a RuntimeException.
        try {
            binding.cacheText.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected MinePresenterImpl getPresenter() {
        return new MinePresenterImpl();
    }

    @Override
    public ActivitySettingBinding getBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }
}
