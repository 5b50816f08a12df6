/*
 * Parsed response holding a list of comments, each with nested replies, plus score statistics for
 * the whole set. Every field is read through a getter. Only a comment's like state has setters, so
 * the shown likes can change without a new response.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * Comments on a question's analysis, with the score statistics shown above them.
 */
public class AnalyticalEvaluationBean extends BaseBean {
    /**
     * Left null when the response has no data field, so check it before reading lists or
     * statistics.
     */
    private JiexiCommentBean data;

    public JiexiCommentBean getData() {
        return data;
    }

    public static class JiexiCommentBean {
        private List<ListsBean> lists;
        private StatisticsBean statistics;

        public List<ListsBean> getLists() {
            return lists;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        /**
         * is_like and is_vip are 1 for yes. score is text, parsed by the rating bar.
         */
        public static class ListsBean {
            /**
             * The id is kept as text rather than a number.
             */
            private String id;
            private String avatar;
            private String nicename;
            private String content;
            private String createtime;
            private String score;
            /**
             * This field is an int, so a response that omits it reads 0, the same as no.
             */
            private int is_vip;
            private int is_like;
            private int likes_num;
            /**
             * Null when the response omits the replies, so guard before iterating.
             */
            private List<ChildBean> child;

            public String getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNicename() {
                return nicename;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getScore() {
                return score;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getIs_like() {
                return is_like;
            }

            /**
             * is_like and likes_num are the only mutable fields of a comment. Update them together
             * so they stay in step: liking sets is_like from 0 to 1 and moves likes_num from, say,
             * 4 to 5.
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

            public List<ChildBean> getChild() {
                return child;
            }

            /**
             * A reply to the comment.
             */
            public static class ChildBean {
                private String nicename;
                private String content;

                public String getNicename() {
                    return nicename;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        /**
         * group holds one entry per star level, from one star up to five.
         */
        public static class StatisticsBean {
            /**
             * The average arrives as text, so parse it before using it as a number.
             */
            private String video_comment_avg_score;
            /**
             * Total count of comments; it should match the sum of the group totals.
             */
            private int video_comment_num;
            private List<GroupBean> group;

            public String getVideo_comment_avg_score() {
                return video_comment_avg_score;
            }

            public int getVideo_comment_num() {
                return video_comment_num;
            }

            public List<GroupBean> getGroup() {
                return group;
            }

            public static class GroupBean {
                /**
                 * The position of an entry in group gives its star level: index 0 counts one-star
                 * comments and index 4 five-star ones. For example, totals of 1, 0, 2, 3 and 4
                 * give 10 comments.
                 */
                private int total;

                public int getTotal() {
                    return total;
                }
            }
        }
    }
}
