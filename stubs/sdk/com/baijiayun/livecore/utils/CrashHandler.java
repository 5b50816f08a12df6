/* Stand-in for the maker's live-class SDK: while a room is open, an uncaught exception is written to the room log with the latest signals
 * before it goes on to the handler that was there before. */
package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.network.alilog.AliYunLogHelper;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler previous;
    private boolean installed;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (installed) return;
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        installed = true;
    }

    public synchronized void destroy() {
        if (!installed) return;
        if (Thread.getDefaultUncaughtExceptionHandler() == this) Thread.setDefaultUncaughtExceptionHandler(previous);
        previous = null;
        installed = false;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        AliYunLogHelper log = AliYunLogHelper.getInstance();
        log.addErrorLog("crash in " + t.getName() + ": " + e + " last signals: " + log.getMessagesForCrash());
        if (previous != null) previous.uncaughtException(t, e);
    }
}
