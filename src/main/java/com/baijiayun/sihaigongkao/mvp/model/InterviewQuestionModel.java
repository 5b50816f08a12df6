/*
 * Requests interview question data through the XmApiEngine service: course_article fetches one
 * page of entries under a directory, and getTestInfo fetches one entry's details. Each builds a
 * small typed parameter map for its call.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.TestInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.InterviewQuestionContract;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class InterviewQuestionModel implements InterviewQuestionContract.Model {

    @Override
    public Observable<TestDataBean> course_article(String directoryId, int page) {
        HashMap<String, Object> params = new HashMap<>();
        // The directoryId argument is sent under the server key term_id, not under a
        // directory-named key.
        params.put("term_id", directoryId);
        params.put("page", page);
        return XmApiEngine.getInstance().getApiService()
                .getTestData(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<TestInfoBean> getTestInfo(String articleId) {
        HashMap<String, Object> params = new HashMap<>();
        // The articleId argument is sent under the key b_id.
        params.put("b_id", articleId);
        return XmApiEngine.getInstance().getApiService()
                .getTestInfo(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

}
