/*
 * Describes a submitted test report inside a BaseBean wrapper, whose data field holds one
 * DataBean. DataBean carries report-level figures (total and own score, duration, submit time,
 * participant count, high, low and average scores, beat count and rate, rank) plus a list of
 * per-question entries. Both nested classes are Serializable, and every figure is a String, so
 * callers parse numbers before comparing or computing with them. The classes contain only getters
 * and setters.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ExpoundingReportBean extends BaseBean {

    /**
     * Null until it is set, and getData returns it unchanged, so callers check for null before
     * reading report fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    /**
     * A non-static inner class, so every DataBean belongs to an enclosing ExpoundingReportBean.
     * Code that builds one directly must write report.new DataBean().
     */
    public class DataBean implements Serializable {
        private String id;
        private String report_name;
        private String report_type;
        private String report_type_param;
        /**
         * total_score and my_score are both strings, so a ratio needs both parsed first. For
         * example, "45" over "60" gives 0.75 after Double.parseDouble on each.
         */
        private String total_score;
        private String my_score;
        private String duration;
        private String submit_time;
        private String test_people_num;
        private String test_high_score;
        private String test_low_score;
        private String test_avg_score;
        private String beat_num;
        private String beat_rate;
        private String rank;
        /**
         * May be null or empty. Each element holds one question's figures for this report.
         */
        private List<QuesListInfoBean> ques_list_info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReport_name() {
            return report_name;
        }

        public void setReport_name(String report_name) {
            this.report_name = report_name;
        }

        public String getReport_type() {
            return report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getReport_type_param() {
            return report_type_param;
        }

        public void setReport_type_param(String report_type_param) {
            this.report_type_param = report_type_param;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getMy_score() {
            return my_score;
        }

        public void setMy_score(String my_score) {
            this.my_score = my_score;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
        }

        public String getTest_people_num() {
            return test_people_num;
        }

        public void setTest_people_num(String test_people_num) {
            this.test_people_num = test_people_num;
        }

        public String getTest_high_score() {
            return test_high_score;
        }

        public void setTest_high_score(String test_high_score) {
            this.test_high_score = test_high_score;
        }

        public String getTest_low_score() {
            return test_low_score;
        }

        public void setTest_low_score(String test_low_score) {
            this.test_low_score = test_low_score;
        }

        public String getTest_avg_score() {
            return test_avg_score;
        }

        public void setTest_avg_score(String test_avg_score) {
            this.test_avg_score = test_avg_score;
        }

        public String getBeat_num() {
            return beat_num;
        }

        public void setBeat_num(String beat_num) {
            this.beat_num = beat_num;
        }

        public String getBeat_rate() {
            return beat_rate;
        }

        public void setBeat_rate(String beat_rate) {
            this.beat_rate = beat_rate;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public List<QuesListInfoBean> getQues_list_info() {
            return ques_list_info;
        }

        public void setQues_list_info(List<QuesListInfoBean> ques_list_info) {
            this.ques_list_info = ques_list_info;
        }

        /**
         * Also an inner class, here of DataBean, so building one directly takes data.new
         * QuesListInfoBean().
         */
        public class QuesListInfoBean implements Serializable {

            private String ques_sort;
            private String ques_id;
            private String ques_category;
            /**
             * Per-question counterparts of the report-level figures (total, own, highest and
             * average score), all held as strings.
             */
            private String total_score;
            private String my_score;
            private String test_high_score;
            private String test_avg_score;
            private String is_write;

            public String getQues_sort() {
                return ques_sort;
            }

            public void setQues_sort(String ques_sort) {
                this.ques_sort = ques_sort;
            }

            public String getQues_id() {
                return ques_id;
            }

            public void setQues_id(String ques_id) {
                this.ques_id = ques_id;
            }

            public String getQues_category() {
                return ques_category;
            }

            public void setQues_category(String ques_category) {
                this.ques_category = ques_category;
            }

            public String getTotal_score() {
                return total_score;
            }

            public void setTotal_score(String total_score) {
                this.total_score = total_score;
            }

            public String getMy_score() {
                return my_score;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public String getTest_high_score() {
                return test_high_score;
            }

            public void setTest_high_score(String test_high_score) {
                this.test_high_score = test_high_score;
            }

            public String getTest_avg_score() {
                return test_avg_score;
            }

            public void setTest_avg_score(String test_avg_score) {
                this.test_avg_score = test_avg_score;
            }

            public String getIs_write() {
                return is_write;
            }

            public void setIs_write(String is_write) {
                this.is_write = is_write;
            }
        }
    }
}
