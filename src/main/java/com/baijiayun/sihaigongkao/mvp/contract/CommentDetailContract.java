/*
 * MVP contract for a comment's reply thread. It covers paging replies, adding or deleting a reply,
 * and liking an article, comment or reply. Each presenter method mirrors the model method of the
 * same name and signature. The view gets the results plus loading, paging, empty-list and refresh
 * callbacks.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.List;

import rx.Observable;

public interface CommentDetailContract {
    interface CommentDetailModel extends BaseModel{

        Observable<ArticleCommentListBean> commentReply(int page, String commId, String articleId);
        Observable<BaseCommonBean> addReply(String content,String commId,String replayId);
        Observable<BaseCommonBean> deleteReply(String replayId);

        /**
         * One call covers several like targets, told apart by the type strings and the optional
         * comment and reply ids.
         */
        Observable<BaseCommonBean> setUserArticleLike(String articleId, String commId, String curType, String curLikeType, String replayId);

    }

    /**
     * Extends BaseView rather than the MvpView used by most contracts here.
     */
    interface CommentDetailView extends BaseView{

        void commentReply(List<ArticleCommentListBean.DataBean> bean);
        /**
         * Gets only a success flag, not the deleted reply.
         */
        void deleteReply(boolean isSuccess);
        void showLoadDiaLog(String title);
        void hidLoadDiaLog();
        /**
         * Lets the presenter tell the view which page it is on, for example to step back after a
         * failed page load.
         */
        void setCurrentPage(int page);
        void NoData();
        void showErrorTst(String msg);
        void isLoadMoreData(boolean isLoadData);
        void StopResh();

    }

    abstract class CommentDetailPresenter extends BasePreaenter<CommentDetailView, CommentDetailModel> {


        public abstract void commentReply(int page, String commId, String articleId);
        public abstract void addReply(String content,String commId,String replayId);
        public abstract void deleteReply(String replayId);

        public abstract void setUserArticleLike(String articleId, String commId, String curType, String curLikeType, String replayId);


    }
}
