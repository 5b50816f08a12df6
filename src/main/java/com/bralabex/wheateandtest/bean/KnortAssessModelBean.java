/*
 * Mutable holder for one module's scoring row: a module name, a page number, a question number,
 * two score strings, a sum, a type and a single userAnswerReport. Unlike KnortAssessModelQuestion,
 * it does not implement Serializable, so it cannot be written with Java serialization or passed
 * where a Serializable is required.
 */
package com.bralabex.wheateandtest.bean;

public class KnortAssessModelBean {

    private String module_name;
    private int page_number;
    
    private String question_number;
    private String d_score;
    private int sum;
    private String type;
    private String z_score;
    /**
     * Holds one answer record, whereas KnortAssessModelQuestion.ques_data holds a list of them;
     * the value is an inner-class instance tied to some ComPetentBean.
     */
    private ComPetentBean.userAnswerReport  userAnswerReport;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public  int getPage_number() {
        return page_number;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public String getZ_score() {
        return z_score;
    }

    public void setZ_score(String z_score) {
        this.z_score = z_score;
    }

    public String getModule_name() {
        return module_name;
    }
    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }
    public String getQuestion_number() {
        return question_number;
    }
    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }
    public String getD_score() {
        return d_score;
    }
    public void setD_score(String d_score) {
        this.d_score = d_score;
    }
    public int getSum() {
        return sum;
    }
    public void setSum(int sum) {
        this.sum = sum;
    }

    public ComPetentBean.userAnswerReport getUserAnswerReport() {
        return userAnswerReport;
    }

    public void setUserAnswerReport(ComPetentBean.userAnswerReport userAnswerReport) {
        this.userAnswerReport = userAnswerReport;
    }
}
