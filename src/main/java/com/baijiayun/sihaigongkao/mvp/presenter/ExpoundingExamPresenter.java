/*
 * Fetches the exam list with its tip text, and sends a sign request for an exam id, through
 * ExpoundingExamModel. Each call checks connectivity first, then subscribes and registers the
 * subscription with addSubscribe. The results are reported back through ExamView callbacks.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.bean.ExpoundingExamListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ExpoundingExamContract;
import com.baijiayun.sihaigongkao.mvp.model.ExpoundingExamModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class ExpoundingExamPresenter extends ExpoundingExamContract.ExamPresenter {
    public ExpoundingExamPresenter(ExpoundingExamContract.ExamView mView) {
        this.mView = mView;
        mModel = new ExpoundingExamModel();
    }

    @Override
    public void getLists(String type) {
        // When offline, the view is told through NoNetWork and no request is made.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(mModel.getLists(type).subscribe(new Subscriber<ExpoundingExamListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A transport error is shown as NoNetWork, the same as being offline, and only
                // while mView is non-null.
                if (mView != null)
                    mView.NoNetWork();
            }

            @Override
            public void onNext(ExpoundingExamListBean examListBean) {

                // Success requires a non-null bean, code HTTP_OK and non-null data; lists is
                // forwarded as-is and a null or empty tip becomes "". A non-null bean failing
                // these checks calls ErrorData and toasts msg. A null bean is treated as no
                // network.
                if (examListBean != null && examListBean.getCode() == AppConfig.HTTP_OK && examListBean.getData() != null) {
                    ExpoundingExamListBean.DataBean data = examListBean.getData();
                    List<ExpoundingExamListBean.DataBean.ListsBean> lists = data.getLists();
                    String tip = data.getTip();
                    mView.getLists(lists, TextUtils.isEmpty(tip) ? "" : tip);
                }else if(examListBean != null){
                    mView.ErrorData();
                    mView.showToast(examListBean.getMsg());
                }else {
                    mView.NoNetWork();
                }
            }
        }));
    }

    @Override
    public void sign(String exam_id) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        // The loading dialog is shown only after the connectivity check passes, and both onError
        // and onNext hide it.
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.sign(exam_id).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                // Errors go through sign(false, ...) with a fixed message instead of a toast, so
                // the view handles success and failure in one place.
                mView.sign(false,"服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(BaseBean bean) {
                mView.hideLoadingDialog();
                // The server's msg is passed on both branches, and only the boolean differs: true
                // when code equals HTTP_OK.
                if(bean.getCode() == AppConfig.HTTP_OK){
                    mView.sign(true,bean.getMsg());
                }else {
                    mView.sign(false,bean.getMsg());
                }
            }
        }));

    }
}
