/*
 * Stand-in for JShare (JiGuang), which can't be had here: the name of the QQ share target.
 */
package cn.jiguang.share.qqmodel;

public final class QQ {
    public static final String Name = "QQ";

    private QQ() {
    }
}
