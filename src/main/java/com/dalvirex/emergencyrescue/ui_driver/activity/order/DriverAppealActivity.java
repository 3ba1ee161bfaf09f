/*
 * Screen where a driver appeals, or a user complains, about an order, or where feedback is given
 * when no "userOrOrder" extra is passed. It loads the existing complaint for the intent's
 * "orderId" and shows the user's text and images. It also collects a new description and picked
 * images. Picker results reach onActivityResult, are stored in the shared Data holder and
 * re-broadcast as "Action_Image_Result", and onReceive then hands them to the select view. On
 * submit, each selected path is uploaded through CommonPresenter, and once every upload has
 * answered, the joined URLs go to updateComplaint, whose success callback closes this screen and
 * opens the result page.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorrabex.base.receive.SendRecvHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.easyview.EasyImageView;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.NkOrderComplaintVo;
import com.dalvirex.emergencyrescue.callback.TextWatcher;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityDriverAppealBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.activity.result.ResultActivity;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.StringUtils;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class DriverAppealActivity extends BaseActivity<ActivityDriverAppealBinding, OrderPresenterImpl> implements OrderContract.OrderView {

    private CommonPresenter commonPresenter;
    private PhotoAdapter photoAdapter;

    /**
     * Builds both presenters here, so commonPresenter is assigned before the submit handler in
     * initView can use it, and registers each one with the base activity.
     */
    @Override
    protected OrderPresenterImpl getPresenter() {
        mPresenter = new OrderPresenterImpl();
        addToPresenters(commonPresenter = new CommonPresenter());
        addToPresenters(mPresenter);
        return mPresenter;
    }

    @Override
    public ActivityDriverAppealBinding getBinding() {
        return ActivityDriverAppealBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        // Subscribes to the broadcast that onActivityResult sends, which is how picked images
        // reach onReceive.
        regBroadcastRecv("Action_Image_Result");
        binding.titleBar.setOnClickListener(v -> finish());
        binding.photoRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.photoRecycler.addItemDecoration(new GridSpaceItemDecoration(3, UIUtil.dip2px(this, 6), UIUtil.dip2px(this, 0)));
        binding.photoRecycler.setAdapter(photoAdapter = new PhotoAdapter(new ArrayList<>()));

        binding.remark.setHintTextColor(Color.parseColor("#CCCCCC"));
        // Caps input at textNum (500) characters, so the counter below never shows more than
        // 500/500.
        binding.remark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textNum)});
        // Initial counter text is the current length followed by a grey "/500", for example
        // "0/500" when the field is empty.
        Span.impl().append(Span.builder(String.valueOf(binding.remark.getText().toString().length())))
                .append(Span.builder("/" + textNum).textColor(Color.parseColor("#808080")))
                .into(binding.remarkNum);

        binding.remark.addTextChangedListener(new TextWatcher(s -> {
            Span.impl().append(Span.builder(String.valueOf(s.length())))
                    .append(Span.builder("/" + textNum).textColor(Color.parseColor("#808080")))
                    .into(binding.remarkNum);
        }));

        binding.comfirmSubmit.setOnClickListener(v -> {
            String remark = binding.remark.getText().toString();
            String selectName = binding.selectView.getSelectName();

            // The description is checked before the images, so only the first missing field is
            // reported.
            if (Null.isNull(remark)) {
                ToastUtil.showToast("请填写情况描述");
                return;
            }
            if (Null.isNull(selectName)) {
                ToastUtil.showToast("请添加反馈图片");
                return;
            }
            showLoading().show();
            // A missing extra gives order id 0.
            long orderId = getIntent().getLongExtra("orderId", 0);
            // The select view returns its paths separated by semicolons, so "a.jpg;b.jpg" starts
            // two uploads.
            String[] parse = selectName.split(";");
            // Atomic holders let the upload callbacks accumulate results, since lambdas cannot
            // reassign local variables.
            AtomicReference<String> urls = new AtomicReference<>("");
            AtomicInteger count = new AtomicInteger();
            // Submit the complaint once every selected image has been uploaded
            Arrays.asList(parse).forEach(filePath -> {
                commonPresenter.upload(filePath, info -> {
                    // URLs are appended in the order their callbacks arrive, not in selection
                    // order, each followed by a comma.
                    urls.updateAndGet(v2 -> v2 + info + ",");
                    count.getAndIncrement();
                    // Fires once the callback count reaches the number of paths. With two paths,
                    // after the second callback "u1,u2," is trimmed to "u1,u2" and submitted.
                    if (count.get() >= parse.length) {
                        mPresenter.updateComplaint(orderId, remark, StringUtils.trimEnd((String) urls.get(), ","));
                        dismissLoading();
                    }
                });
            });
        });
    }

    @Override
    public void initData() {
        String userOrOrder = getIntent().getStringExtra("userOrOrder");
        // No "userOrOrder" extra means feedback mode. Otherwise users get the complaint title and
        // drivers get the appeal title.
        binding.titleBar.setText(Null.isNull(userOrOrder) ? "意见反馈" : Common.isUser() ? "我要投诉" : "我要申诉");
        // The phone fields are shown only in feedback mode.
        binding.phoneTitle.setVisibility(Null.isNull(userOrOrder) ? View.VISIBLE : View.GONE);
        binding.phone.setVisibility(Null.isNull(userOrOrder) ? View.VISIBLE : View.GONE);

        long orderId = getIntent().getLongExtra("orderId", 0);
        // Details are requested even in feedback mode, where the id may be 0.
        mPresenter.getOrderComplaintDetails(orderId);
    }

    @Override
    public void onUpdateComplaint(Result result) {
        ToastUtil.showToast(result.getMsg());
        if (result.isSuccess()) {
            finish();
            ActJumpHelper.jumpActivity(mContext, ResultActivity.class);
        }
    }

    @Override
    public void onOrderComplaintDetails(ObjResult<NkOrderComplaintVo> it) {
        // On failure the view is left unchanged.
        if (it.isSuccess()) {
            NkOrderComplaintVo order = it.getData();
            binding.userRemark.setText(order.getUserContent());
            List<String> list = new ArrayList<>();
            String userImage = order.getUserImage();
            // Splits the comma-separated image string into the grid list. A null or empty string
            // gives an empty list, which clears the grid.
            if (!Null.isNull(userImage)) {
                String[] split = userImage.split(",");
                for (String s : split) {
                    list.add(s);
                }
            }
            photoAdapter.setNewInstance(list);
            // The user's complaint section is shown only when the complaint carries a user id.
            binding.contentLayout.setVisibility(Null.isNull(order.getUserId()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is parked in the Data singleton because the broadcast sent below carries no
        // extras. onReceive reads it back from there.
        Data.get().setRequestCode(requestCode);
        Data.get().setResultCode(resultCode);
        Data.get().setRequestData(data);

        // Only image-picker requests that returned data are forwarded.
        if (requestCode == ImagePickerHelper.REQUEST_IMAGE) {
            if (!Null.isNull(data)) {
                SendRecvHelper.send(BaseApp.getInstance(), "Action_Image_Result");
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("Action_Image_Result")) {
            // Skips the select view when the screen is already closing.
            if (!isFinishing()) {
                binding.selectView.onActivityResult(Data.get().getRequestCode(), Data.get().getResultCode(), Data.get().getRequestData());
            }
        }
    }

    /**
     * Grid adapter whose items are image URL strings, each loaded with Glide and fit-centred.
     */
    class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PhotoAdapter(List<String> list) {
            super(R.layout.item_photo, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String b) {
            EasyImageView image = holder.getView(R.id.image);
            Glide.with(image).load(b).fitCenter().into(image);
        }
    }

    /**
     * Field initializers run at construction, before initView, so the limit is already 500 when
     * the filter and counter are built.
     */
    private int textNum = 500;
}
