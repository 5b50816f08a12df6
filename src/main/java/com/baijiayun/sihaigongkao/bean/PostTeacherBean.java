/*
 * Adds a CommentScoreBean payload, held in data, to whatever BaseBean supplies, and is
 * Serializable.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;

public class PostTeacherBean extends BaseBean implements Serializable{
    private CommentScoreBean data;

    public CommentScoreBean getData() {
        return data;
    }

    public void setData(CommentScoreBean data) {
        this.data = data;
    }
}
