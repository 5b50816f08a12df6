package com.bralabex.wheateandtest.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file per name; the app keeps one value in each, under a key of the same
 * name ("user_info", "last_user", ...).
 */
public class SharedPrefsUtil {

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }

    public static void putValue(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    public static String getValue(Context context, String name, String key, String defValue) {
        return prefs(context, name).getString(key, defValue);
    }

    public static boolean getValue(Context context, String name, String key, boolean defValue) {
        return prefs(context, name).getBoolean(key, defValue);
    }

    /**
     * Empties the whole file.
     */
    public static void clearName(Context context, String name) {
        prefs(context, name).edit().clear().apply();
    }
}
