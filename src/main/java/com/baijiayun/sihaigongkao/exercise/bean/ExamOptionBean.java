package com.baijiayun.sihaigongkao.exercise.bean;

/**
 * One option of a question. is_check is 1 when chosen, -1 when struck out; is_right is 1 for
 * the correct option.
 */
public class ExamOptionBean {
    private String answer;
    private String content;
    private int is_check;
    private int is_right;

    public String getAnswer() {
        return answer;
    }

    public String getContent() {
        return content;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public int getIs_right() {
        return is_right;
    }
}
