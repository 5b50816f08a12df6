/*
 * Holds a reply whose data is a list of lessons, each with course and chapter ids, names, a period
 * string and an int status. Every field is read-only once parsed.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * Lessons of the user's courses on one day.
 */
public class UserCourseEntity extends BaseBean {
    private List<UserCourseBean> data;

    public List<UserCourseBean> getData() {
        return data;
    }

    /**
     * status 1 not started, 2 live now, 3 ended.
     */
    public static class UserCourseBean {
        private String course_id;
        private String course_name;
        private String chapter_id;
        private String section_name;
        private String period;
        /**
         * The only int field; when the reply leaves it out it stays 0, which matches none of the
         * listed states.
         */
        private int status;

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getSection_name() {
            return section_name;
        }

        public String getPeriod() {
            return period;
        }

        public int getStatus() {
            return status;
        }
    }
}
