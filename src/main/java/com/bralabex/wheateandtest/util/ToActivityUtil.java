/*
 * Builds an explicit intent for a target activity, adds extras in one of several array forms, and
 * starts it.
 */
package com.bralabex.wheateandtest.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Starts an activity with extras given as key/value arrays.
 */
public class ToActivityUtil {

    public static void toNextActivity(Context context, Class<?> cls) {
        context.startActivity(newIntent(context, cls));
    }

    /**
     * Each row is {key, value}.
     */
    public static void toNextActivity(Context context, Class<?> cls, String[][] extras) {
        Intent intent = newIntent(context, cls);
        // Every row needs at least two entries, because kv[0] and kv[1] are read unchecked.
        for (String[] kv : extras) {
            intent.putExtra(kv[0], kv[1]);
        }
        context.startActivity(intent);
    }

    /**
     * values[i] goes under keys[i], as a String, int, boolean, Parcelable or Serializable extra.
     */
    public static void toNextActivity(Context context, Class<?> cls, String[] keys, Object[] values) {
        Intent intent = newIntent(context, cls);
        // values must be at least as long as keys. A value of any other type, including null, is
        // skipped and its key is left out.
        for (int i = 0; i < keys.length; i++) {
            Object v = values[i];
            if (v instanceof String) {
                intent.putExtra(keys[i], (String) v);
            } else if (v instanceof Integer) {
                // The Integer is unboxed so that putExtra's int overload is chosen, and the
                // receiver can read it with getIntExtra.
                intent.putExtra(keys[i], (int) (Integer) v);
            } else if (v instanceof Boolean) {
                intent.putExtra(keys[i], (boolean) (Boolean) v);
            } else if (v instanceof Parcelable) {
                intent.putExtra(keys[i], (Parcelable) v);
            } else if (v instanceof Serializable) {
                intent.putExtra(keys[i], (Serializable) v);
            }
        }
        context.startActivity(intent);
    }

    /**
     * Puts values[i] as an int extra under keys[i]. values must be at least as long as keys.
     */
    public static void toNextActivity(Context context, Class<?> cls, String[] keys, int[] values) {
        Intent intent = newIntent(context, cls);
        for (int i = 0; i < keys.length; i++) {
            intent.putExtra(keys[i], values[i]);
        }
        context.startActivity(intent);
    }

    public static void toNextActivityAndFinish(Activity activity, Class<?> cls) {
        // The intent goes to activity.startActivity directly, since an Activity never needs
        // FLAG_ACTIVITY_NEW_TASK. finish() runs after the start, so the caller leaves the back
        // stack.
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    private static Intent newIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
