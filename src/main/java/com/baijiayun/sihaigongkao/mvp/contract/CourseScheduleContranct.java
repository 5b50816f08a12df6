/*
 * MVP contract for course schedules. One call fetches a schedule from a request body, and another
 * fetches the user's courses for a date string. Each query has its own success and error callbacks
 * on the view.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.CourseScheduleBody;
import com.baijiayun.sihaigongkao.bean.CourseScheduleBean;
import com.baijiayun.sihaigongkao.bean.UserCourseEntity;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface CourseScheduleContranct {
    interface Model extends BaseModel{
        Observable<BaseCommonBean<CourseScheduleBean>> getCourseScheduleResult(CourseScheduleBody body);
        /**
         * Takes the date as a String and returns a UserCourseEntity that is not wrapped in
         * BaseCommonBean.
         */
        Observable<UserCourseEntity> getNowCourseListData(String date);
    }

    interface View extends MvpView{
        void onSuccessCourseSchedule(BaseCommonBean<CourseScheduleBean> bean);
        void onErrorCourseSchedule(BaseCommonBean bean);
        void getNowCourseListDataSuccess(UserCourseEntity bean);
        /**
         * Takes a BaseBean, while the schedule error callback takes a BaseCommonBean.
         */
        void getNowCourseListDataError(BaseBean bean);

    }

    abstract class Presenter extends BasePreaenter<View, Model> {
        public abstract void getCourseScheduleResult(CourseScheduleBody body);
        /**
         * Pairs with the view's getNowCourseListDataSuccess and getNowCourseListDataError.
         */
        public abstract void getNowCourseListData(String date);



    }

}
