/*
 * Loads one page of tasks for a course. getCourseTasks checks connectivity first. When offline it
 * stops the refresh indicator and reports either NoNetWork, when isRefresh is true, or an error
 * message otherwise, without subscribing. When online it subscribes to CourseTaskModel, and every
 * outcome calls StopResh before the data or an error message reaches the view.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.CourseTaskEntity;
import com.baijiayun.sihaigongkao.mvp.contract.CourseTaskContranct;
import com.baijiayun.sihaigongkao.mvp.model.CourseTaskModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class CourseTaskPresenter extends CourseTaskContranct.Presenter {

    public CourseTaskPresenter(CourseTaskContranct.View view) {
        this.mView = view;
        this.mModel = new CourseTaskModel();
    }

    /**
     * isRefresh matters only in the offline branch. courseId and page go to the model unchanged,
     * and the presenter keeps no page counter.
     */
    @Override
    public void getCourseTasks(boolean isRefresh,String courseId,int page) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            // StopResh runs before either offline report, so the refresh indicator ends in both
            // cases.
            mView.StopResh();
            if (isRefresh){
                mView.NoNetWork();
            }else {
                mView.getCourseTaskError("当前没有网络！");
            }
            return;
        }
        addSubscribe(mModel.getCourseTasks(courseId,page).subscribe(new Subscriber<BaseCommonBean<CourseTaskEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.StopResh();
                // Stream errors use the same getCourseTaskError callback as server rejections,
                // with a fixed busy message instead of the server's text.
                mView.getCourseTaskError("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(BaseCommonBean<CourseTaskEntity> mBaseBean) {
                mView.StopResh();
                if (mBaseBean.getCode() == AppConfig.HTTP_OK) {
                    // Only the CourseTaskEntity data is passed on. A non-OK code sends the
                    // server's message to getCourseTaskError.
                    mView.getCourseTaskSuccess(mBaseBean.getData());
                }else {
                    mView.getCourseTaskError(mBaseBean.getMsg());
                }
            }
        }));
    }
}
