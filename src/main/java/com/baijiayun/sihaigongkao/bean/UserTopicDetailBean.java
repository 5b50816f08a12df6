/*
 * Holds one post: its author, date, content, images string and comment count, plus three flags for
 * whether the viewer follows the author, likes the post and has collected it. Only those three
 * flags have setters, so they are the only fields that can change after parsing.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * One community post with what the signed-in user did with it.
 */
public class UserTopicDetailBean {
    private String user_id;
    private String avatar;
    private String user_nicename;
    private String post_date;
    private String post_content;
    private String smeta;
    /**
     * The comment count comes as a string, not a number.
     */
    private String post_comment;
    private boolean is_focus;
    private boolean is_like;
    private boolean is_collect;
    /**
     * Uses this file's own TopicIdArrBean, a separate type from the one nested in
     * UserTopicListBean.CourseListBean even though the fields match.
     */
    private List<TopicIdArrBean> topic_id_arr;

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

    public boolean getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public boolean getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public List<TopicIdArrBean> getTopic_id_arr() {
        return topic_id_arr;
    }

    /**
     * A topic the post is in.
     */
    public static class TopicIdArrBean {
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
