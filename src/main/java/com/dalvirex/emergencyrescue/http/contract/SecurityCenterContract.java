/*
 * Pairs the security centre screen with a presenter that sends feedback and account closure
 * requests, each reported back as a status-only Result.
 */
package com.dalvirex.emergencyrescue.http.contract;

import com.dalvirex.emergencyrescue.common.base.BasePresenter;
import com.dalvirex.emergencyrescue.common.base.BaseView;
import com.dalvirex.emergencyrescue.http.result.Function;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;

public interface SecurityCenterContract {

    interface SecurityCenterView extends BaseView {

        default void onAddFeedBack(Result result) {}

        /**
         * addLogOff takes no arguments and has no callback overload.
         */
        default void onAddLogOff(Result result) {}

    }

    /**
     * Only addFeedBack offers a Fun1 overload.
     */
    abstract class SecurityCenterPresenter extends BasePresenter<SecurityCenterView> {

        //添加意见反馈
        public abstract void addFeedBack(ReqParams params);

        //添加意见反馈
        public abstract void addFeedBack(ReqParams params, Function.Fun1<Result> fun);

        //添加注销账号申请
        public abstract void addLogOff();

    }
}
