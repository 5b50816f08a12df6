/*
 * A parsed course comment. Only its like flag and like count can change after parsing; everything
 * else is fixed.
 */
package com.baijiayun.sihaigongkao.bean;

/**
 * A student's comment on a course. is_like is "1" once the user liked it; point is the star
 * score as text.
 */
public class CourseStudentCommentBean {
    private String comment_id;
    private String avatar;
    private String user_nicename;
    private String content;
    private String comment_time;
    private String point;
    /**
     * This flag is text while likes_num is an int. Set it to "1" or "0" and move the count by one
     * to match.
     */
    private String is_like;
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

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public int getLikes_num() {
        return likes_num;
    }

    public void setLikes_num(int likes_num) {
        this.likes_num = likes_num;
    }
}
