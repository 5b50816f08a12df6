/*
 * Lists a user's saved addresses, and deletes one or marks one as default. Each method fills a
 * Data object, serializes it with getRequestJsonData(data, true), calls the ApiEngine service and
 * applies RxSchedulers.switchThread. The list call takes the uid from its caller, while the other
 * two read it from mApp.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.SelectAdressBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.SelectAddressContanct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class SelectAddressModel implements SelectAddressContanct.SelectAddressModel {
    @Override
    public Observable<SelectAdressBean> getSelectAddressData(String uid) {
        Data data=new Data();
        // The caller supplies this uid, so it can differ from the one mApp holds.
        data.setUid(uid);

        return ApiEngine.getInstance().getApiService().getSelectAdressData(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<AdressBean> del_address(String address_id) {
        Data data=new Data();
        // Delete and set-default send the same pair, the uid from mApp and address_id, and differ
        // only in the service method they call.
        data.setUid(mApp.getIntances().getUid());
        data.setAddress_id(address_id);
        return ApiEngine.getInstance().getApiService().delAdress(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<AdressBean> defult_address(String address_id) {
        Data data=new Data();
        data.setUid(mApp.getIntances().getUid());
        data.setAddress_id(address_id);
        return ApiEngine.getInstance().getApiService().setDeafoutAdress(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }
}
