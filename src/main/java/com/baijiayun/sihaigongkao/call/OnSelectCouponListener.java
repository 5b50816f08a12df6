/*
 * Single-method callback that passes a coupon activity id and a coupon id to its implementer.
 */
package com.baijiayun.sihaigongkao.call;

public interface OnSelectCouponListener {
    void nSelectCoupon(String coupon_activity_id,String coupon_id);
}
