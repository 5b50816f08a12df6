package com.baijiayun.sihaigongkao.apiBody;

/**
 * The collect list request sends no fields, so the page is carried but not read.
 */
public class WbTopicCollectBody {
    private int page;

    public WbTopicCollectBody(int page) {
        this.page = page;
    }
}
