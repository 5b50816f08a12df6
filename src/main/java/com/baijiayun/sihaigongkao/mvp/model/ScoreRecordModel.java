/*
 * Requests a page of score history records through XmApiEngine's score_scoreHistory, sending a
 * type value and a page number, and composes RxSchedulers.switchThread() onto the result.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ScoreHistoryBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreRecordContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ScoreRecordModel implements ScoreRecordContranct.Model {
    @Override
    public Observable<BaseCommonBean<List<ScoreHistoryBean>>> scoreHistory(int type, int page) {
        Map<String, Object> map = new HashMap<>();
        // type and page are passed as ints and reach getRequestJsonMap unchanged; the reply is a
        // BaseCommonBean holding a List of ScoreHistoryBean.
        map.put("type", type);
        map.put("page", page);
        return XmApiEngine.getInstance().getApiService().score_scoreHistory(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }
}
