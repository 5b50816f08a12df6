/*
 * Holds one answer option of a question: its answer text and content, three int flags for right,
 * checked and long-checked state, and the testId of the question it belongs to. Only plain getters
 * and setters are offered, with no checks, so callers read and write every field directly.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * @desc: 选项
 */

public class OptionBean implements Serializable {
    private String answer;
    private String content;
    /**
     * These flags are ints, not booleans, and no range is enforced here; a field that was never
     * set reads as 0.
     */
    private int is_right;
    private int is_check;
    private int is_long_check;
    private String testId;

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_right() {
        return is_right;
    }

    public void setIs_right(int is_right) {
        this.is_right = is_right;
    }

    public String getAnswer() {
        return answer;
    }

    public String getContent() {
        return content;
    }

    public int getIs_check() {
        return is_check;
    }

    public int getIs_long_check() {
        return is_long_check;
    }

    public void setIs_long_check(int is_long_check) {
        this.is_long_check = is_long_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    /**
     * Builds the string from testId, answer, content and is_check only; is_right and is_long_check
     * are not included.
     */
    @Override
    public String toString() {
        return "OptionBean{" +
                "testId='" + testId + '\'' +
                ", answer='" + answer + '\'' +
                ", content='" + content + '\'' +
                ", is_check=" + is_check +
                '}';
    }
}
