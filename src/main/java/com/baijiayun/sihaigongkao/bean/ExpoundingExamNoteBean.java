/*
 * Holds the saved answers to an essay exam as a list, each answer tying a question id to the text
 * written for it.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * Answers saved while writing an essay exam, one per question.
 */
public class ExpoundingExamNoteBean {
    private List<AnswerBean> answer;

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public static class AnswerBean {
        private String ques_id;
        private String writeAnswer;

        public String getQues_id() {
            return ques_id;
        }

        public String getWriteAnswer() {
            return writeAnswer;
        }
    }
}
