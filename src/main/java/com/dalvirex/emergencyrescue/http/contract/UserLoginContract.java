/*
 * Pairs the login screen with a presenter for SMS code login, sending the code through Alibaba
 * Cloud, and one-click token login. The view callbacks have empty default bodies. The Fun1
 * overloads are typed on the same results as onSendAliyun and onOneClickLogin.
 */
package com.dalvirex.emergencyrescue.http.contract;

import com.dalvirex.emergencyrescue.bean.LoginSimpleVo;
import com.dalvirex.emergencyrescue.common.base.BasePresenter;
import com.dalvirex.emergencyrescue.common.base.BaseView;
import com.dalvirex.emergencyrescue.http.result.Function;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.Result;

public interface UserLoginContract {

    /**
     * This class is declared before UserLoginView, which works because nested members are in scope
     * throughout the enclosing interface.
     */
    abstract class UserLoginPresenter extends BasePresenter<UserLoginView> {

        //验证码登录
        public abstract void loginByCode(String phone, String code);

        //发送阿里云
        public abstract void sendAliyun(String phone);

        //发送阿里云
        public abstract void sendAliyun(String phone, Function.Fun1<Result> fun);

        //一键登录
        public abstract void oneClickLogin(String token);

        //一键登录
        public abstract void oneClickLogin(String token, Function.Fun1<ObjResult<LoginSimpleVo>> fun);
    }

    interface UserLoginView extends BaseView {

        /**
         * Both login paths reply with ObjResult<LoginSimpleVo>, while sending the code returns
         * only a status.
         */
        default void onLoginByCode(ObjResult<LoginSimpleVo> result) {}

        default void onSendAliyun(Result result) {}

        default void onOneClickLogin(ObjResult<LoginSimpleVo> result) {}
    }
}
