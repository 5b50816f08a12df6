/*
 * Wraps a base reply whose data is one article. It carries the title, date, page url, category
 * name and image, comment count, and the user's favourite and like flags. Only the two flags have
 * setters, so they can follow the user's taps.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

/**
 * One article: its page and what the user did with it. is_fav and is_like are 1 for yes.
 */
public class TestInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String post_title;
        private String post_date;
        /**
         * The article body is not a field here; only this url leads to it.
         */
        private String article_url;
        private String term_name;
        private String term_image;
        private int comm_count;
        private int is_fav;
        private int is_like;

        public String getPost_title() {
            return post_title;
        }

        public String getPost_date() {
            return post_date;
        }

        public String getArticle_url() {
            return article_url;
        }

        public String getTerm_name() {
            return term_name;
        }

        public String getTerm_image() {
            return term_image;
        }

        public int getComm_count() {
            return comm_count;
        }

        public int getIs_fav() {
            return is_fav;
        }

        /**
         * Stores the value as given. Nothing here checks it, so the caller keeps it to 1 or 0.
         */
        public void setIs_fav(int is_fav) {
            this.is_fav = is_fav;
        }

        public int getIs_like() {
            return is_like;
        }

        /**
         * Sets only the flag, since this class keeps no like count.
         */
        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }
    }
}
