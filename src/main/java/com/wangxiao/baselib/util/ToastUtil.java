/*
 * Shows short or long toasts, skipping a null context and a null or empty message.
 */
package com.wangxiao.baselib.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    /**
     * An empty message shows nothing.
     */
    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps the toast from holding on to the Context passed in, such
        // as an Activity.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
