/*
 * Deserialized list of comment records, each a flat DataBean that may nest the reply it answers.
 * The records are Serializable, so a record can be stored or passed by value. Only the like count
 * and like flag can change after parsing.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of comments on an article or post, or their replies. The same type is the reply to
 * publishing a comment.
 */
public class ArticleCommentListBean extends BaseBean {
    /**
     * Null when the reply carries no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment or one reply. The flags (isAdminReplies, myComment, myReplay, likeType) are 1 for
     * yes. A reply carries replyId and, when it answers another reply, myReplayInfo.
     */
    public static class DataBean implements Serializable {
        /**
         * Ids are text here, while replyId below is an int.
         */
        private String commId;
        private String articleId;
        private String avatar;
        private String user_nicename;
        private String createTime;
        private String commContent;
        /**
         * Count of replies under this comment, as sent; nothing here recounts it.
         */
        private int replyNum;
        private int likeNum;
        /**
         * likeType is the 1-for-yes flag and likeNum the count. Their setters let a shown row
         * follow a like toggle, for example likeType 0 to 1 and likeNum 2 to 3.
         */
        private int likeType;
        private int isAdminReplies;
        private int myComment;
        /**
         * Because this is an int, a record with no reply id reads 0.
         */
        private int replyId;
        private String replyContent;
        private int myReplay;
        /**
         * Null unless this reply answers another reply.
         */
        private MyReplayInfoBean myReplayInfo;

        public String getCommId() {
            return commId;
        }

        public String getArticleId() {
            return articleId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCommContent() {
            return commContent;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getLikeType() {
            return likeType;
        }

        public void setLikeType(int likeType) {
            this.likeType = likeType;
        }

        public int getIsAdminReplies() {
            return isAdminReplies;
        }

        public int getMyComment() {
            return myComment;
        }

        public int getReplyId() {
            return replyId;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public int getMyReplay() {
            return myReplay;
        }

        public MyReplayInfoBean getMyReplayInfo() {
            return myReplayInfo;
        }

        /**
         * This nested type must itself be Serializable, because DataBean holds it. Otherwise
         * serializing a DataBean that has myReplayInfo set fails.
         */
        public static class MyReplayInfoBean implements Serializable {
            private String user_nicename;
            private String replyContent;

            public String getUser_nicename() {
                return user_nicename;
            }

            public String getReplyContent() {
                return replyContent;
            }
        }
    }
}
