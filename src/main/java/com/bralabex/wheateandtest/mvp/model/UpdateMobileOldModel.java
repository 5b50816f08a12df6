/*
 * Sends the two mobile-number change requests. updMobileOld posts the current number with its SMS
 * code, and updMobileNew posts the new number with its SMS code. Each request is a Data object
 * turned into request data by HttpUtils and sent through the shared API service. The class extends
 * SmscodeModel, so it inherits that model's members.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.UpdateMobileContractOld;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class UpdateMobileOldModel extends SmscodeModel implements UpdateMobileContractOld.UpdateMobileOldModel{


    @Override
    public Observable<LoginUserBean> updMobileOld(String mobile,String smscode) {
        // Only mobile and smscode are set; every other Data field keeps its default.
        Data data = new Data();
        data.setMobile(mobile);
        data.setSmscode(smscode);
        return ApiEngine.getInstance().getApiService()
                .getUpdPhoneOld(HttpUtils.getIntance().getRequestJsonData(data, true))
                .compose(RxSchedulers.<LoginUserBean>switchThread());
    }

    @Override
    public Observable<LoginUserBean> updMobileNew(String new_mobile,String smscode) {

        Data data = new Data();
        // The new number goes into new_mobile rather than mobile, and only that field and smscode
        // are filled.
        data.setNew_mobile(new_mobile);
        data.setSmscode(smscode);
        return ApiEngine.getInstance().getApiService()
                .getUpdPhoneNew(HttpUtils.getIntance().getRequestJsonData(data, true))
                .compose(RxSchedulers.<LoginUserBean>switchThread());
    }
}
