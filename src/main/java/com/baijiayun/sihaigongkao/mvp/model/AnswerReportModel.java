/*
 * Loads answer report data through ApiEngine rather than XmApiEngine. All three calls emit a
 * KnortAssesBean and compose RxSchedulers.switchThread, but they build the request in different
 * ways. getMKData fills a Data object and converts it with getRequestJsonData. The other two put
 * keys into a map and convert it with getRequestJsonMap.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.KnortAssesBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.AnswerReportContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AnswerReportModel implements AnswerReportContranct.AnswerReportModel {
    @Override
    public Observable<KnortAssesBean> getMKData(String reportId) {
        Data data = new Data();
        data.setReport_id(reportId);
        return ApiEngine.getInstance().getApiService().getMKReportData(HttpUtils.getIntance().getRequestJsonData(data,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<KnortAssesBean> getLnztRecordsData(String reportId, String paper_id) {
        // Both ids are sent, e.g. reportId r1 and paper_id p2 give the map {report_id=r1,
        // paper_id=p2}.
        Map<String,Object> data =new HashMap<>();
        data.put("report_id",reportId);
        data.put("paper_id",paper_id);

        return ApiEngine.getInstance().getApiService().getLnztRecordsData(HttpUtils.getIntance().getRequestJsonMap(data,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<KnortAssesBean> getGFreport(String reportId, String isGF) {

        // Only report_id is sent; isGF does not go into this request.
        Map<String,Object> data =new HashMap<>();
        data.put("report_id",reportId);

        return ApiEngine.getInstance().getApiService().getZNZJreport(HttpUtils.getIntance().getRequestJsonMap(data,true)).compose(RxSchedulers.switchThread());
    }
}
