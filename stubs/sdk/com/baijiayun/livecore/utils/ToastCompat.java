/* Stand-in for the maker's live-class SDK: shows a toast on the main thread. */
package com.baijiayun.livecore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastCompat {
    public static void showToast(Context context, String text, int duration) {
        if (context == null) return;
        Runnable show = () -> Toast.makeText(context.getApplicationContext(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run(); else new Handler(Looper.getMainLooper()).post(show);
    }
}
