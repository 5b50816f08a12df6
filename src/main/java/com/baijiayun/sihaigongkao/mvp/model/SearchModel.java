/*
 * Runs keyword searches against three endpoints: documents, exams and shenQuestion_search. Each
 * method puts page and keywords into a fresh map, converts it with getRequestJsonMap(map, true),
 * calls the XmApiEngine service and composes RxSchedulers.switchThread() onto the result.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.SearchExamExpoundingBean;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.mvp.contract.SearchContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.SearchBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SearchModel implements SearchContract.SearchModel {
    @Override
    public Observable<BaseCommonBean<List<TestDataBean.TestData>>> searchDocu(String page, String keywords) {
        Map<String, Object> map = new HashMap<>();
        // page is a String here and in searchExam, so callers pass it already formatted;
        // shenQuestion_search takes an int instead.
        map.put("page", page);
        map.put("keywords", keywords);
        return XmApiEngine.getInstance().getApiService().searchDocu(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<SearchBean> searchExam(String page, String keywords) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("keywords", keywords);
        return XmApiEngine.getInstance().getApiService().searchExam(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<SearchExamExpoundingBean>> shenQuestion_search(String keywords, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("keywords", keywords);
        return XmApiEngine.getInstance().getApiService().shenQuestion_search(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }
}
