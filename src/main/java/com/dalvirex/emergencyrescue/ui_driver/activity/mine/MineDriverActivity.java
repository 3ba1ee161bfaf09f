/*
 * Drives the driver's "mine" screen: a profile header, the balance and three revenue figures, a
 * withdrawal button, and a four-column grid of five tool entries. `refreshData` first resets the
 * header and figures to placeholders. When the user is logged in, it asks the presenter for user
 * info, money info and customer-service data. The `onUserInfo`, `onMyMoneyInfo` and `onCustomer`
 * callbacks then fill the views. They also cache the money object here and the `AppBaseVo` in
 * `Data`, which later feed the withdrawal limit and the customer-service dialog. Pull-to-refresh
 * and the login, edit-info and logout broadcasts all rerun `refreshData`.
 */
package com.dalvirex.emergencyrescue.ui_driver.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.easyview.EasyTextView;
import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.bean.AppBaseVo;
import com.dalvirex.emergencyrescue.bean.MyMoneyInfoVo;
import com.dalvirex.emergencyrescue.bean.RadioBean;
import com.dalvirex.emergencyrescue.bean.UserInfoVo;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivityMineDriverBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.contract.MineContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.MinePresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.activity.mine.EditInfoActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.secure.SecureActivity;
import com.dalvirex.emergencyrescue.ui.activity.mine.setting.SettingActivity;
import com.dalvirex.emergencyrescue.ui.activity.order.ComplaintActivity;
import com.dalvirex.emergencyrescue.ui.dialog.mine.KefuDialog;
import com.dalvirex.emergencyrescue.ui_driver.activity.mine.driverAuth.DriverAuthActivity;
import com.dalvirex.emergencyrescue.ui_driver.dialog.WithdrawalDialog;
import com.dalvirex.emergencyrescue.utils.CommonUtils;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;
import com.dalvirex.emergencyrescue.widget.decoration.GridSpaceItemDecoration;

import fz.build.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MineDriverActivity extends BaseActivity<ActivityMineDriverBinding, MinePresenterImpl> implements MineContract.MineView {
    private ToolAdapter toolAdapter;

    private WithdrawalDialog withdrawalDialog;
    /**
     * Stays null until the first successful `onMyMoneyInfo`. The withdrawal button treats null as
     * a zero balance.
     */
    private MyMoneyInfoVo myMoneyInfoVo = null;

    @Override
    public void initView() {
        super.initView();
        // All three actions are handled in `onReceive`, and each one reruns `refreshData`.
        regBroadcastRecv("Action_Login", "Action_Edit_Info", "Action_Logout");

        binding.titleBar.setOnClickListener(v -> {
            finish();
        });

        // `refreshData` ends the refresh animation itself after 500 ms, whether or not the
        // requests have answered.
        binding.recyclerLayout.setOnRefreshListener((refreshLayout -> refreshData()));

        binding.headImage.setOnClickListener(v -> {
            if (UserSp.get().isLogin(true, this)) {
                ActJumpHelper.jumpActivity(mContext, EditInfoActivity.class);
            }
        });

        // Passes the amount and integer chosen in the dialog to `addWithdrawal`; the result comes
        // back through `onWithdrawal`.
        withdrawalDialog = new WithdrawalDialog(this, (aDouble, aInteger) -> {
            mPresenter.addWithdrawal(aDouble, aInteger);
        });
        binding.withdrawalBtn.setOnClickListener(v -> {
            // A balance of 0, or no money info yet, shows a "no withdrawal quota" toast and never
            // opens the dialog. A balance of 35.5 opens the dialog with a maximum of 35.5.
            Double max = Null.isNull(myMoneyInfoVo) ? 0d : myMoneyInfoVo.getMoney().doubleValue();
            if (max == 0) {
                ToastUtil.showToast("暂无提现额度");
                return;
            }
            // The maximum is set only after `show`, each time the button is pressed, so it
            // reflects the latest cached balance.
            withdrawalDialog.show();
            withdrawalDialog.setMax(max);
        });

        // Vertical scrolling is turned off, so the tool grid itself never scrolls.
        binding.toolRecycler.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.toolRecycler.addItemDecoration(new GridSpaceItemDecoration(4, 0, 0));
        binding.toolRecycler.setAdapter(toolAdapter = new ToolAdapter(new ArrayList<>()));

        binding.propertyLayout.setOnClickListener(v -> {
            ActJumpHelper.jumpActivity(this, PropertyDriverActivity.class);
        });

        // The positions match the order in which `initData` adds the tool items, so reordering
        // that list means changing these cases too. Each case acts only when `UserSp` reports a
        // login.
        toolAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    if (UserSp.get().isLogin(true, this)) {
                        ActJumpHelper.jumpActivity(this, DriverAuthActivity.class);
                    }
                    break;
                case 1:
                    if (UserSp.get().isLogin(true, this)) {
                        ActJumpHelper.jumpActivity(this, SecureActivity.class);
                    }
                    break;
                case 2:
                    if (UserSp.get().isLogin(true, this)) {
                        // This relies on the `AppBaseVo` that `onCustomer` stored in `Data` during
                        // an earlier refresh.
                        AppBaseVo appBaseVo = Data.get().getAppBaseVo();
                        KefuDialog.get(this)
                                .phone(appBaseVo.getServiceTelephone())
                                .setConfirmCall((dialog, phone) -> {
                                    CommonUtils.callPhone(this, phone);
                                    dialog.dismiss();
                                })
                                .show();
                    }
                    break;
                case 3:
                    if (UserSp.get().isLogin(true, this)) {
                        Intent intent = new Intent(this, ComplaintActivity.class);
                        // The complaint screen is opened with an empty `type` extra.
                        intent.putExtra("type", "");
                        ActJumpHelper.jumpActivity(this, intent);
                    }
                    break;
                case 4:
                    if (UserSp.get().isLogin(true, this)) {
                        ActJumpHelper.jumpActivity(this, SettingActivity.class);
                    }
                    break;
            }
        });
    }

    @Override
    public void initData() {
        // Only the profile and money data come from `refreshData`; the tool list is fixed and
        // built once here.
        refreshData();

        List<RadioBean> toolItems = new ArrayList<>();
        toolItems.add(new RadioBean(R.mipmap.item_driver_tool_siji, "救援司机认证"));
        toolItems.add(new RadioBean(R.mipmap.item_driver_tool_anquan, "安全中心"));
        toolItems.add(new RadioBean(R.mipmap.item_driver_tool_kefu, "客服"));
        toolItems.add(new RadioBean(R.mipmap.item_driver_tool_feedback, "用户反馈"));
        toolItems.add(new RadioBean(R.mipmap.item_driver_tool_setting, "设置"));

        toolAdapter.setNewInstance(toolItems);
    }

    /**
     * Resets the visible values to placeholders, fires the network requests when logged in, and
     * schedules the end of pull-to-refresh. The actual data arrives later through the presenter
     * callbacks.
     */
    private void refreshData() {
        Glide.with(mContext)
                .load(UserSp.get().getHeadImage())
                .error(Common.isUser() ? R.mipmap.mine_default_cover : R.mipmap.mine_driver_default_cover)
                .into(binding.headImage);
        // There are three outcomes. Logged out shows a login prompt. Logged in with an empty
        // nickname shows a default nickname. Otherwise the stored nickname is shown.
        binding.nickName.setText(UserSp.get().isLogin() ? (Null.isNull(UserSp.get().getNickName()) ? "默认昵称" : UserSp.get().getNickName()) : "请登录");
        // The balance and all three revenues show 0.0 until `onMyMoneyInfo` succeeds. A failed
        // money request leaves them at 0.0 with no message.
        binding.propertyText.setText("0.0");

        Span.impl()
                .append(Span.builder("总收益(元)\n"))
                .append(Span.builder("0.0")
                        .textColor(getColor(R.color.text_black))
                        .textSize(18)
                        .textStyle(Typeface.BOLD))
                .into(binding.totalRevenue);
        Span.impl()
                .append(Span.builder("今日收益(元)\n"))
                .append(Span.builder("0.0")
                        .textColor(getColor(R.color.text_black))
                        .textSize(18)
                        .textStyle(Typeface.BOLD))
                .into(binding.todayRevenue);
        Span.impl()
                .append(Span.builder("昨日收益(元)\n"))
                .append(Span.builder("0.0")
                        .textColor(getColor(R.color.text_black))
                        .textSize(18)
                        .textStyle(Typeface.BOLD))
                .into(binding.yesterdayRevenue);

        // When not logged in, no request is sent, so the placeholders stay on screen.
        if (UserSp.get().isLogin(true, this)) {
            mPresenter.getUserInfo();
            mPresenter.getMyMoneyInfo();
            mPresenter.getCustomer();
        }

        // The 500 ms delay is fixed and independent of when the three responses arrive.
        binding.recyclerLayout.postDelayed(() -> {
            binding.recyclerLayout.finishRefresh();
        }, 500);
    }

    @Override
    public void onUserInfo(ObjResult<UserInfoVo> res) {
        if (res.isSuccess()) {
            // The user is saved first, so the avatar and nickname below are read back from
            // `UserSp` rather than from the response.
            UserSp.get().setUser(res.getData());

            Glide.with(mContext)
                    .load(UserSp.get().getHeadImage())
                    .error(Common.isUser() ? R.mipmap.mine_default_cover : R.mipmap.mine_driver_default_cover)
                    .into(binding.headImage);
            binding.nickName.setText(UserSp.get().isLogin() ? (Null.isNull(UserSp.get().getNickName()) ? "默认昵称" : UserSp.get().getNickName()) : "请登录");
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onMyMoneyInfo(ObjResult<MyMoneyInfoVo> res) {
        if (res.isSuccess()) {
            // Cached for the withdrawal button, which uses `getMoney` as the withdrawal maximum.
            myMoneyInfoVo = res.getData();

            binding.propertyText.setText(String.valueOf(myMoneyInfoVo.getMoney()));

            Span.impl()
                    .append(Span.builder("总收益(元)\n"))
                    .append(Span.builder(String.valueOf(myMoneyInfoVo.getTotalMoney()))
                            .textColor(getColor(R.color.text_black))
                            .textSize(18)
                            .textStyle(Typeface.BOLD))
                    .into(binding.totalRevenue);

            Span.impl()
                    .append(Span.builder("今日收益(元)\n"))
                    .append(Span.builder(String.valueOf(myMoneyInfoVo.getMoneyToday()))
                            .textColor(getColor(R.color.text_black))
                            .textSize(18)
                            .textStyle(Typeface.BOLD))
                    .into(binding.todayRevenue);

            Span.impl()
                    .append(Span.builder("昨日收益(元)\n"))
                    .append(Span.builder(String.valueOf(myMoneyInfoVo.getMoneyYesterday()))
                            .textColor(getColor(R.color.text_black))
                            .textSize(18)
                            .textStyle(Typeface.BOLD))
                    .into(binding.yesterdayRevenue);
        }
    }

    @Override
    public void onWithdrawal(Result res) {
        // The server message is shown on success and failure alike. Only a success refetches the
        // money info, so the balance and withdrawal limit update.
        ToastUtil.showToast(res.getMsg());
        if (res.isSuccess()) {
            mPresenter.getMyMoneyInfo();
        }
    }

    @Override
    public void onCustomer(ObjResult<AppBaseVo> res) {
        if (res.isSuccess()) {
            AppBaseVo appBaseVo = res.getData();
            // Stored globally so that the customer-service tool entry can read the service phone
            // number.
            Data.get().setAppBaseVo(appBaseVo);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Each recognised action triggers the same full refresh.
        String action = intent.getAction();
        if (action.equals("Action_Login")) {
            refreshData();
        } else if (action.equals("Action_Edit_Info")) {
            refreshData();
        } else if (action.equals("Action_Logout")) {
            refreshData();
        }
    }

    @Override
    protected MinePresenterImpl getPresenter() {
        return new MinePresenterImpl();
    }

    @Override
    public ActivityMineDriverBinding getBinding() {
        return ActivityMineDriverBinding.inflate(getLayoutInflater());
    }

    class ToolAdapter extends BaseQuickAdapter<RadioBean, BaseViewHolder> {
        public ToolAdapter(List<RadioBean> data) {
            super(R.layout.item_driver_tool, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RadioBean item) {
            EasyTextView tool_view = holder.getView(R.id.tool_view);
            // The `RadioBean` id is used as a drawable resource; `initData` supplies mipmap ids.
            Drawable drawable = getResources().getDrawable(item.getId());
            // `setCompoundDrawables` draws using the drawable's existing bounds, so the icon needs
            // a size before it can show. It is set to 44 dp square here.
            drawable.setBounds(0, 0, UIUtil.dip2px(getContext(), 44), UIUtil.dip2px(getContext(), 44));
            tool_view.setCompoundDrawables(null, drawable, null, null);
            tool_view.setText(item.getValue());
        }
    }
}
