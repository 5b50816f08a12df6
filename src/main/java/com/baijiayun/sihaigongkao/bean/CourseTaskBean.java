package com.baijiayun.sihaigongkao.bean;

/**
 * A homework of a course. has_submit and is_expire are 1 for yes; work_type 2 is marked with a tag.
 */
public class CourseTaskBean {
    private String id;
    private String title;
    private String start_time;
    private String end_time;
    private int has_submit;
    private int is_expire;
    private int work_type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getHas_submit() {
        return has_submit;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public int getWork_type() {
        return work_type;
    }
}
