/*
 * Fetches a coupon list for an int type. The type is put into a one-key map, converted by
 * HttpUtils.getRequestJsonMap and sent to XmApiEngine's getCoupon endpoint. The list comes back
 * wrapped in BaseCommonBean with RxSchedulers.switchThread applied.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CouponListbean;
import com.baijiayun.sihaigongkao.mvp.contract.CouponContranct;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CouponModel implements CouponContranct.CouponModel {
    @Override
    public Observable<BaseCommonBean<List<CouponListbean>>> getCoupon(int type) {
        Map<String,Object> data =new HashMap<>();
        data.put("type",type);
        return XmApiEngine.getInstance().getApiService().getCoupon(HttpUtils.getIntance().getRequestJsonMap(data,true)).compose(RxSchedulers.switchThread());
    }
}
