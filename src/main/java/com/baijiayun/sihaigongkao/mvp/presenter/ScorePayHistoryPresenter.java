/*
 * Loads one page of payment history from ScorePayHistoryModel and passes the list to the view.
 * Both success and failure end the view's refresh indicator.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.ScorePayHistoryBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScorePayHistoryContract;
import com.baijiayun.sihaigongkao.mvp.model.ScorePayHistoryModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import java.util.List;

import rx.Subscriber;

public class ScorePayHistoryPresenter extends ScorePayHistoryContract.Presenter {

    public ScorePayHistoryPresenter(ScorePayHistoryContract.View mView) {
        this.mView = mView;
        mModel = new ScorePayHistoryModel();
    }

    @Override
    public void payHistory(int page) {
        // page is passed to the model unchanged and no loading dialog is used, so stopRefresh is
        // the only UI state that both callbacks reset.
        addSubscribe(mModel.payHistory(page).subscribe(new Subscriber<BaseCommonBean<List<ScorePayHistoryBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.stopRefresh();
                mView.showToast("网络异常请稍后重试！");
            }

            @Override
            public void onNext(BaseCommonBean<List<ScorePayHistoryBean>> bean) {
                mView.stopRefresh();
                // Unlike goodsList, data is not null-checked here, so mView.payHistory receives
                // bean.getData() as it is whenever the code equals HTTP_OK.
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.payHistory(bean.getData());
                } else {
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }


}
