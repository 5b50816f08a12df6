/*
 * A plain holder for one question entry: its module, question model, id, count and answer options,
 * where each option pairs an answer string with an int is_check flag. It does not extend BaseBean
 * or implement Serializable or Parcelable, so as written it cannot be put into an Intent as a
 * Serializable or Parcelable extra.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

public class FastBeginBean {

    private String module_id;
    private String module_name;
    private String ques_model;
    private List<FastBeginOptionBean> option;
    private String ques_id;
    private String ques_num;

    public String getQues_num() {
        return ques_num;
    }

    public void setQues_num(String ques_num) {
        this.ques_num = ques_num;
    }

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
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

    public String getQues_model() {
        return ques_model;
    }

    public void setQues_model(String ques_model) {
        this.ques_model = ques_model;
    }

    public List<FastBeginOptionBean> getOption() {
        return option;
    }

    public void setOption(List<FastBeginOptionBean> option) {
        this.option = option;
    }


    /**
     * A static nested class, so options can be created without an enclosing FastBeginBean.
     * is_check is an int that defaults to 0 when unset.
     */
    public static class FastBeginOptionBean {
        private String answer;
        private int is_check;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }
    }
}
