/*
 * Requests the user's course-package list with a MyCoursePackageListBody and reports each response
 * through one of two view callbacks. onSuccessMyCoursePackageList receives the raw response, and
 * onErrorMyCoursePackageList receives a newly built BaseCommonBean. Connectivity is checked
 * against xApp's context, and when offline the view gets NoNetWork instead of either callback.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.MyCoursePackageListBody;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.MyCoursePackageListContract;
import com.baijiayun.sihaigongkao.mvp.model.MyCoursePackageListModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class MyCoursePackageListPresenter extends MyCoursePackageListContract.Presenter {
    public MyCoursePackageListPresenter(MyCoursePackageListContract.View mView) {
        this.mView = mView;
        this.mModel = new MyCoursePackageListModel();
    }

    @Override
    public void getMyCoursePackageListResult(MyCoursePackageListBody body) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.getMyCoursePackageListResult(body)
                .subscribe(new Subscriber<BaseCommonBean<PackageCourseInfoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failures are wrapped in a BaseCommonBean that carries
                        // AppConfig.HTTP_ERROR and a busy message, so the view receives errors in
                        // the same shape as responses.
                        mView.onErrorMyCoursePackageList(new BaseCommonBean<PackageCourseInfoBean>(AppConfig.HTTP_ERROR, "服务器繁忙，请稍候重试！"));
                    }

                    @Override
                    public void onNext(BaseCommonBean<PackageCourseInfoBean> packageCourseInfoBeanBaseBean) {
                        // Null and non-OK responses both go to the error callback with the code
                        // set to HTTP_ERROR. The message is the server's getMsg() when a response
                        // exists and the busy message when it is null. The data is not checked, so
                        // an OK response with null data still counts as success.
                        if (packageCourseInfoBeanBaseBean != null && packageCourseInfoBeanBaseBean.getCode() == AppConfig.HTTP_OK) {
                            mView.onSuccessMyCoursePackageList(packageCourseInfoBeanBaseBean);
                        } else {
                            mView.onErrorMyCoursePackageList(new BaseCommonBean<PackageCourseInfoBean>(AppConfig.HTTP_ERROR,
                                    packageCourseInfoBeanBaseBean == null ? "服务器繁忙，请稍候重试！" : packageCourseInfoBeanBaseBean.getMsg()));
                        }
                    }
                }));
    }
}
