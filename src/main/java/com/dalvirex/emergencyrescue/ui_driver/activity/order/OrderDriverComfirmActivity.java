/*
 * Screen where a driver reviews an incoming rescue order and accepts or refuses it. initData
 * requests details by the intent's "id" extra. onDriverOrderDetails then fills in the addresses,
 * vehicle info, description, a photo grid and a fee list whose last row is the total. Refusing
 * calls driverRefusalOfOrder, and on success broadcasts "Action_Refresh_Driver_Order_List" and
 * closes. Accepting may first go through a background-location permission prompt before
 * receivingOrder is called. On success it broadcasts the same refresh, closes this screen and
 * opens OrderDriverDetailActivity for the same id.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorrabex.base.receive.SendRecvHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.easyview.EasyImageView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.DriverOrderDetailsVo;
import com.dalvirex.emergencyrescue.bean.TextBean;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityDriverOrderComfirmBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.sp.CommonSp;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.dialog.alert.PermissionAlert;
import com.dalvirex.emergencyrescue.ui_driver.dialog.ImageViewDialog;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.widget.decoration.DividerItemDecoration;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDriverComfirmActivity extends BaseActivity<ActivityDriverOrderComfirmBinding, OrderPresenterImpl> implements OrderContract.OrderView {

    private PhotoAdapter photoAdapter;
    private TotalAdapter totalAdapter;

    @Override
    protected OrderPresenterImpl getPresenter() {
        // Only one presenter is used here, returned directly to the base activity.
        return new OrderPresenterImpl();
    }

    @Override
    public ActivityDriverOrderComfirmBinding getBinding() {
        return ActivityDriverOrderComfirmBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.setOnClickListener(v -> finish());
        binding.photoRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        binding.photoRecycler.addItemDecoration(new GridSpaceItemDecoration(3, UIUtil.dip2px(this, 6), UIUtil.dip2px(this, 0)));
        binding.photoRecycler.setAdapter(photoAdapter = new PhotoAdapter(new ArrayList<>()));
        // Each photo's URL is kept in the TextBean title, and tapping a photo opens it in the
        // image viewer dialog.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            TextBean textBean = photoAdapter.getData().get(position);
            String tag = textBean.getTitle();
            ImageViewDialog.get(mContext).res(tag).show();
        });

        binding.totalRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Vertical fee list with a gray bottom-border drawable as the divider between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.border_bottom_gray_transparent));
        binding.totalRecycler.addItemDecoration(itemDecoration);
        binding.totalRecycler.setAdapter(totalAdapter = new TotalAdapter(new ArrayList<>()));

        binding.refuseBtn.setOnClickListener(v -> {
            // A missing extra sends id 0 to the refusal request.
            long id = getIntent().getLongExtra("id", 0);
            mPresenter.driverRefusalOfOrder(id);
        });
        binding.acceptBtn.setOnClickListener(v -> {
            boolean backgroundDenied = CommonSp.get().getBackgroundLocationDenied();
            // The permission branch runs only when the stored flag is set and background location
            // is not permanently denied. In every other case the order is accepted directly.
            if (!XXPermissions.isPermanentDenied(this, Permission.ACCESS_BACKGROUND_LOCATION) && backgroundDenied) {
                CommonSp.get().setBackgroundLocationDenied(true);
                // An explanation dialog is shown together with the confirmation alert, and both
                // callbacks below dismiss both of them.
                PermissionAlert permissionAlert = PermissionAlert.get(this).title("位置权限使用说明").message(Common.LocationDialogContent);
                permissionAlert.show();

                Alert alert = Alert.get(this)
                        .message("请求定位授权，方便定位救援等紧急情况。")
                        .setConfirmCall(alert1 -> XXPermissions.with(this)
                                .permission(Permission.ACCESS_BACKGROUND_LOCATION)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                        // The accept click is replayed whatever the outcome, so
                                        // this handler's check runs again with the new permission
                                        // state.
                                        binding.acceptBtn.performClick();
                                        permissionAlert.dismiss();
                                        alert1.dismiss();
                                    }

                                    @Override
                                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                        binding.acceptBtn.performClick();
                                        permissionAlert.dismiss();
                                        alert1.dismiss();
                                    }
                                }));
                alert.show();
            } else {
                long id = getIntent().getLongExtra("id", 0);
                mPresenter.receivingOrder(id);
            }
        });
    }

    @Override
    public void initData() {
        long id = getIntent().getLongExtra("id", 0);
        // A missing or non-positive id skips the request, leaving the screen unfilled.
        if (Null.isNull(id) || id <= 0) return;
        mPresenter.getDriverOrderDetails(id);
    }

    @Override
    public void onDriverRefusalOfOrder(Result result) {
        ToastUtil.showToast(result.getMsg());
        if (result.isSuccess()) {
            finish();
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
        }
    }

    @Override
    public void onReceivingOrder(Result result) {
        ToastUtil.showToast(result.getMsg());
        if (result.isSuccess()) {
            // The refresh broadcast goes out before finish, and the detail screen receives the
            // same order id as "id".
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
            finish();
            Intent intent = new Intent(this, OrderDriverDetailActivity.class);
            intent.putExtra("id", getIntent().getLongExtra("id", 0));
            ActJumpHelper.jumpActivity(this, intent);
        }
    }

    @Override
    public void onDriverOrderDetails(ObjResult<DriverOrderDetailsVo> it) {
        if (it.isSuccess()) {
            DriverOrderDetailsVo details = it.getData();
            binding.startPoint.setText(details.getSite());
            // Optional rows are hidden when their value is empty, while their text is still set.
            binding.endPointView.setVisibility(Null.isNull(details.getDestination()) ? View.GONE : View.VISIBLE);
            binding.endPoint.setText(details.getDestination());
            binding.phone.setText(details.getPhone());
            binding.boardView.setVisibility(Null.isNull(details.getCarSeriesName()) ? View.GONE : View.VISIBLE);
            // A null series name becomes the text "null" through String.valueOf, but its row is
            // hidden in that case.
            binding.board.setText(String.valueOf(details.getCarSeriesName()));
            binding.carType.setText(details.getCarTypeName());
            // The traction row shows only for orderType 0. isTraction 0 displays "否" (no), and any
            // other value displays "是" (yes).
            binding.basementView.setVisibility(details.getOrderType() == 0 ? View.VISIBLE : View.GONE);
            binding.basement.setText(details.getIsTraction() == 0 ? "否" : "是");
            binding.remarkView.setVisibility(Null.isNull(details.getDescribes()) ? View.GONE : View.VISIBLE);
            binding.remark.setText(details.getDescribes());

            String describesImage = details.getDescribesImage();
            List<TextBean> photos = new ArrayList<>();
            // Empty segments are skipped, so "a,,b" yields two photos. A null or empty string
            // yields none.
            String[] photoArr = Null.isNull(describesImage) ? new String[0] : describesImage.split(",");
            for (String photoStr : photoArr) {
                if (!Null.isNull(photoStr)) {
                    TextBean textBean = new TextBean(photoStr);
                    photos.add(textBean);
                }
            }
            photoAdapter.setNewInstance(photos);
            // The photo section is hidden when there are no photos.
            binding.photoView.setVisibility(photos.size() > 0 ? View.VISIBLE : View.GONE);

            List<TextBean> list = new ArrayList<>();
            // The base fee is always the first row. Additional and other fees are added only when
            // their price is non-null. The personalised row is added when its description is
            // present. The total is always appended last, which is what TotalAdapter's
            // highlighting relies on.
            list.add(new TextBean("基础费用", String.valueOf(details.getFoundationPrice()), details.getFoundationStr()));
            if (!Null.isNull(details.getAdditionalPrice())) {
                list.add(new TextBean("附加项目", String.valueOf(details.getAdditionalPrice()), details.getAdditionalStr()));
            }
            if (!Null.isNull(details.getOtherPrice())) {
                list.add(new TextBean("其他费用", String.valueOf(details.getOtherPrice()), details.getOtherStr()));
            }
            if (!Null.isNull(details.getPersonalityStr())) {
                list.add(new TextBean("个性化订单价格", String.valueOf(details.getPersonalityPrice()), details.getPersonalityStr()));
            }
            list.add(new TextBean("总价", String.valueOf(details.getTotalPrice())));
            totalAdapter.setNewInstance(list);
        }
    }

    /**
     * Fee-row adapter. Title is the label, info1 the explanatory subtitle, and the TextBean
     * subtitle holds the price.
     */
    class TotalAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

        private List<TextBean> list;

        public TotalAdapter(List<TextBean> list) {
            super(R.layout.item_order_detail, list);
            this.list = list;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, TextBean text) {
            holder.setText(R.id.title, text.getTitle());
            TextView subtitle = holder.getView(R.id.subtitle);
            TextView price = holder.getView(R.id.price);
            // Subtitle is hidden when Null.isNull treats the string form of info1 as empty.
            subtitle.setVisibility(Null.isNull(String.valueOf(text.getInfo1())) ? View.GONE : View.VISIBLE);
            // The last row (total price) is highlighted
            price.setTextColor(OrderDriverComfirmActivity.this.getColor(getData().size() - 1 == holder.getAbsoluteAdapterPosition() ? R.color.text_orange : R.color.text_black));
            holder.setText(R.id.subtitle, text.getInfo1());
            // Price is shown with a yuan sign, so a price of "120.0" reads "￥ 120.0".
            holder.setText(R.id.price, "￥ " + text.getSubtitle());
        }
    }

    /**
     * Photo grid adapter that loads each TextBean's title as an image URL with Glide, fit-centred.
     */
    class PhotoAdapter extends BaseQuickAdapter<TextBean, BaseViewHolder> {

        public PhotoAdapter(List<TextBean> list) {
            super(R.layout.item_photo, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, TextBean b) {
            EasyImageView image = holder.getView(R.id.image);
            Glide.with(image).load(b.getTitle()).fitCenter().into(image);
        }
    }
}
