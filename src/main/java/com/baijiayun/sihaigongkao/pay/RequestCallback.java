/*
 * Receives a payment's outcome from InvisibleFragment; callCancel comes only from a cancelled
 * WeChat payment.
 */
package com.baijiayun.sihaigongkao.pay;

public interface RequestCallback {
    void callSuccess();
    void callFail(String msg);
    void callCancel();
}
