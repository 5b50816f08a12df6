/*
 * Requests one page of earnings records. The int page is stored as a string on a Data object and
 * serialized with getRequestJsonData(data, true). It is then sent through the ApiEngine service
 * with the thread transformer applied.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.EarningsRecord;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.EarningsRecordListContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class EarningsRecordListModel implements EarningsRecordListContranct.EarningsRecordListModel {
    @Override
    public Observable<EarningsRecord> getEarningsRecordList(int page) {
        Data data=new Data();
        // String.valueOf sends the number as given, so page 2 becomes "2"; no range check happens
        // here.
        data.setPage(String.valueOf(page));
        return ApiEngine.getInstance().getApiService().getEarningsRecordList(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }
}
