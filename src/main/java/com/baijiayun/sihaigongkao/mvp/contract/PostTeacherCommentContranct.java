/*
 * Declares the model, view and presenter for posting a teacher comment. The model's
 * postTeacherCommentData turns a map into an Observable of PostTeacherBean. The presenter's method
 * of the same name takes the same map and returns void.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CommentScoreBean;
import com.baijiayun.sihaigongkao.bean.PostTeacherBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.Map;

import rx.Observable;

public interface PostTeacherCommentContranct {


    interface PosttTeacherCommentModel extends BaseModel {
        /**
         * The map is String to Object, so request keys and value types are not checked at compile
         * time.
         */
        Observable<PostTeacherBean> postTeacherCommentData(Map<String, Object> map);

    }

    interface PostTeacherCommentView extends BaseView {
        //显示错误信息
        void showErrorMsg(String msg);

        /**
         * Takes a CommentScoreBean, not the PostTeacherBean the model emits, so the presenter
         * converts between the two types.
         */
        void PostSuccessComment(CommentScoreBean data);

        //显示加载框
        void showLoadDiaLog(String msg);

        void hidLoadDiaLog();

        void showMdDiaLog(String msg);

    }

    abstract class PostTeacherCommentPresenter extends BasePreaenter<PostTeacherCommentView, PosttTeacherCommentModel> {

        public abstract void postTeacherCommentData(Map<String, Object> map);

    }
}
