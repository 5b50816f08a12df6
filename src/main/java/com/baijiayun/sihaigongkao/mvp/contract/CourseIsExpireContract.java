/*
 * MVP contract that asks whether a user's course has expired, given course and user ids. The
 * result is wrapped in BaseCommonBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface CourseIsExpireContract {
    interface Model extends BaseModel{
        Observable<BaseCommonBean<UserCourseIsExpireBean>> getUserCourseIsExpire(String courseId, String userId);
    }

    interface View extends MvpView{
        void showLoadingDialog(String msg);
        void hideLoadingDialog();
        void showToast(String msg);
        /**
         * Receives the unwrapped bean, so the presenter takes it out of the BaseCommonBean first.
         */
        void getUserCourseIsExpire(UserCourseIsExpireBean bean);
    }

    abstract class Presenter extends BasePreaenter<View, Model> {

        public abstract void getUserCourseIsExpire(String courseId, String userId);
    }

}
