/*
 * Loads two paged lists, grading records and user reports, from GradingRecordsModel and drives the
 * same view with them. The two methods share one pattern: an offline check, an Rx subscription
 * registered with addSubscribe, and a debug log of the raw data. The reply then goes to NoData, to
 * an error message, or to the view as a page plus a load-more flag. The page number is captured by
 * the callback and passed back to the view with the list.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.GradingRecordsListBean;
import com.baijiayun.sihaigongkao.bean.UserReportListBean;
import com.baijiayun.sihaigongkao.mvp.contract.GradingRecordsContranct;
import com.baijiayun.sihaigongkao.mvp.model.GradingRecordsModel;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class GradingRecordsPresenter extends GradingRecordsContranct.GradingRecordsPresenter {

    /**
     * Sets the inherited view and model fields; every request method depends on them.
     */
    public GradingRecordsPresenter(GradingRecordsContranct.GradingRecordsView mView) {
        this.mView = mView;
        mModel = new GradingRecordsModel();
    }

    @Override
    public void getGradingRecords(final int page) {
        // When offline no request is made; StopResh still ends any refresh in progress before the
        // message is shown.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.StopResh();
            mView.showErrorTst("当前没有网络！");
            return;
        }

        addSubscribe(mModel.getGradingRecords(page)
                .subscribe(new Subscriber<GradingRecordsListBean>() {

            @Override
            public void onError(Throwable e) {

                mView.StopResh();

                mView.showErrorTst("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(GradingRecordsListBean dataBean) {
                // The log is guarded by the null check because dataBean.getData() would throw on a
                // null reply; the null case itself is handled just below.
                if (dataBean != null) {
                    LogUtils.e("getSLZTList", String.valueOf(dataBean.getData()));
                }
                mView.StopResh();
                if (dataBean == null) {
                    mView.showErrorTst("服务器繁忙，请稍候重试！");
                } else {
                    // Only an OK code reaches the list logic; any other code shows the server's
                    // message and leaves the load-more flag untouched.
                    if (dataBean.getCode() == AppConfig.HTTP_OK) {
                        //回调成功
                        if (dataBean.getData() == null || dataBean.getData().size() == 0) {
                            mView.NoData();
                        } else {

                            //判断是否有加载更多的数据
                            if (dataBean.getData().size() < AppConfig.PAGE_MAX) {
                                mView.isLoadMoreData(false);
                            } else {
                                mView.isLoadMoreData(true);
                            }
                            mView.showPaperData(dataBean.getData(), page);
                        }
                    } else {
                        mView.showErrorTst(dataBean.getMsg());
                    }
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getUserReport(final int page) {
        // Same flow as getGradingRecords against the user-report model call; results go to
        // showUserReport instead of showPaperData.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.StopResh();
            mView.showErrorTst("当前没有网络！");
            return;
        }

        addSubscribe(mModel.getUserReport(page)
                .subscribe(new Subscriber<UserReportListBean>() {

                    @Override
                    public void onError(Throwable e) {

                        mView.StopResh();

                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                    }

                    @Override
                    public void onNext(UserReportListBean dataBean) {
                        if (dataBean != null) {
                            LogUtils.e("getUserReport", String.valueOf(dataBean.getData()));
                        }
                        mView.StopResh();
                        if (dataBean == null) {
                            mView.showErrorTst("服务器繁忙，请稍候重试！");
                        } else {
                            if (dataBean.getCode() == AppConfig.HTTP_OK) {
                                //回调成功
                                if (dataBean.getData() == null || dataBean.getData().size() == 0) {
                                    mView.NoData();
                                } else {

                                    //判断是否有加载更多的数据
                                    if (dataBean.getData().size() < AppConfig.PAGE_MAX) {
                                        mView.isLoadMoreData(false);
                                    } else {
                                        mView.isLoadMoreData(true);
                                    }
                                    mView.showUserReport(dataBean.getData(), page);
                                }
                            } else {
                                mView.showErrorTst(dataBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
