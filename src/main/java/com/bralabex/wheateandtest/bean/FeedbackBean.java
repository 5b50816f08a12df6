package com.bralabex.wheateandtest.bean;

/**
 * Answer to a feedback upload; data is the server's message.
 */
public class FeedbackBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
