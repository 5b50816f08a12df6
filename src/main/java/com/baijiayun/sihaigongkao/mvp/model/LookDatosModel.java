/*
 * Looks up a LookDatosBean for one shipment by sending the logisticsCom and logisticsNo arguments,
 * under keys of the same names, to the getLookDatosInfo endpoint of XmApiEngine.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.LookDatosBean;
import com.baijiayun.sihaigongkao.mvp.contract.LookDatosContranct;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class LookDatosModel implements LookDatosContranct.LookDatosModel {

    @Override
    public Observable<LookDatosBean> getLookDatosInfo(String logisticsCom, String logisticsNo) {

        // Neither value is checked, so null or empty strings reach the request builder as they
        // are.
        HashMap params = new HashMap();
        params.put("logisticsCom", logisticsCom);
        params.put("logisticsNo", logisticsNo);

        return XmApiEngine.getInstance().getApiService()
                .getLookDatosInfo(HttpUtils.getIntance().getRequestJsonMap(params,true))
                .compose(RxSchedulers.switchThread());
    }
}
