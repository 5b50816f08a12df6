/*
 * Stand-in for the maker's player SDK: the player's log, to logcat.
 */
package com.baijiayun.videoplayer.log;

import android.util.Log;

public class BJLog {
    private static final String TAG = "BJYPlayer";

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
