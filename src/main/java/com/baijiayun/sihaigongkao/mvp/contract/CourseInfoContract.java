/*
 * MVP contract for the course detail screen. It loads an online or face-to-face course, claims a
 * coupon for a course, and fetches a bargain link. The view has two loading pairs: ShowLoadView
 * with closeLoadView, and showLoadingDialog with hideLoadingDialog.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CourseInfoBean;
import com.baijiayun.sihaigongkao.bean.CourseKanJiaBean;
import com.baijiayun.sihaigongkao.bean.FaceCourseBean;
import com.baijiayun.sihaigongkao.bean.QueueBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface CourseInfoContract {
    interface CourseInfoModel extends BaseModel {
        Observable<CourseInfoBean> getCourseInfo(String course_id, String course_type);
        Observable<FaceCourseBean> getFaceCourse(String courseId, String courseType);
        Observable<QueueBean> receive(String couponId,String courseId);//领取优惠券
        /**
         * Returns the bean inside a BaseCommonBean; the view's getKanJiaUrl takes the unwrapped
         * CourseKanJiaBean.
         */
        Observable<BaseCommonBean<CourseKanJiaBean>> getKanJiaUrl(String userId);
    }

    interface CourseInfoView extends MvpView {
        /**
         * Takes Object, so one callback can carry results of different bean types, and the
         * receiver has to check and cast.
         */
        void ShowSuccess(Object object);

        void ShowErrorToast(String msg);

        void ShowLoadView(String msg);

        void closeLoadView();

        void getKanJiaUrl(CourseKanJiaBean bean);

        /**
         * Gets a message string rather than the QueueBean the model returns.
         */
        void receveSucess(String msg);

        void showLoadingDialog(String title);

        void hideLoadingDialog();
    }

    abstract class CourseInfoPresenter extends BasePreaenter<CourseInfoView, CourseInfoModel> {
        public abstract void getCourseInfo(String course_id, String course_type);

        public abstract void getFaceCourse(String courseId, String courseType);//面授课程
        public abstract void receive(String couponId,String courseId);

        public abstract void getKanJiaUrl(String courseId);

    }
}
