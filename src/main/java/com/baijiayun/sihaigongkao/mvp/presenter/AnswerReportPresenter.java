/*
 * Fetches an answer report in one of three ways and hands its data to the view's ToLnztView: by
 * report id alone (getMKData), by report id and paper id (getLnztRecordsData), or by report id and
 * an isGF string (getGFreport). Each method checks connectivity, rejects a null or empty report id
 * with a toast and shows a loading view. It then subscribes to the matching AnswerReportModel call
 * and registers it with addSubscribe. Every failure ends in the same busy-server toast, whether it
 * is a thrown error, a null bean or a code other than AppConfig.HTTP_OK.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.mvp.model.AnswerReportModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.KnortAssesBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.AnswerReportContranct;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

/**
 * 答题报告 p层实现
 *
 */

public class AnswerReportPresenter extends AnswerReportContranct.AnswerReportPresenter {

    public AnswerReportPresenter(AnswerReportContranct.AnswerReportView view) {
        super();
        mView = view;
        mModel = new AnswerReportModel();
    }

    @Override
    public void getMKData(String reportId) {
        // getMKData checks mView for null before every call on it, so it tolerates an unbound
        // view. The other two methods call mView directly and need a view bound.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            if (mView != null) mView.showErrorToast("当前没有网络！");
            return;
        }
        // Connectivity is tested before the id, so being offline with an empty id gives the
        // no-network toast. Online with reportId "", the "r_id不能为空！" toast is shown and no request
        // or loading view follows.
        if (reportId == null || reportId.equals("")) {
            if (mView != null) mView.showErrorToast("r_id不能为空！");
            return;
        }
        if (mView != null) mView.showLoadingView("获取中...");
        addSubscribe(
                mModel.getMKData(reportId)
                        .subscribe(new Subscriber<KnortAssesBean>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (mView != null) mView.showErrorToast("服务器繁忙，请稍候重试！");
                            }

                            @Override
                            public void onNext(KnortAssesBean bean) {
                                // The null test comes first so getCode is never called on a null
                                // bean. Only an HTTP_OK code reaches ToLnztView.
                                if(bean==null){
                                    if (mView != null) mView.showErrorToast("服务器繁忙，请稍候重试！");
                                }else if (bean.getCode() == AppConfig.HTTP_OK) {
                                    if (mView != null) mView.ToLnztView(bean.getData());
                                } else {
                                    if (mView != null) mView.showErrorToast("服务器繁忙，请稍候重试！");
                                }
                            }
                        })
        );
    }

    @Override
    public void getLnztRecordsData(String reportId,String paper_id) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast("当前没有网络！");
            return;
        }
        if (reportId == null || reportId.equals("")) {
            mView.showErrorToast("r_id不能为空！");
            return;
        }
        mView.showLoadingView("获取中...");
        addSubscribe(
                mModel.getLnztRecordsData(reportId,paper_id)
                        .subscribe(new Subscriber<KnortAssesBean>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable throwable) {
                                mView.showErrorToast( "服务器繁忙，请稍候重试！");
                            }
                            @Override
                            public void onNext(KnortAssesBean bean) {

                                if(bean==null){
                                    mView.showErrorToast("服务器繁忙，请稍候重试！");
                                }else if(bean.getCode() == AppConfig.HTTP_OK) {
                                    mView.ToLnztView(bean.getData());
                                }else {
                                    mView.showErrorToast( "服务器繁忙，请稍候重试！");
                                }
                            }
                        })
        );

    }

    @Override
    public void getGFreport(String reportId, String isGF) {

        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorToast("当前没有网络！");
            return;
        }
        if (reportId == null || reportId.equals("")) {
            mView.showErrorToast("r_id不能为空！");
            return;
        }
        mView.showLoadingView("获取中...");
        addSubscribe(
                mModel.getGFreport(reportId,isGF)
                        .subscribe(new Subscriber<KnortAssesBean>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable throwable) {
                                mView.showErrorToast( "服务器繁忙，请稍候重试！");
                            }
                            @Override
                            public void onNext(KnortAssesBean bean) {

                                if(bean==null){
                                    mView.showErrorToast("服务器繁忙，请稍候重试！");
                                }else if(bean.getCode() == AppConfig.HTTP_OK) {
                                    mView.ToLnztView(bean.getData());
                                }else {
                                    mView.showErrorToast( "服务器繁忙，请稍候重试！");
                                }
                            }
                        })
        );
    }
}
