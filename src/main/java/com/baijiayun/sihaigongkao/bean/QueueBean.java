package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

/**
 * Reply to taking a free course. status 2 means an order was made for it (order_id).
 */
public class QueueBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private String order_id;

        public int getStatus() {
            return status;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
