/*
 * Holds a lecturer's profile text, rating fields, a selection flag and course identifiers. Every
 * accessor stores or returns its field as is, except getCourse_id, which falls back to
 * facemanage_id.
 */
package com.baijiayun.sihaigongkao.bean;

import java.io.Serializable;

public class TeacherIntroduceBean implements Serializable{

    /**
     * lecturer_name
     * lecturer_introduction
     * lecturer_image
     * business
     */
    private String lecturer_name;
    private String lecturer_introduction;
    private String lecturer_image;
    private String remarks;
    private String business;
    private String lecturer_id;
    private String course_id;
    /**
     * Because this field is named getData, its getter is named getGetData.
     */
    private String getData;/*获取到的数据*/
    /**
     * It defaults to false. The accessors are isSelected and setSelected, so bean tooling sees the
     * property as selected.
     */
    private boolean isSelected;  /*是否被选中*/
    private double total_score;/*	总评分*/
    private int teacher_score;/*用户给老师评分*/
    private String total_lecturer_comment;/*	老师评价条数*/
    private int user_is_comment;  /*1.是 0.否*/
    /**
     * Like the other int fields, this reads 0 when never set.
     */
    private int history_course;
    //模拟考试时加的跳转标识
    private String facemanage_id;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public void setLecturer_name(String lecturer_name) {
        this.lecturer_name = lecturer_name;
    }

    public String getLecturer_id() {
        return lecturer_id;
    }

    public void setLecturer_id(String lecturer_id) {
        this.lecturer_id = lecturer_id;
    }

    public String getLecturer_introduction() {
        return lecturer_introduction;
    }

    public void setLecturer_introduction(String lecturer_introduction) {
        this.lecturer_introduction = lecturer_introduction;
    }

    public String getLecturer_image() {
        return lecturer_image;
    }

    public void setLecturer_image(String lecturer_image) {
        this.lecturer_image = lecturer_image;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getCourse_id() {
        // Returns course_id unless it is null, and then returns facemanage_id. For example, with
        // course_id null and facemanage_id "12" the result is "12". An empty course_id "" is not
        // null, so it is returned as is, and when both are null the result is null.
        return course_id == null ?  facemanage_id : course_id ;
    }

    /**
     * Passing null here makes getCourse_id return facemanage_id, while getFacemanage_id always
     * returns that field directly.
     */
    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getHistory_course() {
        return history_course;
    }

    public void setHistory_course(int history_course) {
        this.history_course = history_course;
    }

    public String getTotal_lecturer_comment() {
        return total_lecturer_comment;
    }

    public void setTotal_lecturer_comment(String total_lecturer_comment) {
        this.total_lecturer_comment = total_lecturer_comment;
    }

    public double getTotal_score() {
        return total_score;
    }

    public void setTotal_score(double total_score) {
        this.total_score = total_score;
    }

    public int getTeacher_score() {
        return teacher_score;
    }

    public void setTeacher_score(int teacher_score) {
        this.teacher_score = teacher_score;
    }

    public int getUser_is_comment() {
        return user_is_comment;
    }

    public void setUser_is_comment(int user_is_comment) {
        this.user_is_comment = user_is_comment;
    }

    public String getGetData() {
        return getData;
    }

    public void setGetData(String getData) {
        this.getData = getData;
    }

    public String getFacemanage_id() {
        return facemanage_id;
    }

    public void setFacemanage_id(String facemanage_id) {
        this.facemanage_id = facemanage_id;
    }
}
