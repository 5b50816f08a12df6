/*
 * Starts and submits a quick practice paper for a scan-style exercise view. Each method shows a
 * "submitting" loading dialog, subscribes to KnowsScanModel's Observable through addSubscribe, and
 * hides the dialog in both onError and onNext. Unlike the other presenters, neither method checks
 * connectivity before making the request. Stream errors show a fixed server-busy toast, and non-OK
 * responses show the server's message.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.FastBeginBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesSubmitBean;
import com.baijiayun.sihaigongkao.mvp.contract.KnowsScanContract;
import com.baijiayun.sihaigongkao.mvp.model.KnowsScanModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class KnowsScanPresenter extends KnowsScanContract.Presenter {
    public KnowsScanPresenter(KnowsScanContract.View view) {
        this.mView = view;
        mModel = new KnowsScanModel();
    }

    @Override
    public void fastBegin(String paperId) {
        // The dialog is shown before the request starts, and each callback that ends the request
        // must hide it.
        mView.showLoadingDialog("提交中...");
        addSubscribe(mModel
                .fastBegin(paperId)
                .subscribe(new Subscriber<BaseCommonBean<List<FastBeginBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoadingDialog();
                        String msg = "服务器繁忙,请稍后重试!";
                        mView.showToast(msg);
                    }

                    @Override
                    public void onNext(BaseCommonBean<List<FastBeginBean>> bean) {
                        mView.hideLoadingDialog();
                        // Success needs both the OK code and a non-null list. An empty list still
                        // counts as success and is passed on.
                        if(bean.getCode() == AppConfig.HTTP_OK && bean.getData() != null){
                            mView.fastBegin(bean.getData());
                        }else{
                            // The server message is shown as is, with no fallback for empty text.
                            mView.showToast(bean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void submit(HashMap<String, Object> body) {
        mView.showLoadingDialog("提交中...");
        addSubscribe(mModel
                .submit(body)
                .subscribe(new Subscriber<BaseCommonBean<ExamQuesSubmitBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                        String msg = "服务器繁忙,请稍后重试!";
                        mView.showToast(msg);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseCommonBean<ExamQuesSubmitBean> bean) {
                        mView.hideLoadingDialog();
                        // Only the report id is taken from ExamQuesSubmitBean and passed on. The
                        // view receives nothing else from the submission result.
                        if (bean.getCode() == AppConfig.HTTP_OK && bean.getData()!=null) {
                            ExamQuesSubmitBean examQuesSubmitBean = bean.getData();
                            mView.submitResult(examQuesSubmitBean.getReport_id() );
                        }else{
                            // Any non-OK code, or an OK code with null data, shows the server's
                            // message.
                            mView.showToast(bean.getMsg());
                        }
                    }
                }));
    }
}
