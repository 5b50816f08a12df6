/*
 * Fetches an explanation report through ExpoundingReportModel and turns the reply into view calls.
 * Both public methods run the same sequence: an offline check that stops the refresh and shows a
 * no-network message, then an Rx subscription whose onNext chooses between showData, NoData and an
 * error message. The view and model are set once in the constructor and read by every callback.
 * Each subscription is handed to addSubscribe from the base presenter.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.ExpoundingReportBean;
import com.baijiayun.sihaigongkao.mvp.contract.ExpoundingReportContranct;
import com.baijiayun.sihaigongkao.mvp.model.ExpoundingReportModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

/**
 * Loads the explanation report either by reportId or by examId, and sends both replies to the same
 * view callbacks.
 */
public class ExpoundingReportPresenter extends ExpoundingReportContranct.GradingRecordsPresenter {

    /**
     * Stores the view in the inherited mView field and creates the model, so both are set before
     * any load method runs.
     */
    public ExpoundingReportPresenter(ExpoundingReportContranct.ExpoundingReportView mView) {
        this.mView = mView;

        mModel = new ExpoundingReportModel();
    }

    @Override
    public void getReportInfo(String reportId) {
        // Checked before subscribing, so no request is made offline; StopResh is still called so
        // that a refresh the user started comes to an end.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.StopResh();
            mView.showErrorTst("当前没有网络！");
            return;
        }

        addSubscribe(mModel.getReportInfo(reportId)
                .subscribe(new Subscriber<ExpoundingReportBean>() {

            @Override
            public void onError(Throwable e) {

                mView.StopResh();

                mView.showErrorTst("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(ExpoundingReportBean dataBean) {
                // StopResh runs first so the refresh indicator ends on every reply, including null
                // and error-code replies.
                mView.StopResh();
                if (dataBean == null) {
                    mView.showErrorTst("服务器繁忙，请稍候重试！");
                } else {
                    // A non-OK code shows the server's own message; only an OK code with a null
                    // data field is treated as an empty report.
                    if (dataBean.getCode() == AppConfig.HTTP_OK) {
                        //回调成功
                        if (dataBean.getData() == null) {
                            mView.NoData();
                        } else {
                            mView.showData(dataBean.getData());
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
    public void shenExem_getReportinfo(String examId) {
        // Same offline handling as getReportInfo; only the model call differs, taking examId
        // instead of reportId.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.StopResh();
            mView.showErrorTst("当前没有网络！");
            return;
        }

        addSubscribe(mModel.shenExem_getReportinfo(examId)
                .subscribe(new Subscriber<ExpoundingReportBean>() {

                    @Override
                    public void onError(Throwable e) {

                        mView.StopResh();

                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                    }

                    @Override
                    public void onNext(ExpoundingReportBean dataBean) {
                        mView.StopResh();
                        if (dataBean == null) {
                            mView.showErrorTst("服务器繁忙，请稍候重试！");
                        } else {
                            // Identical branching to getReportInfo's onNext, so a view change on
                            // one path usually needs the same change here.
                            if (dataBean.getCode() == AppConfig.HTTP_OK) {
                                //回调成功
                                if (dataBean.getData() == null) {
                                    mView.NoData();
                                } else {
                                    mView.showData(dataBean.getData());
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
