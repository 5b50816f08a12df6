package com.bralabex.wheateandtest.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting. Server times arrive as Unix seconds in strings.
 */
public class TimeUtils {

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss" (the request header's requestDate).
     */
    public static String getNewTime() {
        return getNewTime("yyyy-MM-dd HH:mm:ss");
    }

    public static String getNewTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String dateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Unix seconds to "yyyy-MM-dd HH:mm".
     */
    public static String timesf(String seconds) {
        return fromSeconds(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * Unix seconds to "yyyy-MM-dd HH:mm".
     */
    public static String timehm(String seconds) {
        return fromSeconds(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * Unix seconds to the time of day, "HH:mm".
     */
    public static String timeMinute(String seconds) {
        return fromSeconds(seconds, "HH:mm");
    }

    private static String fromSeconds(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return dateToString(Long.parseLong(seconds.trim()) * 1000, pattern);
        } catch (NumberFormatException e) {
            return seconds;
        }
    }
}
