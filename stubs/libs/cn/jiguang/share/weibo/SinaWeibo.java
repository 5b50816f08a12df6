/*
 * Stand-in for JShare (JiGuang), which can't be had here: the name of the SinaWeibo share target.
 */
package cn.jiguang.share.weibo;

public final class SinaWeibo {
    public static final String Name = "SinaWeibo";

    private SinaWeibo() {
    }
}
