/*
 * Declares the contract for a course screen with four model requests, each returned as an
 * Observable: paged course data by course_type, play history, an operation on a course by
 * order_id, and memberUserCourse by code and type. The view receives unwrapped lists for the paged
 * data and the history, a no-argument signal after the operation, a String through
 * memberUserSuccess, and refresh and load-more callbacks. The presenter declares all four
 * requests.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryParentBean;
import com.baijiayun.sihaigongkao.bean.MyCourseLiveBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface MyCourseContranct {
    interface MyCourseModel extends BaseModel{
        Observable<MyCourseLiveBean> getMyLiveData(String course_type ,int page);
        /**
         * The history list comes wrapped in BaseCommonBean here, while the view's showPlayList
         * takes the bare list.
         */
        Observable<BaseCommonBean<List<CoursePlayHistoryParentBean>>> showPlayList();
        /**
         * is_delete is an int while memberUserCourse takes its type as a String; the two calls are
         * not interchangeable.
         */
        Observable<BaseBean> operationUserCourse(String order_id,int is_delete);
        Observable<BaseBean> memberUserCourse(String code, String type);
    }
    interface MyCourseView extends MvpView{
        void  showLoadingDialog(String msg);
        void  hideLoadingDialog();
        void  showErrorMsg(String msg);
        void  SuccessData(List<MyCourseLiveBean.MyCourseLiveData> data);
        void  StopResh();
        void  IsLoadMore(boolean isLoadMore);
        /**
         * Carries no data; the model's operationUserCourse resolves to a plain BaseBean.
         */
        void operationUserCourseResult();
        void memberUserSuccess(String msg);

        /**
         * 播放历史
         *
         * @param data
         */
        void showPlayList(List<CoursePlayHistoryParentBean> data);
    }
    abstract class MyCoursePresenter extends BasePreaenter<MyCourseView,MyCourseModel> {
        /**
         * isShowDialog has no model counterpart; only course_type and page match the model's
         * getMyLiveData parameters.
         */
        public abstract void getMyLiveData(String course_type ,int page, boolean isShowDialog);
        public  abstract  void  operationUserCourse(String order_id,int is_delete);
        public  abstract  void  memberUserCourse(String code,String type);

        /**
         * 播放历史
         *
         */
        public abstract void showPlayList();
    }
}
