/*
 * Wraps a base reply whose data is a page of mixed items. One TestData type covers articles, posts
 * and essay items, so many fields stay unset for a given item and the caller picks which to read
 * by type. Only the like flag and the two like counts have setters, so a liked item can be updated
 * in place.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * A page of articles, posts or essay items (the same item serves the search and the favourites).
 */
public class TestDataBean extends BaseBean {
    private List<TestData> data;

    public List<TestData> getData() {
        return data;
    }

    /**
     * type 3 is a community post. is_like is 1 once liked; a post counts likes in post_like, an
     * article in like_count.
     */
    public static class TestData {
        private String id;
        private String b_id;
        private String post_id;
        /**
         * 3 marks a community post; other values are the other kinds of item.
         */
        private int type;
        private int show_type;
        private String term_id;
        private String term_name;
        private String term_image;
        private String user_id;
        /**
         * Both title and post_title are kept, so read the one that the item's kind fills.
         */
        private String title;
        private String post_title;
        private String post_excerpt;
        private String post_content;
        private String post_date;
        private String post_sort;
        private String image;
        private int is_top;
        private int recommended;
        private int post_ip_num;
        private int post_comment;
        /**
         * When it flips, change the count that matches the kind: post_like for type 3, like_count
         * otherwise. For example, is_like 0 to 1 goes with post_like 5 to 6.
         */
        private int is_like;
        private int like_count;
        private int post_like;

        public String getId() {
            return id;
        }

        public String getB_id() {
            return b_id;
        }

        public String getPost_id() {
            return post_id;
        }

        public int getType() {
            return type;
        }

        public int getShow_type() {
            return show_type;
        }

        public String getTerm_id() {
            return term_id;
        }

        public String getTerm_name() {
            return term_name;
        }

        public String getTerm_image() {
            return term_image;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getPost_excerpt() {
            return post_excerpt;
        }

        public String getPost_content() {
            return post_content;
        }

        public String getPost_date() {
            return post_date;
        }

        public String getPost_sort() {
            return post_sort;
        }

        public String getImage() {
            return image;
        }

        public int getIs_top() {
            return is_top;
        }

        public int getRecommended() {
            return recommended;
        }

        public int getPost_ip_num() {
            return post_ip_num;
        }

        public int getPost_comment() {
            return post_comment;
        }

        public int getIs_like() {
            return is_like;
        }

        /**
         * Stores the flag as given; no count changes with it.
         */
        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getPost_like() {
            return post_like;
        }

        /**
         * Holds a post's count; an article's count is in like_count.
         */
        public void setPost_like(int post_like) {
            this.post_like = post_like;
        }
    }
}
