package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * The scores of one course of a lecturer.
 */
public class TeacherStarBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * star holds the share of each star level, five stars first.
     */
    public static class DataBean {
        private String course_name;
        private double total_score;
        private int comment_count;
        private List<Double> star;

        public String getCourse_name() {
            return course_name;
        }

        public double getTotal_score() {
            return total_score;
        }

        public int getComment_count() {
            return comment_count;
        }

        public List<Double> getStar() {
            return star;
        }
    }
}
