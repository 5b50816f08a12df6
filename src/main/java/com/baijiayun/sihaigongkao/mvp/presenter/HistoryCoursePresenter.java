/*
 * Loads one page of historical courses through HistoryCourseModel and passes it to the view with a
 * load-more flag. A loading dialog opens first and is closed on every exit path: the offline
 * return, onError, onNext and onCompleted. Unlike the grading-record presenter, an empty or null
 * page goes to getLoadHistoryCourseData and not to a separate no-data callback.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.HistoryCourseBean;
import com.baijiayun.sihaigongkao.mvp.contract.HistoryCourseContranct;
import com.baijiayun.sihaigongkao.mvp.model.HistoryCourseModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class HistoryCoursePresenter extends HistoryCourseContranct.HistoryCoursePresenter {

    /**
     * Stores the view and creates the model before any request can run.
     */
    public HistoryCoursePresenter(HistoryCourseContranct.HistoryCourseView mView) {
        this.mView = mView;
        mModel = new HistoryCourseModel();
    }

    @Override
    public void getLoadHistoryCourse(final int currentPage, final String lecturerId, final String courseType) {
        // The dialog is shown before the network check. The offline branch stops refresh, hides
        // the dialog and shows a toast.
        mView.showLoadDiaLog("加载中···");
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.StopResh();
            mView.hidLoadDiaLog();
            mView.showErrorTst("当前没有网络！");
            return;
        }

        addSubscribe(mModel.getHistoryCourse(currentPage, lecturerId, courseType)
                .subscribe(new Subscriber<HistoryCourseBean>() {
                    @Override
                    public void onCompleted() {
                        // Under the Rx contract onCompleted follows the last onNext when the
                        // stream completes, so on success the dialog hide runs twice; after an
                        // error only onError runs.
                        mView.hidLoadDiaLog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.StopResh();
                        mView.hidLoadDiaLog();
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                    }

                    @Override
                    public void onNext(HistoryCourseBean historyCourseBeans) {
                        mView.StopResh();
                        mView.hidLoadDiaLog();
                        if (historyCourseBeans.getCode() == AppConfig.HTTP_OK) {
                            List<HistoryCourseBean.DataBean> data = historyCourseBeans.getData();
                            // A page of at least PAGE_MAX items means more may follow. A null list
                            // or a shorter page turns load-more off, and the list, null included,
                            // is still passed to the view.
                            if (data != null && data.size() >= AppConfig.PAGE_MAX) {
                                mView.isLoadMoreData(true);
                            } else {
                                mView.isLoadMoreData(false);
                            }
                            mView.getLoadHistoryCourseData(data);
                        } else {
                            mView.showErrorTst(historyCourseBeans.getMsg());
                        }
                    }
                }));
    }
}
