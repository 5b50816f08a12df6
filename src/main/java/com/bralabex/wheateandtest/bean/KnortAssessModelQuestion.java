/*
 * Serializable group of answer records for one module, stored with the module name, a question
 * number, two score strings and an int sum.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;
import java.util.List;

public  class KnortAssessModelQuestion  implements Serializable{

    private String module_name;
    /**
     * Elements are ComPetentBean.userAnswerReport inner-class objects, so serializing this list
     * also writes each element's enclosing ComPetentBean.
     */
    private List<ComPetentBean.userAnswerReport>  ques_data;

    public String getD_score() {
        return d_score;
    }

    public void setD_score(String d_score) {
        this.d_score = d_score;
    }

    public List<ComPetentBean.userAnswerReport> getQues_data() {
        return ques_data;
    }

    public void setQues_data(List<ComPetentBean.userAnswerReport> ques_data) {
        this.ques_data = ques_data;
    }

    /**
     * Its accessors are spelled getZ_scroe and setZ_scroe, so JavaBeans property lookup sees a
     * property named "z_scroe", not "z_score".
     */
    private String z_score;

    public void setZ_scroe(String z_score) {
        this.z_score = z_score;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getZ_scroe() {
        return z_score;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getQuestion_number() {
        return question_number;
    }



    public int getSum() {
        return sum;
    }

    private String d_score;
    private String question_number;
    private int sum;

}
