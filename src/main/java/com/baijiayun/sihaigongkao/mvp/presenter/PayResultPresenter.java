/*
 * Fetches the paid order's result for an order id through PayResultModel and passes the data to
 * the view's paySuccess. It does not check connectivity and shows no loading dialog.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.PayResultBean;
import com.baijiayun.sihaigongkao.mvp.contract.PayResultContract;
import com.baijiayun.sihaigongkao.mvp.model.PayResultModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import rx.Subscriber;

public class PayResultPresenter extends PayResultContract.Presenter {
    public PayResultPresenter(PayResultContract.View view) {
        this.mView = view;
        mModel = new PayResultModel();
    }

    @Override
    public void paySuccess(String orderId) {
        addSubscribe(mModel.paySuccess(orderId).subscribe(new Subscriber<BaseCommonBean<PayResultBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Transport failures show the busy toast only. No other view callback is made.
                mView.showToast("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(BaseCommonBean<PayResultBean> bean) {
                // Only an HTTP_OK code reaches the view. Any other code ends with no toast and no
                // callback.
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.paySuccess(bean.getData());
                }
            }
        }));

    }
}
