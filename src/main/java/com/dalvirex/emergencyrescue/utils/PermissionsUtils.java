/*
 * Requests Android runtime permissions through XXPermissions and reports success through a
 * callback. An explanatory alert stays on screen while the request is pending.
 */
package com.dalvirex.emergencyrescue.utils;

import android.app.Activity;

import com.lorrabex.base.ActivityManager;
import com.google.build.internal.Function;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.ui.dialog.alert.PermissionAlert;

import java.util.List;

public class PermissionsUtils {
    /**
     * @param context     activity
     * @param permissions 权限
     * @param type        权限用途类型，3 时显示权限使用说明
     * @param call        返回请求结果
     */
    public static void requestPermissions(Activity context, String[] permissions, int type, Function.Fun1<Boolean> call) {
        // Only type 3 gets a title and message for the alert; any other type shows the alert with
        // empty text.
        String typeMsg = null;
         if (type == 3) {
            typeMsg = "用于发布订单或者信息提交中，用于添加更多信息，帮助你在发布信息中展示，不授权该权限影响app正常使用";
        } else {
             typeMsg = "";

         }
        String typeName = "";
        if (type == 3) {
            typeName = "权限使用说明";
        } else {
            typeName = "";

        }
        // If already granted, call gets true at once with no alert. If not permanently denied, the
        // alert is shown on ActivityManager's current activity rather than on context, and then
        // the request starts. If permanently denied, only a toast appears and call is never
        // invoked.
        if (!XXPermissions.isGranted(context, permissions)) {
            if (!XXPermissions.isPermanentDenied(context, permissions)) {

                PermissionAlert permissionAlert = PermissionAlert.get(ActivityManager.getAppInstance().currentActivity())
                        .title(typeName)
                        .message(typeMsg);
                permissionAlert.show();
                XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions1, boolean allGranted) {
                        // call is invoked only with true, and only when every requested permission
                        // was granted. Partial grants and denials only show a toast, so callers
                        // never receive false.
                        if (allGranted) {
                            call.apply(true);
                        } else {
                            ToastUtil.showToast(R.string.permission_cancel);
                        }
                        // The alert is dismissed in both the granted and the denied callbacks,
                        // once the request has finished.
                        permissionAlert.dismiss();
                    }

                    @Override
                    public void onDenied(List<String> permissions1, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            ToastUtil.showToast(R.string.permission_never);
                        }
                        permissionAlert.dismiss();
                    }
                });
            } else {
                ToastUtil.showToast("您已拒绝摄像头和读取图片权限，无法使用相关功能，请在设置中打开");
            }
        } else {
            call.apply(true);
        }
    }
}
