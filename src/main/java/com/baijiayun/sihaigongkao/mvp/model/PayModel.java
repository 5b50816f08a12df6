/*
 * Builds the requests for the course checkout screen: default address, course coupons, order
 * price, order placement and payTranslate. Each method fills a HashMap or a Data object, sends it
 * through XmApiEngine's service via HttpUtils with the flag true, and applies
 * RxSchedulers.switchThread(). The methods share no state, so any ids one request needs are passed
 * in by the caller.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.baijiayun.sihaigongkao.bean.PayOrderBean;
import com.baijiayun.sihaigongkao.bean.PayTranslateBean;
import com.baijiayun.sihaigongkao.mvp.contract.PayContranct;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.OrderPriceBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;

public class PayModel implements PayContranct.PayModel {
    @Override
    public Observable<AdressBean> getDefoutAdd() {
        // Only uid is set, read from mApp.getIntances() at call time.
        Data data = new Data();
        data.setUid(mApp.getIntances().getUid());
        return XmApiEngine.getInstance().getApiService()
                          .getDeafultAdd(HttpUtils.getIntance().getRequestJsonData(data, true))
                             .compose(RxSchedulers.<AdressBean>switchThread());
    }

    @Override
    public Observable<BaseCommonBean<CouPonBean>> getCourseCoupon(String coursetype, String courseid) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("course_type", coursetype);
        params.put("course_id", courseid);
        return XmApiEngine.getInstance().getApiService()
                          .getCourseCoupon(HttpUtils.getIntance().getRequestJsonMap(params, true))
                          .compose(RxSchedulers.<BaseCommonBean<CouPonBean>>switchThread());
    }

    /**
     * Each argument maps to one server key: coursetype to course_type, courseid to course_id,
     * invitecode to rec_code, couponhistoryid to coupon_history_id and selectCountyId to
     * price_type. Null arguments are still put in the map.
     */
    @Override
    public Observable<BaseCommonBean<OrderPriceBean>> getOrderPrice(String coursetype, String courseid, String invitecode, String couponhistoryid,String selectCountyId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("course_type", coursetype);
        params.put("course_id", courseid);
        params.put("rec_code", invitecode);
        params.put("coupon_history_id", couponhistoryid);
        params.put("price_type",selectCountyId);
        return XmApiEngine.getInstance().getApiService()
                          .getOrderPrice(HttpUtils.getIntance().getRequestJsonMap(params, true))
                          .compose(RxSchedulers.<BaseCommonBean<OrderPriceBean>>switchThread());
    }

    /**
     * The caller builds the whole order map; this method adds no fields of its own before wrapping
     * it with getRequestJsonMap.
     */
    @Override
    public Observable<BaseCommonBean<PayOrderBean>> userPlaceOrder(HashMap<String, Object> data) {
        return XmApiEngine.getInstance().getApiService()
                          .placeOrder(HttpUtils.getIntance().getRequestJsonMap(data, true))
                          .compose(RxSchedulers.<BaseCommonBean<PayOrderBean>>switchThread());
    }


    /**
     * payType goes out as payBusstype and payId as payID, with exactly that key casing.
     */
    @Override
    public Observable<BaseCommonBean<PayTranslateBean>> payTranslate(String payType, String payId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("payBusstype", payType);
        params.put("payID", payId);
        return XmApiEngine.getInstance().getApiService()
                          .payTranstance(HttpUtils.getIntance().getRequestJsonMap(params, true))
                          .compose(RxSchedulers.<BaseCommonBean<PayTranslateBean>>switchThread());
    }
}
