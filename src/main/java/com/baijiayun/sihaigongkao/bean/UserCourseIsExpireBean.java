package com.baijiayun.sihaigongkao.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Whether the user's access to a course has run out. is_expire is 1 once it has. Also kept in
 * the local database, one row per course, so the download pages know it before the server
 * answers.
 */
@Entity(tableName = "user_course_expire")
public class UserCourseIsExpireBean {
    @PrimaryKey
    @NonNull
    private String course_id = "";
    private String course_name;
    private int is_expire;
    private String expire_name;

    @NonNull
    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(@NonNull String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(int is_expire) {
        this.is_expire = is_expire;
    }

    public String getExpire_name() {
        return expire_name;
    }

    public void setExpire_name(String expire_name) {
        this.expire_name = expire_name;
    }
}
