/*
 * Drives an order-details screen through three order actions: loading the order's details,
 * cancelling it, and continuing its payment. Each action shows a loading dialog, subscribes to the
 * matching observable from the model, and hands the subscription to addSubscribe. When a response
 * arrives, the dialog is hidden and the result is turned into either a view callback or a toast.
 * The two boolean-style actions report their outcome to the view as true or false. The details
 * action passes the data bean only when the response code is AppConfig.HTTP_OK and the data is
 * present.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.OrderDetailsBean;
import com.baijiayun.sihaigongkao.mvp.contract.OrderDetailsContract;
import com.baijiayun.sihaigongkao.mvp.model.OrderDetailsModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class OrderDetailsPresenter extends OrderDetailsContract.Presenter {
    /**
     * The constructor binds the view and creates a fresh OrderDetailsModel; every request method
     * dereferences both mView and mModel.
     */
    public OrderDetailsPresenter(OrderDetailsContract.View mView) {
        this.mView = mView;
        mModel = new OrderDetailsModel();
    }

    @Override
    public void payOrderView(String orderNum) {
        // The offline check returns before showLoadingDialog, so an offline call leaves no dialog
        // open that would need dismissing.
        if(!NetUtil.isConnected(xApp.getmContext())){
            mView.showToast("网络异常,请检查网络后重试");
            return;
        }
        mView.showLoadingDialog("加载中...");
        // onCompleted stays empty because all view updates happen in onNext or onError.
        addSubscribe(mModel.payOrderView(orderNum).subscribe(new Subscriber<BaseCommonBean<OrderDetailsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The dialog is hidden first on both the error and the success path, so the
                // spinner does not outlive the request.
                mView.hideLoadingDialog();
                e.printStackTrace();
                mView.showToast("服务器繁忙，请稍后重试");
            }

            @Override
            public void onNext(BaseCommonBean<OrderDetailsBean> bean) {
                mView.hideLoadingDialog();
                // Success needs both conditions: a response with code HTTP_OK but null data falls
                // into the else branch and toasts the server's msg instead.
                if(bean.getCode() ==AppConfig.HTTP_OK&&bean.getData()!=null) {
                    mView.payOrderView(bean.getData());
                }else{
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void pay_cancelOrder(String orderNum) {
        if(!NetUtil.isConnected(xApp.getmContext())){
            mView.showToast("网络异常,请检查网络后重试");
            return;
        }
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.pay_cancelOrder(orderNum).subscribe(new Subscriber<BaseCommonBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                e.printStackTrace();
                mView.showToast("服务器繁忙，请稍后重试");
            }

            @Override
            public void onNext(BaseCommonBean bean) {
                mView.hideLoadingDialog();
                // On a rejected code the view gets pay_cancelOrder(false) and then a toast with
                // the server message.
                if(bean.getCode() ==AppConfig.HTTP_OK){
                    mView.pay_cancelOrder(true);
                }else {
                    mView.pay_cancelOrder(false);
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void pay_continueOrderPay(String orderNum,int payType) {
        // This method has no connectivity check, so the dialog is shown at once and an offline
        // request ends in onError.
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.pay_continueOrderPay(orderNum,payType).subscribe(new Subscriber<BaseCommonBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                e.printStackTrace();
                mView.showToast("服务器繁忙，请稍后重试");
                // A transport error also reports false here, so the view handles a failed request
                // the same way as a rejected code.
                mView.pay_continueOrderPay(false);
            }

            @Override
            public void onNext(BaseCommonBean bean) {
                mView.hideLoadingDialog();
                if(bean.getCode() ==AppConfig.HTTP_OK){
                    mView.pay_continueOrderPay(true);
                }else {
                    mView.pay_continueOrderPay(false);
                    mView.showToast(bean.getMsg());
                }
            }
        }));

    }
}
