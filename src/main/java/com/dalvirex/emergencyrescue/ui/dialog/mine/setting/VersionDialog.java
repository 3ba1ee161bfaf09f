/*
 * Centred update prompt that shows a version string and opens a download link when the upgrade
 * image is tapped. The link comes from the shared AppBaseVo held by Data, and Common.isUser()
 * decides whether the user or the driver URL is used. setCancel controls both the close icon and
 * whether the dialog can be cancelled.
 */
package com.dalvirex.emergencyrescue.ui.dialog.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrabex.base.dialog.BaseDialog;
import com.lorrabex.base.utils.Utils;
import com.github.easyview.EasyImageView;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.AppBaseVo;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.helper.instance.Data;

public class VersionDialog extends BaseDialog {
    /**
     * Static and overwritten by every get call, so all instances share the activity from the
     * latest get call when opening the URL.
     */
    private static Activity mActivity;
    public static VersionDialog get(Activity mActivity) {
        VersionDialog.mActivity = mActivity;
        return new VersionDialog(mActivity);
    }

    private VersionDialog(Context context) {
        super(context);
        gravity(Gravity.CENTER);
    }

    private TextView subtitle;
    private ImageView image;
    private EasyImageView upgradation;
    private ImageView close;

    @Override
    public void initView() {
        subtitle = (TextView) findViewById(R.id.subtitle);
        image = (ImageView) findViewById(R.id.image);
        upgradation = (EasyImageView) findViewById(R.id.upgradation);
        upgradation.setOnClickListener(view -> {
            AppBaseVo appBaseVo = Data.get().getAppBaseVo();
            String downloadUrl = Common.isUser() ? appBaseVo.getAndroidDownloadUrl() : appBaseVo.getDriverAndroidDownloadUrl();
            Utils.openUrl(mActivity, downloadUrl);
        });
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Like setCancel, this uses its view without a null check, so initView must have run first.
     */
    public VersionDialog setVersion(String version){
        subtitle.setText(version);
        return this;
    }

    public VersionDialog setCancel(boolean isCancel) {
        close.setVisibility(isCancel ? View.VISIBLE : View.GONE);
        setCancelable(isCancel);
        return this;
    }

    @Override
    public int resLayoutId() {
        return R.layout.dialog_mine_setting_version_image;
    }
}
