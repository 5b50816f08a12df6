/*
 * Wraps one KnortAssessData payload in a BaseBean subclass; the payload gathers a paper's
 * metadata, score figures, a ranking, per-module question groups (KnortAssessModelQuestion), a
 * list of named counts (AnalysisDataBean), a ChildData tree and two series lists. AnalysisDataBean
 * is a static nested class and can be created on its own, but KnortAssessData is a non-static
 * inner class, so it needs an enclosing KnortAssesBean (outer.new KnortAssessData()) and is
 * serialized together with it. Only getters and setters touch the data; nothing here computes or
 * validates a value.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;
import java.util.List;

public class KnortAssesBean extends BaseBean implements Serializable {
    /**
     * Null until setData runs, so every read through getData must handle that case.
     */
    private KnortAssessData data;

    public KnortAssessData getData() {
        return data;
    }

    public void setData(KnortAssessData data) {
        this.data = data;
    }

    /**
     * Being static, it carries no reference to KnortAssesBean and serializes on its own; its count
     * is kept as a String.
     */
    public static class AnalysisDataBean implements Serializable {

        private String name;
        private String count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    /**
     * The numeric fields use mixed types: answer_quantity, average_score, beat and my_ranking are
     * ints; user_score, highest_score and low_score are floats; paper_score, ques_count,
     * right_count and answer_number are strings, so comparing across them needs parsing first.
     */
    public class KnortAssessData implements Serializable {

        private String analysis_titlename;
        private String exame_titlename;
        private String datatime;
        private String paper_name; //试卷名
        private String paper_score; // 试卷分数
        private String answer_number;
        /**
         * Each element is a name/count pair, and nothing ties the length of this list to any other
         * list.
         */
        private List<AnalysisDataBean> analysis_data;
        /**
         * Each element groups answer records under one module; inside toString the elements print
         * as default Object text, because KnortAssessModelQuestion does not override toString.
         */
        private List<KnortAssessModelQuestion> model_question;
        private String right_count;

        /**
         * Builds a debugging string from only some of the fields. It omits both title names,
         * analysis_data, right_count, knows_tree, t_point, t_time, the high and low scores,
         * strong_module, weak_module, my_ranking and question_result. String fields are quoted and
         * numbers are not, so with paper_name "Math" and beat 80 the output contains ",
         * paper_name='Math'" and ", beat=80", and a null string prints as 'null'.
         */
        @Override
        public String toString() {
            return "KnortAssessData{" +
                    "model_question=" + model_question +
                    ", datatime='" + datatime + '\'' +
                    ", paper_name='" + paper_name + '\'' +
                    ", paper_score='" + paper_score + '\'' +
                    ", answer_number='" + answer_number + '\'' +
                    ", answer_quantity=" + answer_quantity +
                    ", average_score=" + average_score +
                    ", beat=" + beat +
                    ", average_time='" + average_time + '\'' +
                    ", ques_count='" + ques_count + '\'' +
                    ", user_score=" + user_score +
                    ", r_time_long='" + r_time_long + '\'' +
                    ", report_id='" + report_id + '\'' +
                    ", paper_id='" + paper_id + '\'' +
                    '}';
        }

        public List<KnortAssessModelQuestion> getModel_question() {
            return model_question;
        }

        public void setModel_question(List<KnortAssessModelQuestion> model_question) {
            this.model_question = model_question;
        }

        public void setDatatime(String datatime) {
            this.datatime = datatime;
        }

        public void setPaper_name(String paper_name) {
            this.paper_name = paper_name;
        }

        public void setPaper_score(String paper_score) {
            this.paper_score = paper_score;
        }

        public void setAnswer_number(String answer_number) {
            this.answer_number = answer_number;
        }

        public void setAnswer_quantity(int answer_quantity) {
            this.answer_quantity = answer_quantity;
        }

        public void setAverage_score(int average_score) {
            this.average_score = average_score;
        }

        public void setBeat(int beat) {
            this.beat = beat;
        }

        public void setAverage_time(String average_time) {
            this.average_time = average_time;
        }

        public void setQues_count(String ques_count) {
            this.ques_count = ques_count;
        }

        public void setUser_score(float user_score) {
            this.user_score = user_score;
        }

        public void setR_time_long(String r_time_long) {
            this.r_time_long = r_time_long;
        }

        public void setReport_id(String report_id) {
            this.report_id = report_id;
        }

        public void setPaper_id(String paper_id) {
            this.paper_id = paper_id;
        }

        public String getDatatime() {
            return datatime;
        }

        public String getPaper_name() {
            return paper_name;
        }

        public String getPaper_score() {
            return paper_score;
        }

        public String getAnswer_number() {
            return answer_number;
        }

        public int getAnswer_quantity() {
            return answer_quantity;
        }

        public int getAverage_score() {
            return average_score;
        }

        public int getBeat() {
            return beat;
        }

        public String getAverage_time() {
            return average_time;
        }

        public String getQues_count() {
            return ques_count;
        }

        public float getUser_score() {
            return user_score;
        }

        public String getR_time_long() {
            return r_time_long;
        }

        public String getReport_id() {
            return report_id;
        }

        public String getPaper_id() {
            return paper_id;
        }

        /**
         * Primitive fields default to 0 or 0.0 until set, so an unset score cannot be told apart
         * from a real zero; the String fields default to null.
         */
        private int answer_quantity;
        private int average_score;
        private int beat;
        private String average_time;
        private String ques_count;
        private float user_score;
        private String r_time_long;
        private String report_id;
        private String paper_id;
        /**
         * Uses the same recursive ChildData node type as CompetentData.knows_tree.
         */
        private List<ChildData> knows_tree;


        public List<ChildData> getKnows_tree() {
            return knows_tree;
        }

        public void setKnows_tree(List<ChildData> knows_tree) {
            this.knows_tree = knows_tree;
        }

        public List<AnalysisDataBean> getAnalysis_data() {
            return analysis_data;
        }

        public void setAnalysis_data(List<AnalysisDataBean> analysis_data) {
            this.analysis_data = analysis_data;
        }

        public String getAnalysis_titlename() {
            return analysis_titlename;
        }

        public void setAnalysis_titlename(String analysis_titlename) {
            this.analysis_titlename = analysis_titlename;
        }

        /**
         * Stored as a list of Integer and a list of String; getT_point and getT_time return the
         * stored lists themselves, so changes a caller makes to them show through this object.
         */
        private List<Integer> t_point;
        private List<String> t_time;


        public List<Integer> getT_point() {
            return t_point;
        }

        public void setT_point(List<Integer> t_point) {
            this.t_point = t_point;
        }

        public List<String> getT_time() {
            return t_time;
        }

        public void setT_time(List<String> t_time) {
            this.t_time = t_time;
        }

        private float highest_score; //最高分

        public float getHighest_score() {
            return highest_score;
        }

        public void setHighest_score(float highest_score) {
            this.highest_score = highest_score;
        }

        public float getLow_score() {
            return low_score;
        }

        public void setLow_score(float low_score) {
            this.low_score = low_score;
        }

        private float low_score; //最低分

        /**
         * Module names are held as plain strings, and nothing here checks them against the module
         * names in model_question.
         */
        private String strong_module;

        public String getStrong_module() {
            return strong_module;
        }

        public void setStrong_module(String strong_module) {
            this.strong_module = strong_module;
        }

        public String getWeak_module() {
            return weak_module;
        }

        public void setWeak_module(String weak_module) {
            this.weak_module = weak_module;
        }

        public int getMy_ranking() {
            return my_ranking;
        }

        public void setMy_ranking(int my_ranking) {
            this.my_ranking = my_ranking;
        }

        public String getQuestion_result() {
            return question_result;
        }

        public void setQuestion_result(String question_result) {
            this.question_result = question_result;
        }

        private String weak_module;
        private int my_ranking;
        /**
         * Kept as a single String; this class does not parse any per-question structure inside it.
         */
        private String question_result;

        public String getRight_count() {
            return right_count;
        }

        public void setRight_count(String right_count) {
            this.right_count = right_count;
        }

        public String getExame_titlename() {
            return exame_titlename;
        }

        public void setExame_titlename(String exame_titlename) {
            this.exame_titlename = exame_titlename;
        }
    }
}
