/*
 * Bean for the start page's server texts: data holds an update_time string and a list of id/value
 * pairs, filled from JSON by field name since there are no setters.
 */
package com.bralabex.wheateandtest.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Server texts of the start page, changed since last_update_time.
 */
public class StartPageLanguage extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String update_time;
        /**
         * May be null or empty when nothing was sent, so check it before looping.
         */
        private List<LanguageBean> language;

        public String getUpdate_time() {
            return update_time;
        }

        public List<LanguageBean> getLanguage() {
            return language;
        }

        /**
         * One server text: its key and its value.
         */
        public static class LanguageBean implements Serializable {
            private String id;
            private String value;

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
