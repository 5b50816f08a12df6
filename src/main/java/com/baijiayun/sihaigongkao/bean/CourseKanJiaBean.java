package com.baijiayun.sihaigongkao.bean;

/**
 * The bargain page opened for a course.
 */
public class CourseKanJiaBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
