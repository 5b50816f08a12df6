/*
 * Loads the audit result of a refund application and lets the user withdraw it. Both methods show
 * a loading dialog, subscribe to a CourseRefundStatusModel call, and close the dialog first on
 * every outcome. audit_results calls the view only for a non-null reply with code
 * AppConfig.HTTP_OK and non-null data. cancelApply needs a non-null reply with that code and then
 * passes the whole bean on. Anything else shows either the server's message or a fixed network
 * message.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.CourseRefundStatus;
import com.baijiayun.sihaigongkao.mvp.contract.CourseRefundStatusContract;
import com.baijiayun.sihaigongkao.mvp.model.CourseRefundStatusModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import rx.Subscriber;

public class CourseRefundStatusPresenter extends CourseRefundStatusContract.Presenter {

    public CourseRefundStatusPresenter(CourseRefundStatusContract.View view) {
        this.mView = view;
        mModel = new CourseRefundStatusModel();
    }

    @Override
    public void audit_results(String id) {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.audit_results(id)
                .subscribe(new Subscriber<BaseCommonBean<CourseRefundStatus>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                        mView.showToast("网络异常请稍后重试");
                    }

                    @Override
                    public void onNext(BaseCommonBean<CourseRefundStatus> mBaseBean) {
                        mView.hideLoadingDialog();
                        // The data check means a reply with HTTP_OK but no data is reported as a
                        // toast carrying the server's message, rather than handing null to
                        // audit_results.
                        if (mBaseBean != null && mBaseBean.getCode() == AppConfig.HTTP_OK && mBaseBean.getData() != null) {
                            mView.audit_results(mBaseBean.getData());
                        }else {
                            // A null reply has no message to read, so the fixed network text is
                            // used instead.
                            mView.showToast(mBaseBean != null ? mBaseBean.getMsg() : "网络异常请稍后重试");
                        }
                    }
                }));
    }

    @Override
    public void cancelApply(String refundId) {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.cancelApply(refundId).subscribe(new Subscriber<BaseCommonBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideLoadingDialog();
                mView.showToast("网络异常请稍后重试！");
            }

            @Override
            public void onNext(BaseCommonBean mBaseBean) {
                mView.hideLoadingDialog();
                // The null check comes before the code check, so a missing reply ends in the fixed
                // network toast instead of reading getCode on null.
                if (mBaseBean != null){
                    if (mBaseBean.getCode() == AppConfig.HTTP_OK) {
                        mView.cancelApply(mBaseBean);
                    }else {
                        mView.showToast(mBaseBean.getMsg());
                    }
                }else {
                    mView.showToast("网络异常请稍后重试！");
                }

            }
        }));
    }
}
