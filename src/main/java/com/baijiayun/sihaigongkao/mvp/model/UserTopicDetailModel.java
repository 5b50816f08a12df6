/*
 * Wraps the endpoints behind a topic detail screen: loading the topic, following its author,
 * liking and favouriting it, publishing, paging and deleting comments, and setting a like from
 * article, comment and type values. Every method is stateless and builds a new HashMap of
 * parameters. Each turns it into the request map through HttpUtils.getRequestJsonMap(..., true),
 * calls one XmApiEngine service method, and composes RxSchedulers.switchThread() before returning
 * the Observable unsubscribed. Key spellings are not uniform across methods (articleId in one,
 * article_id in another), so each key must stay exactly as written for its endpoint.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.FollowUserBody;
import com.baijiayun.sihaigongkao.apiBody.UserTopicDetailBody;
import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.bean.UserTopicDetailBean;
import com.baijiayun.sihaigongkao.mvp.contract.UserTopicDetailContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class UserTopicDetailModel implements UserTopicDetailContract.Model {

    @Override
    public Observable<BaseCommonBean<UserTopicDetailBean>> getUserTopicDetailResult(UserTopicDetailBody body) {
        HashMap<String, Object> body1 = new HashMap<>();
        // Only the id from the body is put into the request.
        body1.put("id",body.getId());
        return XmApiEngine.getInstance()
                .getApiService()
                .getUserTopicDetailResult(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> followUser(FollowUserBody body) {
        HashMap<String, Object> body1 = new HashMap<>();
        // type and user_id are copied from the body unchanged. The same follow map is built the
        // same way in the other topic models here, so a key change has to be made in each of them.
        body1.put("type",body.getType());
        body1.put("user_id",body.getUser_id());
        return XmApiEngine.getInstance()
                .getApiService()
                .followUser(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> articleLikes(String id, int status) {
        HashMap<String, Object> body1 = new HashMap<>();
        body1.put("id",id);
        body1.put("status",status);
        return XmApiEngine.getInstance()
                .getApiService()
                .likes_article(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> articleFav(String id, int status) {
        HashMap<String, Object> body1 = new HashMap<>();
        // Same id and status shape as articleLikes, but sent to article_fav, so the two calls
        // differ only in endpoint.
        body1.put("id",id);
        body1.put("status",status);
        return XmApiEngine.getInstance()
                .getApiService()
                .article_fav(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ArticleCommentListBean> publishComment(String content, String articleId) {
        HashMap<String, Object> body1 = new HashMap<>();
        // This call returns ArticleCommentListBean directly rather than the BaseCommonBean
        // wrapper, and so does getCommentData.
        body1.put("articleId",articleId);
        body1.put("content",content);
        return XmApiEngine.getInstance()
                .getApiService()
                .publishComment(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ArticleCommentListBean> getCommentData(int page, String articleId) {
        HashMap<String, Object> body1 = new HashMap<>();
        body1.put("article_id",articleId);
        // Comments are paged, and the page is passed through as given, so the caller keeps count
        // of the next page to load.
        body1.put("page",page);
        return XmApiEngine.getInstance()
                .getApiService()
                .geTestInfoLoadComment(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> deleteComment(String commId,int type) {
        HashMap<String, Object> body1 = new HashMap<>();
        body1.put("commId",commId);
        return XmApiEngine.getInstance()
                .getApiService()
                .deleteComment(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> setUserArticleLike(String articleId, String commId, String curType, String curLikeType) {
        HashMap<String, Object> params = new HashMap<>();

        // All four values go into the map as the caller passed them; HashMap accepts null values,
        // so a null argument is stored as a null entry.
        params.put("articleId",articleId);
        params.put("commId",commId);
        params.put("curType",curType);
        params.put("curLikeType",curLikeType);
        return XmApiEngine.getInstance()
                .getApiService()
                .setUserArticleLike(HttpUtils.getIntance().getRequestJsonMap(params,true))
                .compose(RxSchedulers.switchThread());
    }
}
