/*
 * Carries course, chapter and section details stored as JSON in a download task's extra info, and
 * is parsed back from that JSON when download lists are built. Chapter and section numbers set the
 * order of those lists, and isExpire sits outside the main constructor.
 */
package com.baijiayun.sihaigongkao.bjy;

public class BJYExtraInfoBean {
    private String course_name;
    private String course_id;
    private String course_img_url;
    private String chapter_name;
    /**
     * Sort key; together with section_number it orders downloads within a course.
     */
    private int chapter_number;
    private String section_name;
    private int section_number;
    private String video_type;

    /**
     * Not set by the full constructor, so it stays 0 unless setIsExpire is called or the parsed
     * JSON holds it.
     */
    private int isExpire;
    /**
     * Empty constructor that Gson-style parsing can use to build an instance before filling
     * fields.
     */
    public BJYExtraInfoBean() {
    }

    public BJYExtraInfoBean(String course_name, String course_id, String course_img_url, String chapter_name, int chapter_number, String section_name, int section_number, String video_type) {
        this.course_name = course_name;
        this.course_id = course_id;
        this.course_img_url = course_img_url;
        this.chapter_name = chapter_name;
        this.chapter_number = chapter_number;
        this.section_name = section_name;
        this.section_number = section_number;
        this.video_type = video_type;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_img_url() {
        return course_img_url;
    }

    public void setCourse_img_url(String course_img_url) {
        this.course_img_url = course_img_url;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getChapter_number() {
        return chapter_number;
    }

    public void setChapter_number(int chapter_number) {
        this.chapter_number = chapter_number;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public int getSection_number() {
        return section_number;
    }

    public void setSection_number(int section_number) {
        this.section_number = section_number;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }
}
