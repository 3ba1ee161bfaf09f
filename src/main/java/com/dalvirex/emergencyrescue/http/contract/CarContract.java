/*
 * Pairs a car screen with its presenter for editing, listing, showing and deleting the user's
 * cars. Each presenter request has a view callback with an empty default body, so a screen
 * overrides only the results it shows. The Function.Fun1 overloads are typed on the same result
 * that the matching callback receives.
 */
package com.dalvirex.emergencyrescue.http.contract;

import com.dalvirex.emergencyrescue.bean.CarDetailsVo;
import com.dalvirex.emergencyrescue.bean.MyCarVo;
import com.dalvirex.emergencyrescue.common.base.BasePresenter;
import com.dalvirex.emergencyrescue.common.base.BaseView;
import com.dalvirex.emergencyrescue.http.result.Function;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.http.result.Result;

public interface CarContract {

    interface CarView extends BaseView {

        default void onModifyCar(Result result) {};

        default void onMyCarList(ListResult<MyCarVo> result) {};

        default void onDelCar(Result result) {};

        default void onMyCarDetails(ObjResult<CarDetailsVo> result) {};
    }

    abstract class CarPresenter extends BasePresenter<CarView> {

        public abstract void modifyCar(ReqParams params);

        public abstract void getMyCarList();

        public abstract void getMyCarList(Function.Fun1<ListResult<MyCarVo>> fun);

        /**
         * Looks up a single car by id; its reply, onMyCarDetails, carries one CarDetailsVo rather
         * than a list.
         */
        public abstract void getMyCarDetails(long carId);

        public abstract void delCar(long carId);

        /**
         * The Fun1 here is typed on the plain Result, the same type onDelCar receives.
         */
        public abstract void delCar(long carId, Function.Fun1<Result> fun);

    }
}
