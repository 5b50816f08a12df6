/*
 * Fetches the course category list through XmApiEngine, emitting a BaseCommonBean-wrapped list
 * with RxSchedulers.switchThread composed on.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.CourseCateListBody;
import com.baijiayun.sihaigongkao.bean.CourseCateListBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseCateListContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CourseCateListModel implements CourseCateListContract.Model {
    @Override
    public Observable<BaseCommonBean<List<CourseCateListBean>>> getCourseCateListResult(CourseCateListBody body) {
        // The request map is built empty, so this method puts no keys into the request.
        Map<String, Object> bodyTmp = new HashMap<>();
        return XmApiEngine.getInstance().getApiService().getCourseCateListResult(HttpUtils.getIntance().getRequestJsonMap(bodyTmp, true)).compose(RxSchedulers.switchThread());
    }
}
