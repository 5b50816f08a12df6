/*
 * Request body for one page of results narrowed by keywords, which the caller supplies and which
 * may be null.
 */
package com.baijiayun.sihaigongkao.apiBody;

public class TopicSelectTalkBody {
    private int page;
    private String keywords;

    public TopicSelectTalkBody(int page, String keywords) {
        this.page = page;
        this.keywords = keywords;
    }

    public int getPage() {
        return page;
    }

    public String getKeywords() {
        return keywords;
    }
}
