/*
 * Request body asking for one page of a given user's topics; both values are set once and only
 * read.
 */
package com.baijiayun.sihaigongkao.apiBody;

public class UserCenterTopicBody {
    private int user_id;
    private int page;

    public UserCenterTopicBody(int user_id, int page) {
        this.user_id = user_id;
        this.page = page;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getPage() {
        return page;
    }
}
