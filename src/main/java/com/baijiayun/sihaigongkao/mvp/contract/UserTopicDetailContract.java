/*
 * Declares the three roles behind a topic detail screen. The Presenter loads the topic, pages
 * through its comments, favourites, likes, follows, publishes and deletes comments, and likes a
 * comment. The Model turns each of these requests into an rx Observable, and the View takes each
 * outcome through a paired success and error callback. Every Presenter method has a Model method
 * with the same name and parameter types. BasePreaenter is typed on both View and Model, so a
 * concrete presenter can reach the Model's Observables and report back to the View.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserTopicDetailBody;
import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.bean.UserTopicDetailBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface UserTopicDetailContract {
    abstract class Presenter extends BasePreaenter<View, Model> {
        public abstract void getUserTopicDetailResult(UserTopicDetailBody body);

        public abstract void getCommentData(int page, String articleId);

        public abstract void articleFav( String articleId,int fav);

        public abstract void articleLikes( String articleId,int type);

        public abstract void publishComment( String comment,String articleId);

        public abstract void followUser(FollowUserBody body);

        /**
         * Unlike articleLikes, which passes an int, the like state here goes as two strings,
         * curType and curLikeType. The View declares no callback for this action.
         */
        public abstract void setUserArticleLike(String articleId,String commId,String curType,String curLikeType);

        public abstract void deleteComment(String commId,int articleId);
    }

    interface View extends MvpView {
        void onSuccessUserTopicDetail(BaseCommonBean<UserTopicDetailBean> result);

        void onErrorUserTopicDetail(BaseCommonBean response);

        /**
         * Receives only the DataBean list, while the Model's getCommentData emits the whole
         * ArticleCommentListBean, so the wrapper is opened before this is called.
         */
        void onSuccessCommentDataList(List<ArticleCommentListBean.DataBean> response);

        void onErrorCommentDataList(BaseCommonBean response);

        void onSuccessArticleFav(BaseCommonBean response);

        void onErrorArticleFav(BaseCommonBean response);

        void onSuccessArticleLikes(BaseCommonBean response);

        void onErrorArticleLikes(BaseCommonBean response);

        void onSuccessfollowUser(BaseCommonBean response);

        void onErrorfollowUser(BaseCommonBean response);

        void onSuccessDeleteComment(BaseCommonBean response);

        void onErrorDeleteComment(BaseCommonBean response);

        /**
         * A published comment comes back as a full ArticleCommentListBean, yet the matching error
         * callback still takes a plain BaseCommonBean.
         */
        void onSuccessPublishComment(ArticleCommentListBean response);

        void onErrorPublishComment(BaseCommonBean response);
    }


    interface Model extends BaseModel {

        Observable<BaseCommonBean<UserTopicDetailBean>> getUserTopicDetailResult(UserTopicDetailBody userTopicDetailBody);

        Observable<ArticleCommentListBean> getCommentData(int page,String article_id);

        Observable<ArticleCommentListBean> publishComment(String comment, String articleId);

        Observable<BaseCommonBean> articleFav(String articleId,int fav);

        Observable<BaseCommonBean> articleLikes(String articleId,int type);

        Observable<BaseCommonBean> followUser(FollowUserBody body);

        Observable<BaseCommonBean> deleteComment(String commId,int articleId);

        Observable<BaseCommonBean> setUserArticleLike(String articleId, String commId, String curType, String curLikeType);
    }
}
