/*
 * Sends a report and fetches a token, each by filling a Data object, wrapping it with
 * HttpUtils.getRequestJsonData(data, true) and calling XmApiEngine's service with
 * RxSchedulers.switchThread() applied. The two calls share no state and may run in any order.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.TokenBean;
import com.baijiayun.sihaigongkao.mvp.contract.ReporContranct;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class ReportModel implements ReporContranct.ReportModel {


    @Override
    public Observable<BaseBean> report(String report_user,String yr_type, String yr_evidence, String yr_content) {
        // The four arguments go into Data through their matching setters, so Data's serialization
        // decides the field names sent.
        Data data=new Data();
        data.setReport_user(report_user);
        data.setYr_type(yr_type);
        data.setYr_evidence(yr_evidence);
        data.setYr_content(yr_content);
        return XmApiEngine.getInstance().getApiService()
                          .Report(HttpUtils.getIntance().getRequestJsonData(data,true))
                          .compose(RxSchedulers.<BaseBean>switchThread());
    }

    @Override
    public Observable<TokenBean> getToken() {
        // getToken sends an empty Data object, so its request holds only what getRequestJsonData
        // adds.
        Data data=new Data();
        return XmApiEngine.getInstance().getApiService()
                          .getToken(HttpUtils.getIntance().getRequestJsonData(data,true))
                          .compose(RxSchedulers.<TokenBean>switchThread());
    }
}
