/*
 * Serves a comment thread: paging the replies under a comment, adding a reply, liking, and
 * deleting a reply. Each method packs its arguments into a fresh map under key names specific to
 * its endpoint, which mix styles such as article_id, commId and replyContent. It then converts the
 * map with HttpUtils.getRequestJsonMap, calls the matching XmApiEngine endpoint, and composes
 * RxSchedulers.switchThread.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.mvp.contract.CommentDetailContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CommentDetailModel implements CommentDetailContract.CommentDetailModel {

    @Override
    public Observable<ArticleCommentListBean> commentReply(int page, String commId, String articleId) {
        Map<String, Object> bodyData = new HashMap<>();
        bodyData.put("page", page);
        bodyData.put("article_id", articleId);
        bodyData.put("commId", commId);

        return XmApiEngine.getInstance().getApiService().commentReply(HttpUtils.getIntance().getRequestJsonMap(bodyData, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> addReply(String content, String commId,String replayId) {
        Map<String, Object> bodyData = new HashMap<>();
        bodyData.put("replyContent", content);
        bodyData.put("commId", commId);
        // parent_replyId is added only when replayId is non-empty, so a null or empty replayId
        // leaves the key out of the request.
        if (!TextUtils.isEmpty(replayId)) {
            bodyData.put("parent_replyId", replayId);

        }
        return XmApiEngine.getInstance().getApiService().addReply(HttpUtils.getIntance().getRequestJsonMap(bodyData, true)).compose(RxSchedulers.switchThread());

    }

    @Override
    public Observable<BaseCommonBean> setUserArticleLike(String articleId, String commId, String curType, String curLikeType, String replayId) {
        Map<String, Object> bodyData = new HashMap<>();
        bodyData.put("articleId", articleId);
        bodyData.put("commId", commId);
        bodyData.put("curType", curType);
        bodyData.put("curLikeType", curLikeType);
        // Unlike addReply, replyId is put unconditionally, so the key is present even when
        // replayId is null or empty.
        bodyData.put("replyId", replayId);

        return XmApiEngine.getInstance().getApiService().setUserArticleLike(HttpUtils.getIntance().getRequestJsonMap(bodyData, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> deleteReply(String replayId) {
        Map<String, Object> bodyData = new HashMap<>();
        // The reply is identified by replyId alone; no comment or article id goes with it.
        bodyData.put("replyId", replayId);
        return XmApiEngine.getInstance().getApiService().deleteReplay(HttpUtils.getIntance().getRequestJsonMap(bodyData, true)).compose(RxSchedulers.switchThread());
    }
}
