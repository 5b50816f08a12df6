/*
 * Declares a one-request contract in which the presenter's paySuccess takes an orderId and the
 * model returns an Observable of BaseCommonBean wrapping PayResultBean. The view's paySuccess
 * receives the unwrapped bean, alongside loading-dialog and toast callbacks.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.PayResultBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

    public interface  PayResultContract {
    interface View extends MvpView {

        void paySuccess(PayResultBean data);

        void showLoadingDialog(String msg);

        void hideLoadingDialog();

        void showToast(String response);
    }
    interface  Model extends BaseModel{
        Observable<BaseCommonBean<PayResultBean>> paySuccess(String orderId);
    }

    abstract class  Presenter extends BasePreaenter<View,Model>{
        public abstract void paySuccess(String orderId);
    }
}
