/*
 * Read-only parse of one watch history entry. It links a course, chapter and video by their ids,
 * together with how much of the lesson was watched. Every field except the two times is text.
 */
package com.baijiayun.sihaigongkao.bean;

/**
 * One watched lesson. watch_time and total_time are seconds; video_type "1" is a local video,
 * "5" and "6" cloud videos. speed_progress is the watched share as shown.
 */
public class CoursePlayHistoryBean {
    private String course_id;
    private String course_name;
    private String course_type;
    private String type_name;
    private String chapter_id;
    private String section_name;
    private String video_id;
    /**
     * This is a string code, so compare it with equals, as in "5".equals(getVideo_type()).
     */
    private String video_type;
    private String speed_status;
    private String speed_progress;
    /**
     * Both times are int seconds. For example, 90 watched of 600 gives 90 * 100 / 600 = 15
     * percent. Guard against total_time being 0 before dividing.
     */
    private int watch_time;
    private int total_time;
    /**
     * A time string kept exactly as sent.
     */
    private String updatetime;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_type() {
        return video_type;
    }

    public String getSpeed_status() {
        return speed_status;
    }

    public String getSpeed_progress() {
        return speed_progress;
    }

    public int getWatch_time() {
        return watch_time;
    }

    public int getTotal_time() {
        return total_time;
    }

    public String getUpdatetime() {
        return updatetime;
    }
}
