/*
 * Describes one question of a paper or module, adding question, module and display fields to
 * whatever UserAnswerBean supplies. A JSON library fills the fields by name, with one annotated
 * field for the reserved key abstract. The accessors store and return fields unchanged, except
 * getQuestion_id, which falls back to the superclass's getQues_id() when question_id is null.
 */
package com.bralabex.wheateandtest.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * If UserAnswerBean is not itself Serializable, Java serialization skips its fields and rebuilds
 * that part with its no-arg constructor.
 */
public class ModuleQuestion extends UserAnswerBean implements Serializable {

    private String question_id;
    private String paper_id;
    private String module_id;
    private String question_score;
    private String ques_stem;
    private String ques_model;
    private int ques_num;
    private String analysis;
    private String update_date;
    private String question_number;
    private String difficulty;
    private String is_favorites;
    /**
     * ques_count is a String here while ques_num is an int, so a JSON value of 20 is returned as
     * "20" by getQues_count and as 20 by getQues_num.
     */
    private String ques_count;



    private List<OptionBean> option;

    /**
     * A long with no annotation, so it is parsed from a key named baseTime when present and is
     * otherwise 0 until setBaseTime is called.
     */
    private long baseTime;
    private String r_name;

    public String getQues_header_id() {
        return ques_header_id;
    }

    public void setQues_header_id(String ques_header_id) {
        this.ques_header_id = ques_header_id;
    }

    private String ques_header_id;
    private int group;

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getmAbstract() {
        return mAbstract;
    }

    public int getQues_num() {
        return ques_num;
    }

    public void setQues_num(int ques_num) {
        this.ques_num = ques_num;
    }

    public void setmAbstract(String mAbstract) {
        this.mAbstract = mAbstract;
    }

    /**
     * The JSON key abstract is a reserved word in Java, so its value lands in mAbstract, reached
     * through getmAbstract and setmAbstract.
     */
    @SerializedName("abstract")
    private String mAbstract;

    public String getIs_favorites() {
        return is_favorites;
    }

    public void setIs_favorites(String is_favorites) {
        this.is_favorites = is_favorites;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public void setQuestion_score(String question_score) {
        this.question_score = question_score;
    }

    public void setQues_stem(String ques_stem) {
        this.ques_stem = ques_stem;
    }

    public void setQues_model(String ques_model) {
        this.ques_model = ques_model;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getQuestion_id() {
        // Only null triggers the fallback. Example: with question_id null and getQues_id()
        // returning "88", the result is "88"; once question_id is set, the superclass value is
        // ignored.
        return question_id==null?getQues_id():question_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public String getQuestion_score() {
        return question_score;
    }

    public String getQues_stem() {
        return ques_stem;
    }

    public String getQues_model() {
        return ques_model;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public String getQuestion_number() {
        return question_number;
    }

    public String getDifficulty() {
        return difficulty;
    }



    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getBewrite() {
        return bewrite;
    }

    /**
     * Each question carries its own module_name and bewrite; nothing in this class copies them
     * from a module object, so they stay null unless set on the question itself.
     */
    private String module_name;
    private String bewrite;

    public long getBaseTime() {
        return baseTime;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public String getR_name() {
        return r_name;
    }

    public void setR_name(String r_name) {
        this.r_name = r_name;
    }

    public String getQues_count() {
        return ques_count;
    }

    public void setQues_count(String ques_count) {
        this.ques_count = ques_count;
    }

    @Override
    public String toString() {
        // Prints the raw question_id field, so it shows null where getQuestion_id would fall back.
        // Superclass fields and ques_header_id are not included.
        return "ModuleQuestion{" +
                "question_id='" + question_id + '\'' +
                ", paper_id='" + paper_id + '\'' +
                ", module_id='" + module_id + '\'' +
                ", question_score='" + question_score + '\'' +
                ", ques_stem='" + ques_stem + '\'' +
                ", ques_model='" + ques_model + '\'' +
                ", ques_num=" + ques_num +
                ", analysis='" + analysis + '\'' +
                ", update_date='" + update_date + '\'' +
                ", question_number='" + question_number + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", is_favorites='" + is_favorites + '\'' +
                ", ques_count='" + ques_count + '\'' +
                ", option=" + option +
                ", baseTime=" + baseTime +
                ", r_name='" + r_name + '\'' +
                ", group=" + group +
                ", mAbstract='" + mAbstract + '\'' +
                ", module_name='" + module_name + '\'' +
                ", bewrite='" + bewrite + '\'' +
                '}';
    }
}
