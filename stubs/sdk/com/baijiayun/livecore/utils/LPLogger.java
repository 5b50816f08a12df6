/* Stand-in for the maker's live-class SDK: debug logging, off unless enable is set. */
package com.baijiayun.livecore.utils;

import android.util.Log;

public class LPLogger {
    private static final String TAG = "LiveCore";
    public static boolean enable = false;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (enable) Log.d(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (enable) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
