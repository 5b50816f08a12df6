/*
 * Request body naming an action and a target user id, both set once in the constructor.
 */
package com.baijiayun.sihaigongkao.apiBody;

/**
 * type 1 follows the user, type 2 unfollows.
 */
public class FollowUserBody {
    private int type;
    private int user_id;

    public FollowUserBody(int type, int user_id) {
        this.type = type;
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public int getUser_id() {
        return user_id;
    }
}
