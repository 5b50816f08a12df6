/*
 * Answer to an SMS code request: BaseBean's fields plus a read-only data object with the code and
 * the number it went to.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

public class SmsCodeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The code sent and the mobile it went to.
     */
    public static class DataBean implements Serializable {
        private String code;
        private String mobile;

        public String getCode() {
            return code;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
