/*
 * Wraps a base reply whose data is a list of past essay exams. Each entry gives the paper id, its
 * names, when it began and its PDF address, all as strings read through getters only.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * Essay mock exams the user took. pdf_address is the paper's PDF, when there is one.
 */
public class ExpoundingExamHistoryBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String paper_id;
        private String paper_name;
        private String exem_name;
        /**
         * A string here, unlike the numeric second counts of the exam being entered, so it is
         * shown as sent or must be parsed first.
         */
        private String begin_time;
        private String pdf_address;

        public String getPaper_id() {
            return paper_id;
        }

        public String getPaper_name() {
            return paper_name;
        }

        public String getExem_name() {
            return exem_name;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getPdf_address() {
            return pdf_address;
        }
    }
}
