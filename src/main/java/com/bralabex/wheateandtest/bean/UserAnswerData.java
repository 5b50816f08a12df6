/*
 * Holds the data for one question in a submission: question id, time taken, the user's answer, a
 * module id, a title, a written answer and an answer string. All are Strings with plain accessors
 * and no checks.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * @desc: 交卷参数的实体Bean
 */

public class UserAnswerData implements Serializable {
    private String ques_id;
    /**
     * time_long is a String here, whereas UserAnswerBean keeps its own time_long as an int, so
     * values moved between them need conversion.
     */
    private String time_long;
    private String user_answer;
    private String module_id;
    private String title;
    /**
     * user_answer, writeAnswer and answer are three independent fields; setting one does not fill
     * or change the others.
     */
    private String writeAnswer;

    private String answer;

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getTime_long() {
        return time_long;
    }

    public void setTime_long(String time_long) {
        this.time_long = time_long;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWriteAnswer() {
        return writeAnswer;
    }

    public void setWriteAnswer(String writeAnswer) {
        this.writeAnswer = writeAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
