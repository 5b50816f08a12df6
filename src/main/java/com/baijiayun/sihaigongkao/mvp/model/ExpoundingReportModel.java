/*
 * Loads a score report in one of two ways, by report id or by exam id. Each method sends a
 * one-entry map through getRequestJsonMap(map, true) to XmApiEngine and returns an
 * ExpoundingReportBean Observable with switchThread composed.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ExpoundingReportBean;
import com.baijiayun.sihaigongkao.mvp.contract.ExpoundingReportContranct;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ExpoundingReportModel implements ExpoundingReportContranct.ExpoundingReportModel{
    @Override
    public Observable<ExpoundingReportBean> getReportInfo(String reportId) {
        Map<String,Object> map=new HashMap<>();
        map.put("report_id",reportId);
        return XmApiEngine.getInstance().getApiService().getReportInfo(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ExpoundingReportBean> shenExem_getReportinfo(String examId) {
        Map<String,Object> map=new HashMap<>();
        // The exam id goes under "exem_id", the key the exam calls in ExpoundingModel use, so a
        // report can be requested for an exam without knowing its report id.
        map.put("exem_id",examId);
        return XmApiEngine.getInstance().getApiService().shenExem_getReportinfo(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());

    }
}
