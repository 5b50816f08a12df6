/*
 * Wraps a base reply whose data is a list of a lecturer's past courses. Each course gives its
 * identity and text, its scores and the number of comments behind them.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * Courses a lecturer has taught, with their scores.
 */
public class HistoryCourseBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String course_id;
        private String course_type;
        private String course_name;
        private String course_info;
        /**
         * teacher_score is a whole number while total_score is a double, so the overall score can
         * carry decimals such as 4.5.
         */
        private int teacher_score;
        private double total_score;
        private int comment_count;

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_type() {
            return course_type;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_info() {
            return course_info;
        }

        public int getTeacher_score() {
            return teacher_score;
        }

        public double getTotal_score() {
            return total_score;
        }

        public int getComment_count() {
            return comment_count;
        }
    }
}
