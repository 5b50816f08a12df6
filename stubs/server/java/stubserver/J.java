// Stand-in for the app's HTTP backend: small JSON helpers (building objects, loose-type coercion, paging, time).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class J {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static final int PAGE_SIZE = 10;

    private J() {}

    /** Builds an object from key/value pairs: o("a", 1, "b", "x"). */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    public static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(tree(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    public static JsonArray arr(Collection<?> items) { return (JsonArray) tree(items); }

    /** A copy of a row, so answers never share objects with the store. */
    public static JsonObject copy(JsonObject o) { return o == null ? null : o.deepCopy(); }

    /** String value of a loose JSON scalar: numbers without ".0", booleans as "1"/"0"; null when absent. */
    public static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean() ? "1" : "0";
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
                return p.getAsString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    public static String s(JsonObject o, String key) { return o == null ? null : str(o.get(key)); }

    public static String s(JsonObject o, String key, String def) {
        String v = s(o, key);
        return v == null ? def : v;
    }

    public static int i(JsonObject o, String key, int def) { return toInt(s(o, key), def); }

    public static double d(JsonObject o, String key, double def) {
        String v = s(o, key);
        if (v == null || v.isBlank()) return def;
        try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return def; }
    }

    public static int toInt(String v, int def) {
        if (v == null || v.isBlank()) return def;
        v = v.trim();
        if (v.equalsIgnoreCase("true")) return 1;
        if (v.equalsIgnoreCase("false")) return 0;
        try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
    }

    public static boolean eq(JsonObject o, String key, String value) {
        String v = s(o, key);
        return v != null && v.equals(value);
    }

    /** Zero-based page of size 10. */
    public static <T> List<T> page(List<T> rows, int page) {
        int from = Math.max(0, page) * PAGE_SIZE;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    public static JsonArray list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (o != null) o.add(key, a);
        return a;
    }

    public static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(str(x));
        } else {
            String s = str(e);
            if (s != null && !s.isBlank()) for (String p : s.split(",")) if (!p.isBlank()) out.add(p.trim());
        }
        return out;
    }

    public static long now() { return System.currentTimeMillis() / 1000; }

    public static String time(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(epochSeconds * 1000));
    }

    public static String date(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(epochSeconds * 1000));
    }

    public static String nowText() { return time(now()); }

    /** Puts every entry of a map into an object (values converted with tree()). */
    public static JsonObject merge(JsonObject into, Map<String, ?> m) {
        for (Map.Entry<String, ?> e : m.entrySet()) into.add(e.getKey(), tree(e.getValue()));
        return into;
    }
}
