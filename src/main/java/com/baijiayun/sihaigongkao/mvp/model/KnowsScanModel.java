/*
 * Drives a paper session against the XmApiEngine service: fastBegin requests the question list for
 * a paper by its id, and submit posts the answers. Both return observables composed with
 * RxSchedulers.switchThread(), and the caller subscribes to them.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.FastBeginBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesSubmitBean;
import com.baijiayun.sihaigongkao.mvp.contract.KnowsScanContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class KnowsScanModel implements KnowsScanContract.Model {
    @Override
    public Observable<BaseCommonBean<List<FastBeginBean>>> fastBegin(String paperId) {
        Map<String, Object> params = new HashMap<>();
        params.put("paper_id", paperId);
        return XmApiEngine.getInstance().getApiService()
                .paper_fastBegin(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<ExamQuesSubmitBean>> submit(HashMap<String,Object> params) {
        return XmApiEngine.getInstance().getApiService()
                .paper_submit(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

}
