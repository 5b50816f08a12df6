/*
 * Stand-in for the maker's playback SDK: the user agent the player sends and how a failure becomes an LPError.
 */
package com.baijiayun.playback.util;

import android.content.Context;
import android.os.Build;

import com.baijiayun.playback.context.LPError;

public class PBUtils {
    public static String getUAString(Context context) {
        String app = context == null ? "" : context.getPackageName();
        return "BJYPlayer Android " + Build.VERSION.RELEASE + " (" + Build.MODEL + ") " + app;
    }

    public static LPError convertException(Throwable throwable) {
        if (throwable instanceof PlayerServiceException) {
            return new LPError(((PlayerServiceException) throwable).code, throwable.getMessage());
        }
        return new LPError(-1, String.valueOf(throwable.getMessage()));
    }

    /** A failure of the video service, with its error code. */
    public static class PlayerServiceException extends Exception {
        public final int code;

        public PlayerServiceException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
