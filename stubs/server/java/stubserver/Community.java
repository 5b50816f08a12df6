// Stand-in for the app's HTTP backend: community — topics, posts (stored with the articles), image upload, follows, user pages, collections.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class Community {
    private Community() {}

    static void register(StubServer s) {
        s.on("Community/getTopicList", r -> {
            String kw = r.s("keywords", "");
            List<JsonObject> rows = r.store.where("topics", x -> kw.isEmpty() || J.s(x, "topic_title", "").contains(kw));
            rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "view_count", 0)).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : J.page(rows, r.page())) out.add(topicView(r, t));
            return J.o("count", Integer.toString(rows.size()), "topic_list", out);
        });
        s.on("Community/topicDetail", r -> {
            JsonObject t = r.store.get("topics", r.req("id"));
            if (t == null) throw ApiError.notFound("话题不存在");
            t.addProperty("view_count", J.i(t, "view_count", 0) + 1);
            String tid = J.s(t, "id");
            List<JsonObject> posts = posts(r, x -> J.strings(x.get("topic_ids")).contains(tid));
            JsonObject v = topicView(r, t);
            v.add("topic_info", J.o("topic_title", J.s(t, "topic_title"), "topic_content", J.s(t, "topic_des", ""), "topic_cover", J.s(t, "topic_cover"),
                    "view_count", J.i(t, "view_count", 0)));
            v.add("list", J.tree(views(r, J.page(posts, r.page()))));
            v.addProperty("count", Integer.toString(posts.size()));
            return v;
        });
        s.on("Community/quanzi", r -> J.o("count", Integer.toString(posts(r, x -> true).size()), "course_list", views(r, J.page(posts(r, x -> true), r.page()))));
        s.on("Community/myFocus", r -> {
            List<JsonObject> rows = posts(r, x -> follows(r, J.s(x, "user_id")));
            return J.o("count", Integer.toString(rows.size()), "course_list", views(r, J.page(rows, r.page())));
        });
        s.on("Community/myCollect", r -> {
            List<JsonObject> rows = posts(r, x -> J.strings(x.get("favs")).contains(r.uid()));
            return J.o("count", Integer.toString(rows.size()), "course_list", views(r, J.page(rows, r.page())));
        });
        s.on("Community/otherPage", r -> {
            String uid = r.req("user_id");
            JsonObject u = r.store.get("users", uid);
            if (u == null) throw ApiError.notFound("用户不存在");
            List<JsonObject> rows = posts(r, x -> uid.equals(J.s(x, "user_id")));
            return J.o("is_focus", follows(r, uid), "user_id", uid, "user_nicename", J.s(u, "user_nicename", ""), "avatar", J.s(u, "avatar", ""),
                    "count", Integer.toString(rows.size()), "article_list", views(r, J.page(rows, r.page())));
        });
        s.on("Community/postDetail", r -> {
            JsonObject a = Articles.article(r, r.req("id"));
            if (!"post".equals(J.s(a, "kind"))) throw ApiError.notFound("帖子不存在");
            a.addProperty("views", J.i(a, "views", 0) + 1);
            return view(r, a);
        });
        s.on("Community/followUser", r -> {
            String target = r.req("user_id"), uid = r.uid();
            if (target.equals(uid)) throw ApiError.bad("不能关注自己");
            if (r.store.get("users", target) == null) throw ApiError.notFound("用户不存在");
            boolean on = "1".equals(r.s("type", "1"));
            if (on == follows(r, target)) throw ApiError.conflict(on ? "已关注" : "尚未关注");
            if (on) r.store.insert("follows", J.o("uid", uid, "target", target, "time", J.now()));
            else r.store.delete("follows", x -> uid.equals(J.s(x, "uid")) && target.equals(J.s(x, "target")));
            return Reply.ok(on ? "关注成功" : "已取消关注", null);
        });
        s.on("Community/uploadImg", r -> {
            List<String> urls = r.saveFiles("images");
            if (urls.isEmpty()) throw ApiError.bad("请选择图片");
            return J.o("url", urls);
        });
        s.on("Community/post", r -> {
            String content = r.req("post_content");
            List<String> imgs = J.strings(r.raw("post_images"));
            List<String> topics = J.strings(r.raw("topic_id"));
            for (String t : topics) if (r.store.get("topics", t) == null) throw ApiError.notFound("话题不存在");
            JsonObject a = r.store.insert("articles", J.o("kind", "post", "term_id", "0", "post_title", "", "post_excerpt", content.length() > 40 ? content.substring(0, 40) : content,
                    "post_content", content, "image", imgs.isEmpty() ? "" : imgs.get(0), "post_date", J.now(), "user_id", r.uid(), "recommended", 0, "is_top", 0,
                    "views", 0, "likes", new ArrayList<>(), "favs", new ArrayList<>(), "topic_ids", topics, "smeta", imgs));
            return Reply.ok("发布成功", J.o("id", J.s(a, "id"), "post_id", J.s(a, "id")));
        });
    }

    /** Whether the signed-in user follows another user. */
    static boolean follows(Req r, String target) {
        String uid = r.uid();
        return uid != null && target != null && r.store.find("follows", x -> uid.equals(J.s(x, "uid")) && target.equals(J.s(x, "target"))) != null;
    }

    private static List<JsonObject> posts(Req r, Predicate<JsonObject> p) {
        List<JsonObject> rows = r.store.where("articles", x -> "post".equals(J.s(x, "kind")) && p.test(x));
        rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "post_date", 0)).reversed());
        return rows;
    }

    private static JsonObject topicView(Req r, JsonObject t) {
        String tid = J.s(t, "id");
        return J.o("id", tid, "topic_id", tid, "topic_title", J.s(t, "topic_title"), "topic_cover", J.s(t, "topic_cover"), "topic_des", J.s(t, "topic_des", ""),
                "view_count", J.i(t, "view_count", 0), "post_count", r.store.count("articles", x -> J.strings(x.get("topic_ids")).contains(tid)));
    }

    private static List<JsonObject> views(Req r, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) out.add(view(r, a));
        return out;
    }

    /** A post as the community beans read it: the flags are booleans, smeta is one comma-separated string, topics carry topic_id. */
    private static JsonObject view(Req r, JsonObject a) {
        JsonObject v = Articles.view(r, a);
        for (String k : new String[]{"is_like", "is_focus", "is_focus_author", "is_myself", "is_collect", "is_fav"})
            v.addProperty(k, J.i(v, k, 0) == 1);
        v.addProperty("smeta", String.join(",", J.strings(a.get("smeta"))));
        for (com.google.gson.JsonElement t : v.getAsJsonArray("topic_id_arr")) t.getAsJsonObject().addProperty("topic_id", J.s(t.getAsJsonObject(), "id"));
        return v;
    }
}
