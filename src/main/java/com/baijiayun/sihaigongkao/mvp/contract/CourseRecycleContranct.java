/*
 * MVP contract for the user's course list. It loads pages by course type and an int flag or a
 * keyword, and runs an operation on one order's course. The view reloads through SuccessData and
 * is told when the operation finishes.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.MyCourseLiveBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface CourseRecycleContranct {
    interface Model extends BaseModel {
        /**
         * Overloaded with the next method; the two differ only by an int flag or a String keyword
         * as the third argument.
         */
        Observable<MyCourseLiveBean> getCourseData(String course_type,int page,int isDete);
        Observable<MyCourseLiveBean> getCourseData(String course_type,int page,String keyword);

        /**
         * Uses the same int flag as the paged query.
         */
        Observable<BaseBean> operationUserCourse(String orderId, int isDete);
    }

    interface View extends MvpView {
        void SuccessData(List<MyCourseLiveBean.MyCourseLiveData> data);
        void stopRefresh();
        void showToast(String msg);
        void showLoadingDialog(String msg);
        void hideLoadingDialog();
        /**
         * Has no arguments; the view is told only that the operation finished.
         */
        void operationUserCourseResult();
    }

    abstract class Presenter extends BasePreaenter<View, Model> {
        public abstract void getCourseData(String course_type,int page,int isDete);
        public abstract void getCourseData(String course_type,int page,String keyword);
        public abstract void operationUserCourse(String orderId, int isDete);
    }

}
