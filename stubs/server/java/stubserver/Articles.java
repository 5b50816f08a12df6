// Stand-in for the app's HTTP backend: articles (专题/资讯, interview questions) and their comments, replies, likes and favourites; search of articles; the Wb user centre.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Articles {
    private Articles() {}

    static void register(StubServer s) {
        s.on("Apifavorite/share_course_question", r -> {
            String type = r.s("share_type", "1"), id = r.s("share_id", "");
            String[] item = shareItem(r.store, type, id);
            if (item == null) throw ApiError.notFound("分享的内容不存在");
            String url = r.origin + "/files/static/share.html?type=" + type + "&id=" + java.net.URLEncoder.encode(id, java.nio.charset.StandardCharsets.UTF_8);
            return J.o("share_title", item[0], "share_content", item[1], "share_url", url, "share_image", "/files/static/share.png");
        });
        s.on("Course/article", r -> {
            String term = r.s("term_id");
            List<JsonObject> rows = articles(r, x -> term == null || "0".equals(term) || term.equals(J.s(x, "term_id")));
            rows.sort(Comparator.comparing((JsonObject x) -> J.i(x, "is_top", 0)).reversed().thenComparing(Comparator.comparingDouble((JsonObject x) -> J.d(x, "post_date", 0)).reversed()));
            return views(r, J.page(rows, r.page()));
        });
        s.on("course/articleRandom", r -> {
            String term = r.s("term_id");
            List<JsonObject> rows = articles(r, x -> term == null || "0".equals(term) || term.equals(J.s(x, "term_id")));
            // a stable "shuffle" per user and page: rotate by the page number
            if (!rows.isEmpty()) java.util.Collections.rotate(rows, (r.page() * 3 + J.toInt(r.uid(), 0)) % rows.size());
            return views(r, rows.subList(0, Math.min(J.PAGE_SIZE, rows.size())));
        });
        s.on("Wb/recommended", r -> views(r, J.page(articles(r, x -> J.i(x, "recommended", 0) == 1), r.page())));
        s.on("Course/search_article", r -> {
            String kw = r.s("keywords", "");
            return views(r, J.page(articles(r, x -> !kw.isEmpty() && (J.s(x, "post_title", "").contains(kw) || J.s(x, "post_content", "").contains(kw))), r.page()));
        });
        s.on("Course/article_details", r -> {
            JsonObject a = article(r, r.req("b_id"));
            a.addProperty("views", J.i(a, "views", 0) + 1);
            JsonObject v = view(r, a);
            JsonObject term = r.store.find("article_terms", x -> J.s(a, "term_id").equals(J.s(x, "term_id")));
            v.addProperty("term_name", J.s(term, "name", ""));
            v.addProperty("term_image", J.s(term, "term_image", ""));
            v.addProperty("article_url", r.origin + "/files/static/article-" + J.s(a, "id") + ".html");
            v.addProperty("comm_count", Integer.toString(commentCount(r, J.s(a, "id"))));
            return v;
        });
        s.on("likes/article", r -> toggle(r, "likes", r.req("id"), r.s("status", "1")));
        s.on("course/articleFav", r -> toggle(r, "favs", r.req("id"), r.s("status", "1")));
        s.on("Course/ArticleCommentList", r -> {
            String aid = J.s(article(r, r.req("article_id")), "id");
            List<JsonObject> rows = r.store.where("article_comments", x -> aid.equals(J.s(x, "article_id")));
            rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "time", 0)).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.page(rows, r.page())) out.add(commentView(r, c));
            return out;
        });
        s.on("Course/add_article_comment", r -> {
            JsonObject a = article(r, r.req("articleId"));
            String content = r.req("content");
            if (content.length() > 500) throw ApiError.bad("评论不能超过500字");
            JsonObject c = r.store.insert("article_comments", J.o("article_id", J.s(a, "id"), "uid", r.uid(), "content", content, "time", J.now(), "likes", new ArrayList<>()));
            Shop.award(r, "comment");
            return Reply.ok("评论成功", List.of(commentView(r, c)));
        });
        s.on("Course/deleteComment", r -> {
            JsonObject c = r.store.get("article_comments", r.req("commId"));
            if (c == null) throw ApiError.notFound("评论不存在");
            if (!r.uid().equals(J.s(c, "uid"))) throw ApiError.forbidden("只能删除自己的评论");
            String cid = J.s(c, "id");
            r.store.delete("article_replies", x -> cid.equals(J.s(x, "comment_id")));
            r.store.delete("article_comments", x -> x == c);
            return Reply.ok("删除成功", null);
        });
        s.on("Course/add_reply", r -> {
            JsonObject c = r.store.get("article_comments", r.req("commId"));
            if (c == null) throw ApiError.notFound("评论不存在");
            String content = r.req("replyContent");
            String parent = r.s("parent_replyId", "");
            if (!parent.isEmpty() && !"0".equals(parent) && r.store.get("article_replies", parent) == null) throw ApiError.notFound("回复不存在");
            r.store.insert("article_replies", J.o("comment_id", J.s(c, "id"), "uid", r.uid(), "content", content,
                    "parent_reply_id", "0".equals(parent) ? "" : parent, "time", J.now(), "likes", new ArrayList<>(), "is_admin", 0));
            return Reply.ok("回复成功", null);
        });
        s.on("Course/commentReply", r -> {
            JsonObject c = r.store.get("article_comments", r.req("commId"));
            if (c == null) throw ApiError.notFound("评论不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rep : J.page(replies(r, J.s(c, "id")), r.page())) out.add(replyView(r, c, rep));
            return out;
        });
        s.on("Course/deleteReplay", r -> {
            JsonObject rep = r.store.get("article_replies", r.req("replyId"));
            if (rep == null) throw ApiError.notFound("回复不存在");
            if (!r.uid().equals(J.s(rep, "uid"))) throw ApiError.forbidden("只能删除自己的回复");
            r.store.delete("article_replies", x -> x == rep);
            return Reply.ok("删除成功", null);
        });
        s.on("Course/set_user_article_like", r -> {
            JsonObject c = r.store.get("article_comments", r.req("commId"));
            if (c == null) throw ApiError.notFound("评论不存在");
            boolean on = "1".equals(r.s("curType", "1"));
            JsonObject target = c;
            if ("2".equals(r.s("curLikeType"))) {
                String rid = r.req("replyId");
                target = r.store.get("article_replies", rid);
                if (target == null || !J.s(c, "id").equals(J.s(target, "comment_id"))) {
                    // the reply list sends the tapped position in place of an id
                    List<JsonObject> list = replies(r, J.s(c, "id"));
                    int pos = J.toInt(rid, -1);
                    if (pos < 0 || pos >= list.size()) throw ApiError.notFound("回复不存在");
                    target = list.get(pos);
                }
            }
            List<String> likes = J.strings(target.get("likes"));
            if (on && !likes.contains(r.uid())) likes.add(r.uid());
            if (!on) likes.remove(r.uid());
            target.add("likes", J.tree(likes));
            return Reply.ok(on ? "点赞成功" : "已取消点赞", J.o("likeNum", likes.size(), "likeType", on ? 1 : 0));
        });
        s.on("Wb/category", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : r.store.table("article_terms"))
                out.add(J.o("term_id", J.s(t, "term_id"), "name", J.s(t, "name"), "term_name", J.s(t, "name"), "show_type", J.s(t, "show_type"), "type", J.s(t, "type")));
            return out;
        });
        s.on("Wb/myCenter", r -> {
            String id = r.s("user_id", r.uid());
            JsonObject u = r.store.get("users", id);
            if (u == null) throw ApiError.notFound("用户不存在");
            return J.o("user_id", id, "user_nicename", J.s(u, "user_nicename", ""), "avatar", J.s(u, "avatar", ""),
                    "is_focus", Community.follows(r, id) ? 1 : 0, "is_myself", id.equals(r.uid()) ? 1 : 0);
        });
        s.on("Wb/myFavs", r -> {
            String id = r.s("user_id", r.uid());
            return views(r, J.page(articles(r, x -> J.strings(x.get("favs")).contains(id)), r.page()));
        });
    }

    static List<JsonObject> articles(Req r, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> rows = r.store.where("articles", x -> "article".equals(J.s(x, "kind")) && p.test(x));
        rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "post_date", 0)).reversed());
        return rows;
    }

    static JsonObject article(Req r, String id) {
        JsonObject a = r.store.get("articles", id);
        if (a == null) throw ApiError.notFound("内容不存在");
        return a;
    }

    static int commentCount(Req r, String aid) { return r.store.count("article_comments", x -> aid.equals(J.s(x, "article_id"))); }

    static List<JsonObject> views(Req r, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) out.add(view(r, a));
        return out;
    }

    /** An article or post as TestDataBean.TestData and the community beans read it. */
    static JsonObject view(Req r, JsonObject a) {
        String id = J.s(a, "id"), uid = r.uid();
        List<String> likes = J.strings(a.get("likes")), favs = J.strings(a.get("favs"));
        JsonObject term = r.store.find("article_terms", x -> J.s(a, "term_id", "").equals(J.s(x, "term_id")));
        JsonObject author = r.store.get("users", J.s(a, "user_id"));
        List<JsonObject> topics = new ArrayList<>();
        for (String t : J.strings(a.get("topic_ids"))) {
            JsonObject tp = r.store.get("topics", t);
            if (tp != null) topics.add(J.o("id", t, "topic_title", J.s(tp, "topic_title")));
        }
        int comments = commentCount(r, id);
        return J.o("id", id, "b_id", id, "post_id", id, "term_id", J.s(a, "term_id"), "term_name", J.s(term, "name", ""),
                "term_image", J.s(term, "term_image", ""), "show_type", J.s(term, "show_type", "1"), "type", J.s(term, "type", "1"),
                "post_title", J.s(a, "post_title"), "title", J.s(a, "post_title"), "post_excerpt", J.s(a, "post_excerpt"),
                "post_content", J.s(a, "post_content"), "image", J.s(a, "image"), "smeta", J.list(a, "smeta"),
                "post_date", J.time((long) J.d(a, "post_date", 0)), "post_like", likes.size(), "like_count", likes.size(),
                "post_comment", comments, "post_ip_num", J.i(a, "views", 0), "post_sort", "0", "is_top", J.i(a, "is_top", 0),
                "recommended", J.i(a, "recommended", 0), "is_like", likes.contains(uid) ? 1 : 0, "is_fav", favs.contains(uid) ? 1 : 0,
                "is_collect", favs.contains(uid) ? 1 : 0, "user_id", J.s(a, "user_id", "0"), "user_nicename", J.s(author, "user_nicename", "官方"),
                "avatar", J.s(author, "avatar", "/files/static/logo.png"), "is_focus", Community.follows(r, J.s(a, "user_id")) ? 1 : 0,
                "is_focus_author", Community.follows(r, J.s(a, "user_id")) ? 1 : 0, "is_myself", J.s(a, "user_id", "").equals(uid) ? 1 : 0,
                "topic_id_arr", topics);
    }

    /** Like or favourite an article/post: status "1" adds the user, "0" (or "2") removes them. */
    static Object toggle(Req r, String field, String id, String status) {
        JsonObject a = article(r, id);
        List<String> users = J.strings(a.get(field));
        boolean on = "1".equals(status);
        if (on && users.contains(r.uid())) throw ApiError.conflict(field.equals("likes") ? "已点赞" : "已收藏");
        if (!on && !users.contains(r.uid())) throw ApiError.conflict(field.equals("likes") ? "尚未点赞" : "尚未收藏");
        if (on) users.add(r.uid());
        else users.remove(r.uid());
        a.add(field, J.tree(users));
        String what = field.equals("likes") ? "点赞" : "收藏";
        return Reply.ok(on ? what + "成功" : "已取消" + what, J.o("count", users.size(), "status", on ? 1 : 0));
    }

    private static List<JsonObject> replies(Req r, String commentId) {
        List<JsonObject> rows = r.store.where("article_replies", x -> commentId.equals(J.s(x, "comment_id")));
        rows.sort(Comparator.comparingDouble(x -> J.d(x, "time", 0)));
        return rows;
    }

    private static JsonObject commentView(Req r, JsonObject c) {
        JsonObject u = r.store.get("users", J.s(c, "uid"));
        List<String> likes = J.strings(c.get("likes"));
        String cid = J.s(c, "id");
        List<JsonObject> reps = replies(r, cid);
        JsonObject mine = null;
        for (JsonObject x : reps) if (r.uid().equals(J.s(x, "uid"))) mine = x;
        return J.o("commId", cid, "articleId", J.s(c, "article_id"), "commContent", J.s(c, "content"), "user_nicename", J.s(u, "user_nicename", "已注销用户"),
                "avatar", J.s(u, "avatar", ""), "createTime", J.time((long) J.d(c, "time", 0)), "likeNum", likes.size(),
                "likeType", likes.contains(r.uid()) ? 1 : 0, "replyNum", reps.size(), "myComment", r.uid().equals(J.s(c, "uid")) ? 1 : 0,
                "myReplay", mine != null ? 1 : 0, "isAdminReplies", 0, "replyId", 0, "replyContent", "",
                "myReplayInfo", mine == null ? null : J.o("replyContent", J.s(mine, "content"), "user_nicename", J.s(r.user, "user_nicename", "")));
    }

    private static JsonObject replyView(Req r, JsonObject c, JsonObject rep) {
        JsonObject u = r.store.get("users", J.s(rep, "uid"));
        List<String> likes = J.strings(rep.get("likes"));
        JsonObject parent = r.store.get("article_replies", J.s(rep, "parent_reply_id", ""));
        JsonObject pu = parent == null ? null : r.store.get("users", J.s(parent, "uid"));
        return J.o("replyId", J.s(rep, "id"), "commId", J.s(c, "id"), "articleId", J.s(c, "article_id"), "replyContent", J.s(rep, "content"),
                "commContent", J.s(rep, "content"), "user_nicename", J.s(u, "user_nicename", "已注销用户"), "avatar", J.s(u, "avatar", ""),
                "createTime", J.time((long) J.d(rep, "time", 0)), "likeNum", likes.size(), "likeType", likes.contains(r.uid()) ? 1 : 0,
                "replyNum", 0, "myComment", 0, "myReplay", r.uid().equals(J.s(rep, "uid")) ? 1 : 0, "isAdminReplies", J.i(rep, "is_admin", 0),
                "myReplayInfo", parent == null ? null : J.o("replyContent", J.s(parent, "content"), "user_nicename", J.s(pu, "user_nicename", "")));
    }

    // ---- sharing and the web pages the app's web screens load ----

    /** Title and text of what a share of this kind and id shows; null when the item does not exist. */
    static String[] shareItem(Store store, String type, String id) {
        switch (type) {
            case "3": case "4": case "5": {
                JsonObject c = store.get("courses", id);
                return c == null ? null : new String[]{J.s(c, "course_name"), J.s(c, "course_des", "")};
            }
            case "7": case "20": {
                JsonObject a = store.get("articles", id);
                return a == null ? null : new String[]{J.s(a, "post_title", "").isEmpty() ? "精彩动态" : J.s(a, "post_title"), J.s(a, "post_excerpt", J.s(a, "post_content", ""))};
            }
            case "21": {
                JsonObject p = store.get("packages", id);
                return p == null ? null : new String[]{J.s(p, "pack_name"), "课程套餐"};
            }
            case "16":
                return new String[]{"帮我砍一刀", "一起砍价，低价买好课"};
            default: // questions, reports and the evaluation: a practice invitation
                return new String[]{"一起来刷题", "我正在用刷题App备考，快来一起练习吧"};
        }
    }

    private static final Pattern ARTICLE_PAGE = Pattern.compile("/files/static/article-(\\d+)\\.html");
    private static final Pattern HELP_PAGE = Pattern.compile("/portal/article/userhelp/id/(\\d+)\\.html");
    private static final Pattern PIN_PAGE = Pattern.compile("/pin/(\\d+)");

    /** The small HTML page at this (case-folded) path, or null when there is none. */
    static String page(Store store, String path, Map<String, String> q) {
        String title, body;
        boolean html = false;
        Matcher m;
        if ((m = ARTICLE_PAGE.matcher(path)).matches()) {
            JsonObject a = store.get("articles", m.group(1));
            if (a == null) return null;
            title = J.s(a, "post_title");
            body = J.s(a, "post_content", "");
            html = "article".equals(J.s(a, "kind")); // an article's body is HTML; a user's post is plain text
        } else if ((m = HELP_PAGE.matcher(path)).matches()) {
            JsonObject h = store.get("help_pages", m.group(1));
            if (h == null) return null;
            title = J.s(h, "title");
            body = J.s(h, "content");
        } else if (path.equals("/files/static/share.html")) {
            String[] item = shareItem(store, q.getOrDefault("type", ""), q.getOrDefault("id", ""));
            if (item == null) return null;
            title = item[0];
            body = item[1];
        } else if (path.equals("/files/static/kanjia.html")) {
            JsonObject b = store.get("bargains", q.get("id"));
            if (b == null) return null;
            JsonObject c = store.get("courses", J.s(b, "course_id"));
            title = "砍价：" + J.s(c, "course_name", "");
            body = "当前价格 " + J.d(b, "price", 0) + " 元，邀请好友帮砍";
        } else if (path.equals("/index.php") && "/Portal/job/index".equals(q.get("s"))) {
            title = "职位库";
            StringBuilder sb = new StringBuilder();
            for (JsonObject j : store.table("jobs")) sb.append(J.s(j, "name")).append("（").append(J.s(j, "place")).append("）；");
            body = sb.toString();
        } else if (path.equals("/index.php") && "/Portal/job/favList".equals(q.get("s"))) {
            String uid = q.getOrDefault("uid", "");
            title = "我的收藏";
            StringBuilder sb = new StringBuilder();
            for (JsonObject j : store.table("jobs")) if (J.strings(j.get("favs")).contains(uid)) sb.append(J.s(j, "name")).append("；");
            body = sb.length() == 0 ? "暂无收藏的职位" : sb.toString();
        } else if (path.equals("/recommended/cashout/cashoutapply")) {
            String uid = q.getOrDefault("uid", "");
            title = "申请提现";
            body = String.format("可提现金额 %.2f 元", Shop.withdrawable(store, uid));
        } else if (path.equals("/mobile/work/detail.html")) {
            JsonObject w = store.get("course_works", q.get("work_id"));
            if (w == null) return null;
            title = J.s(w, "title");
            body = J.s(w, "content", "") + " 截止时间 " + J.s(w, "end_time");
        } else if ((m = PIN_PAGE.matcher(path)).matches()) {
            JsonObject c = store.get("courses", m.group(1));
            if (c == null || J.i(c, "pin_is", 0) != 1) return null;
            double price = J.d(c, "price", 0), pin = J.d(c, "pin_price", price);
            title = "拼团：" + J.s(c, "course_name");
            body = String.format("拼团价 %.2f 元，单买 %.2f 元，拼团省 %.2f 元", pin, price, price - pin);
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + (html ? body : "<p>" + esc(body) + "</p>") + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
