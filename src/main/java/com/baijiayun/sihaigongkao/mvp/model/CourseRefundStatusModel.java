/*
 * Reads the audit result of an order's refund and cancels a refund application. The first call is
 * keyed on the order id and the second on the refund id. Both are wrapped with getRequestJsonMap
 * and returned through the shared RxSchedulers transformer.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CourseRefundStatus;
import com.baijiayun.sihaigongkao.mvp.contract.CourseRefundStatusContract;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CourseRefundStatusModel implements CourseRefundStatusContract.Model {
    @Override
    public Observable<BaseCommonBean<CourseRefundStatus>> audit_results(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id",orderId);
        return     XmApiEngine.getInstance().getApiService().refund_audit_results(  HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseCommonBean> cancelApply(String refundId) {
        Map<String, Object> map = new HashMap<>();
        map.put("refund_id",refundId);
        // cancelApply keys on refund_id rather than order_id, so the caller needs the refund's own
        // id, not the id of the order it belongs to.
        return     XmApiEngine.getInstance().getApiService().refund_cancelApply(  HttpUtils.getIntance().getRequestJsonMap(map,true)).compose(RxSchedulers.switchThread());
    }
}
