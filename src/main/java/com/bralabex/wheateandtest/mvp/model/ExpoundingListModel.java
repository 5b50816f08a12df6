/*
 * Sends the paper-list requests as plain HashMaps instead of Data objects. Each method puts its
 * keys into a fresh map, serializes it with getRequestJsonMap(map, true), calls the ApiEngine
 * service and applies RxSchedulers.switchThread. The area lookup, the list filtered by page, area
 * and year, and the download report are independent calls.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.DownLoadLNZTBean;
import com.bralabex.wheateandtest.bean.EssayTestBean;
import com.bralabex.wheateandtest.bean.SLZTListBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.ExpoundingListContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class ExpoundingListModel implements ExpoundingListContranct.ExpoundingListModel {
    @Override
    public Observable<EssayTestBean> getAddressData() {
        // The map is empty, so the area request carries only what getRequestJsonMap adds.
        HashMap<String, Object> Map = new HashMap<>();
        return ApiEngine.getInstance().getApiService().getSLZTArea(HttpUtils.getIntance().getRequestJsonMap(Map, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<SLZTListBean> getSLZTList(String page, String area_id, String year) {
        HashMap<String, Object> Map = new HashMap<>();
        // All three filters are stored as the strings received; a null argument is still put into
        // the map under its key.
        Map.put("page", page);
        Map.put("area_id", area_id);
        Map.put("year", year);
        return ApiEngine.getInstance().getApiService().getSLZTList(HttpUtils.getIntance().getRequestJsonMap(Map, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DownLoadLNZTBean> downLoadSucess(String areaId) {
        HashMap<String, Object> map=new HashMap<>();
        // The argument named areaId is sent under the key paper_id, next to the uid read from
        // mApp.
        map.put("paper_id", areaId);
        map.put("uid", mApp.getIntances().getUid());
        return ApiEngine.getInstance().getApiService().sucessDownload(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }
}
