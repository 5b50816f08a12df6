/*
 * Single-method callback that hands a coupon type string to its implementer.
 */
package com.baijiayun.sihaigongkao.call;

public interface OnClickCanReceiveListener {
    void OnCanReceive(String couponType);
}
