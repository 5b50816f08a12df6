/*
 * Parsed response whose data is a list of order rows. Every price, flag and status in a row is
 * kept as text exactly as sent.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * The orders the user may ask a refund for. is_refund "1" means a refund was asked for and
 * refund_statusname tells how far it is.
 */
public class CourseRefundListBean extends BaseBean {
    /**
     * Null when no data array comes back.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String course_name;
        private String course_cover;
        /**
         * Prices are text, so parse them before any arithmetic, for example with new
         * BigDecimal(order_price).
         */
        private String order_price;
        /**
         * The flags are strings, so test them with "1".equals(...) rather than as numbers.
         */
        private String is_contract;
        private String is_refund;
        private String refund_amount;
        /**
         * refund_status holds the code and refund_statusname the text to show. Both only matter
         * when is_refund is "1".
         */
        private String refund_status;
        private String refund_statusname;

        public String getOrder_id() {
            return order_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_cover() {
            return course_cover;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getIs_contract() {
            return is_contract;
        }

        public String getIs_refund() {
            return is_refund;
        }

        public String getRefund_amount() {
            return refund_amount;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public String getRefund_statusname() {
            return refund_statusname;
        }
    }
}
