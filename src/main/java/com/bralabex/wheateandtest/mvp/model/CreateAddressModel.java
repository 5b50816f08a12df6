/*
 * Builds the shipping-address requests. Each method fills a Data object and serializes it with
 * HttpUtils.getRequestJsonData(data, true). It passes the result to the matching ApiEngine service
 * call and applies the shared RxSchedulers.switchThread transformer. CreateAdd and updateAdd fill
 * the same fields from the same sources, and updateAdd also names the address to change.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.PCABean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.CreateAddressContract;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class CreateAddressModel implements CreateAddressContract.CreateAddressModel {
    @Override
    public Observable<PCABean> getPCA() {

        // No fields are set, so the PCA request body holds only what getRequestJsonData adds
        // itself.
        Data data=new Data();
        return ApiEngine.getInstance().getApiService().getPCA(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<AdressBean> CreateAdd(String name, String deal, String phone, String adress, String en) {
        Data data=new Data();
        // The uid comes from the mApp instance rather than from the caller, so it is whichever
        // user mApp holds when this method runs.
        data.setUid(mApp.getIntances().getUid());
        data.setConsignee(name);
        // The argument named deal is sent as the area field, and en is later sent as is_default.
        data.setArea(deal);
        data.setConsignee_tel(phone);
        data.setAddress(adress);
        data.setIs_default(en);
        return ApiEngine.getInstance().getApiService().addAdress(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<AdressBean> updateAdd(String name, String deal, String phone, String adress,String address_id,String isDefault) {
        Data data=new Data();
        data.setUid(mApp.getIntances().getUid());
        data.setConsignee(name);
        data.setArea(deal);
        data.setConsignee_tel(phone);
        data.setAddress(adress);
        // Unlike in CreateAdd, the default flag is the last parameter, after address_id, so
        // positional callers must keep that order.
        data.setIs_default(isDefault);
        data.setAddress_id(address_id);
        return ApiEngine.getInstance().getApiService().updateAdd(HttpUtils.getIntance().getRequestJsonData(data,true))
                .compose(RxSchedulers.switchThread());
    }
}
