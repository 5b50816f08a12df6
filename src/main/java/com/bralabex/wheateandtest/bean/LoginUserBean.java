package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * Answer to login, registration, password reset and the other sign-in calls.
 */
public class LoginUserBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * login_data is the signed-in user; code and mobile answer the SMS steps.
     */
    public static class DataBean implements Serializable {
        private String code;
        private String mobile;
        private LoginData login_data;

        public String getCode() {
            return code;
        }

        public String getMobile() {
            return mobile;
        }

        public LoginData getLogin_data() {
            return login_data;
        }
    }
}
