// Stand-in for the app's HTTP backend: essay (申论) papers, auto-graded essay answers, mock contests, essay knowledge practice, and video-explanation comments.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Essay {
    private Essay() {}

    static void register(StubServer s) {
        s.on("ShenQuestion/jiexiShenComment", r -> addJiexi(r, "essay"));
        s.on("ShenQuestion/jiexiCommentList", r -> jiexiList(r, "essay"));
        s.on("ShenQuestion/canLike", Essay::jiexiLike);
        s.on("ShenQuestion/slzt_area", r -> {
            List<JsonObject> areas = new ArrayList<>();
            for (JsonObject a : r.store.table("paper_areas")) areas.add(J.o("area_id", J.s(a, "id"), "area_name", J.s(a, "name")));
            java.util.TreeSet<String> years = new java.util.TreeSet<>(Comparator.reverseOrder());
            for (JsonObject p : r.store.table("essay_papers")) years.add(J.s(p, "year"));
            return J.o("area", areas, "year", new ArrayList<>(years));
        });
        s.on("ShenQuestion/slzt_paper", r -> {
            String area = r.s("area_id"), year = r.s("year");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : r.store.where("essay_papers", x -> (area == null || "0".equals(area) || area.equals(J.s(x, "area_id")))
                    && (year == null || "0".equals(year) || year.equals(J.s(x, "year"))))) {
                out.add(J.o("id", J.i(p, "id", 0), "paper_name", J.s(p, "paper_name"), "pdf_status", J.i(p, "pdf_status", 0),
                        "pdf_address", J.s(p, "pdf_address"), "show_video", J.s(p, "show_video", "0"),
                        "is_report_note", draft(r, "paper", J.s(p, "id")) != null ? "1" : "0"));
            }
            return J.page(out, r.page());
        });
        s.on("ShenQuestion/slzt_paper_desc", r -> {
            JsonObject p = paper(r, r.req("paper_id"));
            return J.o("id", J.s(p, "id"), "paper_name", J.s(p, "paper_name"), "note", J.s(p, "note", ""),
                    "material_data", materials(r, J.list(p, "material_ids")), "ques_data", quesViews(r, J.strings(p.get("ques_ids")), null));
        });
        s.on("ShenQuestion/search", r -> {
            String kw = r.s("keywords", "");
            List<JsonObject> hits = r.store.where("essay_questions", x -> !kw.isEmpty() && (J.s(x, "ques_content", "").contains(kw) || J.s(x, "answer", "").contains(kw)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : J.page(hits, r.page())) {
                JsonObject p = r.store.get("essay_papers", J.s(q, "paper_id"));
                out.add(J.o("ques_id", J.s(q, "id"), "id", J.s(q, "id"), "knows_id", J.s(q, "knows_id"), "ques_content", J.s(q, "ques_content"),
                        "area", J.s(p, "area", ""), "year", J.s(p, "year", "")));
            }
            return J.o("lists", out, "total", hits.size());
        });
        // essay papers answered in full, graded at once
        s.on("ShenAuto/getPaperNote", r -> {
            JsonObject d = draft(r, "paper", r.req("param_id"));
            if (d == null) return J.o("answer", new ArrayList<>(), "duration", "0");
            return J.o("answer", J.list(d, "answers"), "duration", J.s(d, "duration", "0"));
        });
        s.on("ShenAuto/savePaperNote", r -> {
            paper(r, r.req("param_id"));
            store(r, "paper", r.s("param_id"), parseAnswers(r, "answer"), r.i("duration", 0), false);
            return Reply.ok("保存成功", null);
        });
        s.on("ShenAuto/paper", r -> {
            JsonObject p = paper(r, r.req("paper_id"));
            JsonObject rep = store(r, "paper", J.s(p, "id"), parseAnswers(r, "answer"), r.i("duration", 0), true);
            return Reply.ok("交卷成功", reportData(r, rep));
        });
        s.on("ShenAuto/getReportQues", r -> {
            JsonObject rep = ownReport(r, r.req("report_id"));
            return J.o("id", J.s(rep, "id"), "material_data", materials(r, J.list(rep, "material_ids")), "ques_data", quesViews(r, J.strings(rep.get("ques_ids")), rep));
        });
        s.on("ShenAuto/getReportInfo", r -> reportInfo(r, ownReport(r, r.req("report_id"))));
        s.on("ShenAuto/paperNote", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : J.page(mine(r, "paper", "draft"), r.page()))
                out.add(J.o("id", J.s(d, "id"), "param_id", J.s(d, "param_id"), "paper_id", J.s(d, "param_id"), "type", "1",
                        "paper_name", J.s(d, "name"), "update_time", J.s(d, "update_time")));
            return out;
        });
        s.on("ShenAuto/userReport", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : J.page(mine(r, "paper", "done"), r.page()))
                out.add(J.o("id", J.s(d, "id"), "my_score", J.s(d, "my_score"), "report_name", J.s(d, "name"), "submit_time", J.time((long) J.d(d, "submit_time", 0))));
            return out;
        });
        // essay knowledge practice
        s.on("shenKnowsShuaTi/begin", r -> {
            String scope = knowsScope(r);
            List<String> ids = knowsQuestions(r, scope);
            JsonObject d = draft(r, "knows", scope);
            java.util.Set<String> mids = new java.util.LinkedHashSet<>();
            for (String id : ids) mids.addAll(J.strings(r.store.get("essay_questions", id).get("material_ids")));
            return J.o("material_data", materials(r, J.tree(new ArrayList<>(mids)).getAsJsonArray()), "ques_data", quesViews(r, ids, d),
                    "duration", d == null ? "0" : J.s(d, "duration", "0"));
        });
        s.on("shenKnowsShuaTi/savePaperNote", r -> {
            String scope = knowsScope(r);
            knowsQuestions(r, scope);
            store(r, "knows", scope, parseAnswers(r, "answer_data"), r.i("report_time_long", 0), false);
            return Reply.ok("保存成功", null);
        });
        s.on("shenKnowsShuaTi/submit", r -> {
            String scope = knowsScope(r);
            knowsQuestions(r, scope);
            JsonObject rep = store(r, "knows", scope, parseAnswers(r, "answer_data"), r.i("report_time_long", 0), true);
            return Reply.ok("交卷成功", reportData(r, rep));
        });
        s.on("shenKnowsShuaTi/reportQues", r -> {
            JsonObject rep = ownReport(r, r.req("report_id"));
            return J.o("material_data", materials(r, J.list(rep, "material_ids")), "ques_data", quesViews(r, J.strings(rep.get("ques_ids")), rep),
                    "duration", J.s(rep, "duration", "0"));
        });
        // mock contests
        s.on("ShenExem/getLists", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r.store.table("mock_exams")) out.add(mockView(r, m));
            return J.o("lists", out, "tip", "报名后在考试时间内进入作答，交卷后自动批改");
        });
        s.on("ShenExem/sign", r -> {
            JsonObject m = mock(r, r.req("exem_id"));
            long now = J.now();
            if (now < J.d(m, "sign_start_time", 0) || now > J.d(m, "sign_end_time", 0)) throw ApiError.forbidden("不在报名时间内");
            if (signed(r, m)) throw ApiError.conflict("您已报名");
            int max = J.i(m, "sign_max_num", 0);
            String mid = J.s(m, "id");
            if (max > 0 && r.store.count("mock_signups", x -> mid.equals(J.s(x, "exem_id"))) >= max) throw ApiError.conflict("报名人数已满");
            r.store.insert("mock_signups", J.o("uid", r.uid(), "exem_id", mid, "time", now));
            return Reply.ok("报名成功", null);
        });
        s.on("ShenExem/enter", r -> {
            JsonObject m = openMock(r);
            JsonObject p = paper(r, J.s(m, "paper_id"));
            JsonObject d = draft(r, "mock", J.s(m, "id"));
            List<String> ids = J.strings(p.get("ques_ids"));
            return J.o("paper_id", J.s(p, "id"), "name", J.s(m, "name"), "paper_pdf", J.s(p, "pdf_address"),
                    "begin_time", (long) J.d(m, "begin_time", 0), "end_time", (long) J.d(m, "end_time", 0),
                    "enter_start_time", (long) J.d(m, "enter_start_time", 0), "now_time", J.now(),
                    "submit_time", (long) J.d(m, "submit_time", J.d(m, "begin_time", 0)), "ques_id", ids.isEmpty() ? "" : ids.get(0),
                    "note", J.o("answer", d == null ? new ArrayList<>() : J.list(d, "answers")),
                    "paper_data", J.o("material_data", materials(r, J.list(p, "material_ids")), "ques_data", quesViews(r, ids, d)));
        });
        s.on("ShenExem/saveNote", r -> {
            JsonObject m = openMock(r);
            store(r, "mock", J.s(m, "id"), parseAnswers(r, "answer"), r.i("duration", 0), false);
            return Reply.ok("保存成功", null);
        });
        s.on("ShenExem/submit", r -> {
            JsonObject m = openMock(r);
            if (J.now() < J.d(m, "submit_time", J.d(m, "begin_time", 0))) throw ApiError.forbidden("交卷时间未到");
            store(r, "mock", J.s(m, "id"), parseAnswers(r, "answer"), r.i("duration", 0), true);
            return Reply.ok("交卷成功", null);
        });
        s.on("ShenExem/getReportInfo", r -> {
            JsonObject rep = report(r, "mock", J.s(mock(r, r.req("exem_id")), "id"));
            if (rep == null) throw ApiError.notFound("您还没有参加该模考");
            return reportInfo(r, rep);
        });
        s.on("ShenExem/getReportLists", r -> {
            List<JsonObject> rows = mine(r, "mock", "done");
            List<JsonObject> out = new ArrayList<>();
            List<String> pts = new ArrayList<>(), times = new ArrayList<>();
            for (JsonObject d : rows) {
                pts.add(0, J.s(d, "my_score"));
                times.add(0, J.date((long) J.d(d, "submit_time", 0)).substring(5));
            }
            for (JsonObject d : J.page(rows, r.page()))
                out.add(J.o("exem_id", J.s(d, "param_id"), "report_name", J.s(d, "name"), "my_score", J.s(d, "my_score"),
                        "submit_time", J.time((long) J.d(d, "submit_time", 0))));
            return J.o("analysis_score", J.o("t_point", pts, "t_time", times), "lists", out);
        });
        s.on("ShenExem/history", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r.store.table("mock_exams")) {
                JsonObject rep = report(r, "mock", J.s(m, "id"));
                if (rep == null && J.d(m, "end_time", 0) > J.now()) continue;
                JsonObject p = r.store.get("essay_papers", J.s(m, "paper_id"));
                out.add(J.o("exem_id", J.s(m, "id"), "exem_name", J.s(m, "name"), "paper_id", J.s(m, "paper_id"), "paper_name", J.s(p, "paper_name", ""),
                        "pdf_address", J.s(p, "pdf_address", ""), "report_name", J.s(m, "name") + "成绩报告",
                        "begin_time", J.time((long) J.d(m, "begin_time", 0)), "submit_time", rep == null ? "" : J.time((long) J.d(rep, "submit_time", 0))));
            }
            return J.page(out, r.page());
        });
    }

    /** Essay questions of a knowledge point the user has answered. */
    static int answeredIn(Req r, String knowsId) {
        String uid = r.uid();
        return r.store.count("essay_answers", x -> uid.equals(J.s(x, "uid")) && knowsId.equals(J.s(x, "knows_id")));
    }

    // ---- video-explanation comments (objective and essay questions) ----

    static JsonObject jiexiStats(Req r, String kind, String qid) {
        List<JsonObject> rows = r.store.where("jiexi_comments", x -> kind.equals(J.s(x, "kind")) && qid.equals(J.s(x, "ques_id")));
        int[] per = new int[5];
        double sum = 0;
        for (JsonObject c : rows) {
            int sc = Math.max(1, Math.min(5, J.i(c, "score", 5)));
            per[sc - 1]++;
            sum += sc;
        }
        List<JsonObject> group = new ArrayList<>();
        for (int i = 0; i < 5; i++) group.add(J.o("score", i + 1, "total", per[i]));
        return J.o("video_comment_num", rows.size(), "video_comment_avg_score", rows.isEmpty() ? 0 : Math.round(sum * 10 / rows.size()) / 10.0, "group", group);
    }

    static Object addJiexi(Req r, String kind) {
        String qid = r.req("ques_id");
        if (r.store.get(kind.equals("essay") ? "essay_questions" : "questions", qid) == null) throw ApiError.notFound("题目不存在");
        int score = r.i("score", 0);
        if (score < 1 || score > 5) throw ApiError.bad("请选择1-5星评分");
        String uid = r.uid();
        if (r.store.find("jiexi_comments", x -> kind.equals(J.s(x, "kind")) && qid.equals(J.s(x, "ques_id")) && uid.equals(J.s(x, "uid"))) != null)
            throw ApiError.conflict("您已评价过该解析");
        r.store.insert("jiexi_comments", J.o("kind", kind, "ques_id", qid, "uid", uid, "score", score, "content", r.s("content", ""),
                "time", J.now(), "likes", new ArrayList<>()));
        JsonObject st = jiexiStats(r, kind, qid);
        return Reply.ok("评价成功", J.o("data", J.s(st, "video_comment_avg_score"), "score", J.s(st, "video_comment_avg_score"),
                "video_comment_num", J.s(st, "video_comment_num")));
    }

    static Object jiexiList(Req r, String kind) {
        String qid = r.req("ques_id");
        List<JsonObject> rows = r.store.where("jiexi_comments", x -> kind.equals(J.s(x, "kind")) && qid.equals(J.s(x, "ques_id")));
        rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "time", 0)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : J.page(rows, r.page())) {
            JsonObject u = r.store.get("users", J.s(c, "uid"));
            List<String> likes = J.strings(c.get("likes"));
            out.add(J.o("id", J.s(c, "id"), "avatar", J.s(u, "avatar", ""), "nicename", J.s(u, "user_nicename", "已注销用户"),
                    "content", J.s(c, "content"), "score", J.i(c, "score", 0), "createtime", J.time((long) J.d(c, "time", 0)),
                    "likes_num", likes.size(), "is_like", likes.contains(r.uid()) ? 1 : 0, "is_vip", Shop.isVip(u) ? 1 : 0, "child", new ArrayList<>()));
        }
        return J.o("lists", out, "statistics", jiexiStats(r, kind, qid));
    }

    static Object jiexiLike(Req r) {
        JsonObject c = r.store.get("jiexi_comments", r.req("comment_id"));
        if (c == null) throw ApiError.notFound("评论不存在");
        boolean on = !"0".equals(r.s("is_like", "1"));
        List<String> likes = J.strings(c.get("likes"));
        if (on == likes.contains(r.uid())) throw ApiError.conflict(on ? "已点赞" : "尚未点赞");
        if (on) likes.add(r.uid());
        else likes.remove(r.uid());
        c.add("likes", J.tree(likes));
        return Reply.ok(on ? "点赞成功" : "已取消点赞", null);
    }

    // ---- essay papers, questions, answers ----

    private static JsonObject paper(Req r, String id) {
        JsonObject p = r.store.get("essay_papers", id);
        if (p == null) throw ApiError.notFound("试卷不存在");
        return p;
    }

    private static JsonObject mock(Req r, String id) {
        JsonObject m = r.store.get("mock_exams", id);
        if (m == null) throw ApiError.notFound("模考不存在");
        return m;
    }

    private static boolean signed(Req r, JsonObject m) {
        String uid = r.uid(), mid = J.s(m, "id");
        return r.store.find("mock_signups", x -> uid.equals(J.s(x, "uid")) && mid.equals(J.s(x, "exem_id"))) != null;
    }

    /** A mock contest the user may answer now: signed up, inside the answering window, not yet submitted. */
    private static JsonObject openMock(Req r) {
        JsonObject m = mock(r, r.req("exem_id"));
        long now = J.now();
        if (!signed(r, m)) throw ApiError.forbidden("请先报名");
        if (now < J.d(m, "enter_start_time", 0)) throw ApiError.forbidden("考试尚未开始");
        if (now > J.d(m, "end_time", 0)) throw ApiError.forbidden("考试已结束");
        if (report(r, "mock", J.s(m, "id")) != null) throw ApiError.conflict("您已交卷");
        return m;
    }

    private static JsonObject mockView(Req r, JsonObject m) {
        long now = J.now();
        String mid = J.s(m, "id");
        boolean signed = signed(r, m), submitted = report(r, "mock", mid) != null;
        String type, text;
        if (now > J.d(m, "end_time", 0)) { type = submitted ? "9" : "10"; text = submitted ? "查看成绩" : "已结束"; }
        else if (submitted) { type = "8"; text = "已交卷"; }
        else if (signed && now >= J.d(m, "enter_start_time", 0)) { type = "5"; text = "进入作答"; }
        else if (signed) { type = "3"; text = "已报名"; }
        else if (now >= J.d(m, "sign_start_time", 0) && now <= J.d(m, "sign_end_time", 0)) { type = "2"; text = "立即报名"; }
        else { type = "1"; text = "未开始报名"; }
        long begin = (long) J.d(m, "begin_time", 0);
        return J.o("id", mid, "name", J.s(m, "name"), "info", J.s(m, "info", ""), "button_type", type, "button_text", text,
                "course_button", "0".equals(J.s(m, "course_id", "0")) ? "" : "相关课程", "course_id", J.s(m, "course_id", "0"), "course_type", J.s(m, "course_type", "0"),
                "begin_time", begin, "end_time", (long) J.d(m, "end_time", 0), "enter_start_time", (long) J.d(m, "enter_start_time", 0),
                "enter_end_time", (long) J.d(m, "enter_end_time", 0), "sign_start_time", (long) J.d(m, "sign_start_time", 0),
                "sign_end_time", (long) J.d(m, "sign_end_time", 0), "now_time", now, "countDownTime", Math.max(0, begin - now),
                "sign_max_num", J.i(m, "sign_max_num", 0), "sign_now_num", r.store.count("mock_signups", x -> mid.equals(J.s(x, "exem_id"))));
    }

    private static List<JsonObject> materials(Req r, com.google.gson.JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : J.strings(ids)) {
            JsonObject m = r.store.get("essay_materials", id);
            if (m != null) out.add(J.o("material_id", id, "material_title", J.s(m, "material_title"), "content", J.s(m, "content")));
        }
        return out;
    }

    /** Essay questions as ExpoundingQuesData, with the answers and marks of a report when given. */
    private static List<JsonObject> quesViews(Req r, List<String> ids, JsonObject rep) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject q = r.store.get("essay_questions", id);
            if (q == null) continue;
            JsonObject st = jiexiStats(r, "essay", id);
            JsonObject mark = rep == null || !rep.has("marks") ? null : rep.getAsJsonObject("marks").getAsJsonObject(id);
            out.add(J.o("ques_id", id, "ques_title", J.s(q, "ques_title"), "ques_content", J.s(q, "ques_content"),
                    "ques_requirement", J.s(q, "ques_requirement"), "score", J.s(q, "score"), "answer", J.s(q, "answer"), "think", J.s(q, "think", ""),
                    "have_title", J.s(q, "have_title", "0"), "words_max", J.s(q, "words_max"), "video_id", J.s(q, "video_id", ""),
                    "user_answer", rep == null ? "" : answerOf(rep, id), "report", mark,
                    "video_comment_num", J.s(st, "video_comment_num"), "video_comment_avg_score", J.s(st, "video_comment_avg_score")));
        }
        return out;
    }

    private static String answerOf(JsonObject rep, String qid) {
        for (com.google.gson.JsonElement e : J.list(rep, "answers")) {
            JsonObject a = e.getAsJsonObject();
            if (qid.equals(J.s(a, "ques_id"))) return J.s(a, "writeAnswer", "");
        }
        return "";
    }

    /** Reads the answer list (a JSON array, or a string holding one) into [{ques_id, writeAnswer, time_long}]. */
    private static List<JsonObject> parseAnswers(Req r, String key) {
        com.google.gson.JsonElement e = r.raw(key);
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = com.google.gson.JsonParser.parseString(e.getAsString());
            } catch (Exception ex) {
                throw ApiError.bad("bad " + key);
            }
        }
        if (e == null || !e.isJsonArray()) throw ApiError.bad("missing " + key);
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement x : e.getAsJsonArray()) {
            JsonObject a = x.getAsJsonObject();
            String qid = J.s(a, "ques_id");
            if (qid == null || r.store.get("essay_questions", qid) == null) throw ApiError.bad("unknown ques_id " + qid);
            String text = J.s(a, "writeAnswer");
            if (text == null || text.isEmpty()) text = J.s(a, "user_answer");
            if (text == null || text.isEmpty()) text = J.s(a, "answer", "");
            out.add(J.o("ques_id", qid, "writeAnswer", text, "user_answer", text, "time_long", J.s(a, "time_long", "0"), "title", J.s(a, "title", "")));
        }
        return out;
    }

    private static String knowsScope(Req r) {
        String q = r.s("ques_id");
        return q != null ? "q" + q : "k" + r.req("knows_id");
    }

    private static List<String> knowsQuestions(Req r, String scope) {
        List<String> ids = new ArrayList<>();
        if (scope.startsWith("q")) {
            if (r.store.get("essay_questions", scope.substring(1)) == null) throw ApiError.notFound("题目不存在");
            ids.add(scope.substring(1));
        } else {
            String k = scope.substring(1);
            for (JsonObject q : r.store.where("essay_questions", x -> k.equals(J.s(x, "knows_id")))) ids.add(J.s(q, "id"));
            if (ids.isEmpty()) throw ApiError.notFound("该知识点暂无题目");
        }
        return ids;
    }

    private static List<JsonObject> mine(Req r, String kind, String status) {
        String uid = r.uid();
        List<JsonObject> rows = r.store.where("essay_reports", x -> uid.equals(J.s(x, "uid")) && kind.equals(J.s(x, "kind")) && status.equals(J.s(x, "status")));
        rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "update_time", 0)).reversed());
        return rows;
    }

    private static JsonObject draft(Req r, String kind, String param) {
        for (JsonObject d : mine(r, kind, "draft")) if (param.equals(J.s(d, "param_id"))) return d;
        return null;
    }

    private static JsonObject report(Req r, String kind, String param) {
        for (JsonObject d : mine(r, kind, "done")) if (param.equals(J.s(d, "param_id"))) return d;
        return null;
    }

    private static JsonObject ownReport(Req r, String id) {
        JsonObject rep = r.store.get("essay_reports", id);
        if (rep == null) throw ApiError.notFound("报告不存在");
        if (!r.uid().equals(J.s(rep, "uid"))) throw ApiError.forbidden("不是您的报告");
        return rep;
    }

    /** Saves a draft, or grades and closes it on submit. */
    private static JsonObject store(Req r, String kind, String param, List<JsonObject> answers, int duration, boolean submit) {
        JsonObject rep = draft(r, kind, param);
        if (rep == null) {
            List<String> ids;
            com.google.gson.JsonArray mats;
            String name;
            if (kind.equals("knows")) {
                ids = knowsQuestions(r, param);
                java.util.Set<String> m = new java.util.LinkedHashSet<>();
                for (String id : ids) m.addAll(J.strings(r.store.get("essay_questions", id).get("material_ids")));
                mats = J.tree(new ArrayList<>(m)).getAsJsonArray();
                JsonObject k = param.startsWith("k") ? r.store.get("knows", param.substring(1)) : null;
                name = "申论专项练习" + (k == null ? "" : "-" + J.s(k, "name"));
            } else {
                JsonObject p = kind.equals("mock") ? paper(r, J.s(mock(r, param), "paper_id")) : paper(r, param);
                ids = J.strings(p.get("ques_ids"));
                mats = J.list(p, "material_ids");
                name = kind.equals("mock") ? J.s(mock(r, param), "name") : J.s(p, "paper_name");
            }
            rep = r.store.insert("essay_reports", J.o("uid", r.uid(), "kind", kind, "param_id", param, "ques_ids", ids, "material_ids", mats,
                    "name", name, "status", "draft"));
        }
        List<String> ids = J.strings(rep.get("ques_ids"));
        for (JsonObject a : answers) if (!ids.contains(J.s(a, "ques_id"))) throw ApiError.bad("题目不属于本次练习: " + J.s(a, "ques_id"));
        rep.add("answers", J.tree(answers));
        rep.addProperty("duration", duration);
        rep.addProperty("update_time", J.now());
        if (!submit) return rep;
        JsonObject marks = new JsonObject();
        double total = 0, max = 0;
        for (String id : ids) {
            JsonObject q = r.store.get("essay_questions", id);
            JsonObject mark = mark(q, answerOf(rep, id));
            marks.add(id, mark);
            total += J.d(mark, "score", 0);
            max += J.d(q, "score", 0);
            r.store.insert("essay_answers", J.o("uid", r.uid(), "ques_id", id, "knows_id", J.s(q, "knows_id"), "report_id", J.s(rep, "id"), "score", J.d(mark, "score", 0)));
        }
        rep.add("marks", marks);
        rep.addProperty("my_score", String.format("%.1f", total));
        rep.addProperty("total_score", String.format("%.0f", max));
        rep.addProperty("status", "done");
        rep.addProperty("submit_time", J.now());
        Shop.award(r, "practice");
        return rep;
    }

    /** Deterministic auto-marking: key points found in the answer, plus a share for length. */
    static JsonObject mark(JsonObject q, String text) {
        String t = text == null ? "" : text.trim();
        double max = J.d(q, "score", 0);
        List<String> kws = J.strings(q.get("keywords"));
        List<JsonObject> good = new ArrayList<>(), bad = new ArrayList<>();
        int hits = 0;
        for (String k : kws) {
            if (t.contains(k)) {
                hits++;
                good.add(J.o("info", "答到要点：" + k));
            } else {
                bad.add(J.o("info", "遗漏要点：" + k, "skill", "回到材料中寻找与“" + k + "”相关的表述"));
            }
        }
        double ratio = kws.isEmpty() ? 0 : hits / (double) kws.size();
        double len = Math.min(1.0, t.length() / Math.max(1.0, J.d(q, "words_max", 200) * 0.5));
        double score = t.isEmpty() ? 0 : Math.round(max * (0.7 * ratio + 0.3 * len) * 10) / 10.0;
        String level = t.isEmpty() ? "未作答" : ratio >= 0.8 ? "要点全面，表述规范" : ratio >= 0.5 ? "要点基本完整，还可更全面" : "要点遗漏较多，建议重读材料";
        return J.o("ques_id", J.s(q, "id"), "score", String.valueOf(score), "answer_correct", t,
                "is_write", t.isEmpty() ? "0" : "1", "good", good, "bad", bad, "level_comment", J.o("info", level));
    }

    private static JsonObject reportData(Req r, JsonObject rep) {
        return J.o("id", J.s(rep, "id"), "report_id", J.s(rep, "id"), "duration", J.s(rep, "duration", "0"), "answer", J.list(rep, "answers"),
                "material_data", materials(r, J.list(rep, "material_ids")), "ques_data", quesViews(r, J.strings(rep.get("ques_ids")), rep));
    }

    /** ExpoundingReportBean: this report against everyone's reports of the same paper or contest. */
    private static Object reportInfo(Req r, JsonObject rep) {
        if (!"done".equals(J.s(rep, "status"))) throw ApiError.conflict("尚未交卷");
        String kind = J.s(rep, "kind"), param = J.s(rep, "param_id");
        List<JsonObject> peers = r.store.where("essay_reports", x -> kind.equals(J.s(x, "kind")) && param.equals(J.s(x, "param_id")) && "done".equals(J.s(x, "status")));
        double mine = J.d(rep, "my_score", 0), hi = 0, lo = Double.MAX_VALUE, sum = 0;
        int below = 0;
        for (JsonObject p : peers) {
            double sc = J.d(p, "my_score", 0);
            hi = Math.max(hi, sc);
            lo = Math.min(lo, sc);
            sum += sc;
            if (sc < mine) below++;
        }
        List<JsonObject> qs = new ArrayList<>();
        int sort = 0;
        for (String id : J.strings(rep.get("ques_ids"))) {
            JsonObject q = r.store.get("essay_questions", id);
            JsonObject mark = rep.getAsJsonObject("marks").getAsJsonObject(id);
            double qhi = 0, qsum = 0;
            for (JsonObject p : peers) {
                double v = J.d(p.getAsJsonObject("marks").getAsJsonObject(id), "score", 0);
                qhi = Math.max(qhi, v);
                qsum += v;
            }
            JsonObject k = r.store.get("knows", J.s(q, "knows_id"));
            qs.add(J.o("ques_sort", Integer.toString(++sort), "ques_id", id, "ques_category", J.s(k, "name", ""), "total_score", J.s(q, "score"),
                    "my_score", J.s(mark, "score"), "test_high_score", String.valueOf(qhi), "test_avg_score", String.format("%.1f", qsum / peers.size()),
                    "is_write", J.s(mark, "is_write")));
        }
        return J.o("id", J.s(rep, "id"), "report_name", J.s(rep, "name"), "report_type", kind, "report_type_param", param,
                "total_score", J.s(rep, "total_score"), "my_score", J.s(rep, "my_score"), "duration", J.s(rep, "duration", "0"),
                "submit_time", J.time((long) J.d(rep, "submit_time", 0)), "test_people_num", Integer.toString(peers.size()),
                "test_high_score", String.valueOf(hi), "test_low_score", String.valueOf(lo), "test_avg_score", String.format("%.1f", sum / peers.size()),
                "beat_num", Integer.toString(below), "beat_rate", peers.size() <= 1 ? "0" : Integer.toString(100 * below / (peers.size() - 1)),
                "rank", Integer.toString(peers.size() - below), "ques_list_info", qs);
    }
}
