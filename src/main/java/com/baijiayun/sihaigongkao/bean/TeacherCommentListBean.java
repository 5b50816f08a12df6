/*
 * Wraps a base reply whose data is a page of comments on a lecturer. Each comment carries its
 * author, text, time, star score and like state. Only the like fields can be changed.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * A page of comments on a lecturer. is_like is 1 once the user liked one; point is the star score.
 */
public class TeacherCommentListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String comment_id;
        private String avatar;
        private String user_nicename;
        private String content;
        private String comment_time;
        /**
         * Star score as a string; parse it before drawing stars.
         */
        private String point;
        private int is_like;
        private int likes_num;

        public String getComment_id() {
            return comment_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public String getContent() {
            return content;
        }

        public String getComment_time() {
            return comment_time;
        }

        public String getPoint() {
            return point;
        }

        public int getIs_like() {
            return is_like;
        }

        /**
         * Set together with setLikes_num so that flag and count agree; for example is_like 0 to 1
         * with likes_num 4 to 5.
         */
        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getLikes_num() {
            return likes_num;
        }

        public void setLikes_num(int likes_num) {
            this.likes_num = likes_num;
        }
    }
}
