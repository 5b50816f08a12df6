package com.baijiayun.sihaigongkao.bean.home;

/**
 * An icon of the home page grid; slide_icon_id says what it opens. A non-zero flag marks a
 * slot that keeps its place in the row but is not shown.
 */
public class HomeSlideDataBean {
    private String slide_icon_id;
    private String slide_name;
    private String slide_pic;
    private int flag;

    public String getSlide_icon_id() {
        return slide_icon_id;
    }

    public String getSlide_name() {
        return slide_name;
    }

    public String getSlide_pic() {
        return slide_pic;
    }

    public int getFlag() {
        return flag;
    }
}
