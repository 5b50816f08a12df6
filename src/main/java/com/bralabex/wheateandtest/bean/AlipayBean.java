package com.bralabex.wheateandtest.bean;

/**
 * Alipay order: data is the signed order string for the Alipay SDK.
 */
public class AlipayBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
