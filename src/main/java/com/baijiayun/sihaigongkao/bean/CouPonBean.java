/*
 * Serializable parse of one coupon response, split into three lists by what the user can do with
 * each coupon. The three item types share name, amount, min_point and use_type_value but carry
 * different validity fields. After parsing, only is_get and is_select can change.
 */
package com.baijiayun.sihaigongkao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The coupons of one course: those the user may take, those usable on this order and those that
 * are not. Amounts are yuan.
 */
public class CouPonBean implements Serializable {
    /**
     * Each of the three lists is null if the response omits it, so check before iterating.
     */
    private List<CanReceiveBean> can_receive;
    private List<CanUseBean> can_use;
    private List<NotUseBean> not_use;

    public List<CanReceiveBean> getCan_receive() {
        return can_receive;
    }

    public List<CanUseBean> getCan_use() {
        return can_use;
    }

    public List<NotUseBean> getNot_use() {
        return not_use;
    }

    /**
     * valid_type "1" is a fixed period (valid_start_time..valid_end_time), "2" a number of days
     * from taking it (valid_days).
     */
    public static class CanReceiveBean implements Serializable {
        private String id;
        private String name;
        /**
         * Money is held as a double, so sums such as 0.1 plus 0.2 are not exact. Round when
         * formatting or comparing amounts.
         */
        private double amount;
        private double min_point;
        private String use_type_value;
        private String valid_type;
        private String valid_start_time;
        private String valid_end_time;
        /**
         * valid_days is text even though it counts days. By the type comment it is read only when
         * valid_type is "2", while the start and end times are read only when it is "1".
         */
        private String valid_days;
        /**
         * This is the one mutable field here, so the taken state can change on the client without
         * a new response.
         */
        private boolean is_get;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getAmount() {
            return amount;
        }

        public double getMin_point() {
            return min_point;
        }

        public String getUse_type_value() {
            return use_type_value;
        }

        public String getValid_type() {
            return valid_type;
        }

        public String getValid_start_time() {
            return valid_start_time;
        }

        public String getValid_end_time() {
            return valid_end_time;
        }

        public String getValid_days() {
            return valid_days;
        }

        /**
         * The getter is named getIs_get rather than isIs_get, so a property lookup must use this
         * exact name.
         */
        public boolean getIs_get() {
            return is_get;
        }

        public void setIs_get(boolean is_get) {
            this.is_get = is_get;
        }
    }

    /**
     * is_select is kept on the client only: the coupon chosen for the order.
     */
    public static class CanUseBean implements Serializable {
        private String id;
        private String name;
        private double amount;
        private double min_point;
        private String use_type_value;
        /**
         * This type uses start_time and end_time, not the valid_ prefixed names of CanReceiveBean.
         */
        private String start_time;
        private String end_time;
        /**
         * This field is absent from the response, so it is false on every fresh parse. It does
         * survive Java serialization.
         */
        private boolean is_select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getAmount() {
            return amount;
        }

        public double getMin_point() {
            return min_point;
        }

        public String getUse_type_value() {
            return use_type_value;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public boolean getIs_select() {
            return is_select;
        }

        /**
         * The bean does not clear the other coupons, so keeping at most one coupon chosen across
         * the can_use list is the caller's job.
         */
        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }

    /**
     * not_info lists why the coupon cannot be used here.
     */
    public static class NotUseBean implements Serializable {
        /**
         * Unlike the other two types, this one carries no id.
         */
        private String name;
        private double amount;
        private double min_point;
        private String use_type_value;
        private String start_time;
        private String end_time;
        /**
         * One reason per entry; null if the response omits the list.
         */
        private List<String> not_info;

        public String getName() {
            return name;
        }

        public double getAmount() {
            return amount;
        }

        public double getMin_point() {
            return min_point;
        }

        public String getUse_type_value() {
            return use_type_value;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public List<String> getNot_info() {
            return not_info;
        }
    }
}
