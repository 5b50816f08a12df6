/*
 * Sends a paged keyword search for topic select talk results, reading page and keywords from a
 * TopicSelectTalkBody and passing them through getRequestJsonMap(map, true) to XmApiEngine, with
 * RxSchedulers.switchThread() composed onto the result.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.TopicSelectTalkBody;
import com.baijiayun.sihaigongkao.bean.TopicSelectTalkBean;
import com.baijiayun.sihaigongkao.mvp.contract.TopicSelectTalkContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class TopicSelectTalkModel implements TopicSelectTalkContranct.Model {
    @Override
    public Observable<BaseCommonBean<TopicSelectTalkBean>> getTopicSelectTalkResult(TopicSelectTalkBody topicSelectTalkBody){
        Map<String, Object> map = new HashMap<>();
        // Only page and keywords are copied from the body; topicSelectTalkBody must not be null,
        // or the getter calls throw NullPointerException.
        map.put("page", topicSelectTalkBody.getPage());
        map.put("keywords", topicSelectTalkBody.getKeywords());
        return XmApiEngine.getInstance().getApiService().getTopicSelectTalkResult(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    };
}
