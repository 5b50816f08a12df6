/*
 * Loads a report by report_id from one of five endpoints on the ApiEngine service, not
 * XmApiEngine, chosen by the numeric genre; the result is composed with
 * RxSchedulers.switchThread().
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.mvp.contract.SmartContract;
import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.ComPetentBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SmartModel implements SmartContract.SmartModel {

    @Override
    public Observable<ComPetentBean> getZNSTReport(String reportId, String genre) {
        Map<String, Object> params = new HashMap<>();
        params.put("report_id", reportId);
        // genre must be a decimal integer string: Integer.parseInt throws NumberFormatException on
        // null, empty or non-numeric input before any request is built. AppConfig.ZNST, GPCT, KDZL
        // and ERRORTEST must be compile-time int constants for this switch to compile.
        switch (Integer.parseInt(genre)) {
            case AppConfig.ZNST:
                return ApiEngine.getInstance().getApiService().getTextReport(HttpUtils.getIntance().getRequestJsonMap(params, true))
                        .compose(RxSchedulers.switchThread());
            case AppConfig.GPCT:
                return ApiEngine.getInstance().getApiService().gaoPinCuoTi_report(HttpUtils.getIntance().getRequestJsonMap(params, true))
                        .compose(RxSchedulers.switchThread());
            case AppConfig.KDZL:
                return ApiEngine.getInstance().getApiService().getKnowsShuaTiReport(HttpUtils.getIntance().getRequestJsonMap(params, true))
                        .compose(RxSchedulers.switchThread());
            case AppConfig.ERRORTEST:
                return ApiEngine.getInstance().getApiService().cuoTiShuaTi_report(HttpUtils.getIntance().getRequestJsonMap(params, true))
                        .compose(RxSchedulers.switchThread());
            // A genre matching none of the four constants falls through to getRecordsData with the
            // same report_id map, so an unlisted genre still produces a request rather than an
            // error.
            default:
                return ApiEngine.getInstance().getApiService().getRecordsData(HttpUtils.getIntance().getRequestJsonMap(params, true))
                        .compose(RxSchedulers.switchThread());
        }
    }
}
