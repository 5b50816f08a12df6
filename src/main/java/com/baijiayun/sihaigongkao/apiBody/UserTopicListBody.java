package com.baijiayun.sihaigongkao.apiBody;

/**
 * type picks the list (5: circle topics, otherwise followed users' topics); only page is sent.
 */
public class UserTopicListBody {
    private int page;
    private int type;

    public UserTopicListBody(int page, int type) {
        this.page = page;
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public int getType() {
        return type;
    }
}
