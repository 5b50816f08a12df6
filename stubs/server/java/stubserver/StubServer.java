// Stand-in for the app's HTTP backend: the HTTP server on 127.0.0.1 (decoding, route table, auth, envelope) and its entry points.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** One endpoint's work: returns the envelope's data (or a Reply), or throws ApiError. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String path;
        final boolean open;
        final Handler handler;

        Route(String path, boolean open, Handler handler) {
            this.path = path;
            this.open = open;
            this.handler = handler;
        }
    }

    static final String RELOGIN = "登录失效，请重新登录";
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store = new Store();
    private final LiveRoom live = new LiveRoom(this);
    private HttpServer http;
    private ExecutorService pool;

    private StubServer() {
        Account.register(this);
        Home.register(this);
        Courses.register(this);
        Articles.register(this);
        Exercise.register(this);
        Essay.register(this);
        Shop.register(this);
        Profile.register(this);
        Community.register(this);
    }

    /** Registers a route that needs a valid apiToken. */
    void on(String path, Handler h) { add(path, false, h); }

    /** Registers a route that answers without a token. */
    void open(String path, Handler h) { add(path, true, h); }

    private void add(String path, boolean open, Handler h) {
        String key = key("/AppApi/" + path);
        if (routes.containsKey(key)) throw new IllegalStateException("duplicate route " + path);
        routes.put(key, new Route(path, open, h));
    }

    /** Trim, %-decode, collapse /AppApi/AppApi/, drop trailing slashes, case-fold. */
    static String key(String rawPath) {
        String p = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8).trim();
        p = p.replaceAll("\\s+", "");
        p = p.replaceAll("/{2,}", "/");
        String lower = p.toLowerCase(Locale.ROOT);
        while (lower.startsWith("/appapi/appapi/")) lower = lower.substring("/appapi".length());
        while (lower.length() > 1 && lower.endsWith("/")) lower = lower.substring(0, lower.length() - 1);
        return lower;
    }

    // ---- entry points ----

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port + ": " + e.getMessage(), e);
        }
        s.pool = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the seeds and drops every session, upload and change. */
    public void reset() { store.reload(); }

    public Store store() { return store; }

    /** Alipay's paid notice for an order, in-process for a test's payer (on the server's thread): no HTTP request marks an order paid. */
    public void alipayPaid(String orderNo) throws Exception {
        pool.submit(() -> Shop.alipayPaid(new Req("NewAlipay/notify", null, null, store, "http://127.0.0.1:" + port()), orderNo)).get();
    }

    public static void main(String[] args) {
        String p = System.getProperty("standin.port");
        if (p == null || p.isBlank()) p = System.getenv("STANDIN_PORT");
        int port = J.toInt(p, 18080);
        StubServer s = start(port);
        System.out.println("LISTENING " + s.baseUrl());
        System.out.flush();
    }

    // ---- request pipeline ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String key = key(rawPath);
            if (key.equals("/api/predict/ocr_general")) {
                send(ex, 200, Home.ocr(ex.getRequestBody().readAllBytes()));
                return;
            }
            if (key.endsWith(".html") || key.equals("/index.php") || key.equals("/recommended/cashout/cashoutapply") || key.startsWith("/pin/")) {
                Map<String, String> query = new HashMap<>();
                if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), query);
                String html;
                synchronized (store) {
                    html = Articles.page(store, key, query);
                }
                if (html != null) {
                    byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                    ex.sendResponseHeaders(200, bytes.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(bytes);
                    }
                    return;
                }
            }
            if (key.startsWith("/files/")) {
                serveFile(ex, key, rawPath);
                return;
            }
            if (Video.serve(this, ex, key) || live.serve(ex, key)) return;
            Route route = routes.get(key);
            if (route == null) {
                send(ex, 404, J.o("code", 4040, "msg", "not implemented in stand-in: " + rawPath.trim()));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host);
            Req req = decode(ex, route.path, origin);
            JsonObject env;
            synchronized (store) {
                env = run(route, req);
            }
            absolutize(env, origin);
            if (Boolean.getBoolean("standin.log")) System.err.println("[stand-in] " + route.path + " " + req.data + " -> " + env);
            send(ex, 200, env);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, J.o("code", 5000, "msg", "stand-in error: " + e));
        }
    }

    private JsonObject run(Route route, Req req) {
        req.token = firstNonEmpty(J.s(req.header, "apiToken"), J.s(req.header, "api_token"), J.s(req.header, "token"));
        if (req.token != null) {
            JsonObject session = store.find("sessions", x -> req.token.equals(J.s(x, "token")));
            if (session != null) req.user = store.get("users", J.s(session, "uid"));
        }
        if (!route.open && req.user == null) return envelope(5001, RELOGIN, null);
        try {
            Object out = route.handler.handle(req);
            if (out instanceof Reply) {
                Reply r = (Reply) out;
                JsonObject env = envelope(r.code, r.msg, r.data);
                for (Entry<String, JsonElement> e : r.extra.entrySet()) env.add(e.getKey(), e.getValue());
                return env;
            }
            return envelope(2000, "ok", out);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(5000, "stand-in error: " + e, null);
        }
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", J.tree(data));
        return env;
    }

    private Req decode(HttpExchange ex, String path, String origin) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new HashMap<>();
        Map<String, Req.Part> files = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseForm(q, fields);
        if (ctype != null && ctype.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Multipart.parse(body, ctype, fields, files);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (text.trim().startsWith("{")) fields.put("data", text);
            else parseForm(text, fields);
        }
        JsonObject header = null, data = null;
        String json = fields.remove("data");
        if (json != null && !json.isBlank()) {
            JsonElement root;
            try {
                root = JsonParser.parseString(json);
            } catch (Exception e) {
                root = null;
            }
            if (root != null && root.isJsonObject()) {
                JsonObject o = root.getAsJsonObject();
                header = obj(o.get("header"));
                if (header == null) header = obj(o.get("heard"));
                JsonObject b = obj(o.get("body"));
                data = b == null ? null : obj(b.get("data"));
            }
        }
        if (data == null) data = new JsonObject();
        for (Entry<String, String> f : fields.entrySet()) if (!data.has(f.getKey())) data.addProperty(f.getKey(), f.getValue());
        Req req = new Req(path, header, data, store, origin);
        req.files.putAll(files);
        return req;
    }

    private static JsonObject obj(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return e.getAsJsonObject();
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            try {
                JsonElement p = JsonParser.parseString(e.getAsString());
                if (p.isJsonObject()) return p.getAsJsonObject();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> out) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(k, v);
        }
    }

    private static String firstNonEmpty(String... xs) {
        for (String x : xs) if (x != null && !x.isBlank()) return x.trim();
        return null;
    }

    /** Seeds refer to files as "/files/…"; clients need absolute URLs. */
    private static void absolutize(JsonElement e, String origin) {
        if (e == null) return;
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                JsonElement v = x.getValue();
                if (isFileRef(v)) x.setValue(new JsonPrimitive(origin + v.getAsString()));
                else absolutize(v, origin);
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isFileRef(a.get(i))) a.set(i, new JsonPrimitive(origin + a.get(i).getAsString()));
                else absolutize(a.get(i), origin);
            }
        }
    }

    private static boolean isFileRef(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/files/");
    }

    private void serveFile(HttpExchange ex, String key, String rawPath) throws IOException {
        String[] parts = rawPath.split("/");
        byte[] bytes;
        String type;
        if (key.startsWith("/files/static/")) {
            bytes = key.endsWith(".pdf") ? "%PDF-1.4\n% stand-in document\n%%EOF\n".getBytes(StandardCharsets.US_ASCII) : PIXEL;
            type = key.endsWith(".pdf") ? "application/pdf" : "image/png";
        } else {
            Store.Blob b = parts.length > 2 ? store.file(parts[2]) : null;
            if (b == null) {
                send(ex, 404, J.o("code", 4040, "msg", "no such file"));
                return;
            }
            bytes = b.bytes;
            type = b.type == null ? "application/octet-stream" : b.type;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = J.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
