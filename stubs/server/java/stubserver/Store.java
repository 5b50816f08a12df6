// Stand-in for the app's HTTP backend: the in-memory store of named tables (JSON rows with a string "id"), loaded from the seed files.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    /** Seed files: each is an object {"table": [rows…], …}. */
    static final String[] SEEDS = {"accounts", "home", "courses", "questions", "essays", "articles", "shop", "misc"};

    public static final class Blob {
        public final String name;
        public final String type;
        public final byte[] bytes;

        Blob(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> seq = new HashMap<>();
    private final Map<String, Blob> files = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public Store() { reload(); }

    /** Drops every table, session and file, and loads the seeds again. */
    public synchronized void reload() {
        tables.clear();
        seq.clear();
        files.clear();
        for (String name : SEEDS) {
            JsonObject doc = readSeed(name);
            for (Map.Entry<String, JsonElement> t : doc.entrySet()) {
                List<JsonObject> rows = table(t.getKey());
                for (JsonElement r : t.getValue().getAsJsonArray()) insert(t.getKey(), r.getAsJsonObject());
            }
        }
        for (JsonObject u : table("users")) {
            String pw = J.s(u, "password");
            u.remove("password");
            if (pw != null) setPassword(u, pw);
        }
    }

    private static JsonObject readSeed(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed/" + name + ".json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("bad seed " + name + ": " + e.getMessage(), e);
        }
        for (Path p : new Path[]{Path.of("stubs/server/seed", name + ".json"), Path.of("seed", name + ".json")}) {
            if (Files.exists(p)) {
                try {
                    return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
                } catch (Exception e) {
                    throw new IllegalStateException("bad seed " + p + ": " + e.getMessage(), e);
                }
            }
        }
        throw new IllegalStateException("seed not found: " + name);
    }

    /** The live rows of a table (created empty when unknown). Tests may read them; callers that change them must hold the store's lock. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A snapshot copy of a table's rows, for tests. */
    public synchronized List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(name)) out.add(r.deepCopy());
        return out;
    }

    public synchronized JsonObject get(String table, String id) {
        if (id == null) return null;
        for (JsonObject r : table(table)) if (id.equals(J.s(r, "id"))) return r;
        return null;
    }

    public synchronized JsonObject find(String table, Predicate<JsonObject> p) {
        for (JsonObject r : table(table)) if (p.test(r)) return r;
        return null;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    /** Adds a row; gives it the next numeric id when it has none. Returns the stored row. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        long max = seq.computeIfAbsent(table, k -> 0L);
        String id = J.s(row, "id");
        if (id == null || id.isEmpty()) {
            id = Long.toString(max + 1);
            row.addProperty("id", id);
        }
        try {
            max = Math.max(max, Long.parseLong(id));
        } catch (NumberFormatException ignored) {
        }
        seq.put(table, max);
        table(table).add(row);
        return row;
    }

    public synchronized int delete(String table, Predicate<JsonObject> p) {
        List<JsonObject> rows = table(table);
        int before = rows.size();
        rows.removeIf(p);
        return before - rows.size();
    }

    public synchronized int count(String table, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject r : table(table)) if (p.test(r)) n++;
        return n;
    }

    // ---- files (uploads, exports) ----

    public synchronized String putFile(String name, String type, byte[] bytes) {
        String id = token(8);
        files.put(id, new Blob(name == null || name.isBlank() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"), type, bytes));
        return id + "/" + files.get(id).name;
    }

    public synchronized Blob file(String id) { return files.get(id); }

    // ---- secrets ----

    public static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    public static void setPassword(JsonObject user, String password) {
        String salt = token(8);
        user.addProperty("salt", salt);
        user.addProperty("pass_hash", hash(salt, password));
    }

    public static boolean checkPassword(JsonObject user, String password) {
        String salt = J.s(user, "salt"), h = J.s(user, "pass_hash");
        return salt != null && h != null && password != null && h.equals(hash(salt, password));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
