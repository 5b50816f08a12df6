package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * The days of the month that have a lesson, as date text.
 */
public class CourseScheduleBean {
    private List<String> schedule;

    public List<String> getSchedule() {
        return schedule;
    }
}
