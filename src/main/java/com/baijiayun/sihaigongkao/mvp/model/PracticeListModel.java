/*
 * Fetches one page of the practice list, choosing between the unfinished and the finished list by
 * a type flag and sending the request through XmApiEngine with RxSchedulers.switchThread()
 * applied.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.PracticeListBean;
import com.baijiayun.sihaigongkao.mvp.contract.PracticeListContranct;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PracticeListModel implements PracticeListContranct.PracticeListModel {
    @Override
    public Observable<PracticeListBean> getExerciseList(int type, String subjectId, int page) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", subjectId);
        data.put("page", page);
        if (type == 1) {
            return XmApiEngine.getInstance().getApiService()
                    .getPracticeNoCompleteList(HttpUtils.getIntance().getRequestJsonMap(data, true))
                    .compose(RxSchedulers.<PracticeListBean>switchThread());
        } else {
            return XmApiEngine.getInstance().getApiService()
                    .getPracticeCompleteList(HttpUtils.getIntance().getRequestJsonMap(data, true))
                    .compose(RxSchedulers.<PracticeListBean>switchThread());
        }
    }
}
