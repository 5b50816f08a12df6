/*
 * Reads a page of referral earnings into the list in data, on top of BaseBean's code and message.
 * Each entry is a Serializable DataBean read only through getters.
 */
package com.bralabex.wheateandtest.bean;

import java.util.List;
import java.io.Serializable;

/**
 * One page of referral earnings.
 */
public class EarningsRecord extends BaseBean {
    /**
     * This list holds one entry per referred order on the page.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A referred order. order_status: 1 unpaid, 2 kept, 3 refunded; return_status: 1 not yet
     * withdrawn, 2 withdrawn.
     */
    public static class DataBean implements Serializable {
        private String course_name;
        private String order_id;
        /**
         * The status codes are strings, so callers compare text; for example, order_status "3"
         * means the order was refunded.
         */
        private String order_status;
        private String return_status;
        private String addtime;
        /**
         * Every value, amounts and time included, is kept as the server's text and is parsed or
         * formatted by whoever shows it.
         */
        private String user_mobile;
        private String discount;
        private String return_money;

        public String getCourse_name() {
            return course_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getReturn_status() {
            return return_status;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getDiscount() {
            return discount;
        }

        public String getReturn_money() {
            return return_money;
        }
    }
}
