/*
 * Loads two paged lists of exam records (reports and history) through ExamRecordExpoundingModel
 * and hands the results to the view. It also sends a download-list request for a paper. Each list
 * request first checks connectivity, then subscribes to the model's observable and registers the
 * subscription with addSubscribe. The Observer callbacks translate the response code and data into
 * the matching view call, and they call finishLoading on every outcome.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.ExpoundingExamHistoryBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamMyBean;
import com.baijiayun.sihaigongkao.mvp.contract.ExamRecordExpoundingContract;
import com.baijiayun.sihaigongkao.mvp.model.ExamRecordExpoundingModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Observer;
import rx.Subscriber;

public class ExamRecordExpoundingPresenter extends ExamRecordExpoundingContract.Presenter {
    /**
     * The constructor sets both mView and mModel, and every request method uses them, so the
     * presenter must be built this way before any call.
     */
    public ExamRecordExpoundingPresenter(ExamRecordExpoundingContract.View mView) {
        this.mView = mView;
        mModel = new ExamRecordExpoundingModel();
    }

    @Override
    public void shenExem_getReportLists(int page, String type, final boolean isFirstIn) {
        // When offline, the loading indicator is stopped and a toast is shown, and no request is
        // issued, so the view is never left waiting.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.finishLoading();
            mView.showToast("网络异常,请检查网络！");
            return;
        }

        // isFirstIn is captured unchanged and returned to the view with the data, so the view can
        // tell a first load from a later page.
        addSubscribe(mModel.shenExem_getReportLists(page, type).subscribe(new Observer<ExpoundingExamMyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.finishLoading();
                mView.showToast(e.getMessage());
            }

            @Override
            public void onNext(ExpoundingExamMyBean examListBean) {
                // finishLoading runs before the bean is inspected, so the indicator stops on every
                // branch below.
                mView.finishLoading();
                if (examListBean != null) {
                    // The outcomes are: HTTP_OK with data sends the data to the view; HTTP_OK with
                    // null data calls NoData; any other code toasts the server's msg; a null bean
                    // toasts a generic connection message.
                    if (examListBean.getCode() == AppConfig.HTTP_OK) {
                        ExpoundingExamMyBean.DataBean data = examListBean.getData();
                        if (data != null) {
                            mView.shenExem_getReportLists(data, isFirstIn);
                        } else {
                            mView.NoData();
                        }
                    } else {
                        mView.showToast(examListBean.getMsg());
                    }
                } else {
                    mView.showToast("连接异常,请重试！");
                }
            }
        }));
    }

    @Override
    public void shenExem_history(int page, String type, final boolean isFirstIn) {

        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.finishLoading();
            mView.showToast("网络异常,请检查网络！");
            return;
        }

        addSubscribe(mModel.shenExem_history(page, type).subscribe(new Observer<ExpoundingExamHistoryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.finishLoading();
                e.printStackTrace();
                mView.showToast(e.getMessage());
            }

            @Override
            public void onNext(ExpoundingExamHistoryBean examListBean) {
                mView.finishLoading();
                if (examListBean != null) {
                    if (examListBean.getCode() == AppConfig.HTTP_OK) {
                        List<ExpoundingExamHistoryBean.DataBean> data = examListBean.getData();
                        // The data here is a list, and only a null list triggers NoData. A
                        // non-null empty list still goes to shenExem_history.
                        if (data != null) {
                            mView.shenExem_history(data, isFirstIn);
                        } else {
                            mView.NoData();
                        }
                    } else {
                        mView.showToast(examListBean.getMsg());
                    }
                } else {
                    mView.showToast("连接异常,请重试！");
                }
            }
        }));
    }

    @Override
    public void getMKDownloadList(String paper_id) {

        // This request has no connectivity check, and onNext ignores the response body. Only
        // failures reach the view, with a fixed busy message, and only while mView is non-null.
        addSubscribe(mModel.getMKDownloadList(paper_id).subscribe(new Subscriber<BaseBean>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showToast("服务器繁忙，请稍候重试！");
                }
            }

            @Override
            public void onNext(BaseBean bean) {

            }
        }));

    }
}
