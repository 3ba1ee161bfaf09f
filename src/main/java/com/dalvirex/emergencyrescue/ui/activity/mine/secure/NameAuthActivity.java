/*
 * Real-name verification form. It collects a name, a sex and an ID number, and lets the user pick
 * a front and a back photo of the ID card. Picked images come back through onActivityResult, which
 * reads the shared uploadCode field to decide whether the path fills frontFile or backFile.
 * addRealName validates the input in a fixed order, then uploads the front image. It uploads the
 * back image only once the front upload has returned a path. Finally it sends both returned paths
 * with the form fields through mPresenter, and onAddRealName closes the screen on success.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.secure;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import cn.hutool.core.util.IdcardUtil;

import com.bumptech.glide.Glide;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.RealNameVo;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySecureNameAuthBinding;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.http.contract.SecureContract;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.presenter.impl.SecurePresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;

public class NameAuthActivity extends BaseActivity<ActivitySecureNameAuthBinding, SecurePresenterImpl> implements SecureContract.SecureView {

    /**
     * Second presenter, used only for the two image uploads in addRealName. It is registered next
     * to mPresenter in getPresenter.
     */
    private CommonPresenter commonPresenter;


    @Override
    protected SecurePresenterImpl getPresenter() {
        // Both presenters are created and registered through addToPresenters here. mPresenter is
        // assigned directly as well as returned.
        commonPresenter = new CommonPresenter<>();
        mPresenter = new SecurePresenterImpl();
        addToPresenters(mPresenter);
        addToPresenters(commonPresenter);
        return mPresenter;
    }

    @Override
    public ActivitySecureNameAuthBinding getBinding() {
        return ActivitySecureNameAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setOnClickListener(v -> finish());

        // Each of the five field titles below gets a red asterisk appended to mark it as required.
        Span.impl().append(Span.builder("真实姓名"))
                .append(Span.builder("*").textColor(getColor(R.color.text_red)))
                .into(binding.nameTitle);

        Span.impl().append(Span.builder("性别"))
                .append(Span.builder("*").textColor(getColor(R.color.text_red)))
                .into(binding.sexTitle);

        Span.impl().append(Span.builder("证件类型"))
                .append(Span.builder("*").textColor(getColor(R.color.text_red)))
                .into(binding.idTypeTitle);

        Span.impl().append(Span.builder("证件号码"))
                .append(Span.builder("*").textColor(getColor(R.color.text_red)))
                .into(binding.idNumberTitle);

        Span.impl().append(Span.builder("上传证件照片"))
                .append(Span.builder("*").textColor(getColor(R.color.text_red)))
                .into(binding.photoTitle);

        binding.frontImage.setOnClickListener(v -> {
            // uploadCode records which slot the next picker result fills; the front and back
            // buttons share the request code REQUEST_IMAGE.
            uploadCode = frontRequest;
            ImagePickerHelper.toNoGifImageOnePickerAndCamera(this, ImagePickerHelper.REQUEST_IMAGE);
        });

        binding.frontText.setOnClickListener(v -> {
            uploadCode = frontRequest;
            ImagePickerHelper.toNoGifImageOnePickerAndCamera(this, ImagePickerHelper.REQUEST_IMAGE);
        });

        // Deleting resets frontFile to its initial empty value, hides the delete button until a
        // new image is picked, and reloads the slot with the front placeholder set as Glide's
        // error drawable.
        binding.frontDelete.setOnClickListener(v -> {
            binding.frontDelete.setVisibility(View.GONE);
            frontFile = "";
            Glide.with(this).load(frontFile).centerCrop()
                    .error(R.mipmap.mine_secure_name_auth_front).into(binding.frontImage);
        });

        binding.backImage.setOnClickListener(v -> {
            uploadCode = backRequest;
            ImagePickerHelper.toNoGifImageOnePickerAndCamera(this, ImagePickerHelper.REQUEST_IMAGE);
        });

        binding.backText.setOnClickListener(v -> {
            uploadCode = backRequest;
            ImagePickerHelper.toNoGifImageOnePickerAndCamera(this, ImagePickerHelper.REQUEST_IMAGE);
        });

        // Mirrors the front delete handler for the back slot, using backFile and the back
        // placeholder.
        binding.backDelete.setOnClickListener(v -> {
            binding.backDelete.setVisibility(View.GONE);
            backFile = "";
            Glide.with(this).load(backFile).centerCrop()
                    .error(R.mipmap.mine_secure_name_auth_back).into(binding.backImage);
        });

        binding.saveBtn.setOnClickListener(v -> addRealName());

    }

    @Override
    public void initData() {

    }

    /**
     * These two values are never passed to the picker, which always gets REQUEST_IMAGE. They only
     * serve as values of uploadCode to tell the two slots apart.
     */
    private int frontRequest = 10000;
    private int backRequest = 10001;
    /**
     * Starts at 0, which matches neither slot, so a picker result arriving before any slot is
     * tapped is ignored. After that it keeps the last slot tapped.
     */
    private int uploadCode;

    /**
     * Local paths of the picked images. Each is empty until a picture is chosen and again after
     * its delete button is pressed.
     */
    private String frontFile = "";
    private String backFile = "";

    private void addRealName() {
        String name = binding.name.getText().toString();
        // Sex is sent as the checked radio button's label text, not as an id or code.
        String sex = ((RadioButton) findViewById(binding.sexRg.getCheckedRadioButtonId())).getText().toString();
        String idNumber = binding.idNumber.getText().toString();

        // Checks run in order and only the first failure is reported: a name shorter than two
        // characters, then an ID number rejected by hutool's IdcardUtil, then a missing front
        // photo, then a missing back photo.
        if (name.length() < 2) {
            ToastUtil.showToast("请输入真实姓名");
        } else if (!IdcardUtil.isValidCard(idNumber)) {
            ToastUtil.showToast("请输入真实身份证号");
        } else if (Null.isNull(frontFile)) {
            ToastUtil.showToast("请上传身份证正面");
        } else if (Null.isNull(backFile)) {
            ToastUtil.showToast("请上传身份证背面");
        } else {
            // The uploads are chained: the back photo is uploaded only inside the front upload's
            // callback. A front upload that returns no path therefore stops before any back upload
            // starts.
            showLoading().show();
            commonPresenter.upload(frontFile, frontPath -> {
                if (!Null.isNull((Object) frontPath)) {
                    commonPresenter.upload(backFile, backPath -> {
                        if (!Null.isNull((Object) backPath)) {
                            // The final submit is posted with runOnUiThread from inside the back
                            // upload's callback. It sends the paths returned by the uploads, not
                            // the local file paths.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    mPresenter.addRealName(ReqParams.get()
                                            .val("realName", name)
                                            .val("sex", sex)
                                            .val("idNo", idNumber)
                                            .val("frontImage", frontPath)
                                            .val("oppositeImage", backPath));
                                }
                            });
                        } else {
                            dismissLoading();
                            ToastUtil.showToast("上传身份证失败");
                        }
                    });
                } else {
                    dismissLoading();
                    ToastUtil.showToast("上传身份证失败");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If handleResultOne gives null, or uploadCode matches neither slot, both slots stay
        // unchanged.
        ImagePickerHelper.Picker picker = ImagePickerHelper.handleResultOne(requestCode, resultCode, data);
        if (picker != null && uploadCode == frontRequest) {
            binding.frontDelete.setVisibility(View.VISIBLE);
            frontFile = picker.getPath();
            Glide.with(this).load(picker.getPath()).centerCrop()
                    .error(R.mipmap.mine_secure_name_auth_front).into(binding.frontImage);
        } else if (picker != null && uploadCode == backRequest) {
            binding.backDelete.setVisibility(View.VISIBLE);
            backFile = picker.getPath();
            Glide.with(this).load(picker.getPath()).centerCrop()
                    .error(R.mipmap.mine_secure_name_auth_back).into(binding.backImage);
        }
    }

    @Override
    public void onAddRealName(ObjResult<RealNameVo> result) {
        // On failure the screen stays open with everything still entered, so the user can press
        // save again. That repeats both uploads.
        if (result.isSuccess()) {
            ToastUtil.showToast("实名信息提交成功");
            finish();
        } else {
            ToastUtil.showToast("实名信息提交失败");
        }
    }
}
