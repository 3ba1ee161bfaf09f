/*
 * Collects a text description and picked images, then sends either an order complaint or a general
 * feedback. The choice depends on whether the launching intent carries a non-empty userOrOrder
 * extra. Picked images return through onActivityResult, which stores the result in the shared Data
 * holder and broadcasts Action_Image_Result, and onReceive then hands it to selectView. On submit,
 * complaint mode uploads each image separately and posts addComplaint once every upload callback
 * has fired. Feedback mode runs saveFeedback, whose state field lets it upload first and then call
 * itself again to post.
 */
package com.dalvirex.emergencyrescue.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;

import com.lorrabex.base.receive.SendRecvHelper;
import com.dalvirex.emergencyrescue.callback.TextWatcher;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityComplaintBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.presenter.impl.SecurityCenterPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.ui.activity.result.ResultActivity;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.StringUtils;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class ComplaintActivity extends BaseActivity<ActivityComplaintBinding, OrderPresenterImpl> implements OrderContract.OrderView {

    private SecurityCenterPresenterImpl securityCenterPresenter;
    private CommonPresenter commonPresenter;
    /**
     * Maximum description length, used by both the input LengthFilter and the "/500" part of the
     * counter.
     */
    private int textNum = 500;

    @Override
    public void initView() {
        super.initView();
        // Registers for the broadcast that onActivityResult sends, so picked images reach
        // selectView through onReceive.
        regBroadcastRecv("Action_Image_Result");

        binding.titleBar.setOnClickListener(v -> {
            finish();
        });

        binding.remark.setHintTextColor(Color.parseColor("#CCCCCC"));
        binding.remark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textNum)});
        // Sets the counter before any typing, e.g. "0/500" for an empty box, with the "/500" part
        // in grey.
        Span.impl().append(Span.builder(binding.remark.getText().toString().length() + ""))
                .append(Span.builder("/" + textNum).textColor(Color.parseColor("#808080")))
                .into(binding.remarkNum);

        // Rebuilds the counter on every edit; the length filter keeps it at no more than 500/500.
        binding.remark.addTextChangedListener(new TextWatcher(s -> {
            Span.impl().append(Span.builder(s.length() + ""))
                    .append(Span.builder("/" + textNum).textColor(Color.parseColor("#808080")))
                    .into(binding.remarkNum);
        }));

        binding.comfirmSubmit.setOnClickListener(v -> {
            String s = binding.remark.getText().toString();
            // selectView reports picked images as one ";"-separated string, which both paths split
            // below.
            uploadFileUrl = binding.selectView.getSelectName();
            if (Null.isNull(s)) {
                ToastUtil.showToast("请填写情况描述");
                return;
            }
            if (Null.isNull(uploadFileUrl)) {
                ToastUtil.showToast("请添加反馈图片");
                return;
            }
            // A non-empty userOrOrder extra selects the complaint path; otherwise the feedback
            // path runs.
            if (!Null.isNull(getIntent().getStringExtra("userOrOrder"))) { //是投诉
                showLoading().show();
                long orderId = getIntent().getLongExtra("orderId", 0);
                String[] splitImgs = uploadFileUrl.split(";");
                AtomicReference<String> urls = new AtomicReference<>("");
                AtomicInteger integer = new AtomicInteger();
                for (String item : splitImgs) {
                    commonPresenter.upload(item, str -> {
                        // Appends each returned URL in callback order; for two images returning u1
                        // and u2 this builds "u1,u2,", which is trimmed to "u1,u2" before sending.
                        urls.updateAndGet(v1 -> v1 + str + ",");
                        integer.getAndIncrement();
                        // Only the callback that brings the count up to the number of images posts
                        // the complaint and closes the loading dialog.
                        if (integer.get() >= splitImgs.length) {
                            mPresenter.addComplaint(ReqParams.get().val("orderId", orderId)
                                    .val("content", s)
                                    .val("image", StringUtils.trimEnd(urls.get(), ",")));
                            dismissLoading();
                        }
                    });
                }
            } else {
                saveFeedback();
            }
        });

        // Gives selectView a non-null tag, so getTag().toString() in saveFeedback has a value
        // before any upload stores a URL there.
        binding.selectView.setTag("");
    }

    private String uploadFileUrl = null;
    /**
     * Upload progress for the feedback path: 0x1000 at start, 0x1001 while uploading, 0x1002 after
     * a non-empty upload result, 0x1003 after an empty one.
     */
    private int uploadFileState = 0x1000;

    @Override
    public void initData() {
        String type = getIntent().getStringExtra("userOrOrder");
        // Without the extra the screen is in feedback mode and shows the phone fields; with it,
        // complaint mode hides them.
        binding.titleBar.setText(Null.isNull(type) ? "意见反馈" : "我要投诉");
        binding.phoneTitle.setVisibility(Null.isNull(type) ? View.VISIBLE : View.GONE);
        binding.phoneView.setVisibility(Null.isNull(type) ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs in two passes: the first call uploads all images and sets 0x1001; a non-empty result
     * sets 0x1002 and calls this method again, where the first condition now fails and the
     * feedback is posted.
     */
    private void saveFeedback() {
        // An upload runs only from 0x1000 or 0x1003. A tap during 0x1001 just shows a toast, which
        // blocks a second concurrent upload.
        if (!Null.isNull(uploadFileUrl) && (uploadFileState == 0x1000 || uploadFileState == 0x1001 || uploadFileState == 0x1003)) {
            if (uploadFileState == 0x1001) {
                ToastUtil.showToast("正在上传文件");
            } else if (uploadFileState == 0x1000 || uploadFileState == 0x1003) {
                uploadFileState = 0x1001;
                List<String> uploadList = new ArrayList<>();
                String[] split = uploadFileUrl.split(";");
                for (String item : split) {
                    uploadList.add(item);
                }
                showLoading().show();
                // Uploads the whole list in one request; the single returned string is stored on
                // selectView's tag, which the posting pass reads back.
                commonPresenter.upload(uploadList, str -> {
                    dismissLoading();
                    binding.selectView.setTag(str);
                    if (!Null.isNull(str)) {
                        uploadFileState = 0x1002;
                        ToastUtil.showToast("上传成功");
                        saveFeedback();
                    } else {
                        // 0x1003 lets the next tap retry the upload.
                        uploadFileState = 0x1003;
                        ToastUtil.showToast("上传失败");
                    }
                });
            }
            return;
        }

        // Reached when the state is 0x1002 or uploadFileUrl is empty; the image field is the
        // string stored by the last upload.
        String url = binding.selectView.getTag().toString();
        securityCenterPresenter.addFeedBack(ReqParams.get()
                .val("content", binding.remark.getText().toString())
                .val("image", url)
                .val("phone", binding.phone.getText().toString()), result -> {
            // On success the screen closes; on failure the server message is shown and the form
            // stays open.
            if (result.isSuccess()) {
                ToastUtil.showToast("反馈成功");
                finish();
            } else {
                ToastUtil.showToast(result.getMsg());
            }
        });
    }

    @Override
    public void onComplaint(ObjResult result) {
        // On success, tells the order list to refresh, closes this screen and opens
        // ResultActivity; otherwise shows the server message.
        if (result.isSuccess()) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
            finish();
            ActJumpHelper.jumpActivity(mContext, ResultActivity.class);
        } else {
            ToastUtil.showToast(result.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores every result in the Data holder, because the broadcast below carries no extras
        // and onReceive reads the result back from there.
        Data.get().setRequestCode(requestCode);
        Data.get().setResultCode(resultCode);
        Data.get().setRequestData(data);
        if (requestCode == ImagePickerHelper.REQUEST_IMAGE && !Null.isNull(data)) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Image_Result");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("Action_Image_Result")) {
            // Skips the hand-off once the activity is finishing.
            if (!isFinishing()) {
                binding.selectView.onActivityResult(Data.get().getRequestCode(), Data.get().getResultCode(), Data.get().getRequestData());
            }
        }
    }

    @Override
    protected OrderPresenterImpl getPresenter() {
        // Creates all three presenters and registers each with addToPresenters; only the order
        // presenter is returned, and the other two are called directly through their fields.
        mPresenter = new OrderPresenterImpl();
        securityCenterPresenter = new SecurityCenterPresenterImpl();
        commonPresenter = new CommonPresenter();
        addToPresenters(mPresenter);
        addToPresenters(securityCenterPresenter);
        addToPresenters(commonPresenter);
        return mPresenter;
    }

    @Override
    public ActivityComplaintBinding getBinding() {
        return ActivityComplaintBinding.inflate(getLayoutInflater());
    }
}
