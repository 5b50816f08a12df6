/* Stand-in for the maker's live-class SDK: one text frame waiting in a client's send queue. */
package com.baijiayun.network.webscoket;

public class BJMessageBody {
    private final String content;

    public BJMessageBody(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
