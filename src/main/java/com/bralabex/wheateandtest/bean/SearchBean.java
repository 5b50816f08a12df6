/*
 * Bean for a question search answer: BaseBean's fields plus one data object with the matched
 * words, a total and the listed questions. No field has a setter, so values arrive only through a
 * deserializer that fills fields by their names.
 */
package com.bralabex.wheateandtest.bean;

import java.util.List;
import java.io.Serializable;

/**
 * One page of question search results.
 */
public class SearchBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The words the search matched, to highlight.
         */
        private List<String> ik;
        /**
         * Read as sent; nothing here ties it to the size of lists.
         */
        private int total;
        private List<ListsBean> lists;

        public List<String> getIk() {
            return ik;
        }

        public int getTotal() {
            return total;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * One found question: its id, model, source and stem, all kept as the strings sent.
         */
        public static class ListsBean implements Serializable {
            private String ques_id;
            private String ques_model;
            private String ques_source;
            private String ques_stem;

            public String getQues_id() {
                return ques_id;
            }

            public String getQues_model() {
                return ques_model;
            }

            public String getQues_source() {
                return ques_source;
            }

            public String getQues_stem() {
                return ques_stem;
            }
        }
    }
}
