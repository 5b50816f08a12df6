/*
 * Records one exchange of points for goods with its goods, cost, status, time and note. When the
 * goods are posted it also carries a postal address and courier details. The class and its nested
 * address are Serializable, so a whole record can be passed with Java serialization.
 */
package com.baijiayun.sihaigongkao.bean;

import java.io.Serializable;

/**
 * One exchange of points for goods. status "1" done, "2" in progress, "3" points returned.
 * is_address "1" means the goods are posted to receive_address.
 */
public class ScorePayHistoryBean implements Serializable {
    private String course_name;
    private String course_img;
    private String score;
    private String status;
    /**
     * Seconds, so multiply by 1000 before using it with millisecond date APIs.
     */
    private long create_time;
    private String remark;
    /**
     * Only when this is "1" are receive_address and the courier fields expected to carry values;
     * compare it with equals, not ==.
     */
    private String is_address;
    /**
     * Courier name and tracking number.
     */
    private String logistics_name;
    private String logistics_code;
    private ReceiveAddressBean receive_address;

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_img() {
        return course_img;
    }

    public String getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getIs_address() {
        return is_address;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public String getLogistics_code() {
        return logistics_code;
    }

    public ReceiveAddressBean getReceive_address() {
        return receive_address;
    }

    /**
     * Recipient name, phone and an address split into province, city, county and detail, to be
     * joined for display.
     */
    public static class ReceiveAddressBean implements Serializable {
        private String name;
        private String phone;
        private String province;
        private String city;
        private String county;
        private String detail;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDetail() {
            return detail;
        }
    }
}
