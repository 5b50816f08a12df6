package com.baijiayun.sihaigongkao.until;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The server's start-page texts (id → value, plus "last_update_time"), kept as JSON in the
 * SharedPreferences "start_page_language" so later starts only fetch what changed.
 */
public class StartPageLanguageUtil {
    private static final String NAME = "start_page_language";
    private static final String KEY = "language";

    /**
     * The stored texts; an empty map when none are stored.
     */
    public static HashMap<String, String> getStartPageLanguage(Context context) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                HashMap<String, String> map = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
                }.getType());
                if (map != null) return map;
            } catch (RuntimeException ignored) {
            }
        }
        return new HashMap<>();
    }

    public static void setStartPageLanguage(Context context, HashMap<String, String> language) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(language)).apply();
    }
}
