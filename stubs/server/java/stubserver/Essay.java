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
}
