/*
 * Holds the parsed form of a JSON response whose single data object carries score and comparison
 * values, with nested lists for analysis items and icon entries. A JSON library fills everything
 * by field name, and the accessors only store and return. When the response omits a key, the
 * matching list or String stays null and the matching int stays 0. Numbers come in mixed forms:
 * avg_point, beat, answer_date and answer_sum are ints, while values such as beat_rate, high_score
 * and right_answer_sum are Strings that callers must parse before arithmetic.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike LnztParseBean, data here is a single object, not an array; a JSON array under the data
 * key makes Gson throw a JsonSyntaxException.
 */
public class MultiBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String a_id;

        private int avg_point;
        private int beat;
        private String beat_rate;
        private String examinee_avg;
        private String high_score;
        private String low_score;
        private String advice;
        private String time;
        private String right_answer_sum;
        private String right_rate;
        private int answer_date;

        private int answer_sum;
        private String strengths;
        private String weakness;
        private String analysis_titlename;
        private String my_ranking;

        /**
         * t_time and t_point are filled independently and nothing here keeps them the same length,
         * so code that pairs them by index must check both sizes.
         */
        private List<String> t_time;
        /**
         * Gson turns each JSON number into an Integer; a fractional value such as 7.5 makes
         * parsing fail instead of rounding.
         */
        private List<Integer> t_point;


        /**
         * Its element type is nested in MultiBean rather than in DataBean, so outside code names
         * it MultiBean.Personal_iconEntity.
         */
        private List<Personal_iconEntity> personal_icon;
        private List<AnalysisDataBean> analysis_data;

        public String getA_id() {
            return a_id;
        }

        public void setA_id(String a_id) {
            this.a_id = a_id;
        }

        public int getAvg_point() {
            return avg_point;
        }

        public void setAvg_point(int avg_point) {
            this.avg_point = avg_point;
        }

        public int getAnswer_sum() {
            return answer_sum;
        }

        public void setAnswer_sum(int answer_sum) {
            this.answer_sum = answer_sum;
        }


        public int getBeat() {
            return beat;
        }

        public void setBeat(int beat) {
            this.beat = beat;
        }

        public String getBeat_rate() {
            return beat_rate;
        }

        public void setBeat_rate(String beat_rate) {
            this.beat_rate = beat_rate;
        }

        public String getExaminee_avg() {
            return examinee_avg;
        }

        public void setExaminee_avg(String examinee_avg) {
            this.examinee_avg = examinee_avg;
        }

        public String getHigh_score() {
            return high_score;
        }

        public void setHigh_score(String high_score) {
            this.high_score = high_score;
        }

        public String getLow_score() {
            return low_score;
        }

        public void setLow_score(String low_score) {
            this.low_score = low_score;
        }

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRight_answer_sum() {
            return right_answer_sum;
        }

        public void setRight_answer_sum(String right_answer_sum) {
            this.right_answer_sum = right_answer_sum;
        }

        public String getRight_rate() {
            return right_rate;
        }

        public void setRight_rate(String right_rate) {
            this.right_rate = right_rate;
        }

        public int getAnswer_date() {
            return answer_date;
        }

        public void setAnswer_date(int answer_date) {
            this.answer_date = answer_date;
        }

        public String getStrengths() {
            return strengths;
        }

        public void setStrengths(String strengths) {
            this.strengths = strengths;
        }

        public String getWeakness() {
            return weakness;
        }

        public void setWeakness(String weakness) {
            this.weakness = weakness;
        }

        public String getAnalysis_titlename() {
            return analysis_titlename;
        }

        public void setAnalysis_titlename(String analysis_titlename) {
            this.analysis_titlename = analysis_titlename;
        }

        public String getMy_ranking() {
            return my_ranking;
        }

        public void setMy_ranking(String my_ranking) {
            this.my_ranking = my_ranking;
        }

        public List<String> getT_time() {
            return t_time;
        }

        public void setT_time(List<String> t_time) {
            this.t_time = t_time;
        }

        public List<Integer> getT_point() {
            return t_point;
        }

        public void setT_point(List<Integer> t_point) {
            this.t_point = t_point;
        }

        public List<AnalysisDataBean> getAnalysis_data() {
            return analysis_data;
        }

        public void setAnalysis_data(List<AnalysisDataBean> analysis_data) {
            this.analysis_data = analysis_data;
        }

        public List<Personal_iconEntity> getPersonal_icon() {
            return personal_icon;
        }

        public void setPersonal_icon(List<Personal_iconEntity> personal_icon) {
            this.personal_icon = personal_icon;
        }

        /**
         * count is a String, so a JSON count sent as 12 or as "12" arrives as the text "12" either
         * way.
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
    }

    /**
     * Static nested, so it can be built without a MultiBean. Gson uses the no-arg constructor when
     * one exists, which leaves isHeader false unless the JSON has an isHeader key.
     */
    public static class Personal_iconEntity implements Serializable {

        private String slide_name;
        private String slide_pic;
        private String slide_url;
        private int listorder;
        private String group_name;
        private int slide_id;
        private int slide_type;
        /**
         * Its getter is isHeader() and its setter setHeader(), following the boolean bean
         * convention; Gson ignores both and sets the field directly.
         */
        private boolean isHeader;
        /**
         * For code that builds entries itself, for example to mark one as a header; super() only
         * runs Object's constructor.
         */
        public Personal_iconEntity(boolean isHeader) {
            super();
            this.isHeader = isHeader;
        }

        public Personal_iconEntity() {
        }

        public boolean isHeader() {
            return isHeader;
        }

        public void setHeader(boolean header) {
            isHeader = header;
        }

        /**
         * slide_type, listorder and slide_id are ints, so each is 0 when its key is missing.
         */
        public int getSlide_type() {
            return slide_type;
        }

        public void setSlide_type(int slide_type) {
            this.slide_type = slide_type;
        }

        public void setSlide_name(String slide_name) {
            this.slide_name = slide_name;
        }

        public void setSlide_pic(String slide_pic) {
            this.slide_pic = slide_pic;
        }

        public void setSlide_url(String slide_url) {
            this.slide_url = slide_url;
        }

        public void setListorder(int listorder) {
            this.listorder = listorder;
        }

        public void setSlide_id(int slide_id) {
            this.slide_id = slide_id;
        }

        public String getSlide_name() {
            return slide_name;
        }

        public String getSlide_pic() {
            return slide_pic;
        }

        public String getSlide_url() {
            return slide_url;
        }

        public int getListorder() {
            return listorder;
        }

        public int getSlide_id() {
            return slide_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }
    }


}
