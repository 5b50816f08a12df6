/*
 * Wraps a single CompetentData payload in a BaseBean subclass; the payload holds report counters,
 * timing strings, a list of per-question answer records and a ChildData tree. Both nested classes
 * are non-static inner classes, so each instance must be created from an enclosing ComPetentBean
 * (outer.new CompetentData()), and Java serialization of a payload also writes that enclosing
 * object.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;
import java.util.List;

public class ComPetentBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called, so callers must check it before reading the report.
     */
    private CompetentData data;
    public CompetentData getData() {
        return data;
    }
    public void setData(CompetentData data) {
        this.data = data;
    }

    public class CompetentData implements Serializable{
        private String report_id;
        /**
         * Kept as an int while right_count and answer_count are strings, so the three cannot be
         * summed or compared without first parsing the string ones.
         */
        private int wrong_count;
        private String right_count;
        private String answer_count;
        private String correct_rate;

        public String getCorrect_rate() {
            return correct_rate;
        }

        public void setCorrect_rate(String correct_rate) {
            this.correct_rate = correct_rate;
        }

        public List<userAnswerReport> getUser_answer_report() {
            return user_answer_report;
        }

        public void setUser_answer_report(List<userAnswerReport> user_answer_report) {
            this.user_answer_report = user_answer_report;
        }

        /**
         * Each element is a userAnswerReport, which itself needs an enclosing ComPetentBean
         * instance to be constructed.
         */
        private List<userAnswerReport> user_answer_report;

        public void setReport_id(String report_id) {
            this.report_id = report_id;
        }

        public void setWrong_count(int wrong_count) {
            this.wrong_count = wrong_count;
        }

        public void setRight_count(String right_count) {
            this.right_count = right_count;
        }

        public void setAnswer_count(String answer_count) {
            this.answer_count = answer_count;
        }

        public void setReport_sub_time(String report_sub_time) {
            this.report_sub_time = report_sub_time;
        }

        public void setReport_time_long(String report_time_long) {
            this.report_time_long = report_time_long;
        }

        private String report_sub_time;
        private String report_time_long;

        public String getReport_id() {
            return report_id;
        }

        public int getWrong_count() {
            return wrong_count;
        }

        public String getRight_count() {
            return right_count;
        }

        public String getAnswer_count() {
            return answer_count;
        }

        public String getReport_sub_time() {
            return report_sub_time;
        }

        public String getReport_time_long() {
            return report_time_long;
        }

        /**
         * Uses the same recursive ChildData node type as KnortAssessData.knows_tree, so the same
         * tree-walking code can read either report.
         */
        private List<ChildData> knows_tree;

        public List<ChildData> getKnows_tree() {
            return knows_tree;
        }

        public void setKnows_tree(List<ChildData> knows_tree) {
            this.knows_tree = knows_tree;
        }

        private String report_type;

        public String getReport_type() {
            return report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }
        private String r_name;

        public String getR_name() {
            return r_name;
        }

        public void setR_name(String r_name) {
            this.r_name = r_name;
        }
    }
    /**
     * One answer record; it is also a non-static inner class, so KnortAssessModelQuestion and
     * KnortAssessModelBean refer to it as ComPetentBean.userAnswerReport and each instance is tied
     * to an enclosing ComPetentBean.
     */
    public class userAnswerReport  implements  Serializable{

        /**
         * A String field separate from the int qunestion_number below; the two are stored and set
         * independently, so updating one leaves the other unchanged.
         */
        private String question_number;
        private String  ques_id;
        private int qunestion_number;
        /**
         * An int that stays 0 until setIs_right is called.
         */
        private int is_right;

        public String getQuestion_number() {
            return question_number;
        }

        public void setQuestion_number(String question_number) {
            this.question_number = question_number;
        }

        public String getQues_id() {
            return ques_id;
        }

        public void setQues_id(String ques_id) {
            this.ques_id = ques_id;
        }

        public void setQunestion_number(int qunestion_number) {
            this.qunestion_number = qunestion_number;
        }
        public void setIs_right(int is_right) {
            this.is_right = is_right;
        }
        public int getQunestion_number() {
            return qunestion_number;
        }

        public int getIs_right() {
            return is_right;
        }



    }

}
