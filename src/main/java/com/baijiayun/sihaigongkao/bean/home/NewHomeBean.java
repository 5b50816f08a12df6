/*
 * Models the home-page response: the data wrapper extends the shared BaseBean, and DataBean holds
 * the area id, banner and slide lists, the top-level knowledge-point nodes and the time-range
 * values. Every field is plain storage with a getter and setter, and lists stay null when never
 * set.
 */
package com.baijiayun.sihaigongkao.bean.home;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

public class NewHomeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer NewHomeBean instance.
     */
    public static class DataBean {

        private String area_id;
        private List<HomeBannerBean> banner;
        private List<HomeSlideDataBean> slide_data_new;
        /**
         * Holds only the root nodes; deeper levels hang off each HomeKnowBean's child list.
         */
        private List<HomeKnowBean> know_data;
        /**
         * A list of choices, kept next to the single time_select string.
         */
        private List<String> know_ques_time_select;
        private String time_select;

        public List<HomeBannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<HomeBannerBean> banner) {
            this.banner = banner;
        }

        public List<HomeSlideDataBean> getSlide_data_new() {
            return slide_data_new;
        }

        public void setSlide_data_new(List<HomeSlideDataBean> slide_data_new) {
            this.slide_data_new = slide_data_new;
        }

        public List<HomeKnowBean> getKnow_data() {
            return know_data;
        }

        public void setKnow_data(List<HomeKnowBean> know_data) {
            this.know_data = know_data;
        }

        public List<String> getKnow_ques_time_select() {
            return know_ques_time_select;
        }

        public void setKnow_ques_time_select(List<String> know_ques_time_select) {
            this.know_ques_time_select = know_ques_time_select;
        }

        public String getTime_select() {
            return time_select;
        }

        public void setTime_select(String time_select) {
            this.time_select = time_select;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }
    }
}
