/*
 * Requests one page of the withdrawal record list. The page number is written into Data as a
 * string, HttpUtils builds the request data, and the API service returns an Observable of
 * WithdrawalRecordBean.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.WithdrawalRecordBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.WithdrawalRecordContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class WithdrawalRecordModel implements WithdrawalRecordContranct.WithdrawalRecordModel {
    @Override
    public Observable<WithdrawalRecordBean> WithdrawalRecordList(int page) {
        Data data = new Data();
        // The page goes out as text, so page 2 is sent as "2".
        data.setPage(String.valueOf(page));
        return ApiEngine.getInstance().getApiService()
                .getWithdrawalRecordList(HttpUtils.getIntance().getRequestJsonData(data, true))
                .compose(RxSchedulers.<WithdrawalRecordBean>switchThread());
    }
}
