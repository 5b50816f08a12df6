/*
 * Loads test-material lists for a term through a regular and a random endpoint, loads a
 * recommended list, and sends an article like status. Each call puts its arguments into a fresh
 * HashMap, converts it with getRequestJsonMap(params, true), calls XmApiEngine and composes
 * RxSchedulers.switchThread() onto the result.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.mvp.contract.TestDataContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class TestDataModel implements TestDataContranct.TestDataModel {

    @Override
    public Observable<TestDataBean> getTestData(String termId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("term_id", termId);
        params.put("page", page);
        return XmApiEngine.getInstance().getApiService().getTestData(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<TestDataBean> getTestDataRandom(String termId, int page) {

        // Same keys and values as getTestData; only the service method differs.
        Map<String, Object> params = new HashMap<>();
        params.put("term_id", termId);
        params.put("page", page);
        return XmApiEngine.getInstance().getApiService().getTestDataRandom(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<List<TestDataBean.TestData>>> getWbRecommended(int page) {
        Map<String, Object> params = new HashMap<>();
        // Only page is sent; the result holds a list of TestDataBean.TestData, the same item type
        // that SearchModel.searchDocu returns.
        params.put("page", page);
        return XmApiEngine.getInstance().getApiService().wb_recommended(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }


    @Override
    public Observable<BaseCommonBean> dolike(int b_type, String article_id, int stype) {
        Map<String, Object> params = new HashMap<>();
        // article_id goes out as "id" and stype as "status", the same keys that
        // TestInfoModel.articleLikes sends to the same likes_article endpoint.
        params.put("id", article_id);
        params.put("status", stype);
        return XmApiEngine.getInstance().getApiService().likes_article(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }
}
