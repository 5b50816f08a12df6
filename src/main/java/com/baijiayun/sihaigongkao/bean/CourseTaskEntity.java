/*
 * Holds a task list result: total, unfinished and finished counts as strings plus the task entries
 * in work_list, all behind plain getters and setters.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * @describe: 我的任务
 */
public class CourseTaskEntity {

    /**
     * The three counts are stored as given; nothing keeps count equal to the other two summed or
     * to work_list's size.
     */
    private String count;
    private String not_finish_count;
    private String has_finish_count;
    private List<CourseTaskBean> work_list;

    public String getNot_finish_count() {
        return not_finish_count;
    }

    public void setNot_finish_count(String not_finish_count) {
        this.not_finish_count = not_finish_count;
    }

    public String getHas_finish_count() {
        return has_finish_count;
    }

    public void setHas_finish_count(String has_finish_count) {
        this.has_finish_count = has_finish_count;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<CourseTaskBean> getWork_list() {
        return work_list;
    }

    public void setWork_list(List<CourseTaskBean> work_list) {
        this.work_list = work_list;
    }

}
