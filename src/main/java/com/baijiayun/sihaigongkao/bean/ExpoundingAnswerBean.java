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
     * Same shape as the note of an essay exam.
     */
    public static class DataBean extends ExpoundingExamNoteBean {
    }
}
