/*
 * MVP contract that fetches a course package from a request body. The view gets the full
 * BaseCommonBean wrapper both on success and on error.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.CoursePackageBody;
import com.baijiayun.sihaigongkao.bean.CoursePackageBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface CoursePackageContract {
    interface Model extends BaseModel{
        Observable<BaseCommonBean<CoursePackageBean>> getCoursePackageResult(CoursePackageBody body);

    }

    interface View extends MvpView{
        /**
         * The wrapper is passed as is, so the view unpacks the CoursePackageBean.
         */
        void onSuccessCoursePackage(BaseCommonBean<CoursePackageBean> bean);
        void onErrorCoursePackage(BaseCommonBean bean);

    }

    abstract class Presenter extends BasePreaenter<View, Model> {
        public abstract void getCoursePackageResult(CoursePackageBody body);

    }

}
