/*
 * Presenter for a question's analysis and evaluation screen: it loads a page of evaluations,
 * submits a scored comment, and sends a like for a comment. Each request first checks connectivity
 * through NetUtil, then subscribes to an Observable from TopicAnalysisEvaluationModel and hands
 * the subscription to the inherited addSubscribe. Results go back to the view through the
 * inherited mView. A server code equal to AppConfig.HTTP_OK counts as success, and any other code
 * becomes an error toast.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.AnalyticalEvaluationBean;
import com.baijiayun.sihaigongkao.bean.CommentScoreBean;
import com.baijiayun.sihaigongkao.mvp.contract.TopicAnalysisEvaluationContranct;
import com.baijiayun.sihaigongkao.mvp.model.TopicAnalysisEvaluationModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class TopicAnalysisEvaluationPresenter extends TopicAnalysisEvaluationContranct.TopicAnalysisEvaluationPresenter {

    /**
     * The view is stored as given and a new model is created for each presenter, so the inherited
     * mView and mModel are set before any request method runs.
     */
    public TopicAnalysisEvaluationPresenter(TopicAnalysisEvaluationContranct.TopicAnalysisEvaluationView mView) {
        this.mView = mView;
        this.mModel = new TopicAnalysisEvaluationModel();
    }

    @Override
    public void getAnalyticalEvaluationList(String ques_id, String activeId, int page) {
        // When offline, the method returns before the loading dialog is shown, so the view gets
        // only NoNetWork and never shows a dialog in that case.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            if (mView != null) {
                mView.NoNetWork();
            }
            return;
        }

        mView.showLoadDiaLog();

        // The question id, activeId and page are passed to the model unchanged.
        addSubscribe(mModel.getAnalyticalEvaluationList( ques_id,  activeId, page)
                .subscribe(new Subscriber<AnalyticalEvaluationBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Transport or parsing failures arrive here, and the toast adds the
                            // exception message after a fixed prefix.
                            mView.showErrorToast("服务器异常" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(AnalyticalEvaluationBean bean) {
                        // The whole bean goes to SuccessData only when its code equals
                        // AppConfig.HTTP_OK. Any other code gets a fixed toast, and the server's
                        // own message is not shown.
                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            mView.SuccessData(bean);
                        } else {
                            mView.showErrorToast("服务器异常,请稍后重试");
                        }
                    }
                }));
    }

    /**
     * The question id, comment content, activeId and score are passed to the model unchanged, all
     * as strings.
     */
    @Override
    public void SubmitComments(String ques_id, String content, String activeId,String score) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            if (mView != null) {
                mView.NoNetWork();
            }
            return;
        }

        mView.showLoadDiaLog();

        addSubscribe(mModel.SubmitComments(ques_id, content, activeId,score)
                .subscribe(new Subscriber<BaseCommonBean<CommentScoreBean>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.showErrorToast("服务器异常" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseCommonBean<CommentScoreBean> bean) {
                        // Success needs both the OK code and non-null data, and only the data part
                        // reaches SuccessSubmit. For example, an OK response with null data falls
                        // to the else branch and toasts bean.getMsg().
                        if (bean.getCode() == AppConfig.HTTP_OK && bean.getData() != null) {
                            mView.SuccessSubmit(bean.getData());
                        } else {
                            mView.showErrorToast(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void setUserCommentLike(String comId, String activeId, Boolean is_like) {
        // Unlike the other two methods, being offline here gives a toast instead of NoNetWork, and
        // no loading dialog is shown.
        if(!NetUtil.isConnected(mApp.getmContext())){
            mView.showErrorToast("当前没有网络！");
            return;
        }
        addSubscribe(
                mModel.setUserCommentLike( comId,  activeId,  is_like).
                        subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {

                    }
                })
        );
    }
}
