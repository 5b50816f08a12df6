// Stand-in for the app's HTTP backend: orders, payment, coupons, VIP, points, addresses, refunds, scholarship.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Shop {
    private Shop() {}

    static void register(StubServer s) {
        s.on("vip/userInfo", r -> {
            long end = (long) J.d(r.user, "vip_end", 0);
            return J.o("status", isVip(r.user) ? "1" : "0", "end_valid_time", end == 0 ? "" : J.date(end),
                    "user_nicename", J.s(r.user, "user_nicename", ""), "avatar", J.s(r.user, "avatar", ""));
        });
        s.on("scoreV2/taskList", Shop::taskList);
    }

    static boolean isVip(JsonObject user) { return user != null && J.d(user, "vip_end", 0) > J.now(); }

    /** The user's unpaid order for a course (course_type 1/2/3) or package ("4"/"6"), if any. */
    static JsonObject pendingOrder(Req r, String courseType, String id) {
        String uid = r.uid();
        boolean pack = "4".equals(courseType) || "6".equals(courseType);
        return r.store.find("orders", x -> uid.equals(J.s(x, "uid")) && "0".equals(J.s(x, "status"))
                && id.equals(J.s(x, "goods_id")) && pack == "pack".equals(J.s(x, "kind")));
    }

    /** Coupons offered on a course page: {can_receive, can_use, not_use}. */
    static JsonObject courseCoupons(Req r, JsonObject course) {
        return J.o("can_receive", new ArrayList<>(), "can_use", new ArrayList<>(), "not_use", new ArrayList<>());
    }

    /** Points for a task kind, once a day. */
    static void award(Req r, String kind) {
        JsonObject task = r.store.find("score_tasks", x -> kind.equals(J.s(x, "kind")));
        if (task == null || r.user == null) return;
        String uid = r.uid(), today = J.date(J.now()), tid = J.s(task, "id");
        if (r.store.find("score_log", x -> uid.equals(J.s(x, "uid")) && tid.equals(J.s(x, "task_id")) && today.equals(J.s(x, "day"))) != null) return;
        int pts = J.i(task, "score", 0);
        r.user.addProperty("score", Integer.toString(J.i(r.user, "score", 0) + pts));
        r.store.insert("score_log", J.o("uid", uid, "task_id", tid, "day", today, "score", pts, "type", "1",
                "remark", J.s(task, "name"), "time", J.now()));
    }

    private static Object taskList(Req r) {
        award(r, "login");
        String uid = r.uid(), today = J.date(J.now());
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject t : r.store.table("score_tasks")) {
            String tid = J.s(t, "id");
            boolean done = r.store.find("score_log", x -> uid.equals(J.s(x, "uid")) && tid.equals(J.s(x, "task_id")) && today.equals(J.s(x, "day"))) != null;
            tasks.add(J.o("id", tid, "name", J.s(t, "name"), "remark", J.s(t, "remark"), "icon", J.s(t, "icon"), "comple_status", done ? 1 : 0));
        }
        List<JsonObject> ticker = new ArrayList<>();
        for (JsonObject o : r.store.table("score_orders")) {
            JsonObject u = r.store.get("users", J.s(o, "uid"));
            ticker.add(J.o("text", J.s(u, "user_nicename", "学员") + " 兑换了 " + J.s(o, "goods_name")));
        }
        int answers = r.store.count("answers", x -> uid.equals(J.s(x, "uid")));
        int right = r.store.count("answers", x -> uid.equals(J.s(x, "uid")) && J.i(x, "is_right", 0) == 1);
        int avg = answers == 0 ? 0 : 100 * right / answers;
        return J.o("id", uid, "user_score", J.i(r.user, "score", 0), "task_list", tasks, "score_order", ticker,
                "answer_sum", answers, "avg_point", avg, "beat_rate", Math.min(99, avg * 9 / 10) + "%", "personal_icon", new ArrayList<>());
    }
}
