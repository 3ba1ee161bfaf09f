/*
 * Lists the location, camera and photo/video permissions the app may request, and lets the user
 * request each one from its row. Every row follows the same flow: it exits early with a toast if
 * the permission counts as refused, shows a PermissionAlert explaining the use, then runs the
 * XXPermissions request. Both the granted and denied callbacks close that alert. Location judges
 * refusal from the system's permanent-denial state, while camera and album judge it from flags in
 * CommonSp that their own denied callbacks set.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.setting;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySettingPrivacyPolicyBinding;
import com.dalvirex.emergencyrescue.helper.sp.CommonSp;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.ui.dialog.alert.PermissionAlert;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.widget.text.TextEllipsizeSpanUtil;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.List;

/***
 * @func 隐私政策设置
 */
public class PrivacyPolicyActivity extends BaseActivity<ActivitySettingPrivacyPolicyBinding, CommonPresenter> {
    @Override
    protected CommonPresenter getPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ActivitySettingPrivacyPolicyBinding getBinding() {
        return ActivitySettingPrivacyPolicyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setOnClickListener(v -> finish());
        // Places the tips icon before the notice text, which includes the app name. The two
        // trailing arguments are dp values, 12 and -14, converted to pixels.
        TextEllipsizeSpanUtil.beforeImageToTextView(this, binding.tipsView,
                "温馨提示：为向您提供更好的用户体验，" + getString(R.string.app_name) + "在特定场景下可能需要向您申请以下手机系统权限",
                R.drawable.ic_tips, UIUtil.dip2px(this, 12), UIUtil.dip2px(this, -14));
        binding.positionView.setOnClickListener(v -> {
            String[] permission = {Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION};
            // Only a permanent denial blocks here; an ordinary earlier refusal still falls through
            // to a new request.
            boolean isDenied = XXPermissions.isPermanentDenied(this, permission);
            if (isDenied) {
                ToastUtil.showToast("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");
                return;
            }
            // The explanation dialog is shown before the system request and stays up until one of
            // the callbacks below dismisses it.
            PermissionAlert permissionAlert = PermissionAlert.get(this).title("位置权限使用说明").message(Common.LocationDialogContent);
            permissionAlert.show();
            XXPermissions.with(this)
                    .permission(permission)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is false when only some of the requested permissions were
                            // granted, for example coarse location allowed but fine location
                            // refused.
                            if (!all) {
                                ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                            } else {
                                ToastUtil.showToast("获取定位权限成功");
                            }
                            permissionAlert.dismiss();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // On a permanent denial the permission settings page is opened with
                            // the denied list. Either way the same toast is shown and nothing is
                            // stored, so the next tap checks the system state again.
                            if (never) {
                                ToastUtil.showToast("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");
                                XXPermissions.startPermissionActivity(PrivacyPolicyActivity.this, permissions);
                            } else {
                                ToastUtil.showToast("您已拒绝定位权限，无法使用地图相关功能，请在设置中打开");
                            }
                            permissionAlert.dismiss();
                        }
                    });
        });
        binding.cameraView.setOnClickListener(v -> {
            String[] permission = {Permission.CAMERA};
            // Unlike the location row, this guard reads a stored flag instead of the system state,
            // so once the flag is set it blocks later taps whatever the current grant is.
            if (CommonSp.get().getCameraDenied()) {
                ToastUtil.showToast("您已拒绝摄像头权限，无法使用相关功能，请在设置中打开");
                return;
            }
            PermissionAlert permissionAlert = PermissionAlert.get(this).title("摄像头权限使用说明").message("用于发布订单或者信息提交中，用于添加更多信息，帮助你在发布信息中展示，不授权该权限影响app正常使用");
            permissionAlert.show();
            XXPermissions.with(this)
                    .permission(permission)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                            } else {
                                ToastUtil.showToast("获取相机权限成功");
                            }
                            permissionAlert.dismiss();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                ToastUtil.showToast("被永久拒绝授权，请手动授予相机权限");
                                XXPermissions.startPermissionActivity(PrivacyPolicyActivity.this, permissions);
                            } else {
                                ToastUtil.showToast("获取相机权限失败");
                            }
                            // The flag is set on any denial, permanent or not, so a single refusal
                            // is enough to trip the guard above on the next tap.
                            CommonSp.get().setCameraDenied(true);
                            permissionAlert.dismiss();
                        }
                    });
        });
        binding.albumView.setOnClickListener(v -> {
            // Both media permissions are requested together. A partial grant, such as images but
            // not video, lands in onGranted with all false.
            String[] permission = {Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO};
            if (CommonSp.get().getImageDenied()) {
                ToastUtil.showToast("您已拒绝读取图片权限，无法使用相关功能，请在设置中打开");
                return;
            }
            PermissionAlert permissionAlert = PermissionAlert.get(this).title("读取内容权限使用说明").message("用于发布订单或者信息提交中，用于添加更多信息，帮助你在发布信息中展示，不授权该权限影响app正常使用");
            permissionAlert.show();
            XXPermissions.with(this)
                    .permission(permission)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (!all) {
                                ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
                            } else {
                                ToastUtil.showToast("获取读取图片权限成功");
                            }
                            permissionAlert.dismiss();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                ToastUtil.showToast("被永久拒绝授权，请手动授予读取图片权限");
                                XXPermissions.startPermissionActivity(PrivacyPolicyActivity.this, permissions);
                            } else {
                                ToastUtil.showToast("获取读取图片权限失败");
                            }
                            // Same rule as the camera row: any denial sets the image flag that is
                            // checked at the top of this listener.
                            CommonSp.get().setImageDenied(true);
                            permissionAlert.dismiss();
                        }
                    });
        });
    }

    /**
     * Nothing to load; the screen is built entirely in initView.
     */
    @Override
    public void initData() {
    }
}
