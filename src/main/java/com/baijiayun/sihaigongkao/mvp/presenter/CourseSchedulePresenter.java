/*
 * Fetches the course schedule and the current course list for a schedule screen. Both methods
 * check connectivity first and return without subscribing when offline. In that case
 * getCourseScheduleResult tells the view through NoNetWork, while getNowCourseListData gives the
 * view no callback. Schedule failures, whether stream errors or non-OK codes, are rewrapped as a
 * new BaseCommonBean carrying AppConfig.HTTP_ERROR and a message, so onErrorCourseSchedule always
 * receives the same shape.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.CourseScheduleBody;
import com.baijiayun.sihaigongkao.bean.CourseScheduleBean;
import com.baijiayun.sihaigongkao.bean.UserCourseEntity;
import com.baijiayun.sihaigongkao.mvp.contract.CourseScheduleContranct;
import com.baijiayun.sihaigongkao.mvp.model.CourseScheduleModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class CourseSchedulePresenter extends CourseScheduleContranct.Presenter {

    public CourseSchedulePresenter(CourseScheduleContranct.View view) {
        this.mView = view;
        this.mModel = new CourseScheduleModel();
    }

    /**
     * The body is forwarded to the model as is. On success the whole bean, not only its data, goes
     * to onSuccessCourseSchedule.
     */
    @Override
    public void getCourseScheduleResult(CourseScheduleBody body) {
        if (!NetUtil.isConnected(xApp.getmContext())){
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.getCourseScheduleResult(body).subscribe(new Subscriber<BaseCommonBean<CourseScheduleBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A stream error becomes an HTTP_ERROR bean with a fixed busy message, because the
                // exception itself is only printed.
                mView.onErrorCourseSchedule(new BaseCommonBean<>(AppConfig.HTTP_ERROR,"服务器繁忙，请稍候重试！"));
            }

            @Override
            public void onNext(BaseCommonBean<CourseScheduleBean> mBaseBean) {
                if (mBaseBean.getCode() == AppConfig.HTTP_OK) {
                    mView.onSuccessCourseSchedule(mBaseBean);
                }else {
                    // The server's own code is replaced by HTTP_ERROR and only its message is
                    // kept. For example, a reply with some non-OK code and message m reaches the
                    // view as (HTTP_ERROR, m).
                    mView.onErrorCourseSchedule(new BaseCommonBean<>(AppConfig.HTTP_ERROR,mBaseBean.getMsg()));
                }
            }
        }));
    }

    @Override
    public void getNowCourseListData(String date) {
        if (!NetUtil.isConnected(mApp.getmContext())){
            return;
        }
        addSubscribe(mModel.getNowCourseListData(date).subscribe(new Subscriber<UserCourseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(UserCourseEntity mBaseBean) {
                if (mBaseBean != null && mBaseBean.getCode() == AppConfig.HTTP_OK) {
                    mView.getNowCourseListDataSuccess(mBaseBean);
                }else {
                    mView.getNowCourseListDataError(mBaseBean);
                }
            }
        }));
    }
}
