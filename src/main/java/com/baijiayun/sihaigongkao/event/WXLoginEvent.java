package com.baijiayun.sihaigongkao.event;

/**
 * Posted when WeChat hands back an authorisation code. wxType tells which request asked for it;
 * LoginActivity acts on type 1 (sign in).
 */
public class WXLoginEvent {
    private int wxType;
    private String wxCode;

    public WXLoginEvent(int wxType, String wxCode) {
        this.wxType = wxType;
        this.wxCode = wxCode;
    }

    public int getWxType() {
        return wxType;
    }

    public String getWxCode() {
        return wxCode;
    }
}
