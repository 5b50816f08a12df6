/*
 * Holds the parsed form of a JSON response whose data array lists modules, each with its own list
 * of questions. A JSON library such as Gson, whose @SerializedName is used here, fills the fields
 * by reflection, so field names and types decide which keys are read and how, not the accessor
 * names. Data is reached by going from getData() to each DataBean, then to its
 * getModule_question() list, then to each question's getters. The accessors only store and return
 * fields and do no checking, so any level can be null when the response leaves out a key.
 */
package com.bralabex.wheateandtest.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseBean, so any fields declared there are parsed from the same top-level object as
 * data. Java serialization of this object also needs every object reachable from data to be
 * serializable.
 */
public class LnztParseBean extends BaseBean implements Serializable {
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Null when the response has no data key, and an empty list when it sends an empty array, so
     * callers should check both before indexing.
     */
    private List<DataBean> data;

    /**
     * Static nested, so the JSON library can create it without an enclosing LnztParseBean; one
     * instance is built for each element of the data array.
     */
    public static class DataBean implements Serializable {

        /**
         * All module fields are Strings, so a numeric JSON value such as 12 arrives as the text
         * "12" and must be parsed by the caller before any arithmetic.
         */
        private String module_part;
        private String module_id;
        private String module_name;
        private String abbreviations;
        private String bewrite;

        /**
         * Filled only when the module object has a module_question key, because Gson's default
         * matching pairs JSON keys with field names exactly.
         */
        private List<ModuleQuestionBean> module_question;

        public String getModule_part() {
            return module_part;
        }

        public void setModule_part(String module_part) {
            this.module_part = module_part;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public String getAbbreviations() {
            return abbreviations;
        }

        public void setAbbreviations(String abbreviations) {
            this.abbreviations = abbreviations;
        }

        public String getBewrite() {
            return bewrite;
        }

        public void setBewrite(String bewrite) {
            this.bewrite = bewrite;
        }

        public List<ModuleQuestionBean> getModule_question() {
            return module_question;
        }

        public void setModule_question(List<ModuleQuestionBean> module_question) {
            this.module_question = module_question;
        }

    }

    /**
     * Declared without static, so in Java terms each instance belongs to an enclosing
     * LnztParseBean; code outside this class must write outer.new ModuleQuestionBean() to build
     * one by hand.
     */
    public class ModuleQuestionBean implements Serializable {

        private String ques_id;
        private String ques_stem;
        private String ques_type;
        /**
         * abstract is a reserved Java word and cannot name a field, so the annotation reads that
         * JSON key into abstractX, which getAbstractX and setAbstractX reach.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String analysis;
        /**
         * answer_number, is_right_question, ques_num, ques_count, the jiexi_ counts and group are
         * ints, so a missing key leaves 0 and a stored 0 cannot be told apart from an absent
         * value.
         */
        private int answer_number;
        private int is_right_question;
        private List<OptionBean> option;
        private String deflag;
        private int ques_num;

        private int ques_count;
        private String user_selected;
        private String is_favorites;
        private String question_score;
        private String question_number;
        private List<String> knows_name;
        private String correct_rate;
        private String question_area;

        private String right_answer;
        private String question_year;
        private String correct;
        private String difficulty;
        private String question_tihao;
        private String question_source;
        /**
         * Read from the key spelled qunestion_number and kept separate from question_number;
         * setting one leaves the other unchanged.
         */
        private String qunestion_number;
        private String easy_wrong_item;
        private int jiexi_can_read_num;
        private int jiexi_not_read_num;
        private String ques_model;
        private String time_long;
        private String r_name;
        private int jiexi_user_select;
        private String ques_number;
        private String ques_header_id;

        /**
         * The video_ fields are Strings, so a play count or score sent as a JSON number, e.g.
         * 1500, comes back from its getter as "1500".
         */
        private String video_id;
        private String video_address;
        private String video_comment_num;
        private String video_comment_avg_score;

        private String video_play_times;

        private int group;

        public QuestionNotes getQuestion_notes() {
            return question_notes;
        }

        public void setQuestion_notes(QuestionNotes question_notes) {
            this.question_notes = question_notes;
        }

        /**
         * Holds a QuestionNotes object parsed from the question_notes key; it stays null when that
         * key is absent.
         */
        private QuestionNotes question_notes;

        public String getVideo_id() {

            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getVideo_address() {
            return video_address;
        }

        public void setVideo_address(String video_address) {
            this.video_address = video_address;
        }

        public String getVideo_comment_num() {
            return video_comment_num;
        }

        public void setVideo_comment_num(String video_comment_num) {
            this.video_comment_num = video_comment_num;
        }

        public String getVideo_comment_avg_score() {
            return video_comment_avg_score;
        }

        public void setVideo_comment_avg_score(String video_comment_avg_score) {
            this.video_comment_avg_score = video_comment_avg_score;
        }

        public String getQuestion_year() {
            return question_year;
        }

        public void setQuestion_year(String question_year) {
            this.question_year = question_year;
        }

        public String getQuestion_area() {

            return question_area;
        }

        public void setQuestion_area(String question_area) {
            this.question_area = question_area;
        }

        public String getQuestion_tihao() {
            return question_tihao;
        }

        public void setQuestion_tihao(String question_tihao) {
            this.question_tihao = question_tihao;
        }

        public String getQuestion_source() {
            return question_source;
        }

        public void setQuestion_source(String question_source) {
            this.question_source = question_source;
        }

        public int getJiexi_can_read_num() {
            return jiexi_can_read_num;
        }

        public void setJiexi_can_read_num(int jiexi_can_read_num) {
            this.jiexi_can_read_num = jiexi_can_read_num;
        }

        public int getJiexi_not_read_num() {
            return jiexi_not_read_num;
        }

        public void setJiexi_not_read_num(int jiexi_not_read_num) {
            this.jiexi_not_read_num = jiexi_not_read_num;
        }

        public int getJiexi_user_select() {
            return jiexi_user_select;
        }

        public void setJiexi_user_select(int jiexi_user_select) {
            this.jiexi_user_select = jiexi_user_select;
        }

        public String getQues_type() {
            return ques_type;
        }

        public void setQues_type(String ques_type) {
            this.ques_type = ques_type;
        }

        public String getIs_favorites() {
            return is_favorites;
        }

        public void setIs_favorites(String is_favorites) {
            this.is_favorites = is_favorites;
        }

        public int getGroup() {
            return group;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public String getQues_header_id() {
            return ques_header_id;
        }

        public void setQues_header_id(String ques_header_id) {
            this.ques_header_id = ques_header_id;
        }

        /**
         * Each question carries its own module_id, separate from the enclosing DataBean's; nothing
         * here copies one into the other, so it stays null unless the question object has that key
         * or setModule_id is called.
         */
        private String module_id;

        public String getQuestion_score() {
            return question_score;
        }

        public void setQuestion_score(String question_score) {
            this.question_score = question_score;
        }

        public String getQues_stem() {
            return ques_stem;
        }

        public void setQues_stem(String ques_stem) {
            this.ques_stem = ques_stem;
        }

        public String getQues_model() {
            return ques_model;
        }

        public void setQues_model(String ques_model) {
            this.ques_model = ques_model;
        }

        public String getRight_answer() {
            return right_answer;
        }

        public void setRight_answer(String right_answer) {
            this.right_answer = right_answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getQuestion_number() {
            return question_number;
        }

        public void setQuestion_number(String question_number) {
            this.question_number = question_number;
        }

        public String getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(String difficulty) {
            this.difficulty = difficulty;
        }

        public String getDeflag() {
            return deflag;
        }

        public void setDeflag(String deflag) {
            this.deflag = deflag;
        }

        public String getUser_selected() {
            return user_selected;
        }

        public void setUser_selected(String user_selected) {
            this.user_selected = user_selected;
        }

        public String getQunestion_number() {
            return qunestion_number;
        }

        public void setQunestion_number(String qunestion_number) {
            this.qunestion_number = qunestion_number;
        }

        public int getQues_num() {
            return ques_num;
        }

        public void setQues_num(int ques_num) {
            this.ques_num = ques_num;
        }

        public int getQues_count() {
            return ques_count;
        }

        public void setQues_count(int ques_count) {
            this.ques_count = ques_count;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public int getIs_right_question() {
            return is_right_question;
        }

        public void setIs_right_question(int is_right_question) {
            this.is_right_question = is_right_question;
        }

        public int getAnswer_number() {
            return answer_number;
        }

        public void setAnswer_number(int answer_number) {
            this.answer_number = answer_number;
        }

        public String getCorrect_rate() {
            return correct_rate;
        }

        public void setCorrect_rate(String correct_rate) {
            this.correct_rate = correct_rate;
        }

        public String getQues_id() {
            return ques_id;
        }

        public void setQues_id(String ques_id) {
            this.ques_id = ques_id;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing options through the
         * result changes this bean.
         */
        public List<OptionBean> getOption() {
            return option;
        }

        public void setOption(List<OptionBean> option) {
            this.option = option;
        }

        public List<String> getKnows_name() {
            return knows_name;
        }

        public void setKnows_name(List<String> knows_name) {
            this.knows_name = knows_name;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getEasy_wrong_item() {
            return easy_wrong_item;
        }

        public void setEasy_wrong_item(String easy_wrong_item) {
            this.easy_wrong_item = easy_wrong_item;
        }

        public String getQues_number() {
            return ques_number;
        }

        public void setQues_number(String ques_number) {
            this.ques_number = ques_number;
        }

        public String getTime_long() {
            return time_long;
        }

        /**
         * Stores time_long under this method name; Gson writes fields directly and does not call
         * setters, so parsing fills time_long no matter what this setter is called.
         */
        public void setTime_loint(String time_long) {
            this.time_long = time_long;
        }

        public String getR_name() {
            return r_name;
        }

        public void setR_name(String r_name) {
            this.r_name = r_name;
        }

        public String getVideo_play_times() {
            return video_play_times;
        }

        public void setVideo_play_times(String video_play_times) {
            this.video_play_times = video_play_times;
        }
    }
}
