/*
 * Holds answer data for a report: a question type and id, a report id, report times, surplus time,
 * a question_type string, a single user_answer string, and a list of UserAnswerData entries. Every
 * field has a plain getter and setter with no checks, so the caller decides which fields to fill
 * and in what order.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc: 用户答案的实体
 */

public class UserAnswerBean implements Serializable {
    /**
     * ques_type and question_type are separate fields with no link between them; setting one
     * leaves the other unchanged.
     */
    private String ques_type;
    private String ques_id;
    private String report_id;
    /**
     * The report times and report_time_long are Strings while time_long is an int, so the two
     * durations are stored and read in different forms.
     */
    private String report_time;
    private String report_sub_time;
    private String report_time_long;
    /**
     * The question count is held as a String under this name, so numeric use needs parsing.
     */
    private String nestion_number;
    /**
     * surplus_time is a String, so any countdown arithmetic must parse it first; it stays null
     * until set.
     */
    private String surplus_time;
    private int time_long;
    private String question_type;
    /**
     * This list is null until set; each entry is a UserAnswerData with its own ques_id and
     * user_answer.
     */
    private List<UserAnswerData> answer_data;

    public String getQues_type() {
        return ques_type;
    }

    public void setQues_type(String ques_type) {
        this.ques_type = ques_type;
    }

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public List<UserAnswerData> getAnswer_data() {
        return answer_data;
    }

    public void setAnswer_data(List<UserAnswerData> answer_data) {
        this.answer_data = answer_data;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    /**
     * This field is declared after its accessors, which Java allows; it is one string for the
     * whole object, separate from the user_answer held in each UserAnswerData entry.
     */
    private String user_answer;

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getReport_sub_time() {
        return report_sub_time;
    }

    public void setReport_sub_time(String report_sub_time) {
        this.report_sub_time = report_sub_time;
    }

    public String getReport_time_long() {
        return report_time_long;
    }

    public void setReport_time_long(String report_time_long) {
        this.report_time_long = report_time_long;
    }

    public String getNestion_number() {
        return nestion_number;
    }

    public void setNestion_number(String nestion_number) {
        this.nestion_number = nestion_number;
    }

    public String getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(String surplus_time) {
        this.surplus_time = surplus_time;
    }

    public int getTime_long() {
        return time_long;
    }

    public void setTime_long(int time_long) {
        this.time_long = time_long;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }
}
