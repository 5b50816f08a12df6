/*
 * Stand-in for JShare (JiGuang), which can't be had here: sharing goes through the WeChat, QQ and Weibo
 * apps and JiGuang's service, none of which can be reached here, so every share ends in onError (on
 * the main thread) saying so.
 */
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JShareInterface {
    /** JShare's "client not installed" error. */
    private static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    private JShareInterface() {
    }

    public static void init(Context context) {
    }

    public static void share(final String platName, ShareParams params, final PlatActionListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new Platform(platName), Platform.ACTION_SHARE,
                ERROR_CLIENT_NOT_INSTALLED, new Throwable(platName + " cannot be reached from this device")));
    }
}
