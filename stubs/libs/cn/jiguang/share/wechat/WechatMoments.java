/*
 * Stand-in for JShare (JiGuang), which can't be had here: the name of the WechatMoments share target.
 */
package cn.jiguang.share.wechat;

public final class WechatMoments {
    public static final String Name = "WechatMoments";

    private WechatMoments() {
    }
}
