/*
 * Fetches the coupon list for a given type through CouponModel and passes the list held in the
 * BaseCommonBean to the view's getCouponSuccess. When offline it shows a toast and returns without
 * making a request. Otherwise the subscription is registered with addSubscribe.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.CouponListbean;
import com.baijiayun.sihaigongkao.mvp.contract.CouponContranct;
import com.baijiayun.sihaigongkao.mvp.model.CouponModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class CouponPresenter extends CouponContranct.CouponPresenter {

    public CouponPresenter(CouponContranct.CouponView view) {
        super();
        mView = view;
        mModel = new CouponModel();
    }

    @Override
    public void getCoupon(int type) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        addSubscribe(
                mModel.getCoupon(type)
                        .subscribe(new Subscriber<BaseCommonBean<List<CouponListbean>>>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable throwable) {
                                // A thrown error shows the fixed busy-server toast; there is no
                                // separate loading state to clear.
                                mView.showErrorTst("服务器繁忙，请稍候重试！");
                            }

                            @Override
                            public void onNext(BaseCommonBean<List<CouponListbean>> bean) {

                                // There are three outcomes. A null bean gets the busy-server
                                // toast, a code equal to AppConfig.HTTP_OK delivers
                                // bean.getData(), and any other code calls no view method.
                                if (bean == null) {
                                    mView.showErrorTst("服务器繁忙，请稍候重试！");
                                } else if (bean.getCode() == AppConfig.HTTP_OK) {
                                    mView.getCouponSuccess(bean.getData());
                                }
                            }
                        })
        );
    }




}
