package com.baijiayun.sihaigongkao.bean.home;

/**
 * A home page banner. slide_type says what a tap opens: a course (course_id, course_type), a
 * page (slide_url) or a mini program (appletId, applet_params).
 */
public class HomeBannerBean {
    private String slide_pic;
    private String slide_type;
    private String course_id;
    private String course_type;
    private String slide_url;
    private String appletId;
    private String applet_params;

    public String getSlide_pic() {
        return slide_pic;
    }

    public String getSlide_type() {
        return slide_type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getSlide_url() {
        return slide_url;
    }

    public String getAppletId() {
        return appletId;
    }

    public String getApplet_params() {
        return applet_params;
    }
}
