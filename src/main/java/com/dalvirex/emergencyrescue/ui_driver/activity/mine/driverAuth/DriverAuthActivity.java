/*
 * Lets a driver whose real-name verification has passed photograph four licence pages, open a car
 * detail screen, and submit the vehicle owner authentication. initData fetches the real-name
 * status into isDriverAuthStatus and the existing authentication record into the shared Data
 * singleton. Each photo slot keeps its local path in its view tag, filled by onActivityResult and
 * cleared by the delete buttons. On submit, onImageUpload checks the four tags and the stored
 * model, then starts nine uploads through commonPresenter. Each success writes the returned URL
 * back into the model and calls onSave, which sends addDriverAuthentication only once the shared
 * counter reaches imageUploadNum.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.ApifoxModel;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityDriverAuthBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.http.contract.SecureContract;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.presenter.impl.SecurePresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.activity.mine.secure.NameAuthActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.secure.NameAuthResultActivity;
import com.dalvirex.emergencyrescue.ui.dialog.alert.NoticeAlert;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.PermissionsUtils;
import com.dalvirex.emergencyrescue.utils.ToastUtil;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述：车主认证
 */
public class DriverAuthActivity extends BaseActivity<ActivityDriverAuthBinding, SecurePresenterImpl> implements SecureContract.SecureView {

    /**
     * Request codes for the four licence photo slots and the car detail screen. The first four are
     * also sent to DriverLicenseCameraActivity as the "type" extra. onActivityResult compares
     * against them to choose which slot to fill.
     */
    private int resultCodeDriver = 0;
    private int resultCodeDriverBack = 1;
    private int resultCodeDriving = 2;
    private int resultCodeDrivingBack = 3;
    private int resultCodeCarDetail = 4;
    /**
     * Real-name status from getRealName. It starts at -1, and only the value 1 lets the photo and
     * car detail buttons act. The -1 value also chooses the destination screen in isDriverAuth's
     * alert, so it stays -1 whenever the status request fails.
     */
    private Long isDriverAuthStatus = -1L;


    /**
     * Only the camera permission is requested before a licence photo slot opens the camera screen.
     */
    public String[] needPermissions = {
            Manifest.permission.CAMERA,
    };
    /**
     * Assigned in getPresenter and used only for the nine image uploads in onImageUpload.
     */
    private CommonPresenter commonPresenter;

    /**
     * Shared success counter for one submit round. Each upload callback increments it, and onSave
     * reads it. onImageUpload replaces it at the start of each round so counts from an earlier
     * submit are not carried over.
     */
    AtomicInteger imageUploadSuccess = new AtomicInteger();
    /**
     * Equals the number of upload calls in onImageUpload: four licence pages plus five images held
     * in the model. If an upload is added or removed there, this value must change with it, or
     * onSave never submits.
     */
    int imageUploadNum = 9;

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setOnClickListener(v -> finish());

        // setCompoundDrawables draws a drawable only within bounds already set on it, so the 3×16
        // dp bounds must be set first. The same instance is shared by both section titles.
        Drawable drawable = getDrawable(R.mipmap.driver_auth_mark);
        drawable.setBounds(0, 0, UIUtil.dip2px(this, 3),UIUtil.dip2px(this, 16));
        binding.idCardTitle.setCompoundDrawables(drawable, null, null, null);
        binding.carTitle.setCompoundDrawables(drawable, null, null, null);

        // Each of the four photo slots follows the same pattern: gate on isDriverAuth, request the
        // camera permission, then open the camera screen with that slot's code as both the type
        // and the request code.
        binding.idCardView.setOnClickListener(v -> {
            if (!isDriverAuth()) return;

            // Request code 3 is passed to PermissionsUtils. The callback's granted argument is not
            // read before the camera screen is opened.
            PermissionsUtils.requestPermissions(this, needPermissions, 3, (granted -> {
                Intent intent = new Intent(this, DriverLicenseCameraActivity.class);
                intent.putExtra("type", resultCodeDriver);
                ActJumpHelper.jumpActivityForResult(this, intent, resultCodeDriver);
            }));
        });

        binding.idCardBackView.setOnClickListener(v -> {
            if (!isDriverAuth()) return;

            PermissionsUtils.requestPermissions(this, needPermissions, 3, (granted -> {
                Intent intent = new Intent(this, DriverLicenseCameraActivity.class);
                intent.putExtra("type", resultCodeDriverBack);
                ActJumpHelper.jumpActivityForResult(this, intent, resultCodeDriverBack);
            }));
        });

        binding.carView.setOnClickListener(v -> {
            if (!isDriverAuth()) return;

            PermissionsUtils.requestPermissions(this, needPermissions, 3, (granted -> {
                Intent intent = new Intent(this, DriverLicenseCameraActivity.class);
                intent.putExtra("type", resultCodeDriving);
                ActJumpHelper.jumpActivityForResult(this, intent, resultCodeDriving);
            }));
        });

        binding.carBackView.setOnClickListener(v -> {
            if (!isDriverAuth()) return;

            PermissionsUtils.requestPermissions(this, needPermissions, 3, (granted -> {
                Intent intent = new Intent(this, DriverLicenseCameraActivity.class);
                intent.putExtra("type", resultCodeDrivingBack);
                ActJumpHelper.jumpActivityForResult(this, intent, resultCodeDrivingBack);
            }));
        });

        // The car detail screen needs no camera permission. Its return is handled in
        // onActivityResult by re-reading the shared model rather than reading returned data.
        binding.carDetailView.setOnClickListener(v -> {
            if (!isDriverAuth()) return;

            Intent carDetailIntent = new Intent(this, CarAuthActivity.class);
            ActJumpHelper.jumpActivityForResult(this, carDetailIntent, resultCodeCarDetail);
        });

        // An empty path resets the slot to its placeholder and clears its tag, so onImageUpload
        // treats the page as missing.
        binding.idCardDelete.setOnClickListener(v -> {
            initIdCard("");
        });

        binding.idCardBackDelete.setOnClickListener(v -> {
            initIdCardBack("");
        });

        binding.carViewDelete.setOnClickListener(v -> {
            initCarData("");
        });

        binding.carBackDelete.setOnClickListener(v -> {
            initCarDataBack("");
        });

        binding.comfirmSubmit.setOnClickListener(v -> {
            onImageUpload();
        });
    }

    @Override
    public void initData() {
        // The status is stored only on a successful response. Calling isDriverAuth right away
        // raises the alert as soon as the status is known and is not 1.
        mPresenter.getRealName(result -> {
            if (result.isSuccess()){
                isDriverAuthStatus = result.getData().getStatus();
                isDriverAuth();
            }
        });// 获取实名认证状态

        // The answer arrives in onGetDriverAuthentication.
        mPresenter.getDriverAuthentication();// 获取车主认证信息
    }

    @Override
    public void onGetDriverAuthentication(ObjResult<ApifoxModel> objResult) {
        if (objResult.isSuccess()){
            ApifoxModel model = objResult.getData();
            // Kept in the Data singleton so that initCarDetail and onImageUpload read the same
            // model object. The upload callbacks mutate that object before onSave reads it back.
            Data.get().setApifoxModel(model);

            // Fills each slot from the stored record. An empty value resets the slot and hides its
            // delete control.
            initIdCard(model.getJiaShiFront());
            initIdCardBack(model.getJiaShiOpposite());
            initCarData(model.getXingShiFront());
            initCarDataBack(model.getXingShiOpposite());

            // Status 1 hides the editable form. Any other status, or a failed request, keeps it
            // visible.
            binding.totalView.setVisibility(model.getStatus() == 1 ? View.GONE : View.VISIBLE);

            // Status 2 opens the result screen with the server's failure reason, passing status 1
            // to that screen. This screen stays open beneath it.
            if (model.getStatus() == 2){// 审核失败
                Intent intent = new Intent(this, DriverAuthResultActivity.class);
                intent.putExtra("titleBar", "救援司机认证");
                intent.putExtra("title", "审核失败");
                intent.putExtra("subtitle", model.getFailureReason() );
                intent.putExtra("status", 1);
                ActJumpHelper.jumpActivity(this, intent);
            }
        }else {
            // Clearing the shared model makes onImageUpload stop at the car detail check until the
            // car detail screen provides a model again.
            Data.get().setApifoxModel(null);
            binding.totalView.setVisibility(View.VISIBLE);
        }

        // Runs after both branches. After the failure branch the model is null, so initCarDetail
        // returns without changing the label.
        initCarDetail();
    }

    private void onImageUpload(){
        // Each tag holds the path last passed to that slot's init method, whether from the camera
        // result or from the server record.
        String idCardPath = Null.compatNullValue((String) binding.idCardView.getTag());
        String idCardBackPath = Null.compatNullValue((String) binding.idCardBackView.getTag());
        String carPath = Null.compatNullValue((String) binding.carView.getTag());
        String carBackPath = Null.compatNullValue((String) binding.carBackView.getTag());

        // The checks run in a fixed order, so only the first missing item is reported in a toast.
        ApifoxModel model = Data.get().getApifoxModel();
        if (Null.isNull(idCardPath)){
            ToastUtil.showToast("请上传驾驶证正页");
            return;
        }

        if (Null.isNull(idCardBackPath)){
            ToastUtil.showToast("请上传驾驶证副业");
            return;
        }

        if (Null.isNull(carPath)){
            ToastUtil.showToast("请上传行驶证正页");
            return;
        }

        if (Null.isNull(carBackPath)){
            ToastUtil.showToast("请上传行驶页副页");
            return;
        }

        // The five car and operation images are read from this model and are not checked here
        // before upload.
        if (Null.isNull(model)){
            ToastUtil.showToast("请填写车辆详情");
            return;
        }

        imageUploadSuccess = new AtomicInteger();
        // The loading dialog is closed either by a failing upload callback or by
        // onDriverAuthentication after the final submit.
        showLoading().show();

        // The nine uploads are started together without waiting for one another. Each success
        // increments the counter, stores its URL in the model, then calls onSave. Each failure
        // shows a toast and closes the loading dialog, so the counter stays below nine for that
        // round.
        commonPresenter.upload(idCardPath, url->{
            if (!Null.isNull(url)){
                imageUploadSuccess.getAndIncrement();
                model.setJiaShiFront(String.valueOf(url));
                onSave();
            }else {
                ToastUtil.showToast("上传驾驶证正页失败");
                dismissLoading();
            }
        });

        commonPresenter.upload(idCardBackPath, url->{
            if (!Null.isNull(url)){
                imageUploadSuccess.getAndIncrement();
                model.setJiaShiOpposite(String.valueOf(url));
                onSave();
            }else {
                ToastUtil.showToast("上传驾驶证副页失败");
                dismissLoading();
            }
        });

        commonPresenter.upload(carPath, url->{
            if (!Null.isNull(url)){
                imageUploadSuccess.getAndIncrement();
                model.setXingShiFront(String.valueOf(url));
                onSave();
            }else {
                ToastUtil.showToast("上传行驶证正页失败");
                dismissLoading();
            }
        });

        commonPresenter.upload(carBackPath, url->{
            if (!Null.isNull(url)){
                imageUploadSuccess.getAndIncrement();
                model.setXingShiOpposite(String.valueOf(url));
                onSave();
            }else {
                ToastUtil.showToast("上传行驶证副业失败");
                dismissLoading();
            }
        });

        // These five uploads take their source path from the model as filled elsewhere. The
        // returned URL overwrites the same field.
        commonPresenter.upload(model.getCarFront(), url->{
            if (!Null.isNull(url)){
                imageUploadSuccess.getAndIncrement();
                model.setCarFront(String.valueOf(url));
                onSave();
            }else {
                ToastUtil.showToast("上传车辆正面照失败");
                dismissLoading();
            }
        });

        commonPresenter.upload(model.getCarSide(), url->{
            if (!Null.isNull(url)){
                imageUploadSuccess.getAndIncrement();
                model.setCarSide(String.valueOf(url));
                onSave();
            }else {
                ToastUtil.showToast("上传车辆侧面照失败");
                dismissLoading();
            }
        });

        commonPresenter.upload(model.getCarBehind(), url->{
            if (!Null.isNull(url)){
                imageUploadSuccess.getAndIncrement();
                model.setCarBehind(String.valueOf(url));
                onSave();
            }else {
                ToastUtil.showToast("上传车辆后面照失败");
                dismissLoading();
            }
        });

        commonPresenter.upload(model.getCarFrontPeople(), url->{
            if (!Null.isNull(url)){
                imageUploadSuccess.getAndIncrement();
                model.setCarFrontPeople(String.valueOf(url));
                onSave();
            }else {
                ToastUtil.showToast("上传本人和车辆合照失败");
                dismissLoading();
            }
        });

        commonPresenter.upload(model.getYingYunImage(), url->{
            if (!Null.isNull(url)){
                imageUploadSuccess.getAndIncrement();
                model.setYingYunImage(String.valueOf(url));
                onSave();
            }else {
                ToastUtil.showToast("上传营运证照失败");
                dismissLoading();
            }
        });
    }

    private void onSave(){
        // Only the call that brings the counter to exactly 9 builds the request. Earlier
        // successful callbacks fall through and do nothing. For example, after eight successes and
        // one failure, no submit is sent.
        if (imageUploadNum == imageUploadSuccess.get()){
            // Read back from Data. It is the same object the upload callbacks updated, so it
            // carries the URLs returned by the uploads.
            ApifoxModel model = Data.get().getApifoxModel();
            ReqParams params = ReqParams.get()
                    .val("jiaShiFront", model.getJiaShiFront())
                    .val("jiaShiOpposite", model.getJiaShiOpposite())
                    .val("xingShiFront", model.getXingShiFront())
                    .val("xingShiOpposite", model.getXingShiOpposite())
                    .val("carType", model.getCarType())
                    .val("yingYunImage", model.getYingYunImage())
                    .val("isNewEnergy", model.getIsNewEnergy())
                    .val("carLicense", model.getCarLicense())
                    .val("carFrame", model.getCarFrame())
                    .val("powerType", model.getPowerType())
                    .val("carFront", model.getCarFront())
                    .val("carSide", model.getCarSide())
                    .val("carBehind", model.getCarBehind())
                    .val("carFrontPeople", model.getCarFrontPeople())
                    .val("trailerCarClassification", model.getTrailerCarClassification())
                    .val("trailerCarType", model.getTrailerCarType())
                    .val("carLicenseColor", model.getCarLicenseColor())
                    .val("craneCarLifting", model.getCraneCarLifting());
            // Its answer arrives in onDriverAuthentication.
            mPresenter.addDriverAuthentication(params);
        }
    }

    @Override
    public void onDriverAuthentication(Result result) {
        // Loading is dismissed here, after the final submit returns, or when an upload fails. The
        // server message is shown whether the submit succeeded or not, and the screen closes only
        // on success.
        dismissLoading();
        ToastUtil.showToast(result.getMsg());
        if (result.isSuccess()){
            finish();
        }
    }

    /**
     * Returns whether real-name verification has passed, meaning status 1. Otherwise it shows a
     * notice as a side effect. Closing the notice finishes this screen and opens either the
     * verification screen or the verification result screen.
     */
    private boolean isDriverAuth() {
        // The Long field is unboxed for this comparison with the int 1.
        boolean isDriverAuth = isDriverAuthStatus == 1;
        if (!isDriverAuth){
            NoticeAlert.get(this)
                    .title("温馨提示")
                    .message("暂未实名认证，请前往「安全中心」-「实名认证」前往认证。")
                    .messageAlignment(2)
                    .setCloseCall((dialog)->{
                        dialog.dismiss();
                        finish();
                        // Status -1 means no status was received, so the user is sent to start
                        // verification. Any other value is forwarded as an int to the result
                        // screen.
                        if (isDriverAuthStatus == -1L){// 未认证
                            ActJumpHelper.jumpActivity(this, NameAuthActivity.class);
                        }else {
                            Intent intent = new Intent(this, NameAuthResultActivity.class);
                            intent.putExtra("status", isDriverAuthStatus.intValue());
                            ActJumpHelper.jumpActivity(this, intent);
                        }
                    }).show();
        }
        return isDriverAuth;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent, such as when the camera screen is left without a result, leaves the
        // slot unchanged. resultCode is not checked.
        if (requestCode == resultCodeDriver && !Null.isNull(data)){
            initIdCard(data.getStringExtra("path"));
        }else if (requestCode == resultCodeDriverBack && !Null.isNull(data)){
            initIdCardBack(data.getStringExtra("path"));
        }else if (requestCode == resultCodeDriving && !Null.isNull(data)){
            initCarData(data.getStringExtra("path"));
        }else if (requestCode == resultCodeDrivingBack && !Null.isNull(data)){
            initCarDataBack(data.getStringExtra("path"));
        }else if (requestCode == resultCodeCarDetail) {
            initCarDetail();
        }
    }

    private void initIdCard(String path){
        // An empty path shows the plain rounded placeholder. Otherwise Glide decodes the path to a
        // Bitmap asynchronously and sets it as the background when it is ready.
        if (Null.isNull(path)){
            binding.idCardView.setBackground(getDrawable(R.drawable.bg_white_radius_6));
        }else {
            Glide.with(this)
                    .asBitmap()
                    .load(path)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Drawable drawable = new BitmapDrawable(resource);
                            binding.idCardView.setBackground(drawable);
                        }
                    });
        }

        // The tag is what onImageUpload reads. It is set right away, even while the Glide load is
        // still pending.
        binding.idCardView.setTag(path);
        // The empty image and empty text show only while no path is set. The delete control shows
        // only when a path is set.
        binding.idCardEmptyImage.setVisibility(Null.isNull(path) ? View.VISIBLE : View.GONE);
        binding.idCardEmptyText.setVisibility(Null.isNull(path) ? View.VISIBLE : View.GONE);
        binding.idCardDeleteView.setVisibility(Null.isNull(path) ? View.GONE : View.VISIBLE);
    }

    private void initIdCardBack(String path){
        if (Null.isNull(path)){
            binding.idCardBackView.setBackground(getDrawable(R.drawable.bg_white_radius_6));
        }else {
            // This branch runs only for a non-empty path, so the ternary below always passes the
            // path to Glide.
            Glide.with(this)
                    .asBitmap()
                    .load(Null.isNull(path) ? R.drawable.bg_white_radius_6 : path)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Drawable drawable = new BitmapDrawable(resource);
                            binding.idCardBackView.setBackground(drawable);
                        }
                    });
        }

        // Same tag and visibility rules as initIdCard, applied to the licence back page slot.
        binding.idCardBackView.setTag(path);
        binding.idCardBackEmptyImage.setVisibility(Null.isNull(path) ? View.VISIBLE : View.GONE);
        binding.idCardBackEmptyText.setVisibility(Null.isNull(path) ? View.VISIBLE : View.GONE);
        binding.idCardBackDeleteView.setVisibility(Null.isNull(path) ? View.GONE : View.VISIBLE);
    }

    /**
     * Same placeholder, Glide and tag handling as initIdCard, applied to the vehicle licence front
     * slot.
     */
    private void initCarData(String path){
        if (Null.isNull(path)){
            binding.carView.setBackground(getDrawable(R.drawable.bg_white_radius_6));
        }else {
            Glide.with(this)
                    .asBitmap()
                    .load(Null.isNull(path) ? R.drawable.bg_white_radius_6 : path)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Drawable drawable = new BitmapDrawable(resource);
                            binding.carView.setBackground(drawable);
                        }
                    });
        }

        binding.carView.setTag(path);
        binding.carViewEmptyImage.setVisibility(Null.isNull(path) ? View.VISIBLE : View.GONE);
        binding.carViewEmptyText.setVisibility(Null.isNull(path) ? View.VISIBLE : View.GONE);
        binding.carViewDeleteView.setVisibility(Null.isNull(path) ? View.GONE : View.VISIBLE);
    }

    /**
     * Same handling as initIdCard, applied to the vehicle licence back slot.
     */
    private void initCarDataBack(String path){
        if (Null.isNull(path)){
            binding.carBackView.setBackground(getDrawable(R.drawable.bg_white_radius_6));
        }else {
            Glide.with(this)
                    .asBitmap()
                    .load(Null.isNull(path) ? R.drawable.bg_white_radius_6 : path)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Drawable drawable = new BitmapDrawable(resource);
                            binding.carBackView.setBackground(drawable);
                        }
                    });
        }

        binding.carBackView.setTag(path);
        binding.carBackEmptyImage.setVisibility(Null.isNull(path) ? View.VISIBLE : View.GONE);
        binding.carBackEmptyText.setVisibility(Null.isNull(path) ? View.VISIBLE : View.GONE);
        binding.carBackDeleteView.setVisibility(Null.isNull(path) ? View.GONE : View.VISIBLE);
    }

    private void initCarDetail(){
        ApifoxModel model = Data.get().getApifoxModel();

        // With no model, the car detail row keeps whatever it showed before. Past this return, the
        // null checks below always take the filled-in branch.
        if (Null.isNull(model)) return;

        binding.carDetailImage.setImageResource(Null.isNull(model) ? R.mipmap.driver_auth_car_empty : R.mipmap.driver_auth_car_selected);
        // For carType 0, the label joins three display values with " - ", such as "A - B - C" for
        // the classification, type and plate colour. For any other carType, it shows the car type
        // name.
        binding.carDetailText.setText(Null.isNull(model) ? "请填写" :
                model.getCarType() == 0 ? model.getTrailerCarClassificationValue() + " - "
                                          + model.getTrailerCarTypeValue() + " - "
                                          + model.getCarLicenseColorValue() : model.getCarTypeName());
    }

    @Override
    protected SecurePresenterImpl getPresenter() {
        // Both presenters are created and registered here. onImageUpload relies on commonPresenter
        // having been set by this call.
        mPresenter = new SecurePresenterImpl();
        commonPresenter = new CommonPresenter<>();
        addToPresenters(commonPresenter);
        addToPresenters(mPresenter);
        return (SecurePresenterImpl) mPresenter;
    }

    @Override
    public ActivityDriverAuthBinding getBinding() {
        // Inflates the generated view binding for this screen's layout.
        return ActivityDriverAuthBinding.inflate(getLayoutInflater());
    }
}
