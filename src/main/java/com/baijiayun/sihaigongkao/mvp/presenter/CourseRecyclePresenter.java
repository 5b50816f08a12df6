/*
 * Drives a course list screen through CourseRecycleModel. Each method issues one request,
 * registers the resulting subscription with addSubscribe, and turns the reply into view calls. A
 * reply counts as success only when its code equals AppConfig.HTTP_OK. Any other code shows the
 * server's message as a toast, and a stream error shows a fixed busy message. The view and model
 * are set once in the constructor and shared by every request. The two getCourseData overloads
 * differ in how they filter (an isDete flag or a keyword) and in whether a loading dialog
 * accompanies the refresh indicator.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.MyCourseLiveBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseRecycleContranct;
import com.baijiayun.sihaigongkao.mvp.model.CourseRecycleModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;

import rx.Subscriber;

public class CourseRecyclePresenter extends CourseRecycleContranct.Presenter {

    public CourseRecyclePresenter(CourseRecycleContranct.View view) {
        this.mView = view;
        this.mModel = new CourseRecycleModel();
    }

    /**
     * Sends the operation for orderId with the isDete flag under a loading dialog, which both the
     * error path and the reply path dismiss before reporting. On success the view is only notified
     * through operationUserCourseResult, with no payload, so any updated list must come from a
     * later getCourseData call.
     */
    @Override
    public void operationUserCourse(String orderId, int isDete) {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.operationUserCourse(orderId,isDete)
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.hideLoadingDialog();
                        mView.showToast("服务器繁忙，请稍后重试！");
                    }

                    @Override
                    public void onNext(BaseBean mBaseBean) {
                        mView.hideLoadingDialog();
                        // Any code other than HTTP_OK is shown as the server's message, so a
                        // rejected operation never reaches operationUserCourseResult.
                        if (mBaseBean.getCode() == AppConfig.HTTP_OK) {
                            mView.operationUserCourseResult();
                        }else{
                            mView.showToast(mBaseBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Loads one page of courses filtered by isDete without a loading dialog. Both outcomes call
     * stopRefresh first, so the refresh indicator ends whether the request succeeds, is rejected
     * or fails.
     */
    @Override
    public void getCourseData(String course_type, int page, int isDete) {
        addSubscribe(mModel.getCourseData(course_type,page,isDete).subscribe(new Subscriber<MyCourseLiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.stopRefresh();
                mView.showToast("服务器繁忙，请稍后重试！");
            }

            @Override
            public void onNext(MyCourseLiveBean mBaseBean) {
                mView.stopRefresh();
                if (mBaseBean.getCode() == AppConfig.HTTP_OK) {
                    // Only the data part of the bean is handed to SuccessData; the code and
                    // message stay in the presenter.
                    mView.SuccessData(mBaseBean.getData());
                }else{
                    mView.showToast(mBaseBean.getMsg());
                }
            }
        }));
    }

    /**
     * Keyword variant of the course query. Because it also opens a loading dialog, every outcome
     * has to close both the dialog and the refresh indicator, in that order, before a toast or the
     * data is shown.
     */
    @Override
    public void getCourseData(String course_type, int page, String keyword) {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.getCourseData(course_type,page,keyword).subscribe(new Subscriber<MyCourseLiveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.hideLoadingDialog();
                mView.stopRefresh();
                mView.showToast("服务器繁忙，请稍后重试！");
            }

            @Override
            public void onNext(MyCourseLiveBean mBaseBean) {
                mView.hideLoadingDialog();
                mView.stopRefresh();
                if (mBaseBean.getCode() == AppConfig.HTTP_OK) {
                    mView.SuccessData(mBaseBean.getData());
                }else {
                    mView.showToast(mBaseBean.getMsg());
                }
            }
        }));
    }
}
