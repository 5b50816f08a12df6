/*
 * Validates user feedback (type, text and attached files) and submits it through FeedbackModel. A
 * dialog is shown only once validation passes, and hindDialog is called on every outcome,
 * including the early returns.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.FeedbackBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.FeedbackContract;
import com.bralabex.wheateandtest.mvp.model.FeedbackModel;
import com.bralabex.wheateandtest.util.NetUtil;

import java.io.File;
import java.util.List;

import rx.Subscriber;

public class FeedbackPresenter extends FeedbackContract.FeedbackPresenter {

    public FeedbackPresenter(FeedbackContract.FeedbackView mView) {
        this.mView = mView;
        this.mModel = new FeedbackModel();
    }


    @Override
    public void getFeedback(String advicetype, String content, List<File> files) {
        // Checks run in order, connectivity then content, and only the first failure is reported.
        // Both early returns call hindDialog even though showDialog has not yet run.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        // content must be non-null. Only isEmpty is tested, so text made only of spaces passes.
        if (content.isEmpty()) {
            mView.showErrorMsg("请填写您的反馈内容！");
            mView.hindDialog();
            return;
        }
        mView.showDialog();
        addSubscribe(mModel.getFeedback(advicetype, content, files)
                .subscribe(new Subscriber<FeedbackBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        mView.hindDialog();
                    }

                    @Override
                    public void onNext(FeedbackBean bean) {
                        mView.hindDialog();
                        // A success code passes the returned data to PostSuccess. Any other code
                        // shows the server's own message text.
                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            mView.PostSuccess(bean.getData());
                        } else {
                            mView.showErrorMsg(bean.getMsg());
                        }

                    }
                }));
    }
}
