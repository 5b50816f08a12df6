package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

/**
 * Answers saved earlier for an essay paper.
 */
public class ExpoundingAnswerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The answers, as in the note of an essay exam, and the time already spent.
     */
    public static class DataBean extends ExpoundingExamNoteBean {
        private String duration;

        public String getDuration() {
            return duration;
        }
    }
}
