/*
 * Fetches scholarship data with one request. An empty Data object is serialized with
 * getRequestJsonData(data, true) and sent through the ApiEngine service, with the thread
 * transformer applied.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.ScholarshipBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.ScholarshipContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class ScholarshipModel implements ScholarshipContranct.ScholarshipModel{
    @Override
    public Observable<ScholarshipBean> getScholarship() {
        // No fields are set, so the body holds only what getRequestJsonData adds.
        Data data=new Data();
        return ApiEngine.getInstance().getApiService().getScholarship(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }
}
