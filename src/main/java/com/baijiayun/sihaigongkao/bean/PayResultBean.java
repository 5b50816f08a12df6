package com.baijiayun.sihaigongkao.bean;

/**
 * What to show once an order is paid: the bought course and the WeChat group to join.
 */
public class PayResultBean {
    private String course_id;
    private String course_name;
    private String course_type;
    private String explain_tag;
    private String qrcode_explain_tag;
    private String wechat_code;
    private String wechat_image;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getExplain_tag() {
        return explain_tag;
    }

    public String getQrcode_explain_tag() {
        return qrcode_explain_tag;
    }

    public String getWechat_code() {
        return wechat_code;
    }

    public String getWechat_image() {
        return wechat_image;
    }
}
