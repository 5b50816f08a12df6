/*
 * Holds one question as the exam endpoints return it: stem, options, answers, analysis, video and
 * note data, source details, favourite and mark flags, timing, and the ids that tie it to a paper,
 * a module and knowledge points. A question may carry child questions of this same type, so a list
 * can nest to any depth. It always reports ITEM_TYPE_QUES to the multi-item list. Whether material
 * shows comes from the mutable showMaterial field rather than from a constant, so it can differ
 * from one question to the next.
 */
package com.baijiayun.sihaigongkao.exercise.bean;

import com.google.gson.annotations.SerializedName;
import com.bralabex.wheateandtest.bean.QuestionNotes;

import java.util.List;

public class ExamQuesBean implements ExamQuestionType {
    private String question_source;// 题目来源
    private String question_area;// 题目地区
    private String question_year;// 题目年份
    private String question_tihao;// 题目题号
    private String question_type;
    /**
     * Flags are stored as int, not boolean; a key missing from the data leaves 0.
     */
    private int is_mark;
    /**
     * The user's answer is kept as one raw string, with no parsing in this class.
     */
    private String user_selected;

    private String knows_id;
    private String ques_id;
    private int is_favorites;
    /**
     * qunestion_number and ques_num are separate strings; neither is derived from the other here.
     */
    private String qunestion_number;
    private String ques_num;
    /**
     * time_long and report_time_long are two independent ints with separate setters; nothing here
     * sums or converts them.
     */
    private int time_long;
    private int report_time_long;
    private String ques_count;
    /**
     * ques_type is distinct from question_type above; each has its own accessors.
     */
    private String ques_type;
    private String r_name;

    /**
     * This is null, not empty, when no options were set, so code that iterates it needs a null
     * check.
     */
    private List<ExamOptionBean> option;
    private String ques_stem;
    private String correct;
    private String analysis;
    private String ques_header_id;
    /**
     * The video address, comment count and average score are all strings, so any numeric use needs
     * parsing by the caller.
     */
    private String video_address;
    private String video_comment_num;
    private String video_comment_avg_score;
    private String video_id;
    /**
     * Each child has its own child field, so code walking the tree must recurse and stop on a null
     * or empty list.
     */
    private List<ExamQuesBean> child;// 子题

    /**
     * This shares its name with the field on ExamPapersBean, but the two are stored independently.
     */
    private String last_write_ques_id;

    private List<String> knows_name;
    /**
     * abstract is a Java keyword, so the field takes another name and Gson maps the JSON key
     * abstract onto it; renaming the field keeps the mapping, while dropping the annotation breaks
     * it.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String paperqueid;
    private String paper_id;
    /**
     * paperqueid, paper_id and module_id link the question to its paper and module by string id
     * only.
     */
    private String module_id;

    /**
     * right_answer and correct are two separate strings with no link between them in this class.
     */
    private String right_answer;//答案
    private String ques_model;
    /**
     * This one field backs both isShowMaterial() and the interface method showMaterial(), so a
     * single setter call changes both.
     */
    private boolean showMaterial;
    private String easy_wrong_item;// 常错条目
    /**
     * These three int counters are stored as given; nothing here keeps them consistent with one
     * another.
     */
    private int jiexi_can_read_num;
    private int jiexi_not_read_num;
    private int jiexi_user_select;
    private QuestionNotes question_notes;// 题目笔记

    public String getQues_model() {
        return ques_model;
    }

    public void setQues_model(String ques_model) {
        this.ques_model = ques_model;
    }

    public String getQues_stem() {
        return ques_stem;
    }


    public void setQues_stem(String ques_stem) {
        this.ques_stem = ques_stem;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public String getQues_header_id() {
        return ques_header_id;
    }

    public void setQues_header_id(String ques_header_id) {
        this.ques_header_id = ques_header_id;
    }

    public int getReport_time_long() {
        return report_time_long;
    }

    public void setReport_time_long(int report_time_long) {
        this.report_time_long = report_time_long;
    }

    public int getTime_long() {
        return time_long;
    }

    public void setTime_long(int time_long) {
        this.time_long = time_long;
    }

    public List<ExamOptionBean> getOption() {
        return option;
    }

    public void setOption(List<ExamOptionBean> option) {
        this.option = option;
    }

    public int getIs_favorites() {
        return is_favorites;
    }

    /**
     * Changes only this local flag; the server-side collect is the Model's separate
     * collectQuestion call.
     */
    public void setIs_favorites(int is_favorites) {
        this.is_favorites = is_favorites;
    }

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public String getQunestion_number() {
        return qunestion_number;
    }

    public void setQunestion_number(String qunestion_number) {
        this.qunestion_number = qunestion_number;
    }

    public String getQues_num() {
        return ques_num;
    }

    public void setQues_num(String ques_num) {
        this.ques_num = ques_num;
    }

    public String getQues_count() {
        return ques_count;
    }

    public void setQues_count(String ques_count) {
        this.ques_count = ques_count;
    }

    public String getQues_type() {
        return ques_type;
    }

    public void setQues_type(String ques_type) {
        this.ques_type = ques_type;
    }

    public String getR_name() {
        return r_name;
    }

    public void setR_name(String r_name) {
        this.r_name = r_name;
    }

    public String getPaperqueid() {
        return paperqueid;
    }

    public void setPaperqueid(String paperqueid) {
        this.paperqueid = paperqueid;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getKnows_id() {
        return knows_id;
    }

    public void setKnows_id(String knows_id) {
        this.knows_id = knows_id;
    }

    public String getEasy_wrong_item() {
        return easy_wrong_item;
    }

    public void setEasy_wrong_item(String easy_wrong_item) {
        this.easy_wrong_item = easy_wrong_item;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    /**
     * Returns the live list, so edits through it change this question's children.
     */
    public List<ExamQuesBean> getChild() {
        return child;
    }

    public void setChild(List<ExamQuesBean> child) {
        this.child = child;
    }

    public boolean isShowMaterial() {
        return showMaterial;
    }

    /**
     * Only changes what this item reports on its next call; nothing here notifies a list that
     * shows it.
     */
    public void setShowMaterial(boolean showMaterial) {
        this.showMaterial = showMaterial;
    }

    public String getLast_write_ques_id() {
        return last_write_ques_id;
    }

    public void setLast_write_ques_id(String last_write_ques_id) {
        this.last_write_ques_id = last_write_ques_id;
    }

    public int getIs_mark() {
        return is_mark;
    }

    public void setIs_mark(int is_mark) {
        this.is_mark = is_mark;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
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

    public QuestionNotes getQuestion_notes() {
        return question_notes;
    }

    public void setQuestion_notes(QuestionNotes question_notes) {
        this.question_notes = question_notes;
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

    /**
     * ExamPapersBean and ExamSheetBean return false outright, but this method reads the field, so
     * material can be switched on for each question separately.
     */
    @Override
    public boolean showMaterial() {
        return showMaterial;
    }

    /**
     * Fixed, so every question, parent or child, reports the same item type.
     */
    @Override
    public int getItemType() {
        return ExamQuestionType.ITEM_TYPE_QUES;
    }

    public String getUser_selected() {
        return user_selected;
    }

    public void setUser_selected(String user_selected) {
        this.user_selected = user_selected;
    }

    public String getRight_answer() {
        return right_answer;
    }

    public void setRight_answer(String right_answer) {
        this.right_answer = right_answer;
    }

    /**
     * A list of names, while knows_id is a single string; nothing here pairs them by index.
     */
    public List<String> getKnows_name() {
        return knows_name;
    }

    public void setKnows_name(List<String> knows_name) {
        this.knows_name = knows_name;
    }
}
