/*
 * Requests the payment result for one order by sending its order_id to XmApiEngine's paySuccess
 * call, with RxSchedulers.switchThread() applied to the returned Observable.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.PayResultBean;
import com.baijiayun.sihaigongkao.mvp.contract.PayResultContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class PayResultModel  implements PayResultContract.Model{
    @Override
    public Observable<BaseCommonBean<PayResultBean>> paySuccess(String orderId) {

        // orderId is put in the map as given, null included.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id",orderId);
        return XmApiEngine.getInstance().getApiService()
                       .paySuccess(HttpUtils.getIntance().getRequestJsonMap(params,true))
                       .compose(RxSchedulers.<BaseCommonBean<PayResultBean>>switchThread());
    }
}
