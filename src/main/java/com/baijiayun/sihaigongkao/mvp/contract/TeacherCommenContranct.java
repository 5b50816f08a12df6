/*
 * Contract for a teacher's star data and comment list. The model fetches a TeacherStarBean and a
 * paged TeacherCommentListBean by course id, lecturer id and course type, and sets a like on a
 * comment. The presenter mirrors all three as void methods with the same arguments. The view
 * receives the star bean whole but gets only the comment page's nested DataBean list.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.TeacherCommentListBean;
import com.baijiayun.sihaigongkao.bean.TeacherStarBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.List;

import rx.Observable;

public interface TeacherCommenContranct {


    interface TeacherCommentModel extends BaseModel {
        Observable<TeacherStarBean> getTeacherStar(String course_id, String lecturer_id, String course_type);

        /**
         * page comes first, followed by the same three ids that getTeacherStar uses.
         */
        Observable<TeacherCommentListBean> getLoadTeacherComment(int page, String course_id, String lecturer_id, String course_type);

        /**
         * Boxed Boolean is_like, so null is possible at the type level.
         */
        Observable<BaseBean> setUserCommentLike(String comment_id, Boolean is_like);

    }

    interface TeacherCommenView extends BaseView {
        //显示错误信息
        void showErrorTst(String msg);

        //显示加载框
        void showLoadDiaLog(String msg);

        void hidLoadDiaLog();

        /**
         * No view callback takes the BaseBean from setUserCommentLike.
         */
        void getTeacherStarData(TeacherStarBean data);

        void getLoadTeacherCommenData(List<TeacherCommentListBean.DataBean> data);

        void isLoadMoreData(boolean isAll);

        /**
         * The view is given the page number as an int, which matches the first argument of
         * getLoadTeacherComment.
         */
        void setCurrentPage(int page);

        void StopResh();

        /**
         * Along with isLoadMoreData and StopResh, this paging callback has no matching model
         * method.
         */
        void NoData();
    }

    abstract class TeacherCommenPresenter extends BasePreaenter<TeacherCommenView, TeacherCommentModel> {

        public abstract void getTeacherStar(String course_id, String lecturer_id, String course_type);

        public abstract void getLoadTeacherComment(int page, String course_id, String lecturer_id, String course_type);

        public abstract void setUserCommentLike(String comment_id, Boolean is_like);
    }
}
