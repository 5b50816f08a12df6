/*
 * Asks the model whether a user's course has expired and passes the unwrapped
 * UserCourseIsExpireBean to the view only on an HTTP_OK reply. Failures never reach the view:
 * onError only prints the stack trace, and a non-OK code is ignored, so the view gets no callback
 * in those cases.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseIsExpireContract;
import com.baijiayun.sihaigongkao.mvp.model.CourseIsExpireModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import rx.Subscriber;

public class CourseIsExpirePresenter extends CourseIsExpireContract.Presenter {
    public CourseIsExpirePresenter(CourseIsExpireContract.View mView) {
        this.mView = mView;
        mModel = new CourseIsExpireModel();
    }


    @Override
    public void getUserCourseIsExpire(String system_course_id, String user_id) {
        addSubscribe(mModel.getUserCourseIsExpire(system_course_id, user_id).subscribe(new Subscriber<BaseCommonBean<UserCourseIsExpireBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseCommonBean<UserCourseIsExpireBean> bean) {
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.getUserCourseIsExpire(bean.getData());
                }
            }
        }));
    }
}
