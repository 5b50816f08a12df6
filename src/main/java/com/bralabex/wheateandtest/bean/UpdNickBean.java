/*
 * Answer to a nickname change: BaseBean's fields plus data.user_nicename, the nickname the server
 * returns.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

public class UpdNickBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String user_nicename;

        public String getUser_nicename() {
            return user_nicename;
        }
    }
}
