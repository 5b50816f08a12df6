// Stand-in for the app's HTTP backend: home tab — subject navs, home page blocks, practice menu, overall evaluation, QR code, do/learn mode, messages; and the photo-search OCR service.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Home {
    private Home() {}

    static void register(StubServer s) {
        s.on("member/indexNav", r -> {
            List<Integer> navs = navsOf(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : r.store.table("navs")) if (navs.contains(J.i(n, "nav_id", 0))) out.add(J.o("nav_id", J.s(n, "nav_id"), "label", J.s(n, "label")));
            return out;
        });
        s.on("member/index_new", Home::index);
        s.on("Member/brushQuesMenu", r -> {
            int nav = r.i("nav_id", 12);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r.store.where("ques_menu", x -> J.i(x, "nav_id", 0) == nav)) out.add(J.copy(m));
            return out;
        });
        s.on("Member/commonQrCode", r -> J.copy(r.store.table("qr_codes").get(0)));
        s.on("KnowsShuaTi/set", r -> setMode(r, "kdzl"));
        s.on("shenKnowsShuaTi/set", r -> setMode(r, "skdzl"));
        s.on("Question/zhpg_new", Home::evaluation);
        // messages
        s.on("Member/System_push_news", r -> {
            List<JsonObject> rows = messages(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : J.page(rows, r.page())) out.add(messageView(r, m));
            return out;
        });
        s.on("Member/System_push_news_details", r -> {
            JsonObject m = message(r, r.req("um_id"));
            markRead(r, m);
            return messageView(r, m);
        });
        s.on("Member/markIsReadMessage", r -> {
            String id = r.s("um_id");
            if (id == null || "0".equals(id) || "all".equals(id)) {
                for (JsonObject m : messages(r)) markRead(r, m);
            } else {
                markRead(r, message(r, id));
            }
            return Reply.ok("已读", null);
        });
    }

    /** The subject navs of the user's exam category (all when none is chosen). */
    static List<Integer> navsOf(Req r) {
        JsonObject area = r.store.get("exam_areas", J.s(r.user, "user_exam_id"));
        List<Integer> navs = new ArrayList<>();
        if (area == null) {
            for (JsonObject n : r.store.table("navs")) navs.add(J.i(n, "nav_id", 0));
        } else {
            for (JsonElement e : J.list(area, "navs")) navs.add(e.getAsInt());
        }
        return navs;
    }

    private static Object index(Req r) {
        int nav = r.i("nav_id", navsOf(r).isEmpty() ? 12 : navsOf(r).get(0));
        List<JsonObject> banners = new ArrayList<>(), icons = new ArrayList<>();
        for (JsonObject b : r.store.where("banners", x -> J.i(x, "nav_id", 0) == nav)) banners.add(J.copy(b));
        for (JsonObject b : r.store.where("home_icons", x -> J.i(x, "nav_id", 0) == nav)) icons.add(J.copy(b));
        List<String> years = new ArrayList<>();
        for (int y = 2023; y >= 2018; y--) years.add(Integer.toString(y));
        return J.o("area_id", J.s(r.user, "user_exam_id", ""), "banner", banners, "slide_data_new", icons,
                "know_data", Exercise.knowTree(r, nav, "0"), "know_ques_time_select", years,
                "time_select", J.s(r.user, "kdzl_time_quantum", ""));
    }

    private static Object setMode(Req r, String prefix) {
        String time = r.s("time_quantum"), mode = r.s("mode");
        if (time == null && mode == null) throw ApiError.bad("missing time_quantum or mode");
        if (time != null) r.user.addProperty(prefix + "_time_quantum", time);
        if (mode != null) {
            if (!mode.equals("1") && !mode.equals("2")) throw ApiError.bad("mode must be 1 or 2");
            r.user.addProperty(prefix + "_mode", mode);
        }
        return Reply.ok("设置成功", null);
    }

    /** 综合评估: computed from the user's graded answers and finished reports, and compared with every examinee's average. */
    private static Object evaluation(Req r) {
        String uid = r.uid();
        List<JsonObject> answers = r.store.where("answers", x -> uid.equals(J.s(x, "uid")));
        int right = 0;
        java.util.Set<String> days = new java.util.TreeSet<>();
        for (JsonObject a : answers) {
            if (J.i(a, "is_right", 0) == 1) right++;
            days.add(J.date((long) J.d(a, "time", 0)));
        }
        List<JsonObject> reports = r.store.where("reports", x -> uid.equals(J.s(x, "uid")) && "done".equals(J.s(x, "status")));
        reports.sort(Comparator.comparingDouble(x -> J.d(x, "submit_time", 0)));
        List<String> tTime = new ArrayList<>();
        List<Integer> tPoint = new ArrayList<>();
        for (JsonObject rep : reports.subList(Math.max(0, reports.size() - 7), reports.size())) {
            tTime.add(J.date((long) J.d(rep, "submit_time", 0)).substring(5));
            tPoint.add((int) Math.round(J.d(rep, "score", 0)));
        }
        int avg = answers.isEmpty() ? 0 : (int) Math.round(100.0 * right / answers.size());
        // every examinee's average (per cent right) from the answers of all users
        java.util.Map<String, int[]> tally = new java.util.HashMap<>();
        for (JsonObject a : r.store.where("answers", x -> true)) {
            int[] t = tally.computeIfAbsent(J.s(a, "uid"), k -> new int[2]);
            t[0]++;
            t[1] += J.i(a, "is_right", 0) == 1 ? 1 : 0;
        }
        int hi = 0, lo = 100, sum = 0, below = 0, above = 0;
        for (java.util.Map.Entry<String, int[]> e : tally.entrySet()) {
            int v = (int) Math.round(100.0 * e.getValue()[1] / e.getValue()[0]);
            hi = Math.max(hi, v);
            lo = Math.min(lo, v);
            sum += v;
            if (e.getKey().equals(uid)) continue;
            if (v < avg) below++;
            if (v > avg) above++;
        }
        int others = tally.size() - (tally.containsKey(uid) ? 1 : 0);
        int beat = others == 0 ? 0 : 100 * below / others;
        List<JsonObject> perKnows = new ArrayList<>();
        String strong = "", weak = "";
        double best = -1, worst = 2;
        for (JsonObject k : r.store.where("knows", x -> "0".equals(J.s(x, "parentid")) && J.i(x, "nav_id", 0) == 12)) {
            int[] st = Exercise.knowStats(r, J.s(k, "id"));
            perKnows.add(J.o("name", J.s(k, "name"), "count", Integer.toString(st[1])));
            if (st[1] > 0) {
                double rate = st[2] / (double) st[1];
                if (rate > best) { best = rate; strong = J.s(k, "name"); }
                if (rate < worst) { worst = rate; weak = J.s(k, "name"); }
            }
        }
        List<JsonObject> icons = new ArrayList<>();
        for (JsonObject i : r.store.table("profile_icons")) icons.add(J.copy(i));
        return J.o("a_id", uid, "avg_point", avg, "beat", beat, "beat_rate", beat + "%", "examinee_avg", Integer.toString(tally.isEmpty() ? 0 : Math.round((float) sum / tally.size())),
                "high_score", Integer.toString(hi), "low_score", Integer.toString(tally.isEmpty() ? 0 : lo), "advice", answers.isEmpty() ? "先做一套练习吧" : "继续保持，重点突破" + (weak.isEmpty() ? "薄弱环节" : weak),
                "time", J.nowText(), "right_answer_sum", Integer.toString(right),
                "right_rate", answers.isEmpty() ? "0%" : (100 * right / answers.size()) + "%", "answer_date", days.size(),
                "answer_sum", answers.size(), "strengths", strong, "weakness", weak, "analysis_titlename", "各模块做题量",
                "my_ranking", Integer.toString(above + 1), "t_time", tTime, "t_point", tPoint,
                "personal_icon", icons, "analysis_data", perKnows);
    }

    // ---- messages ----

    private static List<JsonObject> messages(Req r) {
        String uid = r.uid();
        List<JsonObject> rows = r.store.where("messages", x -> J.s(x, "uid", "").isEmpty() || uid.equals(J.s(x, "uid")));
        rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "create_time", 0)).reversed());
        return rows;
    }

    private static JsonObject message(Req r, String id) {
        for (JsonObject m : messages(r)) if (id.equals(J.s(m, "id"))) return m;
        throw ApiError.notFound("消息不存在");
    }

    private static void markRead(Req r, JsonObject m) {
        String uid = r.uid(), id = J.s(m, "id");
        if (r.store.find("message_reads", x -> uid.equals(J.s(x, "uid")) && id.equals(J.s(x, "um_id"))) == null)
            r.store.insert("message_reads", J.o("uid", uid, "um_id", id, "at", J.now()));
    }

    private static JsonObject messageView(Req r, JsonObject m) {
        String uid = r.uid(), id = J.s(m, "id");
        JsonObject read = r.store.find("message_reads", x -> uid.equals(J.s(x, "uid")) && id.equals(J.s(x, "um_id")));
        int unread = 0;
        for (JsonObject x : messages(r)) {
            String xid = J.s(x, "id");
            if (r.store.find("message_reads", y -> uid.equals(J.s(y, "uid")) && xid.equals(J.s(y, "um_id"))) == null) unread++;
        }
        return J.o("um_id", id, "user_id", uid, "message_id", id, "message_title", J.s(m, "title"),
                "message_content", J.s(m, "content"), "is_read", read != null ? "1" : "0",
                "read_date", read == null ? "" : J.time((long) J.d(read, "at", 0)),
                "create_time", J.time((long) J.d(m, "create_time", 0)),
                "messageType", J.s(m, "jump_type", "0").equals("0") ? "2" : "1",
                "jumpType", J.s(m, "jump_type", "0"), "jumpParam", J.s(m, "jump_param", ""),
                "unread_number", Integer.toString(unread));
    }

    // ---- photo search: the general OCR service (api/predict/ocr_general) ----

    /**
     * No recognition engine can be had here: the text "recognised" is what the photo carries in its
     * JPEG comment segment, one word per line. A photo without one gives no words; a body that is no
     * JPEG answers unsuccessful, as the service does for an unreadable image.
     */
    static JsonObject ocr(byte[] request) {
        byte[] jpeg;
        try {
            jpeg = java.util.Base64.getDecoder().decode(J.s(com.google.gson.JsonParser.parseString(new String(request, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject(), "image", ""));
        } catch (RuntimeException e) {
            jpeg = new byte[0];
        }
        if (jpeg.length < 4 || (jpeg[0] & 0xff) != 0xFF || (jpeg[1] & 0xff) != 0xD8) return J.o("success", false, "ret", new ArrayList<>());
        List<JsonObject> words = new ArrayList<>();
        for (int i = 2; i + 4 <= jpeg.length && (jpeg[i] & 0xff) == 0xFF; ) {
            int marker = jpeg[i + 1] & 0xff, len = ((jpeg[i + 2] & 0xff) << 8) | (jpeg[i + 3] & 0xff);
            if (marker == 0xD9 || marker == 0xDA || len < 2 || i + 2 + len > jpeg.length) break;
            if (marker == 0xFE) {
                for (String line : new String(jpeg, i + 4, len - 2, java.nio.charset.StandardCharsets.UTF_8).split("\n"))
                    if (!line.isBlank()) words.add(J.o("word", line.trim()));
            }
            i += 2 + len;
        }
        return J.o("success", true, "ret", words, "request_id", Store.token(8));
    }
}
