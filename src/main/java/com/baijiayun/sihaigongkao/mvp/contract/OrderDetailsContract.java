/*
 * Declares the order-detail contract. The model loads an order by orderId, continues payment with
 * a payType, or cancels it, and each call returns an Observable of BaseCommonBean. The view
 * receives the unwrapped OrderDetailsBean for the load but only a boolean for continue and cancel,
 * plus dialog, refresh and toast callbacks.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.OrderDetailsBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

    public interface OrderDetailsContract {
    interface View extends MvpView {
        void payOrderView(OrderDetailsBean data);

        void pay_continueOrderPay(boolean success);

        void pay_cancelOrder(boolean success);

        void showLoadingDialog(String msg);

        void stopRefresh();

        void hideLoadingDialog();

        void showToast(String response);
    }
    interface Model extends BaseModel{
        Observable<BaseCommonBean<OrderDetailsBean>> payOrderView(String orderId);
        /**
         * Continue and cancel resolve to BaseCommonBean with no type argument, and their view
         * callbacks carry only a success flag.
         */
        Observable<BaseCommonBean> pay_continueOrderPay(String orderId,int payType);
        Observable<BaseCommonBean> pay_cancelOrder(String orderId);
    }
    abstract class Presenter extends BasePreaenter<View, Model> {
        public abstract void payOrderView(String orderId);

        public abstract void pay_continueOrderPay(String orderId, int payType);

        public abstract void pay_cancelOrder(String orderId);
    }
}
