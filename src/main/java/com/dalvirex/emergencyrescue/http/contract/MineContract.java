/*
 * Pairs the "mine" screens with a presenter for profile data, funds, payout account binding,
 * earnings records, withdrawal, customer service info, logout and a WeChat token exchange.
 * MinePresenter is bound to MineView through BasePresenter. Every view callback has an empty
 * default body, so a screen overrides only the replies it needs. Logout has no matching callback.
 */
package com.dalvirex.emergencyrescue.http.contract;

import com.dalvirex.emergencyrescue.bean.AppBaseVo;
import com.dalvirex.emergencyrescue.bean.MoneyMonthVo;
import com.dalvirex.emergencyrescue.bean.MyMoneyInfoVo;
import com.dalvirex.emergencyrescue.bean.NkDriverMoneyLogVo;
import com.dalvirex.emergencyrescue.bean.UserInfoVo;
import com.dalvirex.emergencyrescue.bean.WxGetAccessToken;
import com.dalvirex.emergencyrescue.common.base.BasePresenter;
import com.dalvirex.emergencyrescue.common.base.BaseView;
import com.dalvirex.emergencyrescue.http.result.Function;
import com.dalvirex.emergencyrescue.http.result.ObjRecordListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;

public interface MineContract {

    interface MineView extends BaseView {

        /**
         * onUserInfo and onUpdateUserInfo both take ObjResult<UserInfoVo>, so an update reply has
         * the same shape as a plain read.
         */
        default void onUserInfo(ObjResult<UserInfoVo> result) {};

        default void onUpdateUserInfo(ObjResult<UserInfoVo> result) {};

        default void onMyMoneyInfo(ObjResult<MyMoneyInfoVo> result) {};

        /**
         * onBuildZfb and onBuildWx get only a status Result, with no account data back.
         */
        default void onBuildZfb(Result result) {};

        default void onBuildWx(Result result) {};

        /**
         * The record list comes without the month string passed to getMoneyLogList, unlike
         * onMoneyByDate below.
         */
        default void onMoneyLogList(ObjRecordListResult<NkDriverMoneyLogVo> result) {};

        /**
         * The yearAndMonth string given to getMoneyByDate comes alongside the result, so a view
         * that asks for several months can match each reply to its month.
         */
        default void onMoneyByDate(ObjResult<MoneyMonthVo> result, String yearAndMonth) {};

        default void onWithdrawal(Result result) {};

        default void onCustomer(ObjResult<AppBaseVo> result) {};
    }

    /**
     * Only getCustomer and wxGetAccessToken take Fun1 callbacks. The wxGetAccessToken callback is
     * typed on the bare WxGetAccessToken, not on a wrapped ObjResult.
     */
    abstract class MinePresenter extends BasePresenter<MineView> {

        //客服
        public abstract void getCustomer();

        //客服
        public abstract void getCustomer(Function.Fun1<ObjResult<AppBaseVo>> fun);

        //退出登录
        public abstract void logout();

        //获取用户信息
        public abstract void getUserInfo();

        //修改用户信息
        public abstract void updateUserInfo(ReqParams params);

        //我的资金
        public abstract void getMyMoneyInfo();

        //绑定支付宝
        public abstract void buildZfb(String account);

        //绑定微信
        public abstract void buildWx(String account);

        //获取工资流水表
        public abstract void getMoneyLogList(String yearAndMonth);

        //获取某个月的工资收入
        public abstract void getMoneyByDate(String yearAndMonth);

        //提现
        public abstract void addWithdrawal(Double money, int state);

        //微信认证码请求路径
        public abstract void wxGetAccessToken(String code, Function.Fun1<WxGetAccessToken> call);

    }
}
