/*
 * Loads, posts and likes comments on a question's analysis, choosing one of two endpoint families
 * by whether activeId is empty. activeId only selects the endpoint and is not put in any request
 * map. TextUtils.isEmpty treats null and "" alike, so both go to the plain endpoints and any other
 * value to the SL ones. Each call converts its map with getRequestJsonMap(params, true) and
 * composes RxSchedulers.switchThread() onto the result.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.AnalyticalEvaluationBean;
import com.baijiayun.sihaigongkao.bean.CommentScoreBean;
import com.baijiayun.sihaigongkao.mvp.contract.TopicAnalysisEvaluationContranct;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class TopicAnalysisEvaluationModel implements TopicAnalysisEvaluationContranct.TopicAnalysisEvaluationModel {

    @Override
    public Observable<AnalyticalEvaluationBean> getAnalyticalEvaluationList(String ques_id, String activeId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("ques_id", ques_id);
        params.put("page", page);
        // With activeId null or "" the list comes from getJiexiCommentList; a value such as "12"
        // switches to getSLJiexiCommentList with the same ques_id and page.
        if (TextUtils.isEmpty(activeId)) {
            return XmApiEngine.getInstance().getApiService().getJiexiCommentList(HttpUtils.getIntance().getRequestJsonMap(params, true))
                    .compose(RxSchedulers.switchThread());
        } else {
            return XmApiEngine.getInstance().getApiService().getSLJiexiCommentList(HttpUtils.getIntance().getRequestJsonMap(params, true))
                    .compose(RxSchedulers.switchThread());
        }
    }

    @Override
    public Observable<BaseCommonBean<CommentScoreBean>> SubmitComments(String ques_id, String content, String activeId, String score) {
        Map<String, Object> params = new HashMap<>();
        params.put("ques_id", ques_id);
        // score is sent as the String it arrives as, alongside ques_id and content.
        params.put("score", score);
        params.put("content", content);
        if (TextUtils.isEmpty(activeId)) {
            return XmApiEngine.getInstance().getApiService().QuestionGiexiComment(HttpUtils.getIntance().getRequestJsonMap(params, true))
                    .compose(RxSchedulers.switchThread());
        } else {
            return XmApiEngine.getInstance().getApiService().QuestionSLGiexiComment(HttpUtils.getIntance().getRequestJsonMap(params, true))
                    .compose(RxSchedulers.switchThread());
        }
    }


    @Override
    public Observable<BaseBean> setUserCommentLike(String comId, String activeId, Boolean is_like) {
        Map<String, Object> params = new HashMap<>();
        params.put("comment_id", comId);
        // The boxed Boolean is unboxed here, so null throws NullPointerException; true sends
        // is_like "1" and false sends "0", both as strings.
        if (is_like) {
            params.put("is_like", "1");
        } else {
            params.put("is_like", "0");
        }
        // Unlike TeacherCommentModel, like and unlike share one endpoint per family and differ
        // only in the is_like value.
        if (TextUtils.isEmpty(activeId)) {
            return XmApiEngine.getInstance().getApiService().question_jx_comment_like(HttpUtils.getIntance().getRequestJsonMap(params, true))
                    .compose(RxSchedulers.switchThread());
        } else {
            return XmApiEngine.getInstance().getApiService().question_sl_jx_comment_like(HttpUtils.getIntance().getRequestJsonMap(params, true))
                    .compose(RxSchedulers.switchThread());
        }
    }


}
