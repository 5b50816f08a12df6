/*
 * Loads interview practice articles page by page and fetches a single test's details. Both flows
 * check connectivity first and report problems as toasts through showToast. The list request ends
 * the view's refresh and load-more indicators on every exit path, including offline, error and
 * response. The detail request shows a loading dialog after the connectivity check and hides it in
 * both onError and onNext.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.TestInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.InterviewQuestionContract;
import com.baijiayun.sihaigongkao.mvp.model.InterviewQuestionModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class InterviewQuestionPresenter extends InterviewQuestionContract.Presenter {
    public InterviewQuestionPresenter(InterviewQuestionContract.View view) {
        mModel = new InterviewQuestionModel();
        mView = view;
    }

    /**
     * The sortId and page are passed straight to the model; the presenter keeps no paging state of
     * its own.
     */
    @Override
    public void course_article(String sortId, int page) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.showToast("当前没有网络!");
            // The refresh and load-more indicators are stopped even when offline. Otherwise the
            // list would keep spinning, because no subscriber will run to stop them.
            mView.finishRefreshAndLoadMoreStatus();
            return;
        }
        addSubscribe(mModel
                .course_article(sortId,page)
                .subscribe(new Subscriber<TestDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView != null){
                            mView.finishRefreshAndLoadMoreStatus();
                            // The toast shows the exception's own message text.
                            mView.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TestDataBean bean) {
                        // The indicators are stopped before the outcome is checked, so they end
                        // whether the response succeeds, fails or is null.
                        mView.finishRefreshAndLoadMoreStatus();
                        if(bean != null){
                            //--code == 2000成功
                            if(bean.getCode() == AppConfig.HTTP_OK){
                                List<TestDataBean.TestData> data = bean.getData();
                                // On success with a null list, nothing is shown; only the
                                // indicators stop.
                                if(data != null){
                                    mView.course_article(data);
                                }
                            }else{
                                String msg = bean.getMsg();
                                // An empty or null server message is replaced with the fixed
                                // server-busy text so the toast is never blank.
                                if(TextUtils.isEmpty(msg)){
                                    msg = "服务器繁忙，请稍候重试！";
                                }
                                mView.showToast(msg);
                            }
                        }else{
                            mView.showToast("服务器繁忙，请稍候重试！");
                        }
                    }
                }));
    }



    @Override
    public void getTestInfo(String id) {
        // The connectivity check comes before showLoadingDialog, so being offline never leaves a
        // dialog open.
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.showToast("当前没有网络!");
            return;
        }
        // onCompleted does nothing, so the dialog has to be hidden in both onError and onNext.
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel
                .getTestInfo(id)
                .subscribe(new Subscriber<TestInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView != null){
                            mView.hideLoadingDialog();
                            mView.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TestInfoBean bean) {
                        // The dialog is hidden first, before any branch, so it closes on success,
                        // on a non-OK code and on a null bean.
                        mView.hideLoadingDialog();
                        if(bean != null){
                            //--code == 2000成功
                            if(bean.getCode() == AppConfig.HTTP_OK){
                                // On HTTP_OK the data is forwarded without a null check, unlike
                                // the list request.
                                mView.getTestInfo(bean.getData());
                            }else{
                                String msg = bean.getMsg();
                                if(TextUtils.isEmpty(msg)){
                                    msg = "服务器繁忙，请稍候重试！";
                                }
                                mView.showToast(msg);
                            }
                        }else{
                            mView.showToast("服务器繁忙，请稍候重试！");
                        }
                    }
                }));
    }

}
