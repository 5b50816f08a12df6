/*
 * Submits a CoursePackageBody through the model and reports the outcome through either a success
 * callback or an error callback, both carrying a BaseCommonBean. Without a connection it calls
 * NoNetWork and makes no request.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.CoursePackageBody;
import com.baijiayun.sihaigongkao.bean.CoursePackageBean;
import com.baijiayun.sihaigongkao.mvp.contract.CoursePackageContract;
import com.baijiayun.sihaigongkao.mvp.model.CoursePackageModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class CoursePackagePresenter extends CoursePackageContract.Presenter{
    public CoursePackagePresenter(CoursePackageContract.View mView){
        this.mView=mView;
        mModel=new CoursePackageModel();
    }
    @Override
    public void getCoursePackageResult(CoursePackageBody body) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.getCoursePackageResult(body).subscribe(new Subscriber<BaseCommonBean<CoursePackageBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The error is wrapped in a new BaseCommonBean with code HTTP_ERROR and the
                // generic busy text, so the view reads transport failures the same way as bad
                // server replies.
                mView.onErrorCoursePackage(new BaseCommonBean<>(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));
            }

            @Override
            public void onNext(BaseCommonBean<CoursePackageBean> bean) {
                // A null bean or a non-OK code becomes an HTTP_ERROR bean carrying the server
                // message when one exists; the original code is not passed on.
                if (null==bean||bean.getCode()!=AppConfig.HTTP_OK){
                    mView.onErrorCoursePackage(new BaseCommonBean<>(AppConfig.HTTP_ERROR,null==bean?"服务器繁忙，请稍候重试！":bean.getMsg()));
                }else {
                    mView.onSuccessCoursePackage(bean);
                }
            }
        }));
    }
}
