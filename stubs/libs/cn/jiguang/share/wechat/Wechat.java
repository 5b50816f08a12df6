/*
 * Stand-in for JShare (JiGuang), which can't be had here: the name of the Wechat share target.
 */
package cn.jiguang.share.wechat;

public final class Wechat {
    public static final String Name = "Wechat";

    private Wechat() {
    }
}
