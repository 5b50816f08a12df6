/*
 * Declares a paged course-task lookup: the Model returns a wrapped CourseTaskEntity for each
 * course id and page, and the View gets either the entity or an error string.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CourseTaskEntity;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface CourseTaskContranct {


    interface Model extends BaseModel {
        Observable<BaseCommonBean<CourseTaskEntity>> getCourseTasks(String courseId, int page);
    }

    interface View extends MvpView{

        void getCourseTaskSuccess(CourseTaskEntity data);

        void getCourseTaskError(String errorStr);

        void StopResh();
    }

    abstract class Presenter extends BasePreaenter<View,Model> {

        /**
         * Puts a refresh flag ahead of the Model's courseId and page, and the View's StopResh is
         * the only callback here that carries no data.
         */
        public abstract void getCourseTasks(boolean refresh, String courseId, int page);
    }



}
