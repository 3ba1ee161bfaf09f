/*
 * Lets the user edit their avatar, nickname and region, then saves them through MinePresenterImpl.
 * initData fills the fields from UserSp. The avatar and address views keep the values to send in
 * their tags: an image URL and a Long area id. A picked image goes from onActivityResult through
 * the Data singleton and a broadcast to onReceive, which previews it; saveUserInfo then uploads it
 * through CommonPresenter before sending the update. The area picker reads a three-level tree that
 * initNetJsonData builds once, during initView, from a flat city list.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorrabex.base.receive.SendRecvHelper;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.google.build.internal.Function;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.JsonBean;
import com.dalvirex.emergencyrescue.bean.NkAreaVo;
import com.dalvirex.emergencyrescue.bean.UserInfoVo;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityEditInfoBinding;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.picker.ImagePickerHelper;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.contract.MineContract;
import com.dalvirex.emergencyrescue.http.presenter.CommonPresenter;
import com.dalvirex.emergencyrescue.http.presenter.impl.MinePresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.ui.dialog.mine.editinfo.InputDialog;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.PhoneUtils;
import com.dalvirex.emergencyrescue.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EditInfoActivity extends BaseActivity<ActivityEditInfoBinding, MinePresenterImpl> implements MineContract.MineView {

    /**
     * Built once in initPickerView; its data is supplied again each time it opens.
     */
    private OptionsPickerView optionsPickerView;

    /**
     * The three lists are parallel: options2Items.get(i) holds the children of
     * options1Items.get(i), and options3Items.get(i).get(j) holds the children of
     * options2Items.get(i).get(j). The picker's index triples depend on this alignment.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<JsonBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<JsonBean>>> options3Items = new ArrayList<>();

    private CommonPresenter commonPresenter;
    /**
     * Local path of a newly picked avatar. It stays null when none was picked, and saveUserInfo
     * then sends the tag URL unchanged.
     */
    private String uploadFileUrl = null;
    /**
     * Upload progress of uploadFileUrl: 4096 means not uploaded yet (also after a failure), 4097
     * an upload in flight, 4098 uploaded. saveUserInfo starts an upload only in state 4096.
     */
    private int uploadFileState = 4096;

    //Action
    private final String Action_Image_Result = "Action_Image_Result";

    @Override
    public void initView() {
        super.initView();

        //注册
        regBroadcastRecv(Action_Image_Result);

        binding.titleBar.setOnClickListener(v -> {
            finish();
        });

        //头像设置
        binding.headImage.setImageResource(Common.isUser() ? R.mipmap.mine_default_cover : R.mipmap.mine_driver_default_cover);
        binding.headImage.setOnClickListener(v -> {
            // The picked image comes back in onActivityResult under REQUEST_IMAGE.
            ImagePickerHelper.toNoGifImageOnePickerAndCamera(this, ImagePickerHelper.REQUEST_IMAGE);
        });

        //昵称设置
        binding.nickNameView.setOnClickListener(v -> {
            InputDialog.get(this)
                    .message(binding.nickName.getText().toString())
                    .hint("请输入昵称")
                    .setConfirmCall((dialog, text) -> {
                        // Only the TextView changes here; saveUserInfo reads the value back from
                        // it.
                        binding.nickName.setText(text);
                        dialog.dismiss();
                    }).show();
        });

        //手机号码设置
        binding.telephoneView.setVisibility(View.GONE);
        binding.telephoneView.setOnClickListener(v -> {
            InputDialog.get(this)
                    .message(binding.telephone.getText().toString())
                    .hint("请输入手机号码，方便救援人员联系您")
                    .setConfirmCall((dialog, text) -> {
                        binding.telephone.setText(text);
                        dialog.dismiss();
                    }).show();
        });

        //修改地区
        initNetJsonData();
        // The city list loads asynchronously, so the picker is built empty here and gets its data
        // when the address view is clicked.
        initPickerView();
        binding.addressView.setOnClickListener(v -> {
            // Until the city list arrives there is nothing to pick, so a toast is shown instead.
            if (!options1Items.isEmpty()) {
                optionsPickerView.getDialog().getWindow().setGravity(Gravity.BOTTOM);
                // setPicker runs on every open because the lists may have been filled after
                // initPickerView ran.
                optionsPickerView.setPicker(options1Items, options2Items, options3Items);
                optionsPickerView.show();
            } else {
                ToastUtil.showToast("地区加载中");
            }
        });

        binding.saveBtn.setOnClickListener(v -> {
            saveUserInfo();
        });

    }

    @Override
    public void initData() {
        //设置数据
        binding.headImage.setTag(UserSp.get().getHeadImage());
        // The URL stored in the tag is what saveUserInfo sends when no new image is picked; the
        // default cover is only a display fallback when loading fails.
        Glide.with(mContext).load(UserSp.get().getHeadImage()).error(Common.isUser() ? R.mipmap.mine_default_cover : R.mipmap.mine_driver_default_cover).into(binding.headImage);
        binding.nickName.setText(UserSp.get().getNickName());
        binding.loginPhone.setText(PhoneUtils.hidePhone(UserSp.get().getPhone()));
        binding.telephone.setText(PhoneUtils.encryptionPhone(UserSp.get().getPhone()));
        // The tag must be a Long: saveUserInfo casts it back to long, and the area picker replaces
        // it with another Long.
        binding.address.setTag(Long.valueOf(UserSp.get().getAddressId()));
        binding.address.setText(UserSp.get().getAddressName());
    }

    @Override
    public void onUpdateUserInfo(ObjResult<UserInfoVo> objResult) {
        // Closes the loading dialog opened in saveUserInfo, whatever the result.
        dismissLoading();

        // UserSp is updated before the Action_Edit_Info broadcast, so receivers such as
        // MineActivity read the new values when they reload.
        if (objResult.isSuccess()) {
            //记录用户
            UserSp.get().setUser(objResult.getData());

            //设置状态
            ToastUtil.showToast("修改成功");

            //发送广播
            SendRecvHelper.send(BaseApp.getInstance(), "Action_Edit_Info");

            //结束
            finish();
        } else {
            ToastUtil.showToast(objResult.getMsg());
        }
    }

    /**
     * Runs in two passes when a new avatar is pending. The first pass uploads it and returns. The
     * upload callback stores the returned file in the head image tag, sets state 4098 and calls
     * this method again; that pass skips the upload and sends the update. Without a new image the
     * method goes straight to updateUserInfo.
     */
    private void saveUserInfo() {
        String headImage = String.valueOf(binding.headImage.getTag());
        String nickName = binding.nickName.getText().toString();
        // Unboxes the Long tag set in initData or by the area picker.
        long addressId = (long) binding.address.getTag();
        String addressName = binding.address.getText().toString();
        String wxOpenId = UserSp.get().getWxOpenId();
        String zfbOpenId = UserSp.get().getZfbOpenId();

        // An empty nickname stops the save before any upload starts.
        if (Null.isNull(nickName)) {
            ToastUtil.showToast("昵称不能为空");
            return;
        }

        //上传图片
        if (!Null.isNull(uploadFileUrl) && (uploadFileState == 4096 || uploadFileState == 4097)) {
            // The loading dialog stays up across the upload and the second pass; an upload failure
            // or onUpdateUserInfo closes it.
            showLoading().show();
            // A second tap during an upload only reports progress, so the file is not uploaded
            // twice.
            if (uploadFileState == 4097) {
                ToastUtil.showToast("正在上传文件");
            } else if (uploadFileState == 4096) {
                uploadFileState = 4097;
                commonPresenter.upload(uploadFileUrl, file -> {
                    // On success the uploaded file value replaces the old URL in the tag, so the
                    // recursive call sends it as headImage.
                    if (!Null.isNull((Object) file)) {
                        binding.headImage.setTag(file);
                        uploadFileState = 4098;
                        ToastUtil.showToast("上传成功");
                        saveUserInfo();
                    } else {
                        // Going back to 4096 lets the next tap retry the upload.
                        uploadFileState = 4096;
                        dismissLoading();
                        ToastUtil.showToast("上传失败");
                    }
                });
            }
            // Both upload branches return here; when an upload was needed, the update is sent only
            // from the recursive call after it succeeds.
            return;
        }

        // Reached when no new image is pending or it has already been uploaded (state 4098); the
        // reply arrives in onUpdateUserInfo.
        mPresenter.updateUserInfo(ReqParams.get()
                .val("nickName", nickName)
                .val("headImage", headImage)
                .val("addressId", addressId)
                .val("addressName", addressName)
        );
    }

    @Override
    protected MinePresenterImpl getPresenter() {
        // commonPresenter is created here because initNetJsonData (city list) and saveUserInfo
        // (upload) call it. Both presenters are registered with the base class.
        commonPresenter = new CommonPresenter();
        mPresenter = new MinePresenterImpl();

        addToPresenters(mPresenter);
        addToPresenters(commonPresenter);

        return mPresenter;
    }

    @Override
    public ActivityEditInfoBinding getBinding() {
        return ActivityEditInfoBinding.inflate(getLayoutInflater());
    }

    private void initPickerView() {
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A missing level keeps its id at 0, and the tag choice below uses 0 to detect an
                // absent level.
                long val1 = 0;
                long val2 = 0;
                long val3 = 0;

                if (options1Items.size() > 0) {
                    val1 = options1Items.get(options1).getId();
                }
                // These checks guard against a province with no cities or a city with no
                // districts.
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    val2 = options2Items.get(options1).get(options2).getId();
                }
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    val3 = options3Items.get(options1).get(options2).get(options3).getId();
                }

                String tx = (options1Items.size() > 0
                        ? options1Items.get(options1).getPickerViewText()
                        : "") +
                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0
                                ? options2Items.get(options1).get(options2).getName()
                                : "") +
                        (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0
                                ? options3Items.get(options1).get(options2).get(options3).getName()
                                : "");

                binding.address.setText(tx);
                // Keeps the deepest chosen id. For province 11, city 1101 and no district, val3 is
                // 0 and the tag is 1101; with district 110101 the tag is 110101.
                binding.address.setTag((val3 != 0) ? val3 : (val2 != 0) ? val2 : val1);
            }
        })
                .isDialog(true)
                .setLayoutRes(R.layout.dialog_editinfo_area, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //取消事件
                        View close = v.findViewById(R.id.alert_close);
                        close.setOnClickListener(v1 -> {
                            optionsPickerView.dismiss();
                        });

                        //确认
                        View confirm = v.findViewById(R.id.alert_confirm);
                        confirm.setOnClickListener(v1 -> {
                            // returnData passes the current wheel positions to onOptionsSelect
                            // above. Without it, confirm would close the picker without updating
                            // the address.
                            optionsPickerView.returnData();
                            optionsPickerView.dismiss();
                        });
                    }
                })
                .setTitleSize(15)
                .setContentTextSize(15)
                .setDividerType(WheelView.DividerType.RECT)
                .setDividerColor(Color.parseColor("#10387CF9"))
                .setTextColorCenter(getColor(R.color.theme))
                .setOutSideColor(getColor(R.color.theme))
                .setLineSpacingMultiplier(3f)
                .isCenterLabel(false)
                .setItemVisibleCount(5)
                .build();
    }

    /**
     * Builds the picker's three levels from one flat list. Roots have parentId "0", and children
     * name their parent's id as a string. For rows 1 (parent "0"), 2 (parent "1") and 3 (parent
     * "2") the result is options1 [1], options2 [[2]], options3 [[[3]]]. Every second-level entry
     * gets a third-level list, possibly empty, which keeps the indexes aligned.
     */
    private void initNetJsonData() {
        commonPresenter.getCityList(ReqParams.get().create(), new Function.Fun1<ListResult<NkAreaVo>>() {
            @Override
            public void apply(ListResult<NkAreaVo> listResult) {
                if (listResult.isSuccess()) {
                    List<NkAreaVo> adds = listResult.getData();
                    List<JsonBean> lvl1Array = new ArrayList<>();
                    //支持3级
                    for (NkAreaVo v : adds) {
                        if ("0".equals(v.getParentId())) {
                            ArrayList<JsonBean> lvl2List = new ArrayList<>();
                            ArrayList<ArrayList<JsonBean>> lvl3List = new ArrayList<>();

                            for (NkAreaVo vv : adds) {
                                if (String.valueOf(v.getid()).equals(vv.getParentId())) {
                                    lvl2List.add(new JsonBean(vv.getid(), vv.getName()));
                                    //第三级
                                    ArrayList<JsonBean> lvl3Array = new ArrayList<>();
                                    for (NkAreaVo vvv : adds) {
                                        if (String.valueOf(vv.getid()).equals(vvv.getParentId())) {
                                            lvl3Array.add(new JsonBean(vvv.getid(), vvv.getName()));
                                        }
                                    }
                                    lvl3List.add(lvl3Array);
                                }
                            }
                            lvl1Array.add(new JsonBean(v.getid(), v.getName()));
                            options2Items.add(lvl2List);
                            options3Items.add(lvl3List);
                        }
                    }
                    // options1Items is replaced only after the loop, so the address click sees a
                    // non-empty list only once the child lists are complete.
                    options1Items = lvl1Array;
                } else {
                    ToastUtil.showToast(listResult.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is parked in Data because onReceive, which handles the picked image, receives
        // only the broadcast intent.
        Data.get().setRequestCode(requestCode);
        Data.get().setResultCode(resultCode);
        Data.get().setRequestData(data);

        //选择照片
        if (requestCode == ImagePickerHelper.REQUEST_IMAGE && !Null.isNull(data)) {
            SendRecvHelper.send(BaseApp.getInstance(), Action_Image_Result);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        //头像图片的记性加载
        if (action.equals(Action_Image_Result)) {
            // handleResultOne reads the parked request code, result code and data. A null result
            // leaves the current avatar and upload state unchanged.
            ImagePickerHelper.Picker pickerOne = ImagePickerHelper.handleResultOne(
                    Data.get().getRequestCode(),
                    Data.get().getResultCode(),
                    Data.get().getRequestData()
            );

            //设置图片
            if (!Null.isNull(pickerOne)) {
                Glide.with(mContext).load(pickerOne.getPath()).error(Common.isUser() ? R.mipmap.mine_default_cover : R.mipmap.mine_driver_default_cover).into(binding.headImage);
                // Only the local path is recorded here; the upload waits for saveUserInfo.
                // Resetting the state to 4096 makes a newly picked image upload even after an
                // earlier one finished.
                uploadFileUrl = pickerOne.getPath();
                uploadFileState = 4096;
            }
        }
    }
}
