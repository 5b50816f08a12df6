/*
 * Loads score history records for a given type and page from ScoreRecordModel and returns the list
 * to the view. A network error or a non-OK code becomes a toast.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.ScoreHistoryBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreRecordContranct;
import com.baijiayun.sihaigongkao.mvp.model.ScoreRecordModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import java.util.List;

import rx.Subscriber;

public class ScoreRecordPresenter  extends ScoreRecordContranct.Presenter{

    public ScoreRecordPresenter(ScoreRecordContranct.View mView) {
        this.mView = mView;
        mModel = new ScoreRecordModel();
    }

    @Override
    public void scoreHistory(int type,int page) {
        // page goes straight to the model. Both callbacks end refresh and load-more together, so
        // one presenter serves both gestures.
        addSubscribe(mModel.scoreHistory(type,page).subscribe(new Subscriber<BaseCommonBean<List<ScoreHistoryBean>>>() {
            @Override
            public void onCompleted() {

            }

            // No dialog is open for this request, so ending the refresh and load-more state is the
            // only cleanup before the toast.
            @Override
            public void onError(Throwable e) {
                mView.stopRefreshLoadMore();
                mView.showToast("网络异常请稍后重试");
            }

            @Override
            public void onNext(BaseCommonBean<List<ScoreHistoryBean>> bean) {
                mView.stopRefreshLoadMore();
                // As in ScorePayHistoryPresenter, data is not null-checked, so the view gets
                // whatever getData returns when the code is HTTP_OK.
                if (bean.getCode() == AppConfig.HTTP_OK){
                    mView.scoreHistory(bean.getData());
                }else {
                    mView.showToast(bean.getMsg());
                }
            }
        }));
    }
}
