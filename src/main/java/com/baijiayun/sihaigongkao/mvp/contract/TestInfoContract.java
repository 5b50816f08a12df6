/*
 * Contract for one item's details, fetched by b_id, and its comments. It covers paging, publishing
 * and deleting comments, plus likes and favourites. Each presenter method is void and takes the
 * same arguments as the model method of the same name. The model's getTestData has no presenter
 * counterpart. publishComment emits the same ArticleCommentListBean type as getCommentData.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.TestInfoBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface TestInfoContract {

    interface TestInfoModel extends BaseModel {
        Observable<TestInfoBean> getTestInfo(String b_id);

        /**
         * page comes first here; publishComment takes articleId last instead.
         */
        Observable<ArticleCommentListBean> getCommentData(int page, String article_id);

        Observable<ArticleCommentListBean> publishComment(String content, String articleId);

        /**
         * Takes both a String commentId and an int id; the view learns only a boolean, through
         * deleteComment.
         */
        Observable<BaseCommonBean> deleteComment(String commentId, int id);

        /**
         * Same signature as TestDataContranct's getTestData on its model.
         */
        Observable<TestDataBean> getTestData(String termId, int page);

        /**
         * All four arguments are strings, in this order: article id, comment id, type, like type.
         */
        Observable<BaseCommonBean> setUserArticleLike(String articleId, String commId, String curType, String curLikeType);

        /**
         * articleLikes and articleFav share one signature: article_id as a string, stype as an int.
         */
        Observable<BaseCommonBean> articleLikes(String article_id, int stype);

        Observable<BaseCommonBean> articleFav(String article_id, int stype);

    }

    interface TestInfoView extends MvpView {
        //显示错误信息
        void showErrorToast(String msg);

        //显示加载框
        void showLoadDiaLog(String msg);

        void hidLoadDiaLog();

        void TestInfoSuccess(TestInfoBean data);

        /**
         * Receives only the nested DataBean list, not the whole ArticleCommentListBean.
         */
        void showCommentData(List<ArticleCommentListBean.DataBean> data);

        void setCurrentPage(int currentPage);

        void deleteComment(boolean success);

        /**
         * Together with setCurrentPage, this carries the paging state to the view.
         */
        void noMoreData(boolean isLoadMore);
    }

    abstract class TestInfoPresenter extends BasePreaenter<TestInfoView, TestInfoModel> {

        public abstract void getTestInfo(String b_id);

        public abstract void getCommentData(int page, String article_id);

        public abstract void publishComment(String content, String articleId);

        public abstract void deleteComment(String commentId, int id);

        public abstract void setUserArticleLike(String articleId, String commId, String curType, String curLikeType);

        public abstract void articleLikes(String article_id, int stype);

        public abstract void articleFav(String article_id, int stype);
    }
}
