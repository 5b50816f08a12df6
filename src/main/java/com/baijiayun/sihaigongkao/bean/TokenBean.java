/*
 * Carries an upload token read from the reply's data object; getData() is null when the reply has
 * no data.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

/**
 * Upload token for the image store.
 */
public class TokenBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uptoken;

        public String getUptoken() {
            return uptoken;
        }
    }
}
