/*
 * Holds a community user's id, nickname and avatar as read-only strings, with no setters.
 */
package com.baijiayun.sihaigongkao.bean.wb;

public class WbUserInfoBean {
    private String user_id;
    private String user_nicename;
    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public String getAvatar() {
        return avatar;
    }
}
