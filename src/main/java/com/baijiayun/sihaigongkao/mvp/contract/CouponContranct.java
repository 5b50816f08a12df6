/*
 * MVP contract for loading the user's coupons filtered by an int type. The model's result arrives
 * wrapped in BaseCommonBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CouponListbean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface CouponContranct {
    interface CouponModel extends BaseModel {
        Observable<BaseCommonBean<List<CouponListbean>>> getCoupon(int type);
    }

    interface CouponView extends MvpView {
        /**
         * Receives the bare list, so the presenter unwraps the BaseCommonBean before calling it.
         */
        void getCouponSuccess(List<CouponListbean> couponList);

        void showErrorTst(String msg);
    }

    abstract class CouponPresenter extends BasePreaenter<CouponView,CouponModel>{

        public abstract void getCoupon(int type);

    }
}
