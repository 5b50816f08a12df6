/*
 * Loads a default address for the current uid and submits a score order with goods_id, address_id
 * and remark. Both calls build a HashMap, pass it through getRequestJsonMap(map, true) to the
 * XmApiEngine service and compose RxSchedulers.switchThread() onto the result.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreOrderContract;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ScoreOrderModel implements ScoreOrderContract.Model {
    @Override
    public Observable<AdressBean> getDefaultAddress() {
        Map<String, Object> map = new HashMap<>();
        // The uid is read from the mApp singleton each time this runs, so the request uses
        // whatever uid mApp holds at that moment.
        map.put("uid", mApp.getIntances().getUid());
        return XmApiEngine.getInstance().getApiService().getDeafultAdd(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> score_pay(String goods_id, String address_id, String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goods_id);
        map.put("address_id", address_id);
        map.put("remark", remark);
        return XmApiEngine.getInstance().getApiService().score_pay(HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread());
    }
}
