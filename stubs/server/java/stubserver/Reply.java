// Stand-in for the app's HTTP backend: a handler result that sets the envelope's code/msg or adds top-level keys.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Reply {
    final int code;
    final String msg;
    final Object data;
    final JsonObject extra = new JsonObject();

    public Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(String msg, Object data) { return new Reply(2000, msg, data); }

    /** Adds a key beside code/msg/data (some beans read fields from the top level). */
    public Reply with(String key, Object value) {
        extra.add(key, J.tree(value));
        return this;
    }
}
