/*
 * Wraps two exam service calls: one fetches the exam list filtered by type, the other signs up for
 * an exam by id. Each method builds a one-entry map, converts it with getRequestJsonMap(map, true)
 * and returns the XmApiEngine Observable with switchThread composed.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ExpoundingExamContract;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ExpoundingExamModel implements ExpoundingExamContract.ExamModel{
    @Override
    public Observable<ExpoundingExamListBean> getLists(String type) {
        Map<String,Object> map=new HashMap<>();
        map.put("type",type);
        return XmApiEngine.getInstance().getApiService().getLists(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseBean> sign(String exam_id) {
        Map<String,Object> map=new HashMap<>();
        // The exam_id argument goes out under the key "exem_id", the same key the exam calls in
        // ExpoundingModel use.
        map.put("exem_id",exam_id);
        return XmApiEngine.getInstance().getApiService().shenexem_sign(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }
}
