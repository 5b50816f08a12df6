/*
 * Holds a list of question records, each with id, creation time, type code and text, stem and
 * source as strings, plus a selection flag.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

public class ExamErrorTimeBean {

    /**
     * Null until setLists is called; the getter returns the stored list itself, so changes through
     * it change this bean.
     */
    private List<Data> lists;

    public List<Data> getLists() {
        return lists;
    }

    public void setLists(List<Data> lists) {
        this.lists = lists;
    }

    /**
     * Static nested, so records can be built without an outer ExamErrorTimeBean.
     */
    public static class Data {
        private String ques_id;
        private String creatime;
        private String ques_model;
        private String ques_stem;
        private String ques_source;
        private String ques_model_text;
        /**
         * Selection state defaults to false and changes only through setSelected; the boolean
         * is/set naming gives bean tools a property named selected while the field is isSelected.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getQues_id() {
            return ques_id;
        }

        public void setQues_id(String ques_id) {
            this.ques_id = ques_id;
        }

        public String getCreatime() {
            return creatime;
        }

        public void setCreatime(String creatime) {
            this.creatime = creatime;
        }

        public String getQues_model() {
            return ques_model;
        }

        public void setQues_model(String ques_model) {
            this.ques_model = ques_model;
        }

        public String getQues_stem() {
            return ques_stem;
        }

        public void setQues_stem(String ques_stem) {
            this.ques_stem = ques_stem;
        }

        public String getQues_source() {
            return ques_source;
        }

        public void setQues_source(String ques_source) {
            this.ques_source = ques_source;
        }

        public String getQues_model_text() {
            return ques_model_text;
        }

        public void setQues_model_text(String ques_model_text) {
            this.ques_model_text = ques_model_text;
        }
    }
}
