/*
 * Stand-in for the maker's player UI SDK: posted on EventBus when a player screen closes, with the
 * course it belongs to and how far it was watched (seconds).
 */
package com.baijiayun.videoplayer.ui.event;

public class BJYPBExitEvent {
    private final String course_id;
    private final String course_type;
    private final String chapter_id;
    private final long watch_time;
    private final long total_time;

    public BJYPBExitEvent(String course_id, String course_type, String chapter_id, long watch_time, long total_time) {
        this.course_id = course_id;
        this.course_type = course_type;
        this.chapter_id = chapter_id;
        this.watch_time = watch_time;
        this.total_time = total_time;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public long getWatch_time() {
        return watch_time;
    }

    public long getTotal_time() {
        return total_time;
    }
}
