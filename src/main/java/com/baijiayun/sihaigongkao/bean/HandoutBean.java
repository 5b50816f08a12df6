/*
 * Holds one handout record as seven String fields with plain getters and setters, and can pass
 * through Java serialization because it implements Serializable.
 */
package com.baijiayun.sihaigongkao.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a field makes copies serialized before the change fail to read back.
 */
public class HandoutBean implements Serializable {

    private String data_name;
    private String data_path;
    private String data_id;
    private String upload_time;
    private String course_id;
    private String course_cover;
    /**
     * is_free is kept as text, not a boolean, so callers compare string values; the setter stores
     * whatever it gets, null included.
     */
    private String is_free;

    public String getData_name() {
        return data_name;
    }

    public void setData_name(String data_name) {
        this.data_name = data_name;
    }

    public String getData_path() {
        return data_path;
    }

    public void setData_path(String data_path) {
        this.data_path = data_path;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }
}
