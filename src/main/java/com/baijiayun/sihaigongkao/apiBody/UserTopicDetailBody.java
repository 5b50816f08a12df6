/*
 * Request body that names a single topic by its id alone.
 */
package com.baijiayun.sihaigongkao.apiBody;

public class UserTopicDetailBody {
    private int id;

    public UserTopicDetailBody(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
