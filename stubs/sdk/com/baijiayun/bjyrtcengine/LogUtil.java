/*
 * Stand-in for the maker's RTC engine SDK: the engine's log, to logcat and, once init was called with
 * file output, to the BJFileLog folder.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.util.Log;

import com.baijiayun.log.BJFileLog;

import java.io.File;

public class LogUtil {
    private static int level = Log.VERBOSE;
    private static boolean toConsole = true;
    private static BJFileLog fileLog;

    public static synchronized void init(Context context, int logLevel, boolean console, boolean file) {
        level = logLevel;
        toConsole = console;
        fileLog = file ? new BJFileLog(context.getApplicationContext()) : null;
    }

    public static synchronized void dispose() {
        fileLog = null;
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, "D", tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, "I", tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, "W", tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, "E", tag, msg);
    }

    private static void log(int priority, String name, String tag, String msg) {
        if (priority < level) {
            return;
        }
        if (toConsole) {
            Log.println(priority, tag, String.valueOf(msg));
        }
        BJFileLog f = fileLog;
        if (f != null) {
            f.write(name, tag, msg);
        }
    }

    public static void getZipLogFile(Context context, BJFileLog.IZipCallback callback) {
        BJFileLog f = fileLog != null ? fileLog : new BJFileLog(context.getApplicationContext());
        f.zip(callback);
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
