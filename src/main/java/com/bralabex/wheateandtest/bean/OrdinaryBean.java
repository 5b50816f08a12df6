/*
 * Reads a response whose data object carries a single info string, besides BaseBean's code and
 * message.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

public class OrdinaryBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
