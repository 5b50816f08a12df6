/*
 * Stand-in for JShare (JiGuang), which can't be had here: the name of the QZone share target.
 */
package cn.jiguang.share.qqmodel;

public final class QZone {
    public static final String Name = "QZone";

    private QZone() {
    }
}
