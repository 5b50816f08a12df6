/*
 * Reads the filter choices of the past-paper list: a list of AreaBean and a list of year strings,
 * both inside data.
 */
package com.bralabex.wheateandtest.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The areas and years past papers can be filtered by.
 */
public class EssayTestBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<AreaBean> area;
        /**
         * Years arrive as strings and are shown as given.
         */
        private List<String> year;

        public List<AreaBean> getArea() {
            return area;
        }

        public List<String> getYear() {
            return year;
        }
    }
}
