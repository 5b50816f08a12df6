/*
 * Loads the list of selectable test areas and posts the user's choice back. Both methods serialize
 * a Data object with getRequestJsonData(data, true), call the ApiEngine service and apply
 * RxSchedulers.switchThread. postTestAddress only reports the choice and returns a BaseBean.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.KnortSelectAddressContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class KnortSelectAddressModel implements KnortSelectAddressContranct.KnortSelectAddressModel {
    @Override
    public Observable<KnortSelectAddressBean> getAddressList() {
        // No fields are set, so the list request holds only what getRequestJsonData adds.
        Data data=new Data();
        return ApiEngine.getInstance().getApiService().getAddressList(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseBean> postTestAddress(String areaId) {
        Data data=new Data();
        // Only area_id is set; unlike the address models, this method puts no uid on the Data
        // object.
        data.setArea_id(areaId);
        return ApiEngine.getInstance().getApiService().userChoiceArea(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }
}
