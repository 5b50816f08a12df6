package com.baijiayun.sihaigongkao.bean;

/**
 * Reply to posting a comment with a score. Callers only need to know that it succeeded.
 */
public class CommentScoreBean {
}
