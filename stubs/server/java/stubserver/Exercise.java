// Stand-in for the app's HTTP backend: the objective exercise engine — begin/save/submit per mode, grading, reports, analysis, practice records, favourites, notes, error book, exports, question comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Exercise {
    private Exercise() {}

    /** A practice mode: its code, record type (draft list) and report type (finished list). */
    record Mode(String code, String name, String option, String draftType, String rType, boolean paper) {}

    static final Map<String, Mode> MODES = new LinkedHashMap<>();

    static {
        MODES.put("ZhiNengShuaTi", new Mode("znst", "智能刷题", "1", "6", "01", false));
        MODES.put("KnowsShuaTi", new Mode("kdzl", "刻意专练", "2", "7", "02", false));
        MODES.put("gaoPinCuoTi", new Mode("gpct", "高频考题", "3", "8", "03", false));
        MODES.put("Paper", new Mode("tj", "历年真题", "4", "1", "04", true));
        MODES.put("CuoTiShuaTi", new Mode("ct", "错题练习", "5", "9", "08", false));
        MODES.put("ZhiNengZuJuan", new Mode("znzj", "高分突破", "6", "10", "11", true));
    }

    static void register(StubServer s) {
        for (Map.Entry<String, Mode> e : MODES.entrySet()) {
            Mode m = e.getValue();
            s.on(e.getKey() + "/begin", r -> begin(r, m));
            s.on(e.getKey() + "/savePaperNote", r -> save(r, m, false));
            s.on(e.getKey() + "/submit", r -> save(r, m, true));
        }
        s.on("FavoriteQues/favoriteQuesBegin", r -> collection(r, "favorites"));
        s.on("QuestionNotes/begin", r -> collection(r, "notes"));
        s.on("Question/search_ques", r -> {
            JsonObject q = question(r, r.req("ques_id"));
            return List.of(qView(r, q, null, 1, 1, true));
        });
        s.on("Question/FavoritesQues_count", r -> collection(r, "favorites"));
        // reports
        for (String p : new String[]{"ZhiNengShuaTi/report", "KnowsShuaTi/report", "gaoPinCuoTi/report", "CuoTiShuaTi/report", "Question/znbg"})
            s.on(p, Exercise::smartReport);
        for (String p : new String[]{"Paper/report", "ZhiNengZuJuan/report", "ExameData/mokao_report"})
            s.on(p, Exercise::paperReport);
        // analysis
        for (String m : new String[]{"znst", "gpct", "kdzl", "ct", "mryl"}) {
            s.on("Question/" + m + (m.equals("mryl") ? "_analysis" : "_analysis_all"), r -> analysis(r, false));
            s.on("Question/" + m + "_analysis_wrong", r -> analysis(r, true));
            if (!m.equals("ct")) s.on("Question/" + m + "_ques_analysis", Exercise::singleAnalysis);
        }
        s.on("Question/tj_analys_ques", Exercise::singleAnalysis);
        for (String c : new String[]{"Question", "ExameData"}) {
            s.on(c + "/tj_analysisforajax", r -> paperAnalysis(r, false));
            s.on(c + "/tj_analys_wrong", r -> paperAnalysis(r, true));
        }
        // papers
        s.on("Paper/selectOption", r -> {
            List<JsonObject> areas = new ArrayList<>();
            for (JsonObject a : r.store.table("paper_areas")) areas.add(J.o("area_id", J.s(a, "id"), "area_name", J.s(a, "name")));
            TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject p : r.store.table("papers")) years.add(J.s(p, "year"));
            return J.o("area", areas, "year", new ArrayList<>(years));
        });
        s.on("Paper/lists", r -> {
            String area = r.s("area_id"), year = r.s("year");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : r.store.where("papers", x -> (area == null || "0".equals(area) || area.equals(J.s(x, "area_id")))
                    && (year == null || "0".equals(year) || year.equals(J.s(x, "year"))))) {
                String pid = J.s(p, "id");
                int n = 0;
                for (JsonElement m : J.list(p, "modules")) n += J.list(m.getAsJsonObject(), "ques_ids").size();
                out.add(J.o("paper_id", pid, "paper_name", J.s(p, "paper_name"), "pdfPath", J.s(p, "pdfPath"), "question_count", Integer.toString(n),
                        "show_video", J.s(p, "show_video", "0"), "is_pdf", J.s(p, "is_pdf", "0"),
                        "is_report_note", draft(r, MODES.get("Paper"), pid) != null ? "1" : "0"));
            }
            return J.page(out, r.page());
        });
        s.on("Paper/fastBegin", r -> {
            JsonObject p = paper(r, r.req("paper_id"));
            List<JsonObject> out = new ArrayList<>();
            int n = 0;
            for (JsonElement me : J.list(p, "modules")) {
                JsonObject m = me.getAsJsonObject();
                for (JsonElement qid : J.list(m, "ques_ids")) {
                    JsonObject q = question(r, qid.getAsString());
                    List<JsonObject> opts = new ArrayList<>();
                    for (JsonElement o : J.list(q, "option")) opts.add(J.o("answer", J.s(o.getAsJsonObject(), "answer"), "is_check", 0));
                    out.add(J.o("module_id", J.s(m, "module_id"), "module_name", J.s(m, "module_name"), "ques_model", J.s(q, "ques_model"),
                            "ques_id", J.s(q, "id"), "ques_num", Integer.toString(++n), "option", opts));
                }
            }
            return out;
        });
        // practice records
        s.on("Question/reportlistOption", r -> {
            List<JsonObject> out = new ArrayList<>();
            out.add(J.o("type", "0", "name", "全部"));
            for (Mode m : MODES.values()) out.add(J.o("type", m.option(), "name", m.name()));
            return out;
        });
        s.on("Question/noteList", r -> records(r, "draft"));
        s.on("Question/reportList", r -> records(r, "done"));
        // favourites
        s.on("Apifavorite/favorite_ques", r -> favourite(r, true));
        s.on("Apifavorite/delete_favorite_ques", r -> favourite(r, false));
        s.on("FavoriteQues/favoriteQuesKnows", r -> knowsBook(r, "favorites"));
        s.on("CuoTiShuaTi/knowsError", r -> knowsBook(r, "error_book"));
        s.on("QuestionNotes/lists", r -> knowsBook(r, "notes"));
        s.on("FavoriteQues/favoriteList", r -> timeBook(r, "favorites"));
        s.on("CuoTiShuaTi/errorQuesList", r -> timeBook(r, "error_book"));
        s.on("QuestionNotes/noteQuesList", r -> timeBook(r, "notes"));
        s.on("FavoriteQues/importFavoriteQues", r -> export(r, "favorites"));
        s.on("CuoTiShuaTi/importError", r -> export(r, "error_book"));
        s.on("QuestionNotes/exportPdf", r -> export(r, "notes"));
        // notes
        s.on("QuestionNotes/save", Exercise::saveNote);
        s.on("QuestionNotes/saveRecord", r -> {
            question(r, r.req("ques_id"));
            r.user.addProperty("note_record_" + r.s("knows_id", "0"), r.s("ques_id"));
            return Reply.ok("ok", null);
        });
        // error report, video comments, share, search, settings
        s.on("Question/question_wrong", r -> {
            question(r, r.req("question_id"));
            String content = r.s("wrong_content", "");
            if (r.s("wrong_type_value") == null && content.isBlank()) throw ApiError.bad("请选择或填写纠错内容");
            r.store.insert("question_reports", J.o("uid", r.uid(), "ques_id", r.s("question_id"), "type", r.s("wrong_type_value", ""),
                    "content", content, "mobile", r.s("mobile", J.s(r.user, "mobile", "")), "time", J.now()));
            return Reply.ok("感谢您的纠错", null);
        });
        s.on("question/jiexiComment", r -> Essay.addJiexi(r, "objective"));
        s.on("question/jiexiCommentList", r -> Essay.jiexiList(r, "objective"));
        s.on("Question/canLike", r -> Essay.jiexiLike(r));
        s.on("Question/searchNew", r -> {
            String kw = r.s("keywords", "");
            List<JsonObject> hits = r.store.where("questions", x -> !kw.isEmpty() && (J.s(x, "ques_stem", "").contains(kw) || J.s(x, "analysis", "").contains(kw)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : J.page(hits, r.page()))
                out.add(J.o("ques_id", J.s(q, "id"), "ques_stem", J.s(q, "ques_stem"), "ques_model", J.s(q, "ques_model"), "ques_source", J.s(q, "question_source")));
            return J.o("ik", List.of(kw), "total", hits.size(), "lists", out);
        });
        s.on("Member/get_dts_module", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r.store.table("dts_modules"))
                out.add(J.o("name", J.s(m, "name"), "type", J.s(m, "type"), "knows_type", J.s(m, "knows_type"),
                        "num", J.i(r.user, "dts_" + J.s(m, "type"), J.i(m, "num", 10))));
            return out;
        });
        s.on("Member/edit_dts", r -> {
            int changed = 0;
            for (JsonObject m : r.store.table("dts_modules")) {
                String key = J.s(m, "type");
                if (r.s(key) == null) continue;
                int n = r.i(key, -1);
                if (n < 1 || n > 100) throw ApiError.bad("题量须在1-100之间");
                r.user.addProperty("dts_" + key, n);
                changed++;
            }
            if (changed == 0) throw ApiError.bad("没有要修改的题量");
            return Reply.ok("保存成功", J.o("info", "保存成功"));
        });
        for (String c : new String[]{"Question", "ExameData"}) {
            s.on(c + "/update_pdfdown", r -> {
                String pid = r.req("paper_id");
                r.store.insert("pdf_downloads", J.o("uid", r.uid(), "paper_id", pid, "kind", c, "time", J.now()));
                // Question: a past paper of either list (objective first); ExameData: a mock contest's essay paper
                JsonObject p = c.equals("Question") ? r.store.get("papers", pid) : null;
                if (p == null) p = r.store.get("essay_papers", pid);
                return J.o("area", J.s(p, "area", ""), "year", J.s(p, "year", ""), "paper_id", pid);
            });
        }
    }

    // ---- knowledge tree (home page) ----

    /** Counts for a knowledge point and its children: {questions, answered, right, wrong-book}. */
    static int[] knowStats(Req r, String knowsId) {
        Set<String> ids = subtree(r, knowsId);
        String uid = r.uid();
        int ques = r.store.count("questions", x -> ids.contains(J.s(x, "knows_id")));
        Set<String> answered = new HashSet<>(), right = new HashSet<>();
        for (JsonObject a : r.store.where("answers", x -> uid.equals(J.s(x, "uid")) && ids.contains(J.s(x, "knows_id")))) {
            answered.add(J.s(a, "ques_id"));
            if (J.i(a, "is_right", 0) == 1) right.add(J.s(a, "ques_id"));
        }
        int errors = r.store.count("error_book", x -> uid.equals(J.s(x, "uid")) && ids.contains(J.s(x, "knows_id")));
        return new int[]{ques, answered.size(), right.size(), errors};
    }

    static Set<String> subtree(Req r, String id) {
        Set<String> out = new HashSet<>();
        if (id == null || id.isEmpty() || "0".equals(id)) {
            for (JsonObject k : r.store.table("knows")) out.add(J.s(k, "id"));
            return out;
        }
        for (String part : id.split(",")) {
            if (part.isBlank()) continue;
            out.add(part.trim());
            for (JsonObject k : r.store.where("knows", x -> part.trim().equals(J.s(x, "parentid")))) out.addAll(subtree(r, J.s(k, "id")));
        }
        return out;
    }

    static List<JsonObject> knowTree(Req r, int nav, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : r.store.where("knows", x -> J.i(x, "nav_id", 0) == nav && parent.equals(J.s(x, "parentid")))) {
            String id = J.s(k, "id");
            if (nav == 13) {
                int n = r.store.count("essay_questions", x -> id.equals(J.s(x, "knows_id")));
                out.add(J.o("id", id, "parentid", parent, "name", J.s(k, "name"), "level", J.i(k, "level", 1) - 1,
                        "ques_count", Integer.toString(n), "answer_count", Integer.toString(Essay.answeredIn(r, id)),
                        "right_answer_count", "0", "error_count", "0", "right_rate", "0", "proficiency", "0", "is_report_note", "0",
                        "child", knowTree(r, nav, id), "expanded", false));
                continue;
            }
            int[] st = knowStats(r, id);
            Mode m = MODES.get("KnowsShuaTi");
            out.add(J.o("id", id, "parentid", parent, "name", J.s(k, "name"), "category_name", J.s(k, "name"), "level", J.i(k, "level", 1) - 1,
                    "ques_count", Integer.toString(st[0]), "answer_count", Integer.toString(st[1]), "right_answer_count", Integer.toString(st[2]),
                    "error_count", Integer.toString(st[3]), "right_rate", st[1] == 0 ? "0" : Integer.toString(100 * st[2] / st[1]),
                    "proficiency", st[0] == 0 ? "0" : Integer.toString(100 * st[2] / st[0]),
                    "is_report_note", draft(r, m, id) != null ? "1" : "0", "child", knowTree(r, nav, id), "expanded", false));
        }
        return out;
    }

    // ---- questions ----

    static JsonObject question(Req r, String id) {
        JsonObject q = r.store.get("questions", id);
        if (q == null) throw ApiError.notFound("题目不存在");
        return q;
    }

    private static JsonObject paper(Req r, String id) {
        JsonObject p = r.store.get("papers", id);
        if (p == null) throw ApiError.notFound("试卷不存在");
        return p;
    }

    private static boolean isFav(Req r, String qid) {
        String uid = r.uid();
        return r.store.find("favorites", x -> uid.equals(J.s(x, "uid")) && qid.equals(J.s(x, "ques_id")) && !"2".equals(J.s(x, "ques_type"))) != null;
    }

    private static JsonObject note(Req r, String qid) {
        String uid = r.uid();
        return r.store.find("notes", x -> uid.equals(J.s(x, "uid")) && qid.equals(J.s(x, "ques_id")));
    }

    /** One question as ExamQuesBean and ParseBean.ParseData read it; answers come from the report (draft or graded). */
    static JsonObject qView(Req r, JsonObject q, JsonObject report, int num, int count, boolean reveal) {
        String qid = J.s(q, "id");
        JsonObject ans = report == null ? null : J.list(report, "answers").size() >= 0 && report.has("answer_map") ? report.getAsJsonObject("answer_map").getAsJsonObject(qid) : null;
        String user = ans == null ? "" : J.s(ans, "user_answer", "");
        Set<String> picked = new HashSet<>(Arrays.asList(user.split(",")));
        Set<String> right = new HashSet<>(Arrays.asList(J.s(q, "right_answer", "").split(",")));
        JsonArray opts = new JsonArray();
        for (JsonElement oe : J.list(q, "option")) {
            JsonObject o = oe.getAsJsonObject();
            String a = J.s(o, "answer");
            opts.add(J.o("answer", a, "content", J.s(o, "content"), "is_check", picked.contains(a) ? 1 : 0,
                    "is_right", reveal && right.contains(a) ? 1 : 0));
        }
        List<String> knowsName = new ArrayList<>();
        JsonObject k = r.store.get("knows", J.s(q, "knows_id"));
        if (k != null) knowsName.add(J.s(k, "name"));
        JsonObject n = note(r, qid);
        JsonObject stats = Essay.jiexiStats(r, "objective", qid);
        String correct = J.s(q, "right_answer");
        int tries = r.store.count("answers", x -> qid.equals(J.s(x, "ques_id"))), hits = r.store.count("answers", x -> qid.equals(J.s(x, "ques_id")) && J.i(x, "is_right", 0) == 1);
        int isRight = ans == null || user.isEmpty() ? 2 : grade(q, user) ? 1 : 0;
        return J.o("ques_id", qid, "knows_id", J.s(q, "knows_id"), "ques_model", J.s(q, "ques_model"), "ques_type", J.s(q, "ques_type", "1"),
                "ques_stem", J.s(q, "ques_stem"), "option", opts, "right_answer", correct, "correct", tries == 0 ? "" : String.format("%.2f", hits / (double) tries),
                "analysis", J.s(q, "analysis"), "abstract", "", "question_source", J.s(q, "question_source"), "question_area", J.s(q, "question_area"),
                "question_year", J.s(q, "question_year"), "question_tihao", J.s(q, "question_tihao"), "difficulty", J.s(q, "difficulty", "1"),
                "is_favorites", isFav(r, qid) ? 1 : 0, "user_selected", user, "is_mark", ans == null ? 0 : J.i(ans, "is_mark", 0),
                "is_right", isRight, "is_right_question", isRight, "time_long", ans == null ? 0 : J.i(ans, "time_long", 0),
                "report_time_long", report == null ? 0 : J.i(report, "report_time_long", 0),
                "last_write_ques_id", report == null ? "" : J.s(report, "last_ques_id", ""),
                "ques_count", Integer.toString(count), "ques_num", num, "qunestion_number", Integer.toString(num), "ques_number", Integer.toString(num),
                "question_number", Integer.toString(num), "r_name", report == null ? "题目详情" : J.s(report, "name", ""),
                "knows_name", knowsName, "video_id", J.s(q, "video_id", ""), "video_address", J.s(q, "video_address", ""),
                "video_comment_num", J.s(stats, "video_comment_num"), "video_comment_avg_score", J.s(stats, "video_comment_avg_score"),
                "note_content", n == null ? "" : J.s(n, "content", ""),
                "question_notes", n == null ? null : J.o("content", J.s(n, "content", ""), "images", J.list(n, "images")),
                "jiexi_can_read_num", 0, "jiexi_not_read_num", 0, "jiexi_user_select", 0, "group", 0, "deflag", "0", "easy_wrong_item", "");
    }

    /** Right when the chosen option letters equal the right ones, in any order. */
    static boolean grade(JsonObject q, String userAnswer) {
        return letters(userAnswer).equals(letters(J.s(q, "right_answer", ""))) && !letters(userAnswer).isEmpty();
    }

    private static Set<String> letters(String s) {
        Set<String> out = new TreeSet<>();
        if (s == null) return out;
        for (String p : s.split("[,，\\s]+")) {
            p = p.trim().toUpperCase();
            if (p.isEmpty()) continue;
            if (p.length() > 1 && p.matches("[A-Z]+")) for (char c : p.toCharArray()) out.add(String.valueOf(c));
            else out.add(p);
        }
        return out;
    }

    // ---- begin / save / submit ----

    /** The user's unfinished report for a mode and scope, newest first. */
    static JsonObject draft(Req r, Mode m, String scope) {
        String uid = r.uid(), sc = scope == null ? "" : scope;
        List<JsonObject> rows = r.store.where("reports", x -> uid.equals(J.s(x, "uid")) && m.code().equals(J.s(x, "mode"))
                && sc.equals(J.s(x, "scope", "")) && "draft".equals(J.s(x, "status")));
        rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "update_time", 0)).reversed());
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String scope(Req r, Mode m) {
        switch (m.code()) {
            case "tj": return r.req("paper_id");
            case "kdzl": return r.req("knows_id");
            case "ct": return r.s("knows_id", "0");
            default: return "";
        }
    }

    private static JsonObject ownReport(Req r, String id) {
        JsonObject rep = r.store.get("reports", id);
        if (rep == null) throw ApiError.notFound("报告不存在");
        if (!r.uid().equals(J.s(rep, "uid"))) throw ApiError.forbidden("不是您的报告");
        return rep;
    }

    private static int count(Req r, String module) {
        JsonObject m = r.store.find("dts_modules", x -> module.equals(J.s(x, "type")));
        return J.i(r.user, "dts_" + module, m == null ? 10 : J.i(m, "num", 10));
    }

    /** Picks question ids for a new session: unanswered first, then wrong, then the rest. */
    private static List<String> pick(Req r, List<JsonObject> pool, int n) {
        String uid = r.uid();
        Map<String, Integer> rank = new LinkedHashMap<>();
        for (JsonObject q : pool) rank.put(J.s(q, "id"), 0);
        for (JsonObject a : r.store.where("answers", x -> uid.equals(J.s(x, "uid")))) {
            String qid = J.s(a, "ques_id");
            if (rank.containsKey(qid)) rank.put(qid, Math.max(rank.get(qid), J.i(a, "is_right", 0) == 1 ? 2 : 1));
        }
        List<String> ids = new ArrayList<>(rank.keySet());
        ids.sort(Comparator.comparingInt(rank::get));
        return ids.subList(0, Math.min(n, ids.size()));
    }

    private static List<String> selectQuestions(Req r, Mode m, String scope) {
        String uid = r.uid();
        switch (m.code()) {
            case "kdzl": {
                Set<String> ks = subtree(r, scope);
                if (r.store.get("knows", scope) == null) throw ApiError.notFound("知识点不存在");
                return pick(r, r.store.where("questions", x -> ks.contains(J.s(x, "knows_id"))), count(r, "kdzl"));
            }
            case "gpct":
                return pick(r, r.store.where("questions", x -> J.i(x, "high_freq", 0) == 1), count(r, "gpct"));
            case "ct": {
                Set<String> ks = subtree(r, scope);
                List<String> ids = new ArrayList<>();
                for (JsonObject e : r.store.where("error_book", x -> uid.equals(J.s(x, "uid")) && ks.contains(J.s(x, "knows_id")))) ids.add(J.s(e, "ques_id"));
                if (ids.isEmpty()) throw ApiError.notFound("暂无错题");
                return ids.subList(0, Math.min(ids.size(), Math.max(count(r, "ct"), 1)));
            }
            case "tj": {
                List<String> ids = new ArrayList<>();
                for (JsonElement me : J.list(paper(r, scope), "modules"))
                    for (JsonElement q : J.list(me.getAsJsonObject(), "ques_ids")) ids.add(q.getAsString());
                return ids;
            }
            case "znzj": {
                List<String> ids = new ArrayList<>();
                for (JsonObject k : r.store.where("knows", x -> J.i(x, "nav_id", 0) == 12 && "0".equals(J.s(x, "parentid")))) {
                    Set<String> ks = subtree(r, J.s(k, "id"));
                    ids.addAll(pick(r, r.store.where("questions", x -> ks.contains(J.s(x, "knows_id"))), 3));
                }
                return ids;
            }
            default:
                return pick(r, r.store.where("questions", x -> J.i(x, "nav_id", 12) == 12), count(r, "znst"));
        }
    }

    private static Object begin(Req r, Mode m) {
        String scope = scope(r, m);
        JsonObject rep = r.s("report_id") != null ? ownReport(r, r.s("report_id")) : draft(r, m, scope);
        if (rep != null && "done".equals(J.s(rep, "status"))) rep = null;
        if (rep == null) {
            List<String> ids = selectQuestions(r, m, scope);
            if (ids.isEmpty()) throw ApiError.notFound("暂无题目");
            rep = J.o("uid", r.uid(), "mode", m.code(), "scope", scope, "status", "new", "ques", ids, "answer_map", new JsonObject(),
                    "report_time_long", 0, "name", name(r, m, scope), "start_time", J.now(), "update_time", J.now());
            r.store.delete("reports", x -> r.uid().equals(J.s(x, "uid")) && m.code().equals(J.s(x, "mode")) && "new".equals(J.s(x, "status")));
            r.store.insert("reports", rep);
        }
        return questionsOf(r, m, rep, "1".equals(r.s("exam_mode")) ? false : "2".equals(r.s("exam_mode")));
    }

    private static String name(Req r, Mode m, String scope) {
        if (m.code().equals("tj")) return J.s(r.store.get("papers", scope), "paper_name", m.name());
        if (m.code().equals("kdzl") || (m.code().equals("ct") && !"0".equals(scope))) {
            JsonObject k = r.store.get("knows", scope);
            if (k != null) return m.name() + "-" + J.s(k, "name");
        }
        return m.name();
    }

    /** Plain list of questions, or modules (ExamPapersBean) for paper modes. */
    private static Object questionsOf(Req r, Mode m, JsonObject rep, boolean reveal) {
        List<String> ids = J.strings(rep.get("ques"));
        if (!m.paper()) {
            List<JsonObject> out = new ArrayList<>();
            int i = 0;
            for (String id : ids) {
                JsonObject q = r.store.get("questions", id);
                if (q != null) {
                    JsonObject v = qView(r, q, rep, ++i, ids.size(), reveal);
                    v.addProperty("report_id", J.s(rep, "id"));
                    out.add(v);
                }
            }
            return out;
        }
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (JsonObject mod : modules(r, m, rep)) {
            List<JsonObject> qs = new ArrayList<>();
            for (String id : J.strings(mod.get("ques_ids"))) {
                JsonObject v = qView(r, question(r, id), rep, ++i, ids.size(), reveal);
                v.addProperty("module_id", J.s(mod, "module_id"));
                v.addProperty("paper_id", J.s(rep, "scope"));
                v.addProperty("report_id", J.s(rep, "id"));
                qs.add(v);
            }
            out.add(J.o("module_id", J.s(mod, "module_id"), "module_name", J.s(mod, "module_name"), "bewrite", J.s(mod, "bewrite", ""),
                    "abbreviations", "", "module_part", "", "module_question", qs, "report_time_long", J.i(rep, "report_time_long", 0),
                    "last_write_ques_id", J.s(rep, "last_ques_id", "")));
        }
        return out;
    }

    /** The modules of a paper session: the paper's own, or one per top knowledge point for smart papers. */
    private static List<JsonObject> modules(Req r, Mode m, JsonObject rep) {
        List<JsonObject> out = new ArrayList<>();
        if (m.code().equals("tj")) {
            for (JsonElement me : J.list(paper(r, J.s(rep, "scope")), "modules")) out.add(me.getAsJsonObject());
            return out;
        }
        Map<String, List<String>> byTop = new LinkedHashMap<>();
        for (String id : J.strings(rep.get("ques"))) {
            JsonObject q = r.store.get("questions", id);
            JsonObject k = q == null ? null : r.store.get("knows", J.s(q, "knows_id"));
            while (k != null && !"0".equals(J.s(k, "parentid"))) k = r.store.get("knows", J.s(k, "parentid"));
            byTop.computeIfAbsent(k == null ? "0" : J.s(k, "id"), x -> new ArrayList<>()).add(id);
        }
        for (Map.Entry<String, List<String>> e : byTop.entrySet()) {
            JsonObject k = r.store.get("knows", e.getKey());
            out.add(J.o("module_id", e.getKey(), "module_name", J.s(k, "name", "综合"), "bewrite", "本部分共" + e.getValue().size() + "题", "ques_ids", e.getValue()));
        }
        return out;
    }

    private static Object save(Req r, Mode m, boolean submit) {
        String scope = m.code().equals("kdzl") || m.code().equals("tj") ? scope(r, m) : r.s(m.code().equals("ct") ? "knows_id" : "_", m.code().equals("ct") ? "0" : "");
        JsonObject rep = r.s("report_id") != null ? ownReport(r, r.s("report_id")) : null;
        if (rep == null) {
            String uid = r.uid();
            List<JsonObject> rows = r.store.where("reports", x -> uid.equals(J.s(x, "uid")) && m.code().equals(J.s(x, "mode"))
                    && scope.equals(J.s(x, "scope", "")) && !"done".equals(J.s(x, "status")));
            rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "update_time", 0)).reversed());
            rep = rows.isEmpty() ? null : rows.get(0);
        }
        if (rep != null && "done".equals(J.s(rep, "status"))) throw ApiError.conflict("该练习已交卷");
        JsonElement ad = r.raw("answer_data");
        if (ad != null && ad.isJsonPrimitive()) ad = com.google.gson.JsonParser.parseString(ad.getAsString());
        if (ad == null || !ad.isJsonArray()) throw ApiError.bad("missing answer_data");
        JsonObject map = new JsonObject();
        List<String> ids = new ArrayList<>();
        String last = "";
        for (JsonElement e : ad.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            String qid = J.s(a, "ques_id");
            if (qid == null || r.store.get("questions", qid) == null) throw ApiError.bad("unknown ques_id " + qid);
            ids.add(qid);
            String ua = J.s(a, "user_answer", "");
            if (!ua.isEmpty()) last = qid;
            map.add(qid, J.o("user_answer", ua, "is_mark", J.i(a, "is_mark", 0), "time_long", J.i(a, "time_long", 0), "module_id", J.s(a, "module_id", "")));
        }
        if (rep == null) {
            // a paper answered without a begin (answers entered from a scanned sheet) still covers the whole paper
            rep = r.store.insert("reports", J.o("uid", r.uid(), "mode", m.code(), "scope", scope, "ques", m.code().equals("tj") ? selectQuestions(r, m, scope) : ids,
                    "name", name(r, m, scope), "start_time", J.now()));
        }
        rep.add("answer_map", map);
        if (!ids.isEmpty() && !m.paper()) rep.add("ques", J.tree(ids));
        rep.addProperty("report_time_long", r.i("report_time_long", 0));
        rep.addProperty("last_ques_id", last);
        rep.addProperty("update_time", J.now());
        if (!submit) {
            rep.addProperty("status", "draft");
            return Reply.ok("保存成功", J.o("report_id", J.s(rep, "id")));
        }
        grade(r, m, rep);
        return Reply.ok("交卷成功", J.o("report_id", J.s(rep, "id")));
    }

    /** Grades every answer, logs it, updates the error book and the score, and closes the report. */
    private static void grade(Req r, Mode m, JsonObject rep) {
        String uid = r.uid(), rid = J.s(rep, "id");
        JsonObject map = rep.getAsJsonObject("answer_map");
        int right = 0, wrong = 0;
        for (String qid : J.strings(rep.get("ques"))) {
            JsonObject q = r.store.get("questions", qid);
            JsonObject a = map.has(qid) ? map.getAsJsonObject(qid) : null;
            String ua = a == null ? "" : J.s(a, "user_answer", "");
            if (ua.isEmpty()) continue;
            boolean ok = grade(q, ua);
            if (ok) right++;
            else wrong++;
            r.store.insert("answers", J.o("uid", uid, "ques_id", qid, "knows_id", J.s(q, "knows_id"), "user_answer", ua,
                    "is_right", ok ? 1 : 0, "report_id", rid, "time", J.now()));
            JsonObject err = r.store.find("error_book", x -> uid.equals(J.s(x, "uid")) && qid.equals(J.s(x, "ques_id")));
            if (!ok) {
                if (err == null) r.store.insert("error_book", J.o("uid", uid, "ques_id", qid, "knows_id", J.s(q, "knows_id"), "wrong_count", 1, "time", J.now()));
                else {
                    err.addProperty("wrong_count", J.i(err, "wrong_count", 0) + 1);
                    err.addProperty("time", J.now());
                }
            } else if (err != null && m.code().equals("ct")) {
                r.store.delete("error_book", x -> x == err);
            }
        }
        int total = J.strings(rep.get("ques")).size();
        rep.addProperty("right", right);
        rep.addProperty("wrong", wrong);
        rep.addProperty("answered", right + wrong);
        rep.addProperty("score", total == 0 ? 0 : Math.round(1000.0 * right / total) / 10.0);
        rep.addProperty("status", "done");
        rep.addProperty("submit_time", J.now());
        Shop.award(r, "practice");
    }

    // ---- reports ----

    private static JsonObject doneReport(Req r) {
        JsonObject rep = ownReport(r, r.req("report_id"));
        if (!"done".equals(J.s(rep, "status"))) throw ApiError.conflict("该练习尚未交卷");
        return rep;
    }

    private static List<JsonObject> answerSheet(Req r, JsonObject rep, List<String> ids) {
        JsonObject map = rep.getAsJsonObject("answer_map");
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        List<String> all = J.strings(rep.get("ques"));
        for (String qid : ids) {
            JsonObject a = map.has(qid) ? map.getAsJsonObject(qid) : null;
            String ua = a == null ? "" : J.s(a, "user_answer", "");
            int n = all.indexOf(qid) + 1;
            out.add(J.o("ques_id", qid, "question_number", Integer.toString(n), "qunestion_number", n,
                    "is_right", ua.isEmpty() ? 2 : grade(r.store.get("questions", qid), ua) ? 1 : 0));
            i++;
        }
        return out;
    }

    private static List<JsonObject> knowsTreeOf(Req r, JsonObject rep) {
        Map<String, Integer> per = new LinkedHashMap<>();
        for (String qid : J.strings(rep.get("ques"))) {
            JsonObject q = r.store.get("questions", qid);
            if (q != null) per.merge(J.s(q, "knows_id"), 1, Integer::sum);
        }
        JsonObject map = rep.getAsJsonObject("answer_map");
        List<JsonObject> out = new ArrayList<>();
        int order = 0;
        for (Map.Entry<String, Integer> e : per.entrySet()) {
            JsonObject k = r.store.get("knows", e.getKey());
            int right = 0;
            for (String qid : J.strings(rep.get("ques"))) {
                JsonObject q = r.store.get("questions", qid);
                if (q == null || !e.getKey().equals(J.s(q, "knows_id")) || !map.has(qid)) continue;
                if (grade(q, J.s(map.getAsJsonObject(qid), "user_answer", ""))) right++;
            }
            out.add(J.o("k_id", e.getKey(), "name", J.s(k, "name", ""), "listorder", Integer.toString(++order), "ques_count", Integer.toString(e.getValue()),
                    "subtitle", "答对" + right + "/" + e.getValue() + "题", "child", new ArrayList<>()));
        }
        return out;
    }

    private static Object smartReport(Req r) {
        JsonObject rep = doneReport(r);
        int right = J.i(rep, "right", 0), answered = J.i(rep, "answered", 0), total = J.strings(rep.get("ques")).size();
        Mode m = modeOf(rep);
        return J.o("report_id", J.s(rep, "id"), "wrong_count", total - right, "right_count", Integer.toString(right),
                "answer_count", Integer.toString(answered), "correct_rate", total == 0 ? "0" : Integer.toString(100 * right / total),
                "user_answer_report", answerSheet(r, rep, J.strings(rep.get("ques"))), "report_sub_time", J.time((long) J.d(rep, "submit_time", 0)),
                "report_time_long", J.s(rep, "report_time_long", "0"), "knows_tree", knowsTreeOf(r, rep),
                "report_type", m == null ? "" : m.rType(), "r_name", J.s(rep, "name", ""));
    }

    private static Mode modeOf(JsonObject rep) {
        for (Mode m : MODES.values()) if (m.code().equals(J.s(rep, "mode"))) return m;
        return null;
    }

    private static Object paperReport(Req r) {
        JsonObject rep = doneReport(r);
        Mode m = modeOf(rep);
        if (m == null || !m.paper()) m = MODES.get("Paper");
        List<String> all = J.strings(rep.get("ques"));
        int right = J.i(rep, "right", 0);
        double per = all.isEmpty() ? 0 : 100.0 / all.size();
        List<JsonObject> modules = new ArrayList<>();
        List<JsonObject> analysis = new ArrayList<>();
        String strong = "", weak = "";
        double best = -1, worst = 2;
        for (JsonObject mod : modules(r, m, rep)) {
            List<String> ids = J.strings(mod.get("ques_ids"));
            List<JsonObject> sheet = answerSheet(r, rep, ids);
            int ok = 0;
            for (JsonObject x : sheet) if (J.i(x, "is_right", 0) == 1) ok++;
            modules.add(J.o("module_name", J.s(mod, "module_name"), "ques_data", sheet, "z_score", String.format("%.1f", per * ids.size()),
                    "d_score", String.format("%.1f", per * ok), "question_number", Integer.toString(ids.size()), "sum", ids.size()));
            double rate = ids.isEmpty() ? 0 : ok / (double) ids.size();
            if (rate > best) { best = rate; strong = J.s(mod, "module_name"); }
            if (rate < worst) { worst = rate; weak = J.s(mod, "module_name"); }
        }
        String scope = J.s(rep, "scope", ""), mode = J.s(rep, "mode");
        List<JsonObject> peers = r.store.where("reports", x -> "done".equals(J.s(x, "status")) && mode.equals(J.s(x, "mode")) && scope.equals(J.s(x, "scope", "")));
        double score = J.d(rep, "score", 0), hi = 0, lo = 100, sum = 0;
        int below = 0;
        for (JsonObject p : peers) {
            double sc = J.d(p, "score", 0);
            hi = Math.max(hi, sc);
            lo = Math.min(lo, sc);
            sum += sc;
            if (sc < score) below++;
        }
        int[] bands = new int[5];
        for (JsonObject p : peers) bands[Math.min(4, (int) (J.d(p, "score", 0) / 20))]++;
        for (int b = 0; b < 5; b++) analysis.add(J.o("name", (b * 20) + "-" + (b * 20 + 20) + "分", "count", Integer.toString(bands[b])));
        List<String> tTime = new ArrayList<>();
        List<Integer> tPoint = new ArrayList<>();
        for (JsonObject p : peers) {
            if (!r.uid().equals(J.s(p, "uid"))) continue;
            tTime.add(J.date((long) J.d(p, "submit_time", 0)).substring(5));
            tPoint.add((int) Math.round(J.d(p, "score", 0)));
        }
        return J.o("report_id", J.s(rep, "id"), "paper_id", scope, "paper_name", J.s(rep, "name"), "paper_score", "100",
                "analysis_titlename", "分数段分析", "exame_titlename", J.s(rep, "name"), "datatime", J.time((long) J.d(rep, "submit_time", 0)),
                "answer_number", Long.toString(peers.stream().map(p -> J.s(p, "uid")).distinct().count()), "analysis_data", analysis, "model_question", modules,
                "right_count", Integer.toString(right), "answer_quantity", peers.size(), "average_score", (int) Math.round(sum / Math.max(1, peers.size())),
                "beat", peers.size() <= 1 ? 0 : 100 * below / (peers.size() - 1), "average_time", J.s(rep, "report_time_long", "0"),
                "ques_count", Integer.toString(all.size()), "user_score", score, "r_time_long", J.s(rep, "report_time_long", "0"),
                "knows_tree", knowsTreeOf(r, rep), "t_point", tPoint, "t_time", tTime, "highest_score", hi, "low_score", peers.isEmpty() ? 0 : lo,
                "strong_module", strong, "weak_module", weak, "my_ranking", peers.size() - below, "question_result", right + "/" + all.size());
    }

    // ---- analysis ----

    private static List<String> wrongOnly(Req r, JsonObject rep, List<String> ids) {
        JsonObject map = rep.getAsJsonObject("answer_map");
        List<String> out = new ArrayList<>();
        for (String qid : ids) {
            String ua = map.has(qid) ? J.s(map.getAsJsonObject(qid), "user_answer", "") : "";
            if (!grade(r.store.get("questions", qid), ua)) out.add(qid);
        }
        return out;
    }

    private static Object analysis(Req r, boolean wrong) {
        JsonObject rep = doneReport(r);
        List<String> all = J.strings(rep.get("ques"));
        List<String> ids = wrong ? wrongOnly(r, rep, all) : all;
        List<JsonObject> out = new ArrayList<>();
        for (String qid : ids) out.add(qView(r, question(r, qid), rep, all.indexOf(qid) + 1, all.size(), true));
        return out;
    }

    private static Object singleAnalysis(Req r) {
        JsonObject rep = ownReport(r, r.req("report_id"));
        String qid = r.req("ques_id");
        List<String> all = J.strings(rep.get("ques"));
        if (!all.contains(qid)) throw ApiError.notFound("该报告中没有这道题");
        return List.of(qView(r, question(r, qid), rep, all.indexOf(qid) + 1, all.size(), true));
    }

    private static Object paperAnalysis(Req r, boolean wrong) {
        JsonObject rep = doneReport(r);
        Mode m = modeOf(rep);
        if (m == null || !m.paper()) m = MODES.get("Paper");
        List<String> all = J.strings(rep.get("ques"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mod : modules(r, m, rep)) {
            List<String> ids = J.strings(mod.get("ques_ids"));
            if (wrong) ids = wrongOnly(r, rep, ids);
            if (ids.isEmpty()) continue;
            List<JsonObject> qs = new ArrayList<>();
            for (String qid : ids) {
                JsonObject v = qView(r, question(r, qid), rep, all.indexOf(qid) + 1, all.size(), true);
                v.addProperty("module_id", J.s(mod, "module_id"));
                v.addProperty("question_score", String.format("%.1f", 100.0 / Math.max(1, all.size())));
                v.addProperty("answer_number", r.store.count("answers", x -> qid.equals(J.s(x, "ques_id"))));
                int n = r.store.count("answers", x -> qid.equals(J.s(x, "ques_id"))), ok = r.store.count("answers", x -> qid.equals(J.s(x, "ques_id")) && J.i(x, "is_right", 0) == 1);
                v.addProperty("correct_rate", n == 0 ? "0" : Integer.toString(100 * ok / n));
                qs.add(v);
            }
            out.add(J.o("module_id", J.s(mod, "module_id"), "module_name", J.s(mod, "module_name"), "bewrite", J.s(mod, "bewrite", ""),
                    "abbreviations", "", "module_part", "", "module_question", qs));
        }
        return out;
    }

    // ---- practice records ----

    private static Object records(Req r, String status) {
        String uid = r.uid(), type = r.s("type", "0");
        List<JsonObject> rows = r.store.where("reports", x -> uid.equals(J.s(x, "uid")) && status.equals(J.s(x, "status")));
        rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "update_time", 0)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : rows) {
            Mode m = modeOf(rep);
            if (m == null || (!"0".equals(type) && !m.option().equals(type))) continue;
            out.add(J.o("r_id", J.s(rep, "id"), "r_name", J.s(rep, "name"), "name", J.s(rep, "name"), "param_id", J.s(rep, "scope", ""),
                    "type", m.draftType(), "r_type", m.rType(), "ques_count", Integer.toString(J.strings(rep.get("ques")).size()),
                    "right_count", J.s(rep, "right", "0"), "point", J.s(rep, "score", "0"),
                    "r_sub_time", J.time((long) J.d(rep, "submit_time", J.d(rep, "update_time", 0))),
                    "update_time", Long.toString((long) J.d(rep, "update_time", 0))));
        }
        return J.page(out, r.page());
    }

    // ---- favourites, notes, error book ----

    private static Object favourite(Req r, boolean on) {
        String qid = r.req("ques_id"), type = r.s("ques_type", "1"), uid = r.uid();
        if ("2".equals(type)) {
            if (r.store.get("essay_questions", qid) == null) throw ApiError.notFound("题目不存在");
        } else {
            question(r, qid);
        }
        JsonObject row = r.store.find("favorites", x -> uid.equals(J.s(x, "uid")) && qid.equals(J.s(x, "ques_id")) && type.equals(J.s(x, "ques_type", "1")));
        if (on) {
            if (row != null) throw ApiError.conflict("已收藏");
            JsonObject q = "2".equals(type) ? r.store.get("essay_questions", qid) : r.store.get("questions", qid);
            r.store.insert("favorites", J.o("uid", uid, "ques_id", qid, "ques_type", type, "knows_id", J.s(q, "knows_id"), "time", J.now()));
            return Reply.ok("收藏成功", null);
        }
        if (row == null) throw ApiError.conflict("尚未收藏");
        r.store.delete("favorites", x -> x == row);
        return Reply.ok("已取消收藏", null);
    }

    private static List<JsonObject> bookRows(Req r, String table) {
        String uid = r.uid();
        List<JsonObject> rows = r.store.where(table, x -> uid.equals(J.s(x, "uid")) && !"2".equals(J.s(x, "ques_type", "1")) && r.store.get("questions", J.s(x, "ques_id")) != null);
        rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "time", 0)).reversed());
        return rows;
    }

    /** Questions of a book (favourites / notes) in a knowledge scope, learn mode. */
    private static Object collection(Req r, String table) {
        Set<String> ks = subtree(r, r.s("knows_id", "0"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : bookRows(r, table)) if (ks.contains(J.s(r.store.get("questions", J.s(x, "ques_id")), "knows_id"))) rows.add(x);
        if (r.s("ques_id") != null) rows.removeIf(x -> !r.s("ques_id").equals(J.s(x, "ques_id")));
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (JsonObject x : rows) out.add(qView(r, question(r, J.s(x, "ques_id")), null, ++i, rows.size(), true));
        return out;
    }

    private static Object knowsBook(Req r, String table) {
        List<JsonObject> rows = bookRows(r, table);
        return J.o("lists", bookTree(r, rows, "0", 0));
    }

    private static List<JsonObject> bookTree(Req r, List<JsonObject> rows, String parent, int level) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : r.store.where("knows", x -> J.i(x, "nav_id", 0) == 12 && parent.equals(J.s(x, "parentid")))) {
            Set<String> ks = subtree(r, J.s(k, "id"));
            int n = 0;
            for (JsonObject x : rows) if (ks.contains(J.s(r.store.get("questions", J.s(x, "ques_id")), "knows_id"))) n++;
            if (n == 0) continue;
            List<JsonObject> kids = bookTree(r, rows, J.s(k, "id"), level + 1);
            out.add(J.o("id", J.s(k, "id"), "name", J.s(k, "name"), "level", level, "error_count", n, "favorite_count", n, "ques_count", n,
                    "childCount", kids.size(), "child", kids, "expanded", false));
        }
        return out;
    }

    private static Object timeBook(Req r, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : J.page(bookRows(r, table), r.page())) {
            JsonObject q = question(r, J.s(x, "ques_id"));
            String model = J.s(q, "ques_model");
            out.add(J.o("ques_id", J.s(q, "id"), "creatime", J.time((long) J.d(x, "time", 0)), "ques_model", model,
                    "ques_model_text", "1".equals(model) ? "多选题" : "单选题", "ques_stem", J.s(q, "ques_stem"), "ques_source", J.s(q, "question_source")));
        }
        return J.o("lists", out);
    }

    /** Writes the chosen questions (with answers and analysis) into a document and returns its URL. */
    private static Object export(Req r, String table) {
        Set<String> ks = subtree(r, r.req("knows_id"));
        int max = r.i("question_num", 100);
        StringBuilder doc = new StringBuilder("<html><meta charset=\"utf-8\"><body>");
        int n = 0;
        for (JsonObject x : bookRows(r, table)) {
            JsonObject q = r.store.get("questions", J.s(x, "ques_id"));
            if (!ks.contains(J.s(q, "knows_id")) || n >= max) continue;
            doc.append("<h3>").append(++n).append(".</h3>").append(J.s(q, "ques_stem"));
            for (JsonElement o : J.list(q, "option")) doc.append("<p>").append(J.s(o.getAsJsonObject(), "answer")).append(". ").append(J.s(o.getAsJsonObject(), "content")).append("</p>");
            doc.append("<p>答案：").append(J.s(q, "right_answer")).append("</p>").append(J.s(q, "analysis"));
        }
        if (n == 0) throw ApiError.notFound("所选知识点下没有题目");
        doc.append("</body></html>");
        String ref = r.store.putFile(table + "-" + J.now() + ".html", "text/html; charset=utf-8", doc.toString().getBytes(StandardCharsets.UTF_8));
        return Reply.ok("导出成功", r.url(ref));
    }

    private static Object saveNote(Req r) {
        String qid = r.req("ques_id");
        question(r, qid);
        String content = r.s("content", "");
        List<String> images = new ArrayList<>();
        JsonElement kept = r.raw("images");
        if (kept != null && kept.isJsonPrimitive()) {
            try {
                kept = com.google.gson.JsonParser.parseString(kept.getAsString());
            } catch (Exception e) {
                kept = null;
            }
        }
        if (kept != null && kept.isJsonArray()) images.addAll(J.strings(kept));
        images.addAll(r.saveFiles("add_images"));
        if (content.isBlank() && images.isEmpty()) throw ApiError.bad("笔记内容不能为空");
        String uid = r.uid();
        JsonObject n = note(r, qid);
        if (n == null) n = r.store.insert("notes", J.o("uid", uid, "ques_id", qid, "knows_id", J.s(question(r, qid), "knows_id")));
        n.addProperty("content", content);
        n.add("images", J.tree(images));
        n.addProperty("time", J.now());
        return Reply.ok("保存成功", J.o("imgs", images, "content", content));
    }
}
