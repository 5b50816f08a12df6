/*
 * Groups history entries under one nav type and name. The list stays in response order and is null
 * if the response omits it.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * The play history of one group (nav) of courses.
 */
public class CoursePlayHistoryParentBean {
    private String nav_type;
    private String nav_name;
    private List<CoursePlayHistoryBean> play_history;

    public String getNav_type() {
        return nav_type;
    }

    public String getNav_name() {
        return nav_name;
    }

    public List<CoursePlayHistoryBean> getPlay_history() {
        return play_history;
    }
}
