/*
 * Fetches order lists page by page. Each method builds a small parameter map, has
 * HttpUtils.getRequestJsonMap convert it into the request value, calls the matching XmApiEngine
 * endpoint, and composes RxSchedulers.switchThread onto the resulting Observable.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ObligationBean;
import com.baijiayun.sihaigongkao.mvp.contract.AllOrderContranct;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AllOrderModel implements AllOrderContranct.AllOrderModel {
    @Override
    public Observable<ObligationBean> getObligationData(int page) {
        Map<String, Object> bodyData = new HashMap<>();
        bodyData.put("page", page);
        return XmApiEngine.getInstance().getApiService().getObligation(HttpUtils.getIntance().getRequestJsonMap(bodyData, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ObligationBean> getPaidData(int page, int type) {
        Map<String, Object> bodyData = new HashMap<>();
        bodyData.put("page", page);
        bodyData.put("type", type);
        return XmApiEngine.getInstance().getApiService().getPaid(HttpUtils.getIntance().getRequestJsonMap(bodyData, true)).compose(RxSchedulers.switchThread());
    }
}
