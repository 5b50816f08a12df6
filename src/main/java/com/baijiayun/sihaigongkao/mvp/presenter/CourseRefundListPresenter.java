/*
 * Fetches one page of refund records and hands its DataBean list to the view. The single method
 * subscribes to CourseRefundListModel and stops the refresh indicator on every outcome. A reply is
 * treated as valid only when it is non-null and its code equals AppConfig.HTTP_OK.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.CourseRefundListBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseRefundListContract;
import com.baijiayun.sihaigongkao.mvp.model.CourseRefundListModel;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import java.util.List;

import rx.Subscriber;

public class CourseRefundListPresenter extends CourseRefundListContract.Presenter {

    public CourseRefundListPresenter(CourseRefundListContract.View view) {
        this.mView = view;
        this.mModel = new CourseRefundListModel();
    }

    /**
     * currentPage is forwarded unchanged to the model; the presenter keeps no paging state of its
     * own, so the caller tracks which page comes next.
     */
    @Override
    public void getCourseListData(int currentPage) {
        addSubscribe(mModel.getCourseListData(currentPage)
                .subscribe(new Subscriber<CourseRefundListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors show no detail from the exception, only the fixed network
                        // message.
                        mView.stopRefresh();
                        mView.showToast("网络异常,请稍后重试");
                    }

                    @Override
                    public void onNext(CourseRefundListBean mBaseBean) {
                        mView.stopRefresh();
                        if (mBaseBean != null && mBaseBean.getCode() == AppConfig.HTTP_OK) {
                            List<CourseRefundListBean.DataBean> bean = mBaseBean.getData();
                            mView.getSuceessData(bean);
                        }else {
                            // A null reply falls back to the same fixed network message that
                            // onError uses, so no message is read from a missing bean.
                            mView.showToast(mBaseBean != null ? mBaseBean.getMsg() : "网络异常,请稍后重试");
                        }
                    }
                }));
    }
}
