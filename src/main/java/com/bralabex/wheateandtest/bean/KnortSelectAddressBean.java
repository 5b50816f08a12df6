/*
 * Reads the list of exam categories into data; each category carries only an id and a display name
 * as strings.
 */
package com.bralabex.wheateandtest.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The exam categories.
 */
public class KnortSelectAddressBean extends BaseBean {
    private List<KnortSelectAddressData> data;

    public List<KnortSelectAddressData> getData() {
        return data;
    }

    /**
     * An exam category the user can pick.
     */
    public static class KnortSelectAddressData implements Serializable {
        /**
         * exam_id is a string even when it holds digits.
         */
        private String exam_id;
        private String exam_name;

        public String getExam_id() {
            return exam_id;
        }

        public String getExam_name() {
            return exam_name;
        }
    }
}
