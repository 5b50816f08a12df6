/*
 * Sends a coupon id to XmApiEngine's receiveCoupon endpoint. The coupon_id goes into a one-key map
 * converted by HttpUtils.getRequestJsonMap, and a BaseBean comes back with
 * RxSchedulers.switchThread composed on.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.mvp.contract.CourseInfoContranct;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CourseInfoFragmentModel implements CourseInfoContranct.CourseInfoFragmentModel {
    @Override
    public Observable<BaseBean> receiveCoupon(String couponId) {
        Map<String,Object> data =new HashMap<>();
        data.put("coupon_id",couponId);
        return XmApiEngine.getInstance().getApiService().receiveCoupon(HttpUtils.getIntance().getRequestJsonMap(data,true)).compose(RxSchedulers.switchThread());
    }
}
