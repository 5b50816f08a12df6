/*
 * Holds the analysis data for a set of questions as a list of ParseData entries. Each entry
 * describes one question: its stem, options, right answer, the user's selection, analysis text,
 * source details, video details, a note and reading counters. The outer class adds only this list
 * to what BaseBean carries. The @SerializedName annotation shows that Gson maps JSON into these
 * fields; unless Gson is set up with another naming policy, every other field takes its JSON key
 * from its own name.
 */
package com.bralabex.wheateandtest.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 解析
 */

public class ParseBean extends BaseBean  implements Serializable{
    /**
     * Stays null until a setter or the deserializer fills it, so callers check for null before
     * looping; an empty list simply yields no entries.
     */
    private List<ParseData>  data;

    public List<ParseData> getData() {
        return data;
    }

    public void setData(List<ParseData> data) {
        this.data = data;
    }

    /**
     * Because the class is static, an entry can be created without a ParseBean instance. Java
     * serialization of an entry also writes its option list and question_notes object, so a
     * non-null question_notes that is not serializable makes writing fail with
     * NotSerializableException.
     */
    public static  class  ParseData implements Serializable {
        /**
         * Model, type, header id and stem are kept as raw Strings; nothing here checks their
         * values or keeps them consistent with one another.
         */
        private String ques_model;
        private String ques_type;
        private String ques_header_id;
        private String  ques_stem;
        /**
         * right_answer and user_selected are separate Strings; nothing here compares them or sets
         * correct from them, so that is left to callers.
         */
        private String right_answer;
        private String analysis;
        /**
         * There are three question-number fields: ques_number and qunestion_number as Strings, and
         * ques_num as an int. None is derived from another, so each must be set on its own.
         */
        private String  ques_number;
        private String deflag;
        private String user_selected;
        private String qunestion_number;
        /**
         * These ints default to 0 when absent from the data, so a 0 cannot be told apart from a
         * missing value.
         */
        private int  ques_num;
        private int ques_count;
        private String ques_id;
        /**
         * Area, year, tihao and source are all Strings, so the year arrives as text and must be
         * parsed before any numeric use.
         */
        private String question_area;
        private String question_year;
        private String question_tihao;
        private String question_source;
        /**
         * group defaults to 0; apart from being printed in toString, it has no logic here.
         */
        private int  group;
        /**
         * Each OptionBean carries its own is_right and is_check ints, so per-option state lives in
         * this list rather than in the entry itself.
         */
        private List<OptionBean> option;
        /**
         * abstract is a reserved word in Java, so no field can take that name; the annotation
         * binds the JSON key abstract to abstractX for both reading and writing.
         */
        @SerializedName("abstract")
        private String abstractX;
        /**
         * is_favorites is a String flag rather than a boolean, and its values are not checked
         * here.
         */
        private String is_favorites;
        /**
         * This list is null until set and is printed through List.toString in toString.
         */
        private List<String> knows_name;
        /**
         * easy_wrong_item, correct, time_long and r_name are plain Strings with no validation.
         */
        private String easy_wrong_item;
        private String correct;
        private String time_long;
        private String r_name;
        /**
         * The video comment count and average score are Strings, so sorting or averaging them
         * needs parsing first, and a null or non-numeric value fails at that step.
         */
        private String video_id;
        private String video_address;
        private String video_comment_num;
        private String video_comment_avg_score;
        //笔记的内容
        private String note_content;
        //笔记
        private QuestionNotes question_notes;

        /**
         * last_read_record and the three jiexi counters default to 0 and have no bounds checks, so
         * negative values pass through unchanged.
         */
        private int last_read_record;
        private int jiexi_can_read_num;
        private int jiexi_not_read_num;
        private int jiexi_user_select;

        public String getQues_number() {
            return ques_number;
        }

        public void setQues_number(String ques_number) {
            this.ques_number = ques_number;
        }

        public int getLast_read_record() {
            return last_read_record;
        }

        public void setLast_read_record(int last_read_record) {
            this.last_read_record = last_read_record;
        }

        public QuestionNotes getQuestion_notes() {
            return question_notes;
        }

        public void setQuestion_notes(QuestionNotes question_notes) {
            this.question_notes = question_notes;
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


        /**
         * Prints the fields from ques_model to knows_name, with ques_number shown without quotes.
         * The time, source, video, note and counter fields are left out.
         */
        @Override
        public String toString() {
            return "ParseData{" +
                    "ques_model='" + ques_model + '\'' +
                    ", ques_type='" + ques_type + '\'' +
                    ", ques_header_id='" + ques_header_id + '\'' +
                    ", ques_stem='" + ques_stem + '\'' +
                    ", right_answer='" + right_answer + '\'' +
                    ", analysis='" + analysis + '\'' +
                    ", ques_number=" + ques_number +
                    ", deflag='" + deflag + '\'' +
                    ", user_selected='" + user_selected + '\'' +
                    ", qunestion_number='" + qunestion_number + '\'' +
                    ", ques_num=" + ques_num +
                    ", ques_count=" + ques_count +
                    ", ques_id='" + ques_id + '\'' +
                    ", group=" + group +
                    ", option=" + option +
                    ", abstractX='" + abstractX + '\'' +
                    ", is_favorites='" + is_favorites + '\'' +
                    ", knows_name=" + knows_name +
                    '}';
        }

        public String getQues_model() {
            return ques_model;
        }

        public void setQues_model(String ques_model) {
            this.ques_model = ques_model;
        }

        public String getQues_type() {
            return ques_type;
        }

        public void setQues_type(String ques_type) {
            this.ques_type = ques_type;
        }

        public String getQues_header_id() {
            return ques_header_id;
        }

        public void setQues_header_id(String ques_header_id) {
            this.ques_header_id = ques_header_id;
        }

        public String getQues_stem() {
            return ques_stem;
        }

        public void setQues_stem(String ques_stem) {
            this.ques_stem = ques_stem;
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

        public String getQues_id() {
            return ques_id;
        }

        public void setQues_id(String ques_id) {
            this.ques_id = ques_id;
        }

        public List<OptionBean> getOption() {
            return option;
        }

        public void setOption(List<OptionBean> option) {
            this.option = option;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public List<String> getKnows_name() {
            return knows_name;
        }

        public void setKnows_name(List<String> knows_name) {
            this.knows_name = knows_name;
        }

        public String getEasy_wrong_item() {
            return easy_wrong_item;
        }

        public void setEasy_wrong_item(String easy_wrong_item) {
            this.easy_wrong_item = easy_wrong_item;
        }

        public String getCorrect()       {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getTime_long() {
            return time_long;
        }

        public void setTime_long(String time_long) {
            this.time_long = time_long;
        }

        public String getR_name() {
            return r_name;
        }

        public void setR_name(String r_name) {
            this.r_name = r_name;
        }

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

        public String getQuestion_year()         {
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

        public String getNote_content() {
            return note_content;
        }

        public void setNote_content(String note_content) {
            this.note_content = note_content;
        }
    }
}
