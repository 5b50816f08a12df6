// Stand-in for the video services the app's SDKs call, served under the one backend setting: the maker's on-demand
// video service (vod/…: a video's or a replay room's info as JSON, its files) and the CC video service (cc/…). A video's
// or a replay's info and files are given only for a token the backend issued
// (Course/getBjyVideoToken for a video, Course/BjCloud for a class replay); CC videos need the signed-in lesson access
// the outline already checked, so they are given to anyone. The bytes are a plain stand-in file, not a real video.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class Video {
    private Video() {}

    /** Answers GET vod/video/<id>.json?token= (the video's info: title, duration, one definition on one CDN), vod/video/<id>.mp4?token=,
     *  vod/playback/<room>_<session>.json?token= (the room's info: its lesson's title and duration, its video as one definition, its signal file),
     *  vod/playback/<room>_<session>.(mp4|signal)?token= and cc/<id>.mp4. */
    static boolean serve(StubServer s, HttpExchange ex, String key) throws IOException {
        String name = key.substring(key.lastIndexOf('/') + 1);
        String token = query(ex, "token");
        JsonObject grant = null;
        synchronized (s.store()) {
        if (key.startsWith("/vod/video/")) {
            String vid = name.replace(".mp4", "").replace(".json", "");
            if (token != null) grant = s.store().find("video_tokens", x -> token.equals(J.s(x, "token")) && vid.equals(J.s(x, "video_id")));
        } else if (key.startsWith("/vod/playback/")) {
            String room = name.substring(0, Math.max(0, name.indexOf('_')));
            if (token != null) grant = s.store().find("join_codes", x -> token.equals(J.s(x, "token")) && room.equals(J.s(x, "room_id")));
        } else if (key.startsWith("/cc/")) {
            grant = new JsonObject();
        } else {
            return false;
        }
        }
        boolean ok = grant != null;
        if (Boolean.getBoolean("standin.log")) System.err.println("[stand-in] GET " + key + " token=" + token + " -> " + (ok ? "ok" : "403"));
        if (ok && name.endsWith(".json")) {
            String host = "http://" + ex.getRequestHeaders().getFirst("Host");
            JsonObject item;
            if (key.startsWith("/vod/video/")) {
                String vid = name.replace(".json", "");
                JsonObject ch;
                synchronized (s.store()) {
                    ch = s.store().find("chapters", x -> vid.equals(J.s(x, "video_id")));
                }
                item = J.o("video_id", Long.parseLong(vid), "video_info", J.o("video_id", Long.parseLong(vid), "title", J.s(ch, "section_name"),
                        "duration", J.i(ch, "total_time", 0)), "play_info", playInfo(host + "/vod/video/" + vid + ".mp4?token=" + token, vid + ".mp4"));
            } else {
                String chapterId = J.s(grant, "chapter_id"), file = host + "/vod/playback/" + name.replace(".json", "");
                JsonObject ch;
                synchronized (s.store()) {
                    ch = s.store().get("chapters", chapterId);
                }
                item = J.o("video_info", J.o("title", J.s(ch, "section_name"), "duration", J.i(ch, "total_time", 0)),
                        "play_info", playInfo(file + ".mp4?token=" + token, name.replace(".json", ".mp4")),
                        "signal", J.o("all", J.o("url", file + ".signal?token=" + token)), "partner_config", J.o());
            }
            send(ex, 200, "application/json; charset=utf-8", J.GSON.toJson(item).getBytes(StandardCharsets.UTF_8));
            return true;
        }
        byte[] body = ok ? media(name) : J.GSON.toJson(J.o("code", 4003, "msg", "invalid token")).getBytes(StandardCharsets.UTF_8);
        send(ex, ok ? 200 : 403, ok ? "application/octet-stream" : "application/json; charset=utf-8", body);
        return true;
    }

    /** The stand-in bytes of a file. */
    private static byte[] media(String name) {
        return ("stand-in media " + name + "\n").repeat(2048).getBytes(StandardCharsets.US_ASCII);
    }

    /** One definition ("low") of a video: its file's size and its address on one CDN. */
    private static JsonObject playInfo(String url, String file) {
        return J.o("low", J.o("size", media(file).length, "cdn_list", java.util.List.of(J.o("url", url, "cdn", "stand-in"))));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return null;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && kv.substring(0, i).equals(name)) return URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    static JsonObject issueVideoToken(Req r, String videoId) {
        return r.store.insert("video_tokens", J.o("token", Store.token(12), "video_id", videoId, "uid", r.uid(), "time", J.now()));
    }
}
