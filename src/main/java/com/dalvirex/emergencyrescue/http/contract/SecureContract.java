/*
 * Pairs the account security screens with a presenter for identity verification, phone change,
 * emergency contacts, login devices and driver verification. SecurePresenter is bound to
 * SecureView through BasePresenter. Every view callback has an empty default body, so each screen
 * overrides only the replies it uses. The Fun1 overloads are typed on the result the matching
 * callback receives.
 */
package com.dalvirex.emergencyrescue.http.contract;

import com.dalvirex.emergencyrescue.bean.ApifoxModel;
import com.dalvirex.emergencyrescue.bean.NkContactsVo;
import com.dalvirex.emergencyrescue.bean.NkLoginShebeiVo;
import com.dalvirex.emergencyrescue.bean.RealNameVo;
import com.dalvirex.emergencyrescue.common.base.BasePresenter;
import com.dalvirex.emergencyrescue.common.base.BaseView;
import com.dalvirex.emergencyrescue.http.result.Function;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;

public interface SecureContract {

    interface SecureView extends BaseView {

        /**
         * Adding and reading identity verification both reply with ObjResult<RealNameVo>, so one
         * handler shape serves both.
         */
        default void onAddRealName(ObjResult<RealNameVo> result) {};

        default void onRealName(ObjResult<RealNameVo> result) {};

        default void onUpdatePhone(Result result) {};

        /**
         * Contact add and delete replies are status-only; the full list arrives through
         * onContactsList.
         */
        default void onContacts(Result result) {};

        default void onContactsList(ListResult<NkContactsVo> result) {};

        default void onDelContacts(Result result) {};

        /**
         * Each NkLoginShebeiVo entry is a login device, which delShebei removes by its long id.
         */
        default void onSheBeiList(ListResult<NkLoginShebeiVo> result) {};

        default void onDelShebei(Result result) {};

        /**
         * Sending driver verification replies with a plain Result, while reading it back returns
         * an ApifoxModel payload.
         */
        default void onDriverAuthentication(Result result) {};

        default void onGetDriverAuthentication(ObjResult<ApifoxModel> result) {};
    }

    abstract class SecurePresenter extends BasePresenter<SecureView> {

        //添加实名认证
        public abstract void addRealName(ReqParams params);

        //实名认证详情
        public abstract void getRealName();

        //实名认证详情
        public abstract void getRealName(Function.Fun1<ObjResult<RealNameVo>> fun);

        //修改手机号
        public abstract void updatePhone(String code, String phone);

        //添加联系人
        public abstract void addContacts(ReqParams params);

        //获取联系人数组
        public abstract void getContactsList();

        //删除联系人
        public abstract void delContacts(long id);

        //删除联系人
        public abstract void delContacts(long id, Function.Fun1<Result> fun);

        //获取设备数组
        public abstract void getSheBeiList();

        //删除设备
        public abstract void delShebei(long id);

        //删除设备
        public abstract void delShebei(long id, Function.Fun1<Result> fun);

        //司机认证
        public abstract void addDriverAuthentication(ReqParams params);

        //获取司机认证
        public abstract void getDriverAuthentication();
    }
}
