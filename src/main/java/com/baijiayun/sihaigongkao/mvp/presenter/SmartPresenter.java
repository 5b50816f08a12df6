/*
 * Requests a report for a report id and genre through SmartModel. Results reach the view in three
 * ways: showLoading and hideLoading around the request, SuccessData for an OK reply, and
 * ErrorString for every failure.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.mvp.contract.SmartContract;
import com.baijiayun.sihaigongkao.mvp.model.SmartModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.ComPetentBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class SmartPresenter extends SmartContract.SmartPresenter {

    public SmartPresenter(SmartContract.SmartView mView) {
        this.mView = mView;
        mModel = new SmartModel();
    }


    @Override
    public void getZNSTReport(String reportId, String genre) {
        // The connectivity check runs before showLoading. When offline, no loading state is
        // entered and no request is made; the view only receives ErrorString.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.ErrorString("网络断开，请检查当前网络！");
            return;
        }

        mView.showLoading();

        addSubscribe(mModel.getZNSTReport(reportId, genre).subscribe(new Subscriber<ComPetentBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoading();
                // The raw exception text goes to the view, unlike the fixed toasts used in the
                // other presenters.
                mView.ErrorString(e.toString());
            }

            @Override
            public void onNext(ComPetentBean bean) {
                mView.hideLoading();
                // A null reply and a non-OK code both end in ErrorString, and the server msg is
                // used only when a bean exists.
                if ((bean != null)) {
                    if ((bean.getCode() == AppConfig.HTTP_OK)) {
                        mView.SuccessData(bean);
                    } else {
                        mView.ErrorString(bean.getMsg());
                    }
                } else {
                    mView.ErrorString("服务器繁忙，请稍候重试！");
                }
            }
        }));
    }

}
