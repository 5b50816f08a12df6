/*
 * Declares the contract for a course's student comments. The Model fetches one page of comments
 * and sets a like flag, both as rx Observables, and the Presenter takes the same arguments. The
 * View receives the unwrapped comment list or loading and error calls, and none of its callbacks
 * takes the like result.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CourseStudentCommentBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface CourseStudentContranct {

    interface Model extends BaseModel {
        Observable<BaseCommonBean<List<CourseStudentCommentBean>>> studentComment(String course_type, String course_id, int page);
        /**
         * is_like is a boxed Boolean, so the type admits null as well as true and false, and the
         * result is a bare BaseBean rather than a BaseCommonBean.
         */
        Observable<BaseBean> setUserCommentLike(String comment_id, Boolean is_like);

    }

    interface View extends MvpView{

        void showLoadingDialog(String error);

        void hideLoadingDialog();

        void showErrorToast(String error);

        void studentComment(List<CourseStudentCommentBean> data);
    }

    abstract class Presenter extends BasePreaenter<View,Model> {

        public abstract void studentComment(String course_type, String course_id, int page);

        public abstract void setUserCommentLike(String comment_id, Boolean is_like);
    }

}
