package com.baijiayun.sihaigongkao.event;

/**
 * Outcome of a WeChat payment: result 1 paid, -1 cancelled, anything else failed with msg.
 */
public class WeChatEvent {
    private int result;
    private String msg;

    public WeChatEvent(int result, String msg) {
        this.result = result;
        this.msg = msg;
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
