package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * Text read from a photo: one entry per recognised line.
 */
public class OCRBean {
    private boolean success;
    private List<RetBean> ret;

    public boolean isSuccess() {
        return success;
    }

    public List<RetBean> getRet() {
        return ret;
    }

    public static class RetBean {
        private String word;

        public String getWord() {
            return word;
        }
    }
}
