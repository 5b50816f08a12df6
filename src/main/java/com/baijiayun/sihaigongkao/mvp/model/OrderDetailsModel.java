/*
 * Wraps three order-payment calls to the app API service: viewing an order, cancelling it and
 * resuming its payment. Each builds a parameter map keyed by order_id, passes it through HttpUtils
 * to get the request map, and composes the resulting observable with RxSchedulers.switchThread.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.OrderDetailsBean;
import com.baijiayun.sihaigongkao.mvp.contract.OrderDetailsContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class OrderDetailsModel implements OrderDetailsContract.Model {


    @Override
    public Observable<BaseCommonBean<OrderDetailsBean>> payOrderView(String order_id) {

        HashMap hashMap = new HashMap<>();
        hashMap.put("order_id", order_id);
        return XmApiEngine.getInstance().getApiService().pay_orderView(HttpUtils.getIntance().getRequestJsonMap(hashMap, true)).compose(RxSchedulers.switchThread());

    }

    @Override
    public Observable<BaseCommonBean> pay_cancelOrder(String order_id) {

        HashMap hashMap = new HashMap<>();
        hashMap.put("order_id", order_id);
        return XmApiEngine.getInstance().getApiService().pay_cancelOrder(HttpUtils.getIntance().getRequestJsonMap(hashMap, true)).compose(RxSchedulers.switchThread());

    }

    @Override
    public Observable<BaseCommonBean> pay_continueOrderPay(String order_id, int pay_type) {

        HashMap hashMap = new HashMap<>();
        hashMap.put("order_id", order_id);
        // pay_type goes into the map as an Integer object while order_id stays a String, so a
        // pay_type of 2 is stored as 2, not "2".
        hashMap.put("pay_type", pay_type);
        return XmApiEngine.getInstance().getApiService().pay_continueOrderPay(HttpUtils.getIntance().getRequestJsonMap(hashMap, true)).compose(RxSchedulers.switchThread());

    }
}
