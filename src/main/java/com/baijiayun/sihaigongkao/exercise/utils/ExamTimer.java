/*
 * Counts fixed-interval ticks on the main thread by having a Handler repost one message to itself.
 * start resets the count and posts the first message at once. Each handled message calls onTimer
 * with the current count, schedules the next message and then increments the count. pause removes
 * the pending message, resume posts one after a full interval, and cancel stops ticking and resets
 * the count; the mCanceled and mPause flags make a message that is already queued do nothing.
 */
package com.baijiayun.sihaigongkao.exercise.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.wangxiao.baselib.util.LogUtils;

public class ExamTimer {

    private final long timeInterval;//计时时间间隙
    private final TimerListener listener;//计时回调
    private static final int MSG = 0x79;
    private boolean mCanceled = false;
    private boolean mPause = false;
    private long mStopTime;
    private final boolean isStart = true;
    private int duration = 0;//计时时长

    public ExamTimer(int timeInterval, TimerListener listener) {
        // Converts seconds to milliseconds, e.g. 1 becomes 1000.
        this.timeInterval = timeInterval * 1000L;
        this.listener = listener;
    }

    /**
     * Defaults to a one-second interval.
     */
    public ExamTimer(TimerListener listener) {
        this(1, listener);
    }

    //计时核心
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (ExamTimer.class) {
                if (mCanceled || mPause) {
                    return;
                }
                final long startTime = SystemClock.elapsedRealtime();
                if (listener != null) {
                    listener.onTimer(duration);
                }
                // Subtracts the time onTimer took so ticks stay in step. With 1000 ms and a 300 ms
                // callback, delay is 700. With a 2500 ms callback, delay goes -1500, -500, 500, so
                // missed ticks are skipped rather than fired in a burst, and a warning is logged.
                long delay = timeInterval + startTime - SystemClock.elapsedRealtime();
                boolean isAppear = false;
                while (delay < 0) {
                    delay += timeInterval;
                    isAppear = true;
                }
                if (isAppear) {
                    LogUtils.w("after onTick执行超时 → delay2 = " + delay);
                }
                sendMessageDelayed(obtainMessage(MSG), delay);
                // Incremented after the callback, so the first onTimer call receives 0.
                duration = duration + 1;
            }
        }
    };

    //开启计时
    public final synchronized void start() {
        // Rejects a non-positive interval, such as one built from 0 seconds.
        if (timeInterval <= 0) {
            throw new RuntimeException("计时间隔必须大于0");
        }
        mCanceled = false;
        mPause = false;
        duration = 0;//重新开始计时时需要归零
        // The first tick is posted with no delay; when start is called on the main thread, onStart
        // runs before onTimer(0).
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        if (listener != null) {
            listener.onStart();
        }
    }

    //计时暂停
    public final synchronized void pause() {
        if (mCanceled) {
            return;
        }
        if (!mPause) {
            mHandler.removeMessages(MSG);
            mPause = true;
        }
    }

    //计时恢复
    public final synchronized void resume() {
        if (mCanceled) {
            return;
        }
        if (!mPause) {
            return;
        }
        // Waits a full interval after resuming, so part of an interval that had passed before
        // pause is dropped; duration keeps its value.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG), timeInterval);
        mPause = false;
    }

    //取消计时
    public final synchronized void cancel() {
        mPause = false;
        mHandler.removeMessages(MSG);
        mCanceled = true;
        duration = 0;//时间归零
    }

    public interface TimerListener {

        //计时开始
        void onStart();

        //已计时的间隔数,每个计时间隔回调一次
        void onTimer(int duration);
    }
}
