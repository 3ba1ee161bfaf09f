/*
 * Shows one order complaint, fetched by the orderId intent extra. initData requests it, and
 * onOrderComplaintDetails fills in the user and driver text. It also turns each comma-separated
 * image string into a three-column photo grid and shows or hides sections based on the returned
 * fields and status. Tapping a photo opens it in ImageViewDialog, and the two buttons call
 * delComplaint with 2 or 3. A successful reply refreshes the order list and closes the screen.
 */
package com.dalvirex.emergencyrescue.ui.activity.order;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorrabex.base.receive.SendRecvHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.easyview.EasyImageView;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.NkOrderComplaintVo;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityComplaintDetailBinding;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ImageViewDialog;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDetailActivity extends BaseActivity<ActivityComplaintDetailBinding, OrderPresenterImpl> implements OrderContract.OrderView {

    /**
     * Two adapters of the same type, one per grid, so each click listener reads its own list.
     */
    private PhotoAdapter userPhotoAdapter;
    private PhotoAdapter driverPhotoAdapter;

    @Override
    public void initView() {
        super.initView();

        binding.titleBar.setOnClickListener(v -> {
            finish();
        });

        binding.userPhoto.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Three columns, with spacing values of 6dp and 0dp passed to the decoration.
        binding.userPhoto.addItemDecoration(new GridSpaceItemDecoration(3, UIUtil.dip2px(this, 6), UIUtil.dip2px(this, 0)));
        binding.userPhoto.setAdapter(userPhotoAdapter = new PhotoAdapter(new ArrayList<>()));
        // Opens the tapped URL from this adapter's current data in an image dialog.
        userPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            String item = userPhotoAdapter.getData().get(position);
            ImageViewDialog.get(mContext).res(item).show();
        });

        binding.driverPhoto.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.driverPhoto.addItemDecoration(new GridSpaceItemDecoration(3, UIUtil.dip2px(this, 6), UIUtil.dip2px(this, 0)));
        binding.driverPhoto.setAdapter(driverPhotoAdapter = new PhotoAdapter(new ArrayList<>()));
        driverPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            String item = driverPhotoAdapter.getData().get(position);
            ImageViewDialog.get(mContext).res(item).show();
        });

        binding.revokeBtn.setOnClickListener(v -> {
            long orderId = getIntent().getLongExtra("orderId", 0);
            // Same call as the continue button below but with 2 instead of 3; onDelComplaint
            // handles the reply.
            mPresenter.delComplaint(orderId, 2L);
        });

        binding.continueBtn.setOnClickListener(v -> {
            long orderId = getIntent().getLongExtra("orderId", 0);
            mPresenter.delComplaint(orderId, 3L);
        });
    }

    @Override
    public void initData() {
        // Falls back to 0 when the extra is missing.
        long orderId = getIntent().getLongExtra("orderId", 0);
        mPresenter.getOrderComplaintDetails(orderId);
    }

    @Override
    public void onOrderComplaintDetails(ObjResult<NkOrderComplaintVo> result) {
        // A failed reply is ignored, leaving the screen unfilled.
        if (result.isSuccess()) {
            NkOrderComplaintVo data = result.getData();
            binding.userRemark.setText(data.getUserContent());
            binding.driverRemark.setText(data.getDriverContent());

            List<String> userImages = new ArrayList<>();
            String userImage = data.getUserImage();
            // An empty image string gives an empty grid; otherwise, e.g., "a.jpg,b.jpg" becomes
            // two cells.
            if (!Null.isNull(userImage)) {
                String[] split = userImage.split(",");
                for (String item : split) {
                    userImages.add(item);
                }
            }
            userPhotoAdapter.setNewInstance(userImages);
            // The user block shows only when the complaint has a userId.
            binding.userView.setVisibility(Null.isNull(data.getUserId()) ? View.GONE : View.VISIBLE);

            List<String> driverImages = new ArrayList<>();
            String driverImage = data.getDriverImage();
            if (!Null.isNull(driverImage)) {
                String[] split = driverImage.split(",");
                for (String item : split) {
                    driverImages.add(item);
                }
            }
            // The result block shows only when result text is present.
            binding.resultView.setVisibility(Null.isNull(data.getResult()) ? View.GONE : View.VISIBLE);
            binding.resultRemark.setText(data.getResult());
            driverPhotoAdapter.setNewInstance(driverImages);
            // Status controls the lower parts: below 1 hides both, 1 shows the driver remark and
            // totalView, and 2 or more shows the driver remark but hides totalView.
            binding.driverRemarkView.setVisibility(data.getStatus() >= 1 ? View.VISIBLE : View.GONE);
            binding.totalView.setVisibility(data.getStatus() != 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDelComplaint(ObjResult result) {
        // The server message is shown whether or not the call succeeded.
        ToastUtil.showToast(result.getMsg());
        if (result.isSuccess()) {
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
            finish();
        }
    }

    @Override
    protected OrderPresenterImpl getPresenter() {
        // Only the order presenter is needed here.
        return new OrderPresenterImpl();
    }

    @Override
    public ActivityComplaintDetailBinding getBinding() {
        return ActivityComplaintDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Binds each image URL to item_photo, loading it with Glide using fitCenter into the
     * EasyImageView.
     */
    class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PhotoAdapter(List<String> data) {
            super(R.layout.item_photo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            EasyImageView view = helper.getView(R.id.image);
            Glide.with(view).load(item).fitCenter().into(view);
        }
    }
}
