/*
 * Stand-in for the maker's player SDK: ticks on the main thread at a set interval while a listener is
 * set, and remembers the last player event for the debug log.
 */
package com.baijiayun.videoplayer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.videoplayer.event.OnCounterListener;

class CounterTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval;
    private OnCounterListener listener;
    private int lastEventCode;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            OnCounterListener l = listener;
            if (l != null) {
                l.onCounterUpdated();
                handler.postDelayed(this, interval);
            }
        }
    };

    CounterTimer(int interval) {
        this.interval = interval;
    }

    void setListener(OnCounterListener listener) {
        this.listener = listener;
        handler.removeCallbacks(tick);
        if (listener != null) {
            handler.postDelayed(tick, interval);
        }
    }

    void setInterval(int interval) {
        this.interval = Math.max(1, interval);
    }

    void logEvent(int code, Bundle extra) {
        lastEventCode = code;
    }

    int getLastEventCode() {
        return lastEventCode;
    }
}
