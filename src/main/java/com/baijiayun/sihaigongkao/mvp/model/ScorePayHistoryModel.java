/*
 * Requests one page of score payment history from XmApiEngine's score_payHistory and composes
 * RxSchedulers.switchThread() onto the result.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ScorePayHistoryBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScorePayHistoryContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ScorePayHistoryModel implements ScorePayHistoryContract.Model {
    @Override
    public Observable<BaseCommonBean<List<ScorePayHistoryBean>>> payHistory(int index) {
        Map<String, Object> map = new HashMap<>();
        // index goes out as "page"; the reply is a BaseCommonBean holding a List of
        // ScorePayHistoryBean entries.
        map.put("page", index);
        return XmApiEngine.getInstance().getApiService().score_payHistory(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }
}
