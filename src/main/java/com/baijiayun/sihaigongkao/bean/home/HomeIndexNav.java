package com.baijiayun.sihaigongkao.bean.home;

/**
 * A tab of the home page.
 */
public class HomeIndexNav {
    private String nav_id;
    private String label;

    public String getNav_id() {
        return nav_id;
    }

    public String getLabel() {
        return label;
    }
}
