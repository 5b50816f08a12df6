/*
 * Fetches the score task list through XmApiEngine's score_taskList and composes
 * RxSchedulers.switchThread() onto the result.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ScoreTaskListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ScoreModel implements ScoreContract.Model {
    @Override
    public Observable<BaseCommonBean<ScoreTaskListBean>> scoreTaskList() {
        // No parameters are needed, but an empty map still goes through getRequestJsonMap so the
        // request is built the same way as in the other models.
        Map<String, Object> map = new HashMap<>();
        return XmApiEngine.getInstance().getApiService().score_taskList(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }
}
