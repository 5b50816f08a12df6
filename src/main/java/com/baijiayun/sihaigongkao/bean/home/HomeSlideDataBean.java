package com.baijiayun.sihaigongkao.bean.home;

/**
 * An icon of the home page grid; slide_icon_id says what it opens.
 */
public class HomeSlideDataBean {
    private String slide_icon_id;
    private String slide_name;
    private String slide_pic;

    public String getSlide_icon_id() {
        return slide_icon_id;
    }

    public String getSlide_name() {
        return slide_name;
    }

    public String getSlide_pic() {
        return slide_pic;
    }
}
