package com.baijiayun.sihaigongkao.bean;

/**
 * The order placed for a purchase: order_id is paid, oid opens its details.
 */
public class PayOrderBean {
    private String order_id;
    private String oid;

    public String getOrder_id() {
        return order_id;
    }

    public String getOid() {
        return oid;
    }
}
