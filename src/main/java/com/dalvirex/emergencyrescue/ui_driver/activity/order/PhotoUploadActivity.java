/*
 * Collects the photos a driver must attach before completing an order, uploads them one at a time,
 * then records them and completes the order. initData seeds a two-column grid with an example row,
 * four required rows and one empty extra slot. Tapping a row opens an image picker, and
 * onActivityResult writes the picked path into the row saved in uploadCode, adding a new empty
 * slot until the list has ten rows. onSubmit checks the required rows, chains uploads through
 * commonPresenter in row order and passes the comma-joined results to onSave, which calls
 * sceneImage and, on success, completedOrder. A successful completion broadcasts the action this
 * activity registered for, so onReceive then finishes it.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.order;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorrabex.base.receive.SendRecvHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.DriverPhotoUploadBean;
import com.dalvirex.emergencyrescue.bean.GeoPoint;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityDriverPhotoUploadBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.http.contract.OrderContract;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.presenter.impl.OrderPresenterImpl;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.activity.result.PayResultActivity;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;
import com.dalvirex.emergencyrescue.widget.text.DrawableCenterTextView;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 照片上传
 */
public class PhotoUploadActivity extends BaseActivity<ActivityDriverPhotoUploadBinding, OrderPresenterImpl> implements OrderContract.OrderView {


    private PhotoUploadAdapter photoUploadAdapter;
    /**
     * commonPresenter is assigned only in getPresenter, so the uploads in onSubmit depend on that
     * method having run first.
     */
    private CommonPresenter commonPresenter;
    /**
     * Holds the row index that the pending image pick will fill; the item click sets it, and
     * onActivityResult reads it.
     */
    private int uploadCode;

    @Override
    public void initView() {
        super.initView();
        // This is the same action that onCompletedOrder broadcasts, so a successful completion
        // closes this screen through onReceive.
        regBroadcastRecv("Action_Complete_Order");
        binding.titleBar.setOnClickListener(v -> finish());

        binding.recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recycler.addItemDecoration(new GridSpaceItemDecoration(2, UIUtil.dip2px(this, 24), UIUtil.dip2px(this, 14)));
        binding.recycler.setAdapter(photoUploadAdapter = new PhotoUploadAdapter(new ArrayList<>()));

        photoUploadAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Row 0 only shows the example image, so taps on it are ignored and it can never
            // receive a photo.
            if (position > 0) {
                uploadCode = position;
                ImagePickerHelper.toNoGifImageOnePickerAndCamera(this, ImagePickerHelper.REQUEST_IMAGE);
            }
        });

        photoUploadAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ArrayList<DriverPhotoUploadBean> data = (ArrayList<DriverPhotoUploadBean>) adapter.getData();
            DriverPhotoUploadBean item = data.get(position);
            if (view.getId() == R.id.delete) {
                // Rows 1 to 4 are only cleared, never removed, so the required photos stay at the
                // fixed indexes that onSubmit checks.
                if (item.isSelf()) {
                    item.setSrc(null);
                } else {
                    // Row 5 is cleared instead of removed when it is the only extra row, so at
                    // least one extra slot always stays.
                    if (position == 5 && data.size() == 6) {
                        item.setSrc(null);
                    } else {
                        // Removing a row shifts the later extras up one place. For example,
                        // deleting row 6 of 8 moves row 7 to index 6, and the redraw renumbers the
                        // labels.
                        data.remove(position);
                        //自适应添加
                        if (!Null.isNull(data.get(data.size() - 1).getSrc()) && data.size() < 10) {
                            // An empty slot is added again only when the last row holds a photo
                            // and there are fewer than 10 rows, which caps extra photos at 5.
                            data.add(new DriverPhotoUploadBean("", "", false, false));
                        }
                    }
                }
                // A full redraw is needed because removing a row changes the "n/5" label of every
                // extra row after it.
                photoUploadAdapter.notifyDataSetChanged();
            }
        });

        binding.refuseBtn.setOnClickListener(v -> {
            // The button submits the photos, so it goes through onSubmit's required-row check.
            onSubmit();
        });
    }

    @Override
    public void initData() {
        ArrayList<DriverPhotoUploadBean> list = new ArrayList<>();
        // The example row is the only one created with a mipmap resource. The adapter shows that
        // resource whenever the row has no src.
        list.add(new DriverPhotoUploadBean(R.mipmap.ic_example, "背车照(含车牌)", true, true));
        list.add(new DriverPhotoUploadBean("", "背车照(含车牌)", false, true));
        list.add(new DriverPhotoUploadBean("", "救援地现场", false, true));
        list.add(new DriverPhotoUploadBean("", "施救照片", false, true));
        list.add(new DriverPhotoUploadBean("", "目的地现场", false, true));
        // This single empty extra slot at index 5 is the first "other evidence" row; more slots
        // are appended only as photos are picked.
        list.add(new DriverPhotoUploadBean("", "", false, false));
        // This replaces the adapter's data with the seeded list that the click handlers and
        // onSubmit read by index.
        photoUploadAdapter.setNewInstance(list);
    }

    private void onSubmit() {
        List<DriverPhotoUploadBean> data = photoUploadAdapter.getData();
        // Only indexes 1 to 4 are required. The first empty one shows "<title> cannot be empty"
        // and stops submission before anything is uploaded.
        for (int i = 1; i < 5; i++) {
            DriverPhotoUploadBean item = data.get(i);
            if (Null.isNull(item.getSrc())) {
                ToastUtil.showToast(item.getTitle() + "不能为空");
                return;
            }
        }
        showLoading().show();
        // The size is taken once before any upload, so it bounds the optional rows 5 to 9 that the
        // chain may reach.
        int size = data.size();
        AtomicReference<String> result = new AtomicReference<>("");
        // Each upload starts only inside the previous one's callback, so the results arrive in row
        // order. An empty result stops the chain, shows "upload failed" on the UI thread through
        // the button's post, and hides the loading dialog 200 ms later.
        commonPresenter.upload(data.get(1).getSrc(), s01 -> {
            if (Null.isNull(s01)) {
                binding.refuseBtn.post(() -> ToastUtil.showToast("上传失败"));
                binding.refuseBtn.postDelayed(this::dismissLoading, 200);
            } else {
                commonPresenter.upload(data.get(2).getSrc(), s02 -> {
                    if (Null.isNull(s02)) {
                        binding.refuseBtn.post(() -> ToastUtil.showToast("上传失败"));
                        binding.refuseBtn.postDelayed(this::dismissLoading, 200);
                    } else {
                        commonPresenter.upload(data.get(3).getSrc(), s03 -> {
                            if (Null.isNull(s03)) {
                                binding.refuseBtn.post(() -> ToastUtil.showToast("上传失败"));
                                binding.refuseBtn.postDelayed(this::dismissLoading, 200);
                            } else {
                                commonPresenter.upload(data.get(4).getSrc(), s04 -> {
                                    if (Null.isNull(s04)) {
                                        binding.refuseBtn.post(() -> ToastUtil.showToast("上传失败"));
                                        binding.refuseBtn.postDelayed(this::dismissLoading, 200);
                                    } else {
                                        // An optional row is uploaded only if it exists and has a
                                        // photo; the first row that fails this ends the chain. For
                                        // example, with size 7, a photo in row 5 and an empty row
                                        // 6, rows 1 to 5 are uploaded and five results are joined.
                                        if (size > 5 && !Null.isNull(data.get(5).getSrc())) {
                                            commonPresenter.upload(data.get(5).getSrc(), s05 -> {
                                                if (Null.isNull(s05)) {
                                                    binding.refuseBtn.post(() -> ToastUtil.showToast("上传失败"));
                                                    binding.refuseBtn.postDelayed(this::dismissLoading, 200);
                                                } else {
                                                    if (size > 6 && !Null.isNull(data.get(6).getSrc())) {
                                                        commonPresenter.upload(data.get(6).getSrc(), s06 -> {
                                                            if (Null.isNull(s06)) {
                                                                binding.refuseBtn.post(() -> ToastUtil.showToast("上传失败"));
                                                                binding.refuseBtn.postDelayed(this::dismissLoading, 200);
                                                            } else {
                                                                if (size > 7 && !Null.isNull(data.get(7).getSrc())) {
                                                                    commonPresenter.upload(data.get(7).getSrc(), s07 -> {
                                                                        if (Null.isNull(s07)) {
                                                                            binding.refuseBtn.post(() -> ToastUtil.showToast("上传失败"));
                                                                            binding.refuseBtn.postDelayed(this::dismissLoading, 200);
                                                                        } else {
                                                                            if (size > 8 && !Null.isNull(data.get(8).getSrc())) {
                                                                                commonPresenter.upload(data.get(8).getSrc(), s08 -> {
                                                                                    if (Null.isNull(s08)) {
                                                                                        binding.refuseBtn.post(() -> ToastUtil.showToast("上传失败"));
                                                                                        binding.refuseBtn.postDelayed(this::dismissLoading, 200);
                                                                                    } else {
                                                                                        if (size > 9 && !Null.isNull(data.get(9).getSrc())) {
                                                                                            commonPresenter.upload(data.get(9).getSrc(), s09 -> {
                                                                                                if (Null.isNull(s09)) {
                                                                                                    binding.refuseBtn.post(() -> ToastUtil.showToast("上传失败"));
                                                                                                    binding.refuseBtn.postDelayed(this::dismissLoading, 200);
                                                                                                } else {
                                                                                                    // This branch joins nine results, the most possible,
                                                                                                    // because the list never grows beyond ten rows and
                                                                                                    // row 0 is never uploaded.
                                                                                                    result.set(s01 + "," + s02 + "," + s03 + "," + s04 + "," + s05 + "," + s06 + "," + s07 + "," + s08 + "," + s09);
                                                                                                    onSave(result.get());
                                                                                                }
                                                                                            });
                                                                                        } else {
                                                                                            result.set(s01 + "," + s02 + "," + s03 + "," + s04 + "," + s05 + "," + s06 + "," + s07 + "," + s08);
                                                                                            onSave(result.get());
                                                                                        }
                                                                                    }
                                                                                });
                                                                            } else {
                                                                                result.set(s01 + "," + s02 + "," + s03 + "," + s04 + "," + s05 + "," + s06 + "," + s07);
                                                                                onSave(result.get());
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    result.set(s01 + "," + s02 + "," + s03 + "," + s04 + "," + s05 + "," + s06);
                                                                    onSave(result.get());
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        result.set(s01 + "," + s02 + "," + s03 + "," + s04 + "," + s05);
                                                        onSave(result.get());
                                                    }

                                                }
                                            });
                                        } else {
                                            // Here no extra photo was given, so only the four
                                            // required results are joined.
                                            result.set(s01 + "," + s02 + "," + s03 + "," + s04);
                                            onSave(result.get());
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    private void onSave(String result) {
        // Removes any ",null" piece and collapses doubled commas before sending. For example,
        // "a,null,b" becomes "a,b" and "a,,b" becomes "a,b".
        String source = result.replaceAll(",null", "").replaceAll(",,",",");
        Log.e("main", "-------------------------------: " + source);
        // The order id comes from the "id" extra and falls back to 0 when the extra is missing.
        long orderId = getIntent().getLongExtra("id", 0);
        // The current address is read at save time, and its latitude and longitude are sent with
        // the completion request.
        GeoPoint cAddr = Data.get().getCurrentAddress();
        mPresenter.sceneImage(orderId, source, result1 -> {
            // The loading dialog is dismissed before the result is checked, so it closes on both
            // success and failure.
            dismissLoading();
            if (result1.isSuccess()) {
                // The order is completed only after the scene images were accepted.
                mPresenter.completedOrder(orderId, cAddr.getLat(), cAddr.getLng());
            } else {
                ToastUtil.showToast(result1.getMsg());
            }
        });
    }

    @Override
    public void onCompletedOrder(Result result) {
        ToastUtil.showToast(result.getMsg());
        if (result.isSuccess()) {
            // The first broadcast asks the driver order list to refresh. The second one also
            // reaches this activity's own receiver, which finishes it after the result screen is
            // launched.
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Refresh_Driver_Order_List");
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Complete_Order");
            Intent resultIntent = new Intent(mContext, PayResultActivity.class);
            // Status 1 is the value passed to PayResultActivity after a successful completion.
            resultIntent.putExtra("status", 1);
            ActJumpHelper.jumpActivity(mContext, resultIntent);
        }
    }

    @Override
    public void onSceneImage(Result result) {
        if (!result.isSuccess()) {
            ToastUtil.showToast(result.getMsg());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the completion action closes the screen; other actions are ignored.
        if (intent.getAction().equals("Action_Complete_Order")) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImagePickerHelper.Picker picker = ImagePickerHelper.handleResultOne(requestCode, resultCode, data);
        // A null picker leaves the list unchanged.
        if (picker != null) {
            String path = picker.getPath();
            List<DriverPhotoUploadBean> list = photoUploadAdapter.getData();
            // The path goes into the row chosen at click time. That row may be required or extra.
            list.get(uploadCode).setSrc(path);

            //自适应添加
            if (list.size() == uploadCode + 1 && list.size() < 10) {
                list.add(new DriverPhotoUploadBean("", "", false, false));
            }
            photoUploadAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected OrderPresenterImpl getPresenter() {
        // Both presenters are registered through addToPresenters. Only the order presenter is
        // returned as mPresenter, and the upload presenter is kept in its own field.
        mPresenter = new OrderPresenterImpl();
        commonPresenter = new CommonPresenter();
        addToPresenters(mPresenter);
        addToPresenters(commonPresenter);
        return mPresenter;
    }

    @Override
    public ActivityDriverPhotoUploadBinding getBinding() {
        return ActivityDriverPhotoUploadBinding.inflate(getLayoutInflater());
    }


    /**
     * Draws each photo row. It shows the picked image, or the example resource when there is none,
     * together with an upload hint, a title, a delete button and a mark icon.
     */
    class PhotoUploadAdapter extends BaseQuickAdapter<DriverPhotoUploadBean, BaseViewHolder> {

        public PhotoUploadAdapter(List<DriverPhotoUploadBean> data) {
            super(R.layout.item_photo_upload, data);
            // Registering the delete view is what routes its taps to the child click listener set
            // in initView.
            addChildClickViewIds(R.id.delete);
        }

        @Override
        protected void convert(BaseViewHolder helper, DriverPhotoUploadBean item) {
            ImageView image = helper.getView(R.id.image);
            ImageView mark = helper.getView(R.id.mark);
            ImageView delete = helper.getView(R.id.delete);
            TextView title = helper.getView(R.id.title);
            DrawableCenterTextView upload = helper.getView(R.id.upload);

            // When a row has no photo, its resource id is loaded instead; for row 0 this is the
            // example image.
            Glide.with(getContext()).load(Null.isNull(item.getSrc()) ? item.getResId() : item.getSrc()).into(image);
            // The upload hint appears only on rows that have neither a photo nor a resource, so
            // row 0 never shows it.
            upload.setVisibility(Null.isNull(item.getSrc()) && Null.isNull(item.getResId()) ? View.VISIBLE : View.GONE);

            // With rows 0 to 4 being self rows, getSelfPosition returns 4. Row 5 then shows
            // "(1/5)" and row 9 shows "(5/5)".
            int position = helper.getAbsoluteAdapterPosition() - getSelfPosition();
            // Self rows get blank hint text, and only the extra slots are numbered as other
            // evidence.
            upload.setText(item.isSelf() ? "" : "其他取证(" + position + "/5)");

            // The extra slots are created with empty titles, so only the required rows and the
            // example row show a title.
            title.setVisibility(Null.isNull(item.getTitle()) ? View.GONE : View.VISIBLE);
            title.setText(item.getTitle());

            //取证照片带错号
            delete.setVisibility(!item.isMark() && !Null.isNull(item.getSrc()) ? View.VISIBLE : View.GONE);
            // The mark icon and the delete button depend on the same flag, so a marked row shows
            // the mark and never the delete button.
            mark.setVisibility(!item.isMark() ? View.GONE : View.VISIBLE);
        }


        /**
         * 用于其他取证编号的偏移量：第一个非自身项的下标减一，全部为自身项时为数量减二
         */
        private int getSelfPosition() {
            int position;
            // The loop stops at the first extra row. If there is none, position ends equal to the
            // list size.
            for (position = 0; position < getData().size(); position++) {
                if (!getData().get(position).isSelf()) {
                    return position - 1;
                }
            }
            return position - 2;
        }

    }
}
