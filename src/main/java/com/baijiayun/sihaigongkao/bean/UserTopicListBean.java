/*
 * Holds one page of community posts: a count and a list of CourseListBean rows. Each row carries
 * its author, content, images string, comment and like counts as strings, and the viewer's follow
 * and like flags. Only post_like, is_focus and is_like have setters, so those are the only fields
 * a row can change after parsing.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * A page of community posts: from followed users or from the circle.
 */
public class UserTopicListBean {
    /**
     * The count arrives as a string.
     */
    private String count;
    private List<CourseListBean> course_list;

    public String getCount() {
        return count;
    }

    public List<CourseListBean> getCourse_list() {
        return course_list;
    }

    /**
     * One post. smeta holds its image urls separated by commas.
     */
    public static class CourseListBean {
        private String id;
        private String user_id;
        private String avatar;
        private String user_nicename;
        private String post_date;
        private String post_content;
        private String smeta;
        private String post_comment;
        /**
         * A string like the other counts, so changing it means passing a new string to
         * setPost_like.
         */
        private String post_like;
        private boolean is_focus;
        private boolean is_like;
        private List<TopicIdArrBean> topic_id_arr;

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

        public void setPost_like(String post_like) {
            this.post_like = post_like;
        }

        /**
         * isIs_focus and getIs_focus both return the same field.
         */
        public boolean isIs_focus() {
            return is_focus;
        }

        public boolean getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(boolean is_focus) {
            this.is_focus = is_focus;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public List<TopicIdArrBean> getTopic_id_arr() {
            return topic_id_arr;
        }

        /**
         * A topic the post is in.
         */
        public static class TopicIdArrBean {
            /**
             * A separate type from UserTopicDetailBean.TopicIdArrBean despite the same fields, so
             * the two can't be used in place of each other.
             */
            private String topic_id;
            private String topic_title;

            public String getTopic_id() {
                return topic_id;
            }

            public String getTopic_title() {
                return topic_title;
            }
        }
    }
}
