/*
 * Reads and writes string values in one private preferences file. Each call opens the file through
 * the Context passed in.
 */
package com.baijiayun.sihaigongkao.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings kept in the SharedPreferences file "sp_utils".
 */
public class SPUtils {
    private static final String FILE_NAME = "sp_utils";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        // apply saves in the background and reports no failure.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // Returns defValue when the key was never written.
        return sp(context).getString(key, defValue);
    }
}
