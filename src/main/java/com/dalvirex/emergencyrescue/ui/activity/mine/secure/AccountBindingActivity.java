/*
 * Shows which phone number, Alipay account and WeChat account are bound to the current user, and
 * lets the user bind, replace or unbind the two third-party accounts. Bound state is read from
 * UserSp. Tapping an account row either starts that service's authorization or offers a
 * replace/unbind choice. Authorization results come back as broadcasts, and onReceive turns them
 * into buildZfb or buildWx calls on the presenter. A successful bind reloads the user info, saves
 * it to UserSp and broadcasts "Action_Edit_Info". This screen listens for that action too, so
 * refreshView repaints the rows.
 */
package com.dalvirex.emergencyrescue.ui.activity.mine.secure;

import android.content.Context;
import android.content.Intent;

import cn.hutool.core.util.PhoneUtil;

import com.lorrabex.base.R;
import com.lorrabex.base.receive.SendRecvHelper;
import com.dalvirex.emergencyrescue.bean.UserInfoVo;
import com.dalvirex.emergencyrescue.common.BaseApp;
import com.dalvirex.emergencyrescue.common.base.BaseActivity;
import com.dalvirex.emergencyrescue.databinding.ActivitySecureAccountBindingBinding;
import com.dalvirex.emergencyrescue.helper.ActJumpHelper;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.contract.MineContract;
import com.dalvirex.emergencyrescue.http.presenter.impl.MinePresenterImpl;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.Result;
import com.dalvirex.emergencyrescue.ui.dialog.PhoneReplaceDialog;
import com.dalvirex.emergencyrescue.ui.dialog.alert.Alert;
import com.dalvirex.emergencyrescue.ui.dialog.alert.ConsoleAlert;
import com.dalvirex.emergencyrescue.ui.dialog.alert.NoticeAlert;
import com.dalvirex.emergencyrescue.utils.ALiPayUtil;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.ToastUtil;
import com.dalvirex.emergencyrescue.utils.span.Span;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AccountBindingActivity extends BaseActivity<ActivitySecureAccountBindingBinding, MinePresenterImpl> implements MineContract.MineView {

    private PhoneReplaceDialog phoneReplaceDialog;

    @Override
    public void initView() {
        super.initView();

        // These three actions are the only ones onReceive handles, and registering them here is
        // how the authorization flows started below report back to this screen.
        regBroadcastRecv("A_Li_Pay_Auth", "Action_Edit_Info", "Action_Wx_Login_Success");
        binding.titleBar.setOnClickListener(v -> finish());
        phoneReplaceDialog = new PhoneReplaceDialog(this, dialog -> {
            // Uses request code 1, but onActivityResult checks only the result code.
            ActJumpHelper.jumpActivityForResult(this, AccountBindingReplaceActivity.class, 1);
        });
        binding.phoneView.setOnClickListener(v -> {
            phoneReplaceDialog.show();
        });
        binding.aliView.setOnClickListener(v -> {
            // A missing open id means no Alipay account is bound, so the tap goes straight to
            // authorization with no dialog.
            if (Null.isNull(UserSp.get().getZfbOpenId())) {
                ALiPayUtil.openAuthScheme(this);
            } else {
                ConsoleAlert.get(this).title("支付宝账号").setBtn1Text("替换").setBtn2Text("解绑")
                        .setConfirmCall((alert, replace) -> {
                            if (replace) {
                                ALiPayUtil.openAuthScheme(this);
                            } else {
                                Alert.get(this).title("账号解绑").message("解绑后，不可用该账号登录APP")
                                        .confirm("解绑").setConfirmCall(a -> {
                                    // Unbinding is requested by binding an empty value, and
                                    // success then reloads the user info just like a normal bind.
                                    mPresenter.buildZfb("");
                                    a.dismiss();
                                }).show();
                            }
                            alert.dismiss();
                        }).show();
            }
        });
        binding.wechatView.setOnClickListener(v -> {
            if (Null.isNull(UserSp.get().getWxOpenId())) {
                // Sends a WeChat authorization request. The response arrives later through the
                // "Action_Wx_Login_Success" broadcast handled in onReceive.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            } else {
                ConsoleAlert.get(this).title("微信账号").setBtn1Text("替换").setBtn2Text("解绑")
                        .setConfirmCall((alert, replace) -> {
                            if (replace) {
                                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                                SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                req.state = "wechat_sdk_demo_test";
                                api.sendReq(req);
                            } else {
                                Alert.get(this).title("账号解绑").message("解绑后，不可用该账号登录APP")
                                        .confirm("解绑").setConfirmCall(a -> {
                                    // Same empty-value unbind as the Alipay branch, ending in
                                    // onBuildWx.
                                    mPresenter.buildWx("");
                                    a.dismiss();
                                }).show();
                            }
                            alert.dismiss();
                        }).show();
            }
        });
    }

    @Override
    public void initData() {
        refreshView();
    }

    private void refreshView() {
        String maskPhone = String.valueOf(PhoneUtil.hideBetween(UserSp.get().getPhone()));
        String aliOpenId = UserSp.get().getZfbOpenId();
        String wxOpenId = UserSp.get().getWxOpenId();
        // Each row shows grey "未绑定" when its value is empty and black text otherwise. The phone
        // row shows the masked number, while the account rows show only "已绑定". The grey color
        // comes from the base library's R and the black one from this app's R.
        Span.impl().append(Span.builder(Null.isNull(maskPhone) ? "未绑定" : maskPhone)
                .textColor(getColor(Null.isNull(maskPhone) ? R.color.colorCompat_material_808080 : com.dalvirex.emergencyrescue.R.color.text_black)))
                .into(binding.phoneTitle);
        Span.impl().append(Span.builder(Null.isNull(aliOpenId) ? "未绑定" : "已绑定")
                .textColor(getColor(Null.isNull(aliOpenId) ? R.color.colorCompat_material_808080 : com.dalvirex.emergencyrescue.R.color.text_black)))
                .into(binding.aliTitle);
        Span.impl().append(Span.builder(Null.isNull(wxOpenId) ? "未绑定" : "已绑定")
                .textColor(getColor(Null.isNull(wxOpenId) ? R.color.colorCompat_material_808080 : com.dalvirex.emergencyrescue.R.color.text_black)))
                .into(binding.wechatTitle);
    }

    @Override
    protected MinePresenterImpl getPresenter() {
        return new MinePresenterImpl();
    }

    @Override
    public ActivitySecureAccountBindingBinding getBinding() {
        return ActivitySecureAccountBindingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the result code AccountBindingReplaceActivity sets after it changes the phone,
        // so only that outcome shows the success notice.
        if (resultCode == 10000) NoticeAlert.get(this).title("更换成功")
                .message("您已成功更换手机号").show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("A_Li_Pay_Auth")) {
            // The auth code is taken from the shared Data holder, not from the broadcast intent.
            String authCode = Data.get().getALiPayAuthCode();
            mPresenter.buildZfb(authCode);
        } else if (action.equals("Action_Edit_Info")) {
            refreshView();
        } else if (action.equals("Action_Wx_Login_Success")) {
            SendAuth.Resp resp = Data.get().getWxBaseResp();
            if (!Null.isNull(resp)) {
                if (!Null.isNull(resp)) {
                    // The one-time WeChat code is first exchanged for an access token, and only
                    // that token is sent to buildWx. A null token ends the bind with no message.
                    mPresenter.wxGetAccessToken(resp.code, token -> {
                        if (!Null.isNull(token)) {
                            mPresenter.buildWx(token.getAccess_token());
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onBuildZfb(Result result) {
        // The server message is shown whether the bind succeeded or failed. Only on success is the
        // user info fetched again, so UserSp picks up the new open id.
        ToastUtil.showToast(result.getMsg());
        if (result.isSuccess()) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onBuildWx(Result result) {
        ToastUtil.showToast(result.getMsg());
        if (result.isSuccess()) {
            mPresenter.getUserInfo();
        }
    }

    /**
     * Saving the user and then broadcasting "Action_Edit_Info" is what repaints this screen
     * through onReceive and refreshView, and any other receiver of that action gets it as well.
     */
    @Override
    public void onUserInfo(ObjResult<UserInfoVo> result) {
        if (result.isSuccess()) {
            UserInfoVo userInfoVo = result.getData();
            UserSp.get().setUser(userInfoVo);

            SendRecvHelper.send(BaseApp.getInstance(), "Action_Edit_Info");
        }
    }

}
