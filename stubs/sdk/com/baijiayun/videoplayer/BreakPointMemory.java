/*
 * Stand-in for the maker's player SDK: remembers where each video was left (seconds), in the app's
 * SharedPreferences. A video watched to its last 5 seconds starts over next time.
 */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.content.SharedPreferences;

class BreakPointMemory {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor pending;

    BreakPointMemory(Context context) {
        prefs = context.getSharedPreferences("bjy_video_break_point", Context.MODE_PRIVATE);
        pending = prefs.edit();
    }

    int getPosition(long videoId) {
        return prefs.getInt(String.valueOf(videoId), 0);
    }

    /** Keeps the position; with save it is written out now. */
    void savePosition(long videoId, int position, int duration, boolean save) {
        int value = duration > 0 && duration - position <= 5 ? 0 : position;
        pending.putInt(String.valueOf(videoId), value);
        if (save) {
            pending.apply();
        }
    }

    void close() {
        pending.apply();
    }
}
