/*
 * Stateless helpers that turn the active network into a small code and format a duration as
 * minutes and seconds.
 */
package com.zalveto.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

public class MultiUtils {

    /**
     * 0 no network, 1 Wi-Fi, 2 mobile or other.
     */
    public static int getNetWorkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network and a network that is not yet connected both give 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * Milliseconds as "mm:ss" (minutes may pass 59).
     */
    public static String millsecondsToMinuteSecondStr(long ms) {
        // Negative input clamps to 0. For example, 125000 ms is 125 s, giving "02:05". 3700000 ms
        // is 3700 s, giving "61:40".
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
