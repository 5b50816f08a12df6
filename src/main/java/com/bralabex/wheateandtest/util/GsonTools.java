/*
 * One Gson instance, shared by all callers, converts objects to JSON and back; getBean throws
 * JsonSyntaxException, a RuntimeException, on malformed JSON.
 */
package com.bralabex.wheateandtest.util;

import com.google.gson.Gson;

public class GsonTools {
    private static final Gson gson = new Gson();

    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T getBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
