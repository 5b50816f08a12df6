/*
 * Requests MultiBean data with an empty parameter map through the library's ApiEngine, not the
 * XmApiEngine used by the other models here; MyModel.getMultiData makes the same call.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.MultiBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.MultiContranct;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class MultiModel implements MultiContranct.MultiModel {

    @Override
    public Observable<MultiBean> getMultiData() {
        HashMap params = new HashMap();

        return ApiEngine.getInstance().getApiService().getMultiData(HttpUtils.getIntance().getRequestJsonMap(params, true))
                .compose(RxSchedulers.switchThread());
    }
}
