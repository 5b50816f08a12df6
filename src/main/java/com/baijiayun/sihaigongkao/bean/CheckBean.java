package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

/**
 * Result of the image check; data.label is the verdict handed to the view.
 */
public class CheckBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int label;

        public int getLabel() {
            return label;
        }
    }
}
