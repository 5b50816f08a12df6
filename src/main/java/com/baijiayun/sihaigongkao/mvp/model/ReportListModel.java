/*
 * Requests the report list with an empty Data object through XmApiEngine's getReportList call,
 * applying RxSchedulers.switchThread().
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ReportListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ReportListContranct;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class ReportListModel implements ReportListContranct.ReportListModel{
    @Override
    public Observable<ReportListBean> getReportList() {
        // No fields are set, so the request carries only what getRequestJsonData(data, true) adds
        // itself.
        Data data=new Data();
        return XmApiEngine.getInstance().getApiService()
                          .getReportList(HttpUtils.getIntance().getRequestJsonData(data,true))
                          .compose(RxSchedulers.<ReportListBean>switchThread());
    }
}
