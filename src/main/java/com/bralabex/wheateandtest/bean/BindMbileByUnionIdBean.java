/*
 * Holds a boolean bind flag, false until set, together with a LoginData value that stays null
 * until setUser_info is called.
 */
package com.bralabex.wheateandtest.bean;

public class BindMbileByUnionIdBean {
    private boolean has_bind;
    private LoginData user_info;

    public boolean isHas_bind() {
        return has_bind;
    }

    public void setHas_bind(boolean has_bind) {
        this.has_bind = has_bind;
    }

    public LoginData getUser_info() {
        return user_info;
    }

    public void setUser_info(LoginData user_info) {
        this.user_info = user_info;
    }
}
