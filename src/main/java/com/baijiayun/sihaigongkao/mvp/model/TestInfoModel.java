/*
 * Serves a single article: loads it by b_id, loads term test data, pages through its comments, and
 * sends comment posts, comment likes, deletions, favourites and article likes. Every method builds
 * a new HashMap, converts it with getRequestJsonMap(params, true), calls the matching XmApiEngine
 * service method and composes RxSchedulers.switchThread(), so no state is shared between calls.
 * Key naming is mixed, snake_case such as article_id beside camelCase such as articleId and
 * commId, so keys must be copied exactly when editing.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.TestInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.TestInfoContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class TestInfoModel implements TestInfoContract.TestInfoModel {
    @Override
    public Observable<TestInfoBean> getTestInfo(String b_id) {
        Map<String, Object> params = new HashMap<>();
        // b_id is the only parameter; the reply is a TestInfoBean.
        params.put("b_id", b_id);
        return XmApiEngine.getInstance().getApiService().getTestInfo(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    /**
     * Duplicates TestDataModel.getTestData, with termId going out as "term_id".
     */
    @Override
    public Observable<TestDataBean> getTestData(String termId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("term_id", termId);
        params.put("page", page);
        return XmApiEngine.getInstance().getApiService().getTestData(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ArticleCommentListBean> getCommentData(int page, String article_id) {
        Map<String, Object> params = new HashMap<>();
        // The article id goes out as "article_id" here but as "articleId" in publishComment and
        // setUserArticleLike.
        params.put("article_id", article_id);
        params.put("page", page);
        return XmApiEngine.getInstance().getApiService().geTestInfoLoadComment(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ArticleCommentListBean> publishComment(String content, String articleId) {
        Map<String, Object> params = new HashMap<>();
        // publishComment replies with an ArticleCommentListBean, the same type as getCommentData,
        // not a BaseCommonBean.
        params.put("articleId", articleId);
        params.put("content", content);
        return XmApiEngine.getInstance().getApiService().publishComment(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> setUserArticleLike(String articleId, String commId, String curType, String curLikeType) {
        Map<String, Object> params = new HashMap<>();
        // All four values are sent as strings under their own camelCase key names.
        params.put("articleId", articleId);
        params.put("commId", commId);
        params.put("curType", curType);
        params.put("curLikeType", curLikeType);
        return XmApiEngine.getInstance().getApiService().setUserArticleLike(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> deleteComment(String commId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("commId", commId);
        return XmApiEngine.getInstance().getApiService().deleteComment(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> articleFav(String article_id, int stype) {
        Map<String, Object> data = new HashMap<>();
        // article_id goes out as "id" and stype as "status"; articleLikes sends an identical map
        // to likes_article, so only the endpoint separates a favourite from a like.
        data.put("id", article_id);
        data.put("status", stype);
        return XmApiEngine.getInstance().getApiService().article_fav(HttpUtils.getIntance().getRequestJsonMap(data, true))
                .compose(RxSchedulers.switchThread());
    }
    @Override
    public Observable<BaseCommonBean> articleLikes(String article_id, int stype) {
        Map<String, Object> data = new HashMap<>();
        // Same keys and endpoint as TestDataModel.dolike.
        data.put("id", article_id);
        data.put("status", stype);
        return XmApiEngine.getInstance().getApiService().likes_article(HttpUtils.getIntance().getRequestJsonMap(data, true))
                .compose(RxSchedulers.switchThread());
    }
}
