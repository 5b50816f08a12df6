/*
 * Holds a report result: the inherited BaseBean part plus a data field, whose DataBean carries
 * score-analysis series and a list of submitted exam reports. All nested classes are static with
 * plain getters and setters, so values stay as the strings they were set with.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

public class ExpoundingExamMyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * analysis_score and lists are null until set; callers reading data must check data, then
         * each of these, before use.
         */
        private AnalysisScoreBean analysis_score;
        private List<ListsBean> lists;

        public AnalysisScoreBean getAnalysis_score() {
            return analysis_score;
        }

        public void setAnalysis_score(AnalysisScoreBean analysis_score) {
            this.analysis_score = analysis_score;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class AnalysisScoreBean {
            /**
             * t_point and t_time are separate string lists; nothing here keeps their lengths
             * equal, so code pairing them by index must check both sizes first.
             */
            private List<String> t_point;
            private List<String> t_time;

            public List<String> getT_time() {
                return t_time;
            }

            public void setT_time(List<String> t_time) {
                this.t_time = t_time;
            }

            public List<String> getT_point() {
                return t_point;
            }

            public void setT_point(List<String> t_point) {
                this.t_point = t_point;
            }
        }

        public static class ListsBean {

            private String exem_id;
            private String report_name;
            /**
             * my_score and submit_time are strings and must be parsed before numeric or date use.
             */
            private String my_score;
            private String submit_time;

            public String getExem_id() {
                return exem_id;
            }

            public void setExem_id(String exem_id) {
                this.exem_id = exem_id;
            }

            public String getReport_name() {
                return report_name;
            }

            public void setReport_name(String report_name) {
                this.report_name = report_name;
            }

            public String getMy_score() {
                return my_score;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public String getSubmit_time() {
                return submit_time;
            }

            public void setSubmit_time(String submit_time) {
                this.submit_time = submit_time;
            }
        }
    }
}
