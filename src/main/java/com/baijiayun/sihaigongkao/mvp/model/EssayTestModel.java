/*
 * Pages through essay test papers filtered by area and year, reports a completed paper download,
 * and loads the filter options. Unlike the other models it calls ApiEngine rather than
 * XmApiEngine, but it builds, wraps and thread-switches each request in the same way.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.DownLoadLNZTBean;
import com.bralabex.wheateandtest.bean.EssayTestBean;
import com.bralabex.wheateandtest.bean.PaperData;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.EssayTestContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class EssayTestModel implements EssayTestContranct.EssayTestModel {
    @Override
    public Observable<PaperData> getEssayTestData(String page, String areaId, String year, String year_status) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("area_id", areaId);
        map.put("year", year);
        // All four filters are strings and are put in as given, so an empty or null value is still
        // sent under its key.
        map.put("year_status", year_status);
        return ApiEngine.getInstance().getApiService().getLnztAddressInfo(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DownLoadLNZTBean> downLoadSucess(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("paper_id", id);
        // The uid is read from the app-wide mApp instance each time this method runs, not when the
        // model is created.
        map.put("uid", mApp.getIntances().getUid());
        return ApiEngine.getInstance().getApiService().sucessDownload(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<EssayTestBean> getPaperSelectOption() {
        HashMap<String, Object> map = new HashMap<>();
        return ApiEngine.getInstance().getApiService()
                .getPaperSelectOption(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }
}
