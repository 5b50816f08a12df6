/*
 * Answer to an avatar upload: BaseBean's fields plus data.avatar, the new avatar's address as a
 * string.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

public class UpdAvatarBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
