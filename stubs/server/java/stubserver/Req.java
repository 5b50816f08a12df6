// Stand-in for the app's HTTP backend: one decoded request (header, body.data, uploaded files, the signed-in user) with loose-type getters.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public static final class Part {
        public final String field;
        public final String filename;
        public final String type;
        public final byte[] bytes;

        Part(String field, String filename, String type, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final String path;
    public final JsonObject header;
    public final JsonObject data;
    public final Map<String, Part> files = new LinkedHashMap<>();
    public final Store store;
    /** "http://host:port" as the client reached us, for absolute file URLs. */
    public final String origin;
    public String token;
    public JsonObject user;

    Req(String path, JsonObject header, JsonObject data, Store store, String origin) {
        this.path = path;
        this.header = header == null ? new JsonObject() : header;
        this.data = data == null ? new JsonObject() : data;
        this.store = store;
        this.origin = origin;
    }

    public String s(String key) {
        String v = J.s(data, key);
        return v == null || v.isEmpty() ? null : v;
    }

    public String s(String key, String def) {
        String v = s(key);
        return v == null ? def : v;
    }

    public int i(String key, int def) { return J.i(data, key, def); }

    public JsonElement raw(String key) { return data.get(key); }

    /** A required non-empty value, else 4001. */
    public String req(String key) {
        String v = s(key);
        if (v == null || v.isBlank()) throw ApiError.bad("missing " + key);
        return v.trim();
    }

    public int page() { return Math.max(0, i("page", 0)); }

    public String uid() { return user == null ? null : J.s(user, "id"); }

    /** The signed-in user's id; 5001 when there is none (used by handlers of public routes that need a user after all). */
    public String needUid() {
        if (user == null) throw new ApiError(5001, "登录失效，请重新登录");
        return uid();
    }

    public String url(String fileRef) { return origin + "/files/" + fileRef; }

    /** Stores every uploaded file part whose field name starts with prefix; returns their absolute URLs. */
    public List<String> saveFiles(String prefix) {
        List<String> urls = new ArrayList<>();
        for (Part p : files.values()) {
            if (p.field.startsWith(prefix)) urls.add(url(store.putFile(p.filename, p.type, p.bytes)));
        }
        return urls;
    }
}
