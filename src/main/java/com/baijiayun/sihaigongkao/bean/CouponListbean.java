/*
 * A single coupon as listed to its owner: the value fields shared with the course coupon types,
 * plus a remark and a list of targets. Nothing can change after parsing.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * One of the user's coupons. use_type "1" is any course; otherwise use_type_array names what it
 * applies to.
 */
public class CouponListbean {
    private String name;
    private double amount;
    private double min_point;
    private String remark;
    private String start_time;
    private String end_time;
    /**
     * use_type is a string code, so test it with "1".equals(use_type), never with ==.
     */
    private String use_type;
    private String use_type_value;
    /**
     * Only relevant when use_type is not "1". It is null if the response omits it.
     */
    private List<UseTypeArrayBean> use_type_array;

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public double getMin_point() {
        return min_point;
    }

    public String getRemark() {
        return remark;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getUse_type() {
        return use_type;
    }

    public String getUse_type_value() {
        return use_type_value;
    }

    public List<UseTypeArrayBean> getUse_type_array() {
        return use_type_array;
    }

    /**
     * One target of the coupon: a type code and an id, both as text.
     */
    public static class UseTypeArrayBean {
        private String type;
        private String id;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
