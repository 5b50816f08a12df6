/*
 * Supports binding a mobile number to a union id: one call requests an SMS code for the number,
 * and the other submits the number, union id and code together. Both build a new HashMap, convert
 * it with HttpUtils.getRequestJsonMap(..., true), call the XmApiEngine service and compose
 * RxSchedulers.switchThread(). Nothing here links the two calls, so the caller carries the code
 * into WxBindMobileBody.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.WxBindMobileBody;
import com.baijiayun.sihaigongkao.apiBody.WxBindMobileSmsBody;
import com.baijiayun.sihaigongkao.bean.WxBindMobileBean;
import com.baijiayun.sihaigongkao.mvp.contract.WxBindMobileContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class WxBindMobileModel implements WxBindMobileContract.Model {
    @Override
    public Observable<BaseCommonBean<WxBindMobileBean>> getSmsCode(WxBindMobileSmsBody body) {
        HashMap<String, Object> body1 = new HashMap<>();
        // mobile and smsType are copied from the body unchanged; no format check is made on the
        // number here.
        body1.put("mobile",body.getMobile());
        body1.put("smsType",body.getSmsType());
        return XmApiEngine.getInstance()
                .getApiService()
                .getSmsCode(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean<BindMbileByUnionIdBean>> wxBindMobile(WxBindMobileBody body) {
        HashMap<String, Object> body1 = new HashMap<>();
        body1.put("mobile",body.getMobile());
        body1.put("union_id",body.getUnion_id());
        body1.put("code",body.getCode());
        return XmApiEngine.getInstance()
                .getApiService()
                .wxBindMobile(HttpUtils.getIntance().getRequestJsonMap(body1, true))
                .compose(RxSchedulers.switchThread());
    }
}
