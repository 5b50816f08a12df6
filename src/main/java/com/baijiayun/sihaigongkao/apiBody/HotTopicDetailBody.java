/*
 * Request body pairing a page number with an id, both fixed at construction and only read back.
 */
package com.baijiayun.sihaigongkao.apiBody;

public class HotTopicDetailBody {
    private int page;
    private int id;

    public HotTopicDetailBody(int page, int id) {
        this.page = page;
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public int getId() {
        return id;
    }
}
