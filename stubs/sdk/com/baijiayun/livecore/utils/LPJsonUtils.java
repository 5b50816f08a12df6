/* Stand-in for the maker's live-class SDK: the one Gson the SDK parses and writes its signals and replies with. */
package com.baijiayun.livecore.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class LPJsonUtils {
    public static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public static final JsonParser jsonParser = new JsonParser();

    /** A String is parsed as JSON text; anything else is serialised. */
    public static JsonObject toJsonObject(Object src) {
        if (src == null) return new JsonObject();
        if (src instanceof JsonObject) return (JsonObject) src;
        if (src instanceof String) return JsonParser.parseString((String) src).getAsJsonObject();
        return gson.toJsonTree(src).getAsJsonObject();
    }

    public static JsonArray toJsonArray(Object src) {
        return gson.toJsonTree(src).getAsJsonArray();
    }

    public static String toString(Object src) {
        if (src instanceof JsonElement) return gson.toJson((JsonElement) src);
        return gson.toJson(src);
    }

    public static <T> T parseJsonObject(JsonObject json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T parseJsonObject(JsonElement json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T parseString(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /** The request model's JSON fields as form fields: primitives as their text, objects and arrays as JSON text. */
    public static Map<String, Object> convertRequestJsonToMap(Object request) {
        Map<String, Object> map = new LinkedHashMap<>();
        JsonObject json = toJsonObject(request);
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) continue;
            map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }
}
