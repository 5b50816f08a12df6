// Stand-in for the app's HTTP backend: profile (avatar upload, feedback, app version) and the dating module (profiles, photos, likes, matches, reports).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Profile {
    private Profile() {}

    static final String[] PROFILE_KEYS = {"yui_voice_url", "yui_birthday", "yui_sex", "yui_city", "yui_province", "yui_qq", "yui_weixin", "yui_nicename", "yui_hobby"};

    static void register(StubServer s) {
        s.on("Member/edit_avatar", r -> {
            List<String> urls = r.saveFiles("img");
            if (urls.isEmpty()) throw ApiError.bad("请选择头像图片");
            r.user.addProperty("avatar", urls.get(0));
            return Reply.ok("头像修改成功", J.o("avatar", urls.get(0)));
        });
        s.on("Question/feedback", r -> {
            String content = r.req("content");
            List<String> imgs = r.saveFiles("images");
            r.store.insert("feedback", J.o("uid", r.uid(), "mobile", r.s("mobile", J.s(r.user, "mobile", "")), "content", content, "images", imgs, "time", J.now()));
            return Reply.ok("感谢您的反馈", null);
        });
        s.open("Question/version", r -> {
            JsonObject newest = null;
            for (JsonObject v : r.store.table("app_versions")) if (newest == null || J.i(v, "version_code", 0) > J.i(newest, "version_code", 0)) newest = v;
            if (newest == null) throw ApiError.notFound("暂无版本信息");
            return J.copy(newest);
        });
        // dating
        s.on("Dating/is_dating_users", r -> {
            JsonObject p = profile(r, r.uid());
            boolean ok = p != null && !"4".equals(J.s(p, "yui_deflag"));
            return J.o("is_dating", ok ? 1 : 2, "user_info", p == null ? J.o("yui_deflag", "", "yui_deflag_remark", "", "yui_sex", "") : view(r, p));
        });
        s.on("Dating/add_users", r -> {
            if (profile(r, r.uid()) != null) throw ApiError.conflict("您已创建交友资料");
            JsonObject p = r.store.insert("dating_profiles", J.o("uid", r.uid(), "photos", new ArrayList<>(), "yui_deflag", "1", "yui_deflag_remark", ""));
            fill(r, p, true);
            return Reply.ok("保存成功", view(r, p));
        });
        s.on("Dating/update_users", r -> {
            JsonObject p = profile(r, r.uid());
            if (p == null) throw ApiError.notFound("请先创建交友资料");
            fill(r, p, false);
            p.addProperty("yui_deflag", "1");
            p.addProperty("yui_deflag_remark", "");
            return Reply.ok("保存成功", null);
        });
        s.on("Dating/area_collection", r -> Shop.regions(r, "0"));
        s.on("Dating/get_token", r -> {
            JsonObject t = r.store.insert("upload_tokens", J.o("token", "stand-in:" + Store.token(12), "uid", r.uid(), "time", J.now()));
            return J.o("uptoken", J.s(t, "token"), "domain", r.origin + "/files/");
        });
        // the Qiniu storage stand-in (stubs/libs com.qiniu.android.storage.UploadManager) uploads here with a token from get_token
        s.open("Qiniu/upload", r -> {
            String token = r.s("token", "");
            if (r.store.find("upload_tokens", x -> token.equals(J.s(x, "token"))) == null) throw ApiError.forbidden("invalid upload token");
            List<String> urls = r.saveFiles("file");
            if (urls.isEmpty()) throw ApiError.bad("file is required");
            return J.o("key", urls.get(0), "hash", Store.token(8));
        });
        s.on("Dating/check_images", r -> {
            String img = r.req("check_image");
            int at = img.indexOf("/files/");
            String[] ref = at < 0 ? new String[0] : img.substring(at + 7).split("/");
            Store.Blob b = ref.length == 2 ? r.store.file(ref[0]) : null;
            boolean ok = ref.length > 0 && "static".equals(ref[0]) || b != null && isImage(b.bytes);
            return J.o("label", ok ? 0 : 1, "check_image", img);
        });
        s.on("Dating/delete_photo", r -> {
            JsonObject p = profile(r, r.uid());
            if (p == null) throw ApiError.notFound("请先创建交友资料");
            List<String> photos = J.strings(p.get("photos"));
            String url = r.req("image_url");
            if (!photos.remove(url)) throw ApiError.notFound("照片不存在");
            p.add("photos", J.tree(photos));
            return Reply.ok("删除成功", null);
        });
        s.on("Dating/search_users", r -> {
            if (profile(r, r.uid()) == null) throw ApiError.forbidden("请先创建交友资料");
            String sex = r.s("show_sex");
            List<JsonObject> out = new ArrayList<>();
            // cards not yet liked or passed
            for (JsonObject p : J.page(r.store.where("dating_profiles", x -> !r.uid().equals(J.s(x, "uid")) && "1".equals(J.s(x, "yui_deflag"))
                    && (sex == null || "0".equals(sex) || sex.equals(J.s(x, "yui_sex")))
                    && r.store.find("dating_likes", l -> r.uid().equals(J.s(l, "uid")) && J.s(x, "uid").equals(J.s(l, "target"))) == null), r.page())) out.add(view(r, p));
            return out;
        });
        s.on("Dating/user_info", r -> {
            JsonObject p = profile(r, r.req("yur_userb_id"));
            if (p == null) throw ApiError.notFound("用户不存在");
            return view(r, p);
        });
        s.on("Dating/like_friends", r -> {
            String other = r.req("yur_userb_id"), uid = r.uid();
            if (other.equals(uid)) throw ApiError.bad("不能喜欢自己");
            if (profile(r, other) == null) throw ApiError.notFound("用户不存在");
            boolean on = "1".equals(r.s("like_status", "1")); // 1 like, 2 pass
            r.store.delete("dating_likes", x -> uid.equals(J.s(x, "uid")) && other.equals(J.s(x, "target")));
            r.store.insert("dating_likes", J.o("uid", uid, "target", other, "like", on, "time", J.now()));
            boolean mutual = on && liked(r, other, uid);
            return Reply.ok(mutual ? "配对成功" : on ? "已喜欢" : "已取消", J.o("is_match", mutual ? 1 : 0));
        });
        s.on("Dating/my_enjoyfrends", r -> likes(r, "mine"));
        s.on("Dating/enjoy_match", r -> likes(r, "me"));
        s.on("Dating/all_matchfriends", r -> likes(r, "both"));
        s.on("Dating/get_feedback_type", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : r.store.table("dating_report_types")) out.add(J.o("id", J.s(t, "id"), "type_id", J.s(t, "id"), "type_name", J.s(t, "type_name")));
            return out;
        });
        s.on("Dating/feedback", r -> {
            String target = r.req("report_user");
            if (profile(r, target) == null) throw ApiError.notFound("用户不存在");
            if (r.store.get("dating_report_types", r.req("yr_type")) == null) throw ApiError.bad("请选择举报类型");
            r.store.insert("dating_reports", J.o("uid", r.uid(), "target", target, "type", r.s("yr_type"), "evidence", r.s("yr_evidence", ""),
                    "content", r.s("yr_content", ""), "time", J.now()));
            return Reply.ok("举报成功", new ArrayList<>());
        });
    }

    /** PNG, JPEG, GIF or WebP by their first bytes. */
    private static boolean isImage(byte[] b) {
        String head = new String(b, 0, Math.min(b.length, 4), java.nio.charset.StandardCharsets.ISO_8859_1);
        return head.startsWith("\u0089PNG") || head.startsWith("\u00ff\u00d8") || head.startsWith("GIF8") || head.startsWith("RIFF");
    }

    /** A region's name for its id (the app sends ids), else the value as stored. */
    private static String region(Req r, String v) {
        JsonObject x = r.store.get("regions", v);
        return x == null ? v : J.s(x, "name", v);
    }

    /** Whether one user likes another (a pass is kept as like=false). */
    private static boolean liked(Req r, String from, String to) {
        return r.store.find("dating_likes", x -> from.equals(J.s(x, "uid")) && to.equals(J.s(x, "target")) && J.i(x, "like", 1) == 1) != null;
    }

    private static JsonObject profile(Req r, String uid) {
        return uid == null ? null : r.store.find("dating_profiles", x -> uid.equals(J.s(x, "uid")));
    }

    private static void fill(Req r, JsonObject p, boolean create) {
        for (String k : PROFILE_KEYS) if (r.s(k) != null) p.addProperty(k, r.s(k));
        if (create) {
            if (J.s(p, "yui_nicename", "").isEmpty()) throw ApiError.bad("请填写昵称");
            if (!"1".equals(J.s(p, "yui_sex")) && !"2".equals(J.s(p, "yui_sex"))) throw ApiError.bad("请选择性别");
        }
        List<String> photos = new ArrayList<>();
        boolean given = false;
        for (int i = 1; i <= 6; i++) {
            String v = r.s("yui_photo" + i);
            if (r.raw("yui_photo" + i) != null) given = true;
            if (v != null) photos.add(v);
        }
        if (given || create) p.add("photos", J.tree(photos));
    }

    private static JsonObject view(Req r, JsonObject p) {
        JsonObject v = J.o("user_id", J.s(p, "uid"), "yui_deflag", J.s(p, "yui_deflag", "1"), "yui_deflag_remark", J.s(p, "yui_deflag_remark", ""));
        for (String k : PROFILE_KEYS) v.addProperty(k, J.s(p, k, ""));
        List<String> photos = J.strings(p.get("photos"));
        for (int i = 1; i <= 6; i++) v.addProperty("yui_photo" + i, i <= photos.size() ? photos.get(i - 1) : "");
        String birth = J.s(p, "yui_birthday", "");
        int age = birth.length() >= 4 ? Math.max(0, Integer.parseInt(J.date(J.now()).substring(0, 4)) - J.toInt(birth.substring(0, 4), 2000)) : 0;
        v.addProperty("user_age", age);
        v.addProperty("born_area", region(r, J.s(p, "yui_province", "")) + region(r, J.s(p, "yui_city", "")));
        v.addProperty("constellatory", "");
        v.addProperty("yui_addtime", (long) J.d(p, "time", 0));
        String uid = r.uid(), other = J.s(p, "uid");
        v.addProperty("is_like", liked(r, uid, other) ? 1 : 0);
        return v;
    }

    private static Object likes(Req r, String which) {
        String uid = r.uid();
        List<String> ids = new ArrayList<>();
        for (JsonObject l : r.store.table("dating_likes")) {
            String a = J.s(l, "uid"), b = J.s(l, "target");
            if (!(J.i(l, "like", 1) == 1)) continue;
            if (which.equals("mine") && a.equals(uid)) ids.add(b);
            if (which.equals("me") && b.equals(uid)) ids.add(a);
            if (which.equals("both") && a.equals(uid) && liked(r, b, uid)) ids.add(b);
        }
        List<JsonObject> out = new ArrayList<>();
        for (String id : J.page(ids, r.page())) {
            JsonObject p = profile(r, id);
            if (p != null) out.add(view(r, p));
        }
        return out;
    }
}
