package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * One category of the course list with its courses.
 */
public class CourseListBean {
    private String cateName;
    private List<CourseListItemBean> courseData;

    public String getCateName() {
        return cateName;
    }

    public List<CourseListItemBean> getCourseData() {
        return courseData;
    }
}
