// Stand-in for the app's HTTP backend: accounts — SMS codes, password/SMS/guest/WeChat login, register, reset, bind, delete, exam category, nickname, mobile change.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Random;

final class Account {
    static final long SMS_TTL = 300;
    private static final Random RANDOM = new Random();

    private Account() {}

    static void register(StubServer s) {
        s.open("StartPage/language", Account::language);
        s.open("Member/getSmsCode", Account::smsCode);
        s.open("Member/login", r -> {
            JsonObject u = byMobile(r.store, r.req("mobile"));
            if (u == null || !Store.checkPassword(u, r.s("password"))) throw ApiError.bad("账号或密码错误");
            return login(r, u, "登录成功");
        });
        s.open("Member/mobileLogin", r -> {
            String mobile = mobile(r, "mobile");
            checkSms(r.store, mobile, "4", r.s("code"));
            JsonObject u = byMobile(r.store, mobile);
            if (u == null) {
                if (!"1".equals(r.s("auto_reg"))) throw ApiError.notFound("该手机号未注册");
                u = newUser(r.store, mobile, null);
            }
            return login(r, u, "登录成功");
        });
        s.open("member/mobileFastLogin", r -> {
            // one-tap carrier login: the token names a registered mobile number
            JsonObject u = byMobile(r.store, r.req("token"));
            if (u == null) throw ApiError.bad("一键登录失败，请使用验证码登录");
            return login(r, u, "登录成功");
        });
        s.open("member/loginGuest", r -> {
            String device = J.s(r.header, "deviceId");
            JsonObject u = device == null ? null : r.store.find("users", x -> "guest".equals(J.s(x, "user_type")) && device.equals(J.s(x, "device_id")));
            if (u == null) {
                u = newUser(r.store, "", null);
                u.addProperty("user_type", "guest");
                u.addProperty("user_nicename", "游客" + J.s(u, "id"));
                if (device != null) u.addProperty("device_id", device);
            }
            return login(r, u, "登录成功");
        });
        s.open("Member/mobile_register", r -> {
            String mobile = mobile(r, "mobile");
            String pw = password(r);
            if (byMobile(r.store, mobile) != null) throw ApiError.conflict("该手机号已注册");
            checkSms(r.store, mobile, "1", r.s("smscode"));
            return login(r, newUser(r.store, mobile, pw), "注册成功");
        });
        s.open("Member/mobile_forgot_password", r -> {
            String mobile = mobile(r, "mobile");
            String pw = password(r);
            JsonObject u = byMobile(r.store, mobile);
            if (u == null) throw ApiError.notFound("该手机号未注册");
            checkSms(r.store, mobile, "2", r.s("smscode"));
            Store.setPassword(u, pw);
            String uid = J.s(u, "id");
            r.store.delete("sessions", x -> uid.equals(J.s(x, "uid")));
            return login(r, u, "密码修改成功");
        });
        s.on("member/guestBindMobile", r -> {
            String mobile = mobile(r, "mobile");
            JsonObject u = r.user;
            if (!J.s(u, "mobile", "").isEmpty()) throw ApiError.conflict("账号已绑定手机号");
            if (byMobile(r.store, mobile) != null) throw ApiError.conflict("该手机号已被其他账号使用");
            checkSms(r.store, mobile, "6", r.s("code"));
            u.addProperty("mobile", mobile);
            u.addProperty("user_login", mobile);
            u.addProperty("user_type", "member");
            return Reply.ok("绑定成功", J.o("login_data", loginData(u, r.token), "mobile", mobile, "code", ""));
        });
        s.on("member/deleteAccout", r -> {
            String mobile = J.s(r.user, "mobile", "");
            if (!mobile.isEmpty()) checkSms(r.store, mobile, "5", r.s("code"));
            String uid = r.uid();
            r.store.delete("sessions", x -> uid.equals(J.s(x, "uid")));
            r.store.delete("users", x -> uid.equals(J.s(x, "id")));
            return Reply.ok("注销成功", null);
        });
        s.open("WeixinLogin/getWeixinToken", r -> {
            String code = r.req("code");
            JsonObject known = r.store.find("wx_codes", x -> code.equals(J.s(x, "code")));
            String union = known != null ? J.s(known, "union_id") : "wx" + sha(code).substring(0, 16);
            return J.o("weixin_data", J.o("unionid", union, "openid", "o" + sha(union).substring(0, 20),
                    "nickname", "微信用户", "headimgurl", "/files/static/avatar.png"));
        });
        s.open("WeixinLogin/hasBind", r -> {
            String union = r.req("union_id");
            JsonObject u = r.store.find("users", x -> union.equals(J.s(x, "union_id")));
            if (u == null) return J.o("has_bind", false, "user_info", null);
            return J.o("has_bind", true, "user_info", loginData(u, session(r.store, u)));
        });
        s.open("WeixinLogin/bindMobile", r -> {
            String mobile = mobile(r, "mobile");
            String union = r.req("union_id");
            checkSms(r.store, mobile, "4", r.s("code"));
            JsonObject other = r.store.find("users", x -> union.equals(J.s(x, "union_id")));
            if (other != null && !mobile.equals(J.s(other, "mobile"))) throw ApiError.conflict("该微信已绑定其他手机号");
            JsonObject u = byMobile(r.store, mobile);
            if (u == null) u = newUser(r.store, mobile, null);
            if (!J.s(u, "union_id", "").isEmpty() && !union.equals(J.s(u, "union_id"))) throw ApiError.conflict("该手机号已绑定其他微信");
            u.addProperty("union_id", union);
            u.addProperty("has_bind", true);
            return Reply.ok("绑定成功", J.o("has_bind", true, "user_info", loginData(u, session(r.store, u))));
        });
        s.open("Member/exam_area_list", r -> {
            java.util.List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject a : r.store.table("exam_areas")) out.add(J.o("exam_id", J.s(a, "id"), "exam_name", J.s(a, "exam_name")));
            return out;
        });
        s.on("Member/user_choice_area", r -> {
            JsonObject area = r.store.get("exam_areas", r.req("area_id"));
            if (area == null) throw ApiError.notFound("考试类别不存在");
            r.user.addProperty("user_exam_id", J.s(area, "id"));
            r.user.addProperty("user_exam_name", J.s(area, "exam_name"));
            r.user.addProperty("cate_id", J.i(area, "id", 0));
            r.user.addProperty("cate_name", J.s(area, "exam_name"));
            return Reply.ok("设置成功", null);
        });
        s.on("Member/edit_name", r -> {
            String name = r.req("user_nickname");
            if (name.length() > 20) throw ApiError.bad("昵称不能超过20个字");
            r.user.addProperty("user_nicename", name);
            return Reply.ok("修改成功", J.o("user_nicename", name));
        });
        s.on("Member/edit_mobile", r -> {
            String mobile = mobile(r, "mobile");
            if (!mobile.equals(J.s(r.user, "mobile"))) throw ApiError.forbidden("请输入当前绑定的手机号");
            checkSms(r.store, mobile, "3", r.s("smscode"));
            r.user.addProperty("mobile_verified_until", J.now() + 600);
            return Reply.ok("验证成功", J.o("login_data", loginData(r.user, r.token), "mobile", mobile, "code", ""));
        });
        s.on("Member/new_moblie_edit", r -> {
            String mobile = mobile(r, "new_mobile");
            if (J.d(r.user, "mobile_verified_until", 0) < J.now()) throw ApiError.forbidden("请先验证原手机号");
            if (byMobile(r.store, mobile) != null) throw ApiError.conflict("该手机号已被使用");
            checkSms(r.store, mobile, "3", r.s("smscode"));
            r.user.addProperty("mobile", mobile);
            r.user.addProperty("user_login", mobile);
            r.user.remove("mobile_verified_until");
            return Reply.ok("手机号修改成功", J.o("login_data", loginData(r.user, r.token), "mobile", mobile, "code", ""));
        });
    }

    // ---- start page texts ----

    private static Object language(Req r) {
        long since = (long) J.toInt(r.s("last_update_time"), 0);
        long newest = 0;
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject t : r.store.table("start_texts")) {
            long at = (long) J.d(t, "update_time", 0);
            newest = Math.max(newest, at);
            if (at > since) out.add(J.o("id", J.s(t, "id"), "value", J.s(t, "value")));
        }
        return J.o("language", out, "update_time", Long.toString(Math.max(newest, since)));
    }

    // ---- SMS codes ----

    private static Object smsCode(Req r) {
        String mobile = mobile(r, "mobile");
        String type = r.req("smsType");
        JsonObject u = byMobile(r.store, mobile);
        switch (type) {
            case "1":
                if (u != null) throw ApiError.conflict("该手机号已注册");
                break;
            case "2":
                if (u == null) throw ApiError.notFound("该手机号未注册");
                break;
            case "3":
                if ("1".equals(r.s("is_new_mobile"))) {
                    if (u != null) throw ApiError.conflict("该手机号已被使用");
                } else if (r.user != null && !mobile.equals(J.s(r.user, "mobile"))) {
                    throw ApiError.forbidden("请输入当前绑定的手机号");
                }
                break;
            case "5":
                // the app asks without its token; deleteAccout checks the code against the session's mobile
                if (u == null) throw ApiError.notFound("该手机号未注册");
                if (r.user != null && !mobile.equals(J.s(r.user, "mobile"))) throw ApiError.forbidden("请输入当前账号的手机号");
                break;
            case "6":
                if (u != null) throw ApiError.conflict("该手机号已被其他账号使用");
                break;
            case "4":
                break;
            default:
                throw ApiError.bad("未知的验证码类型");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        r.store.delete("sms_codes", x -> mobile.equals(J.s(x, "mobile")) && type.equals(J.s(x, "type")));
        r.store.insert("sms_codes", J.o("mobile", mobile, "type", type, "code", code, "expires", J.now() + SMS_TTL));
        return Reply.ok("验证码已发送", J.o("code", code, "mobile", mobile));
    }

    /** Checks and uses up the code issued for (mobile, type); 4001 when wrong or expired. */
    static void checkSms(Store store, String mobile, String type, String code) {
        if (code == null || code.isBlank()) throw ApiError.bad("请输入验证码");
        JsonObject row = store.find("sms_codes", x -> mobile.equals(J.s(x, "mobile")) && type.equals(J.s(x, "type")));
        if (row == null || !code.trim().equals(J.s(row, "code"))) throw ApiError.bad("验证码错误");
        if (J.d(row, "expires", 0) < J.now()) throw ApiError.bad("验证码已过期");
        store.delete("sms_codes", x -> x == row);
    }

    // ---- users and sessions ----

    static JsonObject byMobile(Store store, String mobile) {
        if (mobile == null || mobile.isBlank()) return null;
        return store.find("users", x -> mobile.equals(J.s(x, "mobile")));
    }

    private static String mobile(Req r, String key) {
        String m = r.req(key);
        if (!m.matches("1\\d{10}")) throw ApiError.bad("请输入正确的手机号");
        return m;
    }

    private static String password(Req r) {
        String pw = r.req("password");
        if (pw.length() < 6 || pw.length() > 20) throw ApiError.bad("密码长度为6-20位");
        return pw;
    }

    static JsonObject newUser(Store store, String mobile, String password) {
        JsonObject u = J.o("mobile", mobile, "user_login", mobile, "user_type", "member", "avatar", "/files/static/avatar.png",
                "sex", "", "score", "0", "coin", "0", "user_status", "1", "create_time", J.nowText());
        store.insert("users", u);
        u.addProperty("user_nicename", mobile == null || mobile.length() < 4 ? "学员" + J.s(u, "id") : "学员" + mobile.substring(mobile.length() - 4));
        if (password != null) Store.setPassword(u, password);
        return u;
    }

    static String session(Store store, JsonObject user) {
        String token = Store.token(16);
        store.insert("sessions", J.o("token", token, "uid", J.s(user, "id"), "created", J.now()));
        user.addProperty("last_login_time", J.nowText());
        return token;
    }

    private static Object login(Req r, JsonObject u, String msg) {
        String token = session(r.store, u);
        return Reply.ok(msg, J.o("login_data", loginData(u, token), "mobile", J.s(u, "mobile", ""), "code", ""));
    }

    /** The user as the app's LoginData (what it keeps in prefs "user_info"). */
    static JsonObject loginData(JsonObject u, String token) {
        String id = J.s(u, "id");
        return J.o("id", id, "uid", id, "apiToken", token, "mobile", J.s(u, "mobile", ""),
                "user_login", J.s(u, "user_login", ""), "user_nicename", J.s(u, "user_nicename", ""),
                "avatar", J.s(u, "avatar", ""), "sex", J.s(u, "sex", ""), "birthday", J.s(u, "birthday", ""),
                "score", J.s(u, "score", "0"), "coin", J.s(u, "coin", "0"), "user_type", J.s(u, "user_type", "member"),
                "user_status", J.s(u, "user_status", "1"), "create_time", J.s(u, "create_time", ""),
                "last_login_time", J.s(u, "last_login_time", ""),
                "user_exam_id", J.s(u, "user_exam_id", ""), "user_exam_name", J.s(u, "user_exam_name", ""),
                "cate_id", J.i(u, "cate_id", 0), "cate_name", J.s(u, "cate_name", ""),
                "union_id", J.s(u, "union_id", ""), "has_bind", !J.s(u, "union_id", "").isEmpty());
    }

    private static String sha(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
