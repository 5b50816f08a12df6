// Stand-in for the app's HTTP backend: courses — catalogue, packages, details, ownership, my courses, play history, schedule, reviews, redeem codes, homework, video tokens.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Courses {
    private Courses() {}

    static void register(StubServer s) {
        s.on("CoursePack/getCateList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.store.table("course_cates")) out.add(J.o("cate_id", J.s(c, "cate_id"), "cate_name", J.s(c, "cate_name")));
            return out;
        });
        s.on("Course/curriculum", Courses::curriculum);
        s.on("CoursePack/getList", r -> {
            String cate = r.s("cate_id");
            List<JsonObject> rows = r.store.where("packages", x -> cate == null || "0".equals(cate) || cate.equals(J.s(x, "cate_id")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : J.page(rows, r.page())) {
                List<JsonObject> lects = new ArrayList<>();
                for (JsonObject c : packCourses(r, p)) for (JsonObject l : lecturers(r, c)) if (!lects.contains(l)) lects.add(l);
                out.add(J.o("pack_id", J.s(p, "id"), "pack_name", J.s(p, "pack_name"), "pack_cover", J.s(p, "pack_cover"),
                        "original_price", J.s(p, "original_price"), "cost_price", J.s(p, "cost_price"),
                        "sold_number_front", J.s(p, "sold_number_front"), "course_type", 6, "lecturer", lects));
            }
            return J.o("count", Integer.toString(rows.size()), "pack_list", out);
        });
        s.on("CoursePack/getDetail", r -> {
            JsonObject p = r.store.get("packages", r.req("pack_id"));
            if (p == null) throw ApiError.notFound("套餐不存在");
            JsonObject order = Shop.pendingOrder(r, "4", J.s(p, "id"));
            boolean owned = ownsPack(r, J.s(p, "id"));
            JsonObject detail = J.o("pack_id", J.s(p, "id"), "pack_name", J.s(p, "pack_name"), "pack_cover", J.s(p, "pack_cover"),
                    "sold_number_front", J.s(p, "sold_number_front"), "original_price", J.s(p, "original_price"),
                    "cost_price", J.s(p, "cost_price"), "surplus_number", J.s(p, "surplus_number"), "pack_detail", J.s(p, "pack_detail"),
                    "is_free", J.s(p, "is_free"), "wechat_image", "/files/static/qrcode.png", "wechat_code", "study-helper",
                    "is_buy", owned ? 1 : order != null ? 2 : 0, "is_publicity", "0", "oid", order == null ? "" : J.s(order, "id"));
            List<JsonObject> children = new ArrayList<>();
            for (JsonObject c : packCourses(r, p)) {
                children.add(J.o("course_id", J.s(c, "id"), "type", J.s(c, "course_type"), "course_name", J.s(c, "course_name"),
                        "original_price", J.s(c, "original_price"), "sale_price", J.s(c, "price"), "course_type", J.s(c, "course_type"),
                        "describe_details", J.s(c, "describe_details"), "lecturer", lecturers(r, c)));
            }
            return J.o("pack_detail", detail, "children_course_list", children);
        });
        s.on("Course/details", Courses::details);
        s.on("Course/userCourseIsExpire", r -> {
            JsonObject uc = userCourse(r, r.req("course_id"));
            return J.o("is_expire", uc == null || expired(uc) ? 1 : 0, "course_id", r.s("course_id"), "course_type", r.s("course_type", ""));
        });
        s.on("Course/user_course", Courses::myCourses);
        s.on("course/onTop", r -> top(r, "1"));
        s.on("course/unTop", r -> top(r, "0"));
        s.on("course/operationUserCourse", r -> {
            JsonObject uc = ownedRow(r, r.req("order_id"));
            String del = r.s("is_delete", "1");
            if (!del.equals("0") && !del.equals("1")) throw ApiError.bad("is_delete must be 0 or 1");
            uc.addProperty("is_delete", del);
            return Reply.ok(del.equals("1") ? "已移入回收站" : "已恢复", null);
        });
        s.on("CoursePlayHistory/coursePlayAdd", Courses::playAdd);
        s.on("CoursePlayHistory/showPlayList", Courses::playList);
        s.on("TimeTable/scheduleList", r -> {
            java.util.TreeSet<String> days = new java.util.TreeSet<>();
            for (JsonObject ch : liveLessons(r)) days.add(J.date((long) J.d(ch, "course_time", 0)));
            return J.o("schedule", new ArrayList<>(days));
        });
        s.on("TimeTable/scheduleDetail", r -> {
            String date = r.s("date", J.date(J.now()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ch : liveLessons(r)) {
                long t = (long) J.d(ch, "course_time", 0);
                if (!J.date(t).equals(date)) continue;
                long end = t + (long) J.d(ch, "total_time", 3600);
                long now = J.now();
                JsonObject c = r.store.get("courses", J.s(ch, "course_id"));
                out.add(J.o("chapter_id", J.s(ch, "id"), "course_id", J.s(ch, "course_id"), "course_name", J.s(c, "course_name"),
                        "section_name", J.s(ch, "section_name"), "period", J.time(t).substring(11, 16) + "-" + J.time(end).substring(11, 16),
                        "status", now < t ? 1 : now < end ? 3 : 2));
            }
            return new Reply(2000, "ok", out);
        });
        s.on("work/getCourseWork", r -> {
            String cid = r.req("course_id");
            List<JsonObject> rows = r.store.where("course_works", x -> cid.equals(J.s(x, "course_id")));
            String uid = r.uid();
            int done = 0;
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject w : rows) {
                String wid = J.s(w, "id");
                boolean fin = r.store.find("work_done", x -> uid.equals(J.s(x, "uid")) && wid.equals(J.s(x, "work_id"))) != null;
                if (fin) done++;
                all.add(J.o("id", wid, "work_id", wid, "course_id", cid, "title", J.s(w, "title"), "work_name", J.s(w, "title"),
                        "start_time", J.s(w, "start_time", ""), "end_time", J.s(w, "end_time"), "status", fin ? "1" : "0", "has_submit", fin ? 1 : 0,
                        "is_expire", J.s(w, "end_time").compareTo(J.nowText()) < 0 ? 1 : 0, "work_type", J.i(w, "work_type", 1)));
            }
            return J.o("count", Integer.toString(rows.size()), "not_finish_count", Integer.toString(rows.size() - done),
                    "has_finish_count", Integer.toString(done), "work_list", J.page(all, r.page()));
        });
        // reviews
        s.on("Course/studentComment", r -> {
            String cid = r.req("course_id");
            List<JsonObject> rows = r.store.where("lecturer_comments", x -> cid.equals(J.s(x, "course_id")));
            return commentPage(r, rows);
        });
        s.on("Course/lecturer_comment", r -> {
            String lid = r.req("lecturer_id"), cid = r.s("course_id");
            List<JsonObject> rows = r.store.where("lecturer_comments", x -> lid.equals(J.s(x, "lecturer_id")) && (cid == null || "0".equals(cid) || cid.equals(J.s(x, "course_id"))));
            return commentPage(r, rows);
        });
        s.on("Course/lecturer_comment_star", r -> {
            String lid = r.req("lecturer_id"), cid = r.s("course_id");
            List<JsonObject> rows = r.store.where("lecturer_comments", x -> lid.equals(J.s(x, "lecturer_id")));
            double sum = 0;
            for (JsonObject c : rows) sum += J.d(c, "point", 0);
            JsonObject course = cid == null ? null : r.store.get("courses", cid);
            double avg = rows.isEmpty() ? 0 : Math.round(sum * 10 / rows.size()) / 10.0;
            List<Double> shares = new ArrayList<>(); // five bars, 5 stars first: the share of reviews giving that many
            for (int star = 5; star >= 1; star--) {
                int n = star;
                shares.add(rows.isEmpty() ? 0 : rows.stream().filter(x -> J.i(x, "point", 0) == n).count() / (double) rows.size());
            }
            return J.o("comment_count", Integer.toString(rows.size()), "course_name", J.s(course, "course_name", ""),
                    "star", shares, "total_score", avg);
        });
        s.on("Course/teacher_comment_add", r -> {
            String cid = r.req("course_id"), lid = r.req("lecturer_id");
            int point = r.i("point", 0);
            String content = r.req("content");
            if (point < 1 || point > 5) throw ApiError.bad("请选择1-5星评分");
            if (userCourse(r, cid) == null) throw ApiError.forbidden("购买课程后才能评价");
            String uid = r.uid();
            if (r.store.find("lecturer_comments", x -> uid.equals(J.s(x, "uid")) && cid.equals(J.s(x, "course_id")) && lid.equals(J.s(x, "lecturer_id"))) != null)
                throw ApiError.conflict("您已评价过该老师");
            JsonObject c = r.store.insert("lecturer_comments", J.o("uid", uid, "course_id", cid, "course_type", r.s("course_type", ""),
                    "lecturer_id", lid, "point", point, "content", content, "comment_time", J.now(), "likes", new ArrayList<>()));
            Shop.award(r, "comment");
            return Reply.ok("评价成功", commentView(r, c));
        });
        s.on("Likes/lecturerCommentLike", r -> like(r, true));
        s.on("Likes/lecturerCommentCancel", r -> like(r, false));
        s.on("Course/commentComplain", r -> {
            String type = r.req("comment_type"), id = r.req("comment_id");
            r.store.insert("complaints", J.o("uid", r.uid(), "comment_type", type, "comment_id", id,
                    "types", r.s("types", ""), "content", r.s("content", ""), "time", J.now()));
            return Reply.ok("举报成功，我们会尽快处理", new ArrayList<>()); // the report screen takes a non-null data
        });
        s.on("Course/history_course", r -> {
            String lid = r.req("lecturer_id");
            String type = r.s("course_type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.store.table("courses")) {
                if (!J.list(c, "lecturer_ids").toString().contains("\"" + lid + "\"")) continue;
                if (type != null && !"0".equals(type) && !type.equals(J.s(c, "course_type"))) continue;
                String cid = J.s(c, "id");
                List<JsonObject> cs = r.store.where("lecturer_comments", x -> cid.equals(J.s(x, "course_id")) && lid.equals(J.s(x, "lecturer_id")));
                double sum = 0;
                for (JsonObject x : cs) sum += J.d(x, "point", 0);
                out.add(J.o("course_id", cid, "course_name", J.s(c, "course_name"), "course_type", J.s(c, "course_type"),
                        "course_info", J.s(c, "course_des"), "course_cover", J.s(c, "course_cover"), "comment_count", Integer.toString(cs.size()),
                        "total_score", cs.isEmpty() ? 0 : Math.round(sum * 10 / cs.size()) / 10.0, "teacher_score", myPoint(r, cid, lid)));
            }
            return new Reply(2000, "ok", J.page(out, r.page()));
        });
        // free claim and redeem codes
        s.on("Receive/receive", r -> {
            String id = r.req("course_id");
            if ("4".equals(r.s("course_type"))) {
                JsonObject p = r.store.get("packages", id);
                if (p == null) throw ApiError.notFound("套餐不存在");
                if (!"1".equals(J.s(p, "is_free"))) throw ApiError.forbidden("该套餐需要购买");
                if (ownsPack(r, id)) throw ApiError.conflict("您已领取过该套餐");
                return Reply.ok("领取成功", J.o("status", 2, "order_id", J.s(claimed(r, "pack", id, "6", J.s(p, "pack_name"), J.s(p, "pack_cover")), "order_no")));
            }
            JsonObject c = course(r, id);
            if (!"1".equals(J.s(c, "is_free"))) throw ApiError.forbidden("该课程需要购买");
            if (userCourse(r, id) != null) throw ApiError.conflict("您已领取过该课程");
            return Reply.ok("领取成功", J.o("status", 2, "order_id", J.s(claimed(r, "course", id, J.s(c, "course_type"), J.s(c, "course_name"), J.s(c, "course_cover")), "order_no")));
        });
        s.on("courseReceiveCode/courseList", r -> {
            List<JsonObject> out = new ArrayList<>();
            java.util.Set<String> ids = new java.util.LinkedHashSet<>();
            for (JsonObject code : r.store.table("receive_codes")) ids.add(J.s(code, "course_id"));
            for (String id : ids) {
                JsonObject c = r.store.get("courses", id);
                if (c != null) out.add(item(r, c));
            }
            return J.page(out, r.page());
        });
        s.on("courseReceiveCode/receive", r -> {
            String cid = r.req("course_id"), code = r.req("code");
            JsonObject row = r.store.find("receive_codes", x -> code.equalsIgnoreCase(J.s(x, "code")) && cid.equals(J.s(x, "course_id")));
            if (row == null) throw ApiError.bad("兑换码无效");
            if (!J.s(row, "used_by", "").isEmpty()) throw ApiError.conflict("兑换码已被使用");
            if (userCourse(r, cid) != null) throw ApiError.conflict("您已拥有该课程");
            row.addProperty("used_by", r.uid());
            grant(r.store, r.uid(), course(r, cid), "");
            return Reply.ok("兑换成功", J.o("course_id", cid));
        });
        // video / live access
        s.on("Course/BjCloud", r -> {
            JsonObject ch = playableChapter(r, r.req("course_id"), r.req("chapter_id"));
            String code = Store.token(6), token = Store.token(12), room = J.s(ch, "room_id", J.s(ch, "id"));
            r.store.insert("join_codes", J.o("code", code, "token", token, "room_id", room, "uid", r.uid(), "course_id", r.s("course_id"),
                    "chapter_id", J.s(ch, "id"), "time", J.now()));
            return J.o("room_id", room, "session_id", J.s(ch, "session_id", "0"), "token", token, "code", code, "type", J.i(ch, "room_type", 0), "version", 0,
                    "nick_name", J.s(r.user, "user_nicename", ""), "avatar", J.s(r.user, "avatar", ""));
        });
        s.on("Course/getBjyVideoToken", r -> {
            String vid = r.req("video_id");
            JsonObject ch = r.store.find("chapters", x -> vid.equals(J.s(x, "video_id")));
            if (ch == null) throw ApiError.notFound("视频不存在");
            playableChapter(r, J.s(ch, "course_id"), J.s(ch, "id"));
            return J.o("token", J.s(Video.issueVideoToken(r, vid), "token"), "video_id", vid);
        });
        s.on("Course/create", r -> {
            JsonObject kan = r.store.get("kanjia", r.req("project_id"));
            if (kan == null) throw ApiError.notFound("砍价活动不存在");
            JsonObject c = course(r, J.s(kan, "course_id"));
            String uid = r.uid(), cid = J.s(c, "id");
            JsonObject b = r.store.find("bargains", x -> uid.equals(J.s(x, "uid")) && cid.equals(J.s(x, "course_id")));
            if (b == null) b = r.store.insert("bargains", J.o("uid", uid, "course_id", cid, "price", J.d(c, "price", 0), "time", J.now()));
            return J.o("id", J.s(b, "id"), "url", "/files/static/kanjia.html?id=" + J.s(b, "id"), "lecturer_id", J.list(c, "lecturer_ids").size() > 0 ? J.list(c, "lecturer_ids").get(0).getAsString() : "");
        });
        s.on("Course/course_check_price", r -> {
            JsonObject c = course(r, r.req("course_id"));
            List<String> imgs = r.saveFiles("img");
            if (imgs.isEmpty()) throw ApiError.bad("请上传图片");
            String uid = r.uid(), cid = J.s(c, "id");
            r.store.delete("price_checks", x -> uid.equals(J.s(x, "uid")) && cid.equals(J.s(x, "course_id")));
            r.store.insert("price_checks", J.o("uid", uid, "course_id", cid, "images", imgs, "status", "0", "time", J.now()));
            return Reply.ok("上传成功，我们将在24小时内审核", null);
        });
    }

    // ---- catalogue ----

    private static Object curriculum(Req r) {
        int type = r.i("course_type", 0);
        List<JsonObject> rows = r.store.where("courses", x -> type == 0 || J.i(x, "course_type", 0) == type);
        if (r.i("is_new_version", 0) == 1) {
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject c : rows) groups.computeIfAbsent(J.s(c, "cate_name", "其他"), k -> new ArrayList<>()).add(item(r, c));
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) out.add(J.o("cateName", g.getKey(), "courseData", g.getValue()));
            return out;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : J.page(rows, r.page())) out.add(item(r, c));
        return out;
    }

    /** A course as the list beans read it (CourseListItemBean / CourseListData.CourseListBean). */
    static JsonObject item(Req r, JsonObject c) {
        JsonObject o = J.o("course_id", J.s(c, "id"), "course_name", J.s(c, "course_name"), "course_type", J.i(c, "course_type", 0),
                "price", J.d(c, "price", 0), "sale_price", J.d(c, "price", 0), "original_price", J.d(c, "price", 0), // sale_type "1" shows it as the price
                "cost_price", J.d(c, "price", 0), "vip_price", J.d(c, "vip_price", 0), "is_free", J.s(c, "is_free"),
                "is_member", J.s(c, "is_member", "0"), "is_vip_user", Shop.isVip(r.user) ? "1" : "0",
                "course_cover", J.s(c, "course_cover"), "sold_number_front", J.s(c, "sold_number_front"),
                "describe_details", J.s(c, "describe_details"), "course_des", J.s(c, "course_des"), "cateName", J.s(c, "cate_name"),
                "is_publicity", J.s(c, "is_publicity", "0"), "is_crush", "0", "crush_price", "", "is_show_buy_num", "1",
                "price_type", "1", "sku_status", 0, "sale_type", "1", "pin_is", J.i(c, "pin_is", 0), "relation_status", "0",
                "is_buy", userCourse(r, J.s(c, "id")) != null ? 1 : 0, "lecturer_data", lecturers(r, c));
        if (J.i(c, "pin_is", 0) == 1) o.add("pin_data", pinData(c));
        return o;
    }

    /** A course's group buy, as CourseInfoActivity and CourseListAdapter read it. */
    static JsonObject pinData(JsonObject c) {
        String cid = J.s(c, "id");
        return J.o("id", cid, "course_id", cid, "title", J.s(c, "course_name"), "price", J.s(c, "pin_price"), "url", "/pin/" + cid);
    }

    static List<JsonObject> lecturers(Req r, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : J.list(c, "lecturer_ids")) {
            JsonObject l = r.store.get("lecturers", id.getAsString());
            if (l == null) continue;
            String lid = J.s(l, "id");
            List<JsonObject> cs = r.store.where("lecturer_comments", x -> lid.equals(J.s(x, "lecturer_id")));
            double sum = 0;
            for (JsonObject x : cs) sum += J.d(x, "point", 0);
            int mine = myPoint(r, J.s(c, "id"), lid);
            out.add(J.o("lecturer_id", lid, "lecturer_name", J.s(l, "lecturer_name"), "lecturer_image", J.s(l, "lecturer_image"),
                    "lecturer_introduction", J.s(l, "lecturer_introduction"), "business", J.s(l, "business"), "remarks", J.s(l, "remarks", ""),
                    "course_id", J.s(c, "id"), "total_score", cs.isEmpty() ? 0 : Math.round(sum * 10 / cs.size()) / 10.0,
                    "total_lecturer_comment", Integer.toString(cs.size()), "teacher_score", mine, "user_is_comment", mine > 0 ? 1 : 0,
                    "history_course", 1));
        }
        return out;
    }

    private static int myPoint(Req r, String cid, String lid) {
        String uid = r.uid();
        JsonObject mine = uid == null ? null : r.store.find("lecturer_comments", x -> uid.equals(J.s(x, "uid")) && cid.equals(J.s(x, "course_id")) && lid.equals(J.s(x, "lecturer_id")));
        return mine == null ? 0 : J.i(mine, "point", 0);
    }

    static JsonObject course(Req r, String id) {
        JsonObject c = r.store.get("courses", id);
        if (c == null) throw ApiError.notFound("课程不存在");
        return c;
    }

    private static List<JsonObject> packCourses(Req r, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : J.list(p, "course_ids")) {
            JsonObject c = r.store.get("courses", id.getAsString());
            if (c != null) out.add(c);
        }
        return out;
    }

    // ---- ownership ----

    static JsonObject userCourse(Req r, String courseId) {
        String uid = r.uid();
        if (uid == null || courseId == null) return null;
        return r.store.find("user_courses", x -> uid.equals(J.s(x, "uid")) && courseId.equals(J.s(x, "course_id")));
    }

    static boolean expired(JsonObject uc) { return J.d(uc, "expire", Double.MAX_VALUE) < J.now(); }

    static boolean ownsPack(Req r, String packId) {
        String uid = r.uid();
        return r.store.find("user_packs", x -> uid.equals(J.s(x, "uid")) && packId.equals(J.s(x, "pack_id"))) != null;
    }

    /** Gives a user a course (or extends it); used by free claims, redeem codes and paid orders. */
    static void grant(Store store, String uid, JsonObject c, String orderId) {
        String cid = J.s(c, "id");
        long expire = J.now() + 86400L * J.i(c, "valid_days", 365);
        JsonObject uc = store.find("user_courses", x -> uid.equals(J.s(x, "uid")) && cid.equals(J.s(x, "course_id")));
        if (uc == null) {
            store.insert("user_courses", J.o("uid", uid, "course_id", cid, "course_type", J.i(c, "course_type", 0), "order_id", orderId,
                    "top_status", "0", "is_delete", "0", "create_date", J.date(J.now()), "expire", expire));
        } else {
            uc.addProperty("expire", Math.max(expire, (long) J.d(uc, "expire", 0)));
            uc.addProperty("order_id", orderId);
        }
    }

    /** A free claim, recorded as the paid zero-price order it is (which hands the course or package over). */
    private static JsonObject claimed(Req r, String kind, String id, String courseType, String name, String cover) {
        JsonObject o = Shop.newOrder(r, kind, id, courseType, name, cover, 0, 0, 0, "", "");
        Shop.markPaid(r, o);
        return o;
    }

    static void grantPack(Store store, String uid, JsonObject p, String orderId) {
        store.insert("user_packs", J.o("uid", uid, "pack_id", J.s(p, "id"), "order_id", orderId, "time", J.now()));
        for (JsonElement id : J.list(p, "course_ids")) {
            JsonObject c = store.get("courses", id.getAsString());
            if (c != null) grant(store, uid, c, orderId);
        }
    }

    /** The chapter, when the user may watch it (owned and unexpired course, or a free trial lesson). */
    private static JsonObject playableChapter(Req r, String courseId, String chapterId) {
        JsonObject ch = r.store.get("chapters", chapterId);
        if (ch == null || !courseId.equals(J.s(ch, "course_id"))) throw ApiError.notFound("课时不存在");
        if ("1".equals(J.s(ch, "is_free"))) return ch;
        JsonObject uc = userCourse(r, courseId);
        if (uc == null) throw ApiError.forbidden("请先购买课程");
        if (expired(uc)) throw ApiError.forbidden("课程已过期");
        return ch;
    }

    // ---- details ----

    private static Object details(Req r) {
        JsonObject c = course(r, r.req("course_id"));
        String cid = J.s(c, "id");
        JsonObject uc = userCourse(r, cid);
        JsonObject order = Shop.pendingOrder(r, J.s(c, "course_type"), cid);
        int isBuy = uc != null ? 1 : order != null ? 2 : 0;
        int isExpire = uc != null && expired(uc) ? 1 : 0;
        List<JsonObject> chapters = chapterTree(r, cid);
        List<JsonObject> handouts = new ArrayList<>();
        for (JsonObject h : r.store.where("handouts", x -> cid.equals(J.s(x, "course_id")))) {
            handouts.add(J.o("data_id", J.s(h, "id"), "data_name", J.s(h, "data_name"), "data_path", isBuy == 1 || "1".equals(J.s(h, "is_free")) ? J.s(h, "data_path") : "",
                    "upload_time", J.s(h, "upload_time"), "course_id", cid, "course_cover", J.s(c, "course_cover"), "is_free", J.s(h, "is_free")));
        }
        JsonObject coupon = Shop.courseCoupons(r, c);
        boolean fav = r.store.find("course_favs", x -> r.uid().equals(J.s(x, "uid")) && cid.equals(J.s(x, "course_id"))) != null;
        String price = J.s(c, "price");
        if (J.i(c, "course_type", 0) == 3) {
            return J.o("course_name", J.s(c, "course_name"), "course_type", 3, "price", price, "course_image", J.s(c, "course_cover"),
                    "course_des", J.s(c, "course_des"), "course_content", J.s(c, "course_details"), "address", "北京市海淀区学院路1号",
                    "start_time", J.s(c, "live_time"), "end_time", J.s(c, "live_time"), "course_time", J.s(c, "live_time"),
                    "face_time", J.s(c, "live_time"), "face_url", r.origin + "/files/static/course-" + cid + ".html", "course_time_info", "为期7天", "sold_number_front", J.s(c, "sold_number_front"),
                    "is_show_buy_num", "1", "surplus_number", J.i(c, "surplus_number", 0), "is_buy", isBuy, "is_expire", isExpire,
                    "expire_name", isExpire == 1 ? "课程已过期" : "", "facemanage_id", cid, "order_id", order == null ? "" : J.s(order, "order_no"),
                    "oid", order == null ? "" : J.s(order, "id"), "wechat_image", J.s(c, "wechat_image"), "wechat_code", J.s(c, "wechat_code"),
                    "price_type", "1", "is_prompt", false, "prompt_msg", "", "coupon", coupon, "handout_data", handouts,
                    "chapter_data", chapters, "lecturer_data", lecturers(r, c), "practice_data", new ArrayList<>());
        }
        int sections = r.store.count("chapters", x -> cid.equals(J.s(x, "course_id")) && !"0".equals(J.s(x, "parentid")));
        JsonObject data = J.o("course_id", cid, "course_name", J.s(c, "course_name"), "course_cover", J.s(c, "course_cover"),
                "price", price, "sale_price", J.s(c, "sale_price", price), "original_price", J.d(c, "price", 0), "cost_price", J.d(c, "price", 0),
                "vip_price", J.s(c, "vip_price"), "is_member", J.s(c, "is_member", "0"), "is_free", J.s(c, "is_free"),
                "is_publicity", J.s(c, "is_publicity", "0"), "is_address", J.s(c, "is_address", "0"), "is_kanjia", J.s(c, "is_kanjia", "0"),
                "sold_number_front", J.s(c, "sold_number_front"), "section_count", Integer.toString(sections),
                "course_details", J.s(c, "course_details"), "course_url", "", "is_favorites", fav ? 1 : 0, "is_buy", isBuy,
                "live_time", J.s(c, "live_time"), "lecturer_name", lecturers(r, c).isEmpty() ? "" : J.s(lecturers(r, c).get(0), "lecturer_name"),
                "is_crush", 0, "crush_price", "", "user_is_comment", 0, "oid", order == null ? "" : J.s(order, "id"),
                "order_id", order == null ? "" : J.s(order, "order_no"), "is_expire", isExpire, "expire_name", isExpire == 1 ? "课程已过期" : "",
                "sale_type", "1", "wechat_code", J.s(c, "wechat_code"), "wechat_image", J.s(c, "wechat_image"),
                "surplus_number", J.i(c, "surplus_number", 0), "pin_is", J.i(c, "pin_is", 0), "is_prompt", false, "prompt_msg", "",
                "user_is_price", checkState(r, cid), "user_check_price_content", checkReason(r, cid), "live_channel", 1);
        if (J.i(c, "pin_is", 0) == 1) data.add("pin_data", pinData(c));
        JsonObject kan = r.store.find("kanjia", x -> cid.equals(J.s(x, "course_id")));
        if (kan != null) data.add("kan_data", J.o("id", J.s(kan, "id"), "course_id", cid, "title", J.s(kan, "title"), "price", price, "pay_price", J.s(kan, "pay_price")));
        return J.o("course_data", data, "chapter_data", chapters, "handout_data", handouts, "coupon", coupon,
                "lecturer_data", lecturers(r, c), "practice_data", new ArrayList<>(), "crush_current_time", "0");
    }

    private static String checkState(Req r, String cid) {
        String uid = r.uid();
        JsonObject pc = r.store.find("price_checks", x -> uid.equals(J.s(x, "uid")) && cid.equals(J.s(x, "course_id")));
        return pc == null ? "" : J.s(pc, "status");
    }

    private static String checkReason(Req r, String cid) {
        String uid = r.uid();
        JsonObject pc = r.store.find("price_checks", x -> uid.equals(J.s(x, "uid")) && cid.equals(J.s(x, "course_id")));
        return pc == null ? "" : J.s(pc, "reason", "");
    }

    private static List<JsonObject> chapterTree(Req r, String cid) {
        String uid = r.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.store.where("chapters", x -> cid.equals(J.s(x, "course_id")) && "0".equals(J.s(x, "parentid")))) {
            String pid = J.s(p, "id");
            List<JsonObject> kids = new ArrayList<>();
            for (JsonObject ch : r.store.where("chapters", x -> pid.equals(J.s(x, "parentid")))) {
                String chid = J.s(ch, "id");
                JsonObject h = r.store.find("play_history", x -> uid.equals(J.s(x, "uid")) && chid.equals(J.s(x, "chapter_id")));
                long t = (long) J.d(ch, "course_time", 0);
                kids.add(J.o("chapter_id", chid, "parentid", pid, "chapter_name", J.s(p, "chapter_name"), "chaptername", J.s(p, "chapter_name"),
                        "section_name", J.s(ch, "section_name"), "video_type", J.s(ch, "video_type"), "video_id", J.s(ch, "video_id"),
                        "video_address", "", "is_free", J.s(ch, "is_free"), "chapter_number", J.i(ch, "chapter_number", 0),
                        "section_number", J.i(ch, "section_number", 0), "chapter_section_number", J.i(ch, "section_number", 0),
                        "course_time", t == 0 ? "" : J.time(t), "total_time", (long) J.d(ch, "total_time", 0),
                        "watch_time", h == null ? 0 : (long) J.d(h, "watch_time", 0), "room_id", J.s(ch, "room_id", ""),
                        "session_id", J.s(ch, "session_id", ""), "video_status", t == 0 ? "" : t > J.now() ? "1" : "3", "level", 1, "isChild", 1));
            }
            out.add(J.o("chapter_id", pid, "parentid", "0", "chapter_name", J.s(p, "chapter_name"), "section_name", J.s(p, "chapter_name"),
                    "chapter_number", J.i(p, "chapter_number", 0), "is_free", "0", "video_type", "", "level", 0, "isChild", 0, "child", kids));
        }
        return out;
    }

    // ---- my courses ----

    private static Object myCourses(Req r) {
        String uid = r.uid();
        int type = r.i("course_type", 0);
        String del = r.s("is_delete", "0");
        String kw = r.s("keywords");
        List<JsonObject> rows = r.store.where("user_courses", x -> uid.equals(J.s(x, "uid")) && del.equals(J.s(x, "is_delete", "0")));
        List<JsonObject> out = new ArrayList<>();
        rows.sort(Comparator.comparing((JsonObject x) -> J.s(x, "top_status", "0")).reversed()
                .thenComparing(Comparator.comparing((JsonObject x) -> J.s(x, "create_date", "")).reversed()));
        for (JsonObject uc : rows) {
            JsonObject c = r.store.get("courses", J.s(uc, "course_id"));
            if (c == null) continue;
            int ct = J.i(c, "course_type", 0);
            if (type != 0 && type != 5 && type != ct) continue;
            if (kw != null && !J.s(c, "course_name", "").contains(kw)) continue;
            out.add(myCourseView(r, uc, c));
        }
        return J.page(out, r.page());
    }

    private static JsonObject myCourseView(Req r, JsonObject uc, JsonObject c) {
        String cid = J.s(c, "id"), uid = r.uid();
        int total = r.store.count("chapters", x -> cid.equals(J.s(x, "course_id")) && !"0".equals(J.s(x, "parentid")));
        int seen = r.store.count("play_history", x -> uid.equals(J.s(x, "uid")) && cid.equals(J.s(x, "course_id")));
        int ct = J.i(c, "course_type", 0);
        return J.o("order_id", J.s(uc, "id"), "course_id", cid, "course_name", J.s(c, "course_name"), "course_cover", J.s(c, "course_cover"),
                "course_type", Integer.toString(ct), "type", ct == 1 ? 2 : ct == 3 ? 1 : 0, "progress", total == 0 ? "0" : Integer.toString(100 * seen / total),
                "top_status", J.s(uc, "top_status", "0"), "create_date", J.s(uc, "create_date", ""), "is_expire", expired(uc) ? 1 : 0,
                "expire_name", expired(uc) ? "已过期" : "", "describe_details", J.s(c, "describe_details"), "course_des", J.s(c, "course_des"),
                "is_free", J.s(c, "is_free"), "price", J.s(c, "price"), "sale_price", J.s(c, "price"), "sold_number_front", J.s(c, "sold_number_front"),
                "period", "", "is_crush", "0", "crush_price", "", "lecturer_data", lecturers(r, c));
    }

    private static JsonObject ownedRow(Req r, String id) {
        JsonObject uc = r.store.get("user_courses", id);
        if (uc == null) throw ApiError.notFound("课程不存在");
        if (!r.uid().equals(J.s(uc, "uid"))) throw ApiError.forbidden("不是您的课程");
        return uc;
    }

    private static Object top(Req r, String v) {
        ownedRow(r, r.req("order_id")).addProperty("top_status", v);
        return Reply.ok("1".equals(v) ? "已置顶" : "已取消置顶", null);
    }

    private static List<JsonObject> liveLessons(Req r) {
        String uid = r.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject uc : r.store.where("user_courses", x -> uid.equals(J.s(x, "uid")) && "0".equals(J.s(x, "is_delete", "0")))) {
            String cid = J.s(uc, "course_id");
            out.addAll(r.store.where("chapters", x -> cid.equals(J.s(x, "course_id")) && J.d(x, "course_time", 0) > 0));
        }
        out.sort(Comparator.comparingDouble(x -> J.d(x, "course_time", 0)));
        return out;
    }

    // ---- play history ----

    private static Object playAdd(Req r) {
        String cid = r.req("course_id"), chid = r.req("chapter_id");
        JsonObject ch = r.store.get("chapters", chid);
        if (ch == null || !cid.equals(J.s(ch, "course_id"))) throw ApiError.notFound("课时不存在");
        String uid = r.uid();
        JsonObject h = r.store.find("play_history", x -> uid.equals(J.s(x, "uid")) && chid.equals(J.s(x, "chapter_id")));
        if (h == null) h = r.store.insert("play_history", J.o("uid", uid, "course_id", cid, "chapter_id", chid));
        long watch = (long) J.d(r.data, "watch_time", 0), total = (long) J.d(r.data, "total_time", J.d(ch, "total_time", 0));
        h.addProperty("watch_time", watch);
        h.addProperty("total_time", total);
        h.addProperty("course_type", r.s("course_type", ""));
        h.addProperty("time", J.now());
        return Reply.ok("ok", null);
    }

    private static final Map<String, String> TYPE_NAMES = Map.of("1", "直播", "2", "录播", "3", "面授", "6", "套装");

    private static Object playList(Req r) {
        String uid = r.uid();
        List<JsonObject> rows = r.store.where("play_history", x -> uid.equals(J.s(x, "uid")));
        rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "time", 0)).reversed());
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        String today = J.date(J.now());
        for (JsonObject h : rows) {
            JsonObject ch = r.store.get("chapters", J.s(h, "chapter_id"));
            JsonObject c = r.store.get("courses", J.s(h, "course_id"));
            if (ch == null || c == null) continue;
            long watch = (long) J.d(h, "watch_time", 0), total = (long) J.d(h, "total_time", 0);
            String day = J.date((long) J.d(h, "time", 0));
            groups.computeIfAbsent(day.equals(today) ? "今天" : "更早", k -> new ArrayList<>()).add(J.o(
                    "course_id", J.s(c, "id"), "course_name", J.s(c, "course_name"), "course_type", J.s(c, "course_type"),
                    "chapter_id", J.s(ch, "id"), "section_name", J.s(ch, "section_name"), "video_type", J.s(ch, "video_type"),
                    "video_id", J.s(ch, "video_id"), "watch_time", (int) watch, "total_time", total,
                    "speed_status", total > 0 && watch >= total ? "1" : "0", "speed_progress", (total == 0 ? 0 : Math.min(100, 100 * watch / total)) + "%",
                    "type_name", TYPE_NAMES.getOrDefault(J.s(c, "course_type"), "课程"), "updatetime", J.time((long) J.d(h, "time", 0))));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet())
            out.add(J.o("nav_name", g.getKey(), "nav_type", g.getKey().equals("今天") ? "1" : "2", "play_history", g.getValue()));
        return out;
    }

    // ---- reviews ----

    private static List<JsonObject> commentPage(Req r, List<JsonObject> rows) {
        rows.sort(Comparator.comparingDouble((JsonObject x) -> J.d(x, "comment_time", 0)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : J.page(rows, r.page())) out.add(commentView(r, c));
        return out;
    }

    private static JsonObject commentView(Req r, JsonObject c) {
        JsonObject u = r.store.get("users", J.s(c, "uid"));
        List<String> likes = J.strings(c.get("likes"));
        return J.o("comment_id", J.s(c, "id"), "avatar", J.s(u, "avatar", ""), "user_nicename", J.s(u, "user_nicename", "已注销用户"),
                "content", J.s(c, "content"), "point", J.i(c, "point", 0), "comment_time", J.time((long) J.d(c, "comment_time", 0)),
                "likes_num", likes.size(), "is_like", likes.contains(r.uid()) ? 1 : 0);
    }

    private static Object like(Req r, boolean on) {
        JsonObject c = r.store.get("lecturer_comments", r.req("comment_id"));
        if (c == null) throw ApiError.notFound("评价不存在");
        List<String> likes = J.strings(c.get("likes"));
        if (on == likes.contains(r.uid())) throw ApiError.conflict(on ? "已点赞" : "尚未点赞");
        if (on) likes.add(r.uid());
        else likes.remove(r.uid());
        c.add("likes", J.tree(likes));
        return Reply.ok(on ? "点赞成功" : "已取消点赞", J.o("likes_num", likes.size(), "is_like", on ? 1 : 0));
    }
}
