package com.baijiayun.sihaigongkao.apiBody;

/**
 * keywords stays null: the hot-topic list is never filtered.
 */
public class HotTopicBody {
    private int page;
    private String keywords;

    public HotTopicBody(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public String getKeywords() {
        return keywords;
    }
}
