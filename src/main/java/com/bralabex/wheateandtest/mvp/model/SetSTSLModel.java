/*
 * Reads and edits the STSL settings. getSTSLData sends an empty Data object through
 * getRequestJsonData(data, true). edtieSTSLData passes an empty Data together with the caller's
 * raw HashMap to getRequestJsonDataSTSL, so the edited values travel in that map, not in Data
 * fields. Both apply RxSchedulers.switchThread.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.OrdinaryBean;
import com.bralabex.wheateandtest.bean.STSLBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.SetSTSLContanct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class SetSTSLModel implements SetSTSLContanct.SetSTSLsModel {
    @Override
    public Observable<STSLBean> getSTSLData() {
        Data data=new Data();

        return ApiEngine.getInstance().getApiService().getSTSLData(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<OrdinaryBean> edtieSTSLData(HashMap data) {
        Data datas=new Data();

        return ApiEngine.getInstance().getApiService().edtieSTSLData(HttpUtils.getIntance().getRequestJsonDataSTSL(datas,data))
                .compose(RxSchedulers.switchThread());
    }
}
