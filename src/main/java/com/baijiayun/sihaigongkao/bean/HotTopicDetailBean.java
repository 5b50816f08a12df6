/*
 * Holds a topic's header and one page of its posts. TopicInfoBean is read-only. Each ListBean post
 * has setters for its like count, like state and follow state, so the client can update a post in
 * place after the user acts on it.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * A topic with a page of its posts. count is the total number of posts.
 */
public class HotTopicDetailBean {
    private TopicInfoBean topic_info;
    /**
     * Total posts as a string, apart from list.size(), which counts only this page.
     */
    private String count;
    private List<ListBean> list;

    public TopicInfoBean getTopic_info() {
        return topic_info;
    }

    public String getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class TopicInfoBean {
        private String topic_title;
        private String topic_content;
        private String topic_cover;
        private String view_count;

        public String getTopic_title() {
            return topic_title;
        }

        public String getTopic_content() {
            return topic_content;
        }

        public String getTopic_cover() {
            return topic_cover;
        }

        public String getView_count() {
            return view_count;
        }
    }

    /**
     * One post. smeta holds its image urls separated by commas.
     */
    public static class ListBean {
        private String id;
        private String user_id;
        private String avatar;
        private String user_nicename;
        private String post_date;
        private String post_content;
        /**
         * Split on commas to get the urls, so "a.jpg,b.jpg" yields two; check for null or empty
         * first.
         */
        private String smeta;
        private String post_comment;
        /**
         * Like count as a string. A change to is_like must be matched by setPost_like with the new
         * count, for example "7" to "8".
         */
        private String post_like;
        /**
         * True when the post is the user's own; it has no setter.
         */
        private boolean is_myself;
        private boolean is_focus_author;
        private boolean is_like;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public String getPost_date() {
            return post_date;
        }

        public String getPost_content() {
            return post_content;
        }

        public String getSmeta() {
            return smeta;
        }

        public String getPost_comment() {
            return post_comment;
        }

        public String getPost_like() {
            return post_like;
        }

        /**
         * Takes the new count as a string, so the caller does the arithmetic.
         */
        public void setPost_like(String post_like) {
            this.post_like = post_like;
        }

        public boolean isIs_myself() {
            return is_myself;
        }

        public boolean isIs_focus_author() {
            return is_focus_author;
        }

        /**
         * Changes only this post's flag. Other posts by the same author in the list keep their old
         * value unless they are updated too.
         */
        public void setIs_focus_author(boolean is_focus_author) {
            this.is_focus_author = is_focus_author;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }
    }
}
