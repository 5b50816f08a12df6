/*
 * Holds one page of search results for essay questions: a total count and the questions found,
 * each with id, content, year and area as strings.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * Essay questions found by a search.
 */
public class SearchExamExpoundingBean {
    /**
     * Counts all matches, not only this page; compare it with lists.size() to page.
     */
    private int total;
    private List<ListsBean> lists;

    public int getTotal() {
        return total;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String ques_id;
        private String ques_content;
        private String year;
        private String area;

        public String getQues_id() {
            return ques_id;
        }

        public String getQues_content() {
            return ques_content;
        }

        public String getYear() {
            return year;
        }

        public String getArea() {
            return area;
        }
    }
}
