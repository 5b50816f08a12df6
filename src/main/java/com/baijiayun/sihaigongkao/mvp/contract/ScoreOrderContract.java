/*
 * Contract for placing an order. The model fetches a default address as an AdressBean and runs
 * score_pay, which emits a raw BaseCommonBean. The view gets the address unchanged through
 * getDefaultAddress and only a boolean through score_pay.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface ScoreOrderContract {


    interface Model extends BaseModel {
        Observable<AdressBean> getDefaultAddress();

        /**
         * Same name as ScoreGoodsContract's score_pay, but with different arguments: address,
         * goodsId and num, all passed as Strings.
         */
        Observable<BaseCommonBean> score_pay(String address, String goodsId, String num);

    }

    interface View extends BaseView {
        //显示错误信息
        void showToast(String msg);

        //显示加载框
        void showLoadingDialog(String msg);

        void hideLoadingDialog();

        void score_pay(boolean isSuccess);

        void getDefaultAddress(AdressBean userView);

        void stopRefresh();

    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void score_pay(String address, String goodsId, String num);

        public abstract void getDefaultAddress();

    }
}
