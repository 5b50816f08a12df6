/*
 * Fetches two paged lists, grading records and user reports. Each method puts page into a map,
 * converts it with getRequestJsonMap(map, true) and returns the XmApiEngine Observable with
 * switchThread composed.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.GradingRecordsListBean;
import com.baijiayun.sihaigongkao.bean.UserReportListBean;
import com.baijiayun.sihaigongkao.mvp.contract.GradingRecordsContranct;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GradingRecordsModel implements GradingRecordsContranct.GradingRecordsModel{
    @Override
    public Observable<GradingRecordsListBean> getGradingRecords(int page) {
        Map<String,Object> map=new HashMap<>();
        // page stays an int here, while the Data-based models turn it into a String.
        map.put("page",page);
        // Grading records come from the getPapernote endpoint, not from an endpoint named after
        // them.
        return XmApiEngine.getInstance().getApiService().getPapernote(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<UserReportListBean> getUserReport(int page) {
        Map<String,Object> map=new HashMap<>();
        map.put("page",page);
        return XmApiEngine.getInstance().getApiService().getUserReport(HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }
}
