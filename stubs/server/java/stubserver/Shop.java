// Stand-in for the app's HTTP backend: orders, payment, coupons, VIP, points, addresses, refunds, scholarship.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Imitates the app backend's shop routes. Each handler reads and changes rows of the stub's Store
 * in the same process and is registered by path through StubServer.on. No payment provider is
 * reached: the Alipay and WeChat replies carry made-up or random values. An order turns paid
 * through markPaid, which this class calls from placeOrder when the price comes to zero or less,
 * and from alipayPaid, which a test invokes directly.
 */
final class Shop {
    private Shop() {}

    static void register(StubServer s) {
        s.on("vip/userInfo", r -> {
            long end = (long) J.d(r.user, "vip_end", 0);
            return J.o("status", isVip(r.user) ? "1" : "0", "end_valid_time", end == 0 ? "" : J.date(end),
                    "user_nicename", J.s(r.user, "user_nicename", ""), "avatar", J.s(r.user, "avatar", ""));
        });
        s.on("scoreV2/taskList", Shop::taskList);
        // checkout
        s.on("Pay/PayTranslate", r -> {
            Goods g = goods(r, r.req("payBusstype"), r.req("payID"));
            int addr = "3".equals(J.s(g.row, "course_type")) || "1".equals(J.s(g.row, "is_address")) ? 1 : 0;
            return J.o("is_name", addr, "is_phone", addr, "is_sex", 0, "is_address", addr);
        });
        s.on("pay/getCourseCoupon", r -> {
            Goods g = goods(r, r.s("course_type", "1"), r.req("course_id"));
            return courseCoupons(r, g.row);
        });
        s.on("pay/getOrderPrice", r -> {
            Goods g = goods(r, r.s("course_type", "1"), r.req("course_id"));
            return price(r, g, r.s("coupon_history_id"), r.s("rec_code"), r.s("price_type"));
        });
        s.on("Pay/doalipay", Shop::placeOrder);
        s.on("NewAlipay/sdkExecute", r -> {
            JsonObject o = unpaid(r, r.req("order_id"));
            o.addProperty("pay_type", "2");
            // A real Alipay app-pay order string carries a registered app_id and the merchant's
            // sign and sign_type. It also puts out_trade_no, total_amount and subject inside a
            // biz_content JSON value, not as top-level pairs. This string has no signature and a
            // made-up app_id, so the Alipay SDK cannot pay it.
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + J.s(o, "order_no") + "&total_amount=" + J.s(o, "price")
                    + "&subject=" + J.s(o, "name") + "&timestamp=" + J.now();
        });
        s.on("NewWxpay/wx_appPay", r -> {
            JsonObject o = unpaid(r, r.req("order_id"));
            o.addProperty("pay_type", "1");
            // WeChat Pay issues prepayid from its unified-order call and checks sign as a
            // signature over these fields made with the merchant key. Here prepayid is "wx" plus
            // the order number, and sign and noncestr are random tokens, so the WeChat SDK would
            // not accept this payment.
            return J.o("appid", "stand-in-app", "partnerid", "stand-in-mch", "prepayid", "wx" + J.s(o, "order_no"),
                    "noncestr", Store.token(8), "timestamp", J.now(), "package", "Sign=WXPay", "packageX", "Sign=WXPay",
                    "sign", Store.token(16), "order_id", J.s(o, "order_no"));
        });
        // The client's result is unsigned and no Alipay key is here to check it: only Alipay's notice makes an order paid.
        s.on("NewAlipay/check_sign", r -> {
            String no = field(r.req("result"), "out_trade_no");
            JsonObject o = no == null ? null : r.store.find("orders", x -> no.equals(J.s(x, "order_no")));
            if (o == null) throw ApiError.notFound("订单不存在");
            if (!r.uid().equals(J.s(o, "uid"))) throw ApiError.forbidden("不是您的订单");
            if (!"1".equals(J.s(o, "status"))) throw ApiError.bad("支付未完成");
            return Reply.ok("支付成功", J.s(o, "order_no"));
        });
        s.on("Pay/paySuccess", r -> {
            JsonObject o = order(r, r.req("order_id"));
            if ("2".equals(J.s(o, "status"))) throw ApiError.conflict("订单已取消");
            if ("0".equals(J.s(o, "status"))) throw ApiError.bad("订单未支付");
            JsonObject c = "course".equals(J.s(o, "kind")) ? r.store.get("courses", J.s(o, "goods_id")) : null;  // a package's or VIP plan's id is no course's
            return J.o("course_id", J.s(o, "goods_id"), "course_name", J.s(o, "name"), "course_type", J.s(o, "course_type"),
                    "explain_tag", "购买成功，可在“我的课程”中学习", "qrcode_explain_tag", "添加老师微信，领取学习资料",
                    "wechat_code", J.s(c, "wechat_code", "study-helper"), "wechat_image", J.s(c, "wechat_image", "/files/static/qrcode.png"));
        });
        s.on("Pay/cancelOrder", r -> {
            JsonObject o = unpaid(r, r.req("order_id"));
            o.addProperty("status", "2");
            releaseCoupon(r, o);
            return Reply.ok("订单已取消", null);
        });
        s.on("pay/continueOrderPay", r -> {
            JsonObject o = unpaid(r, r.req("order_id"));
            o.addProperty("pay_type", r.s("pay_type", J.s(o, "pay_type", "1")));
            return Reply.ok("ok", J.o("order_id", J.s(o, "order_no"), "oid", J.s(o, "id"), "price", J.s(o, "price")));
        });
        s.on("pay/orderView", r -> orderView(r, order(r, r.req("order_id"))));
        s.on("Pay/whole_order_obligations", r -> orderList(r, "0"));
        s.on("Pay/whole_order_paid", r -> orderList(r, "1"));
        s.on("Pay/getLogisticsAction", r -> {
            String no = r.req("logisticsNo");
            JsonObject l = r.store.find("logistics", x -> no.equals(J.s(x, "no")));
            if (l == null) throw ApiError.notFound("暂无物流信息");
            return J.o("log_name", J.s(l, "name"), "log_number", no, "log_data", J.list(l, "log_data"));
        });
        // coupons
        s.on("Member/receiveCoupon", r -> {
            JsonObject c = r.store.get("coupons", r.req("coupon_id"));
            if (c == null) throw ApiError.notFound("优惠券不存在");
            String uid = r.uid(), cid = J.s(c, "id");
            if (r.store.find("user_coupons", x -> uid.equals(J.s(x, "uid")) && cid.equals(J.s(x, "coupon_id"))) != null) throw ApiError.conflict("您已领取过该优惠券");
            boolean days = "2".equals(J.s(c, "valid_type"));
            r.store.insert("user_coupons", J.o("uid", uid, "coupon_id", cid, "status", "0", "time", J.now(),
                    "start_time", days ? J.date(J.now()) : J.s(c, "valid_start_time"),
                    "end_time", days ? J.date(J.now() + 86400L * J.i(c, "valid_days", 30)) : J.s(c, "valid_end_time")));
            return Reply.ok("领取成功", null);
        });
        s.on("Member/userCoupon", r -> {
            String type = r.s("type", "1"), uid = r.uid(), today = J.date(J.now());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject uc : r.store.where("user_coupons", x -> uid.equals(J.s(x, "uid")))) {
                boolean used = "1".equals(J.s(uc, "status")), expired = today.compareTo(J.s(uc, "end_time", "9999")) > 0;
                String state = used ? "2" : expired ? "3" : "1";
                if (!state.equals(type)) continue;
                out.add(couponView(r, uc, null));
            }
            return out;
        });
        // VIP
        s.on("vip/index", r -> {
            List<JsonObject> projects = new ArrayList<>(), enjoy = new ArrayList<>();
            int i = 0;
            for (JsonObject p : r.store.table("vip_projects"))
                projects.add(J.o("id", J.s(p, "id"), "name", J.s(p, "name"), "original_price", J.s(p, "original_price"), "price", J.s(p, "price"), "selected", i++ == 0));
            for (JsonObject e : r.store.table("vip_enjoy")) enjoy.add(J.copy(e));
            long end = (long) J.d(r.user, "vip_end", 0);
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject c : J.page(r.store.where("courses", x -> "1".equals(J.s(x, "is_member"))), 0)) courses.add(Courses.item(r, c));
            return J.o("vip_project", projects, "vip_enjoy", enjoy, "vip_user", J.o("status", isVip(r.user) ? "1" : end == 0 ? "0" : "2", "end_valid_time", end,
                    "user_nicename", J.s(r.user, "user_nicename", ""), "avatar", J.s(r.user, "avatar", "")), "discount_course", courses, "help", "开通后立即生效");
        });
        s.on("vip/pay", r -> {
            JsonObject p = r.store.get("vip_projects", r.req("project_id"));
            if (p == null) throw ApiError.notFound("会员套餐不存在");
            String payType = r.s("pay_type", "1");
            JsonObject o = newOrder(r, "vip", J.s(p, "id"), "4", J.s(p, "name"), "/files/static/vip1.png", J.d(p, "price", 0), J.d(p, "price", 0), 0, "", payType);
            // This is the same unsigned order string as NewAlipay/sdkExecute, here without subject
            // or timestamp. Like the WeChat fields built below with a random sign and a prepayid
            // made from the order number, it cannot start a real payment; the VIP order stays
            // unpaid until markPaid runs.
            String ali = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + J.s(o, "order_no") + "&total_amount=" + J.s(o, "price");
            JsonObject wx = J.o("appid", "stand-in-app", "partnerid", "stand-in-mch", "prepayid", "wx" + J.s(o, "order_no"), "noncestr", Store.token(8),
                    "timestamp", J.now(), "package", "Sign=WXPay", "packageX", "Sign=WXPay", "sign", Store.token(16));
            JsonObject out = J.o("alipay", ali, "wxpay", wx, "order_id", J.s(o, "order_no"), "oid", J.s(o, "id"));
            for (String k : new String[]{"appid", "partnerid", "prepayid", "noncestr", "timestamp", "packageX", "sign"}) out.add(k, wx.get(k));
            return out;
        });
        s.on("vip/courseList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.page(r.store.where("courses", x -> "1".equals(J.s(x, "is_member"))), r.page())) out.add(Courses.item(r, c));
            return out;
        });
        // points
        s.on("scoreV2/goodsList", r -> {
            String type = r.s("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : J.page(r.store.where("score_goods", x -> type == null || "0".equals(type) || type.equals(J.s(x, "type"))), r.page()))
                out.add(goodsView(r, g));
            return J.o("user_score", J.i(r.user, "score", 0), "goods_list", out);
        });
        s.on("scoreV2/goodsView", r -> goodsView(r, scoreGoods(r, r.req("goods_id"))));
        s.on("scoreV2/pay", r -> {
            JsonObject g = scoreGoods(r, r.req("goods_id"));
            JsonObject view = goodsView(r, g);
            if (!"1".equals(J.s(view, "is_pay"))) throw ApiError.forbidden(J.s(view, "not_pay_info"));
            JsonObject addr = null;
            if ("1".equals(J.s(g, "is_address"))) {
                addr = r.store.get("addresses", r.req("address_id"));
                if (addr == null || !r.uid().equals(J.s(addr, "uid"))) throw ApiError.bad("请选择收货地址");
            }
            int cost = J.i(g, "score", 0);
            r.user.addProperty("score", Integer.toString(J.i(r.user, "score", 0) - cost));
            r.store.insert("score_log", J.o("uid", r.uid(), "task_id", "", "day", J.date(J.now()), "score", -cost, "type", "2", "remark", "兑换" + J.s(g, "course_name"), "time", J.now()));
            r.store.insert("score_orders", J.o("uid", r.uid(), "goods_id", J.s(g, "id"), "goods_name", J.s(g, "course_name"), "course_img", J.s(g, "course_img"),
                    "score", cost, "remark", r.s("remark", ""), "address", addr == null ? null : J.copy(addr), "status", addr == null ? "1" : "0", "time", J.now()));
            JsonObject c = r.store.get("courses", J.s(g, "course_id"));
            if (c != null) Courses.grant(r.store, r.uid(), c, "");
            return Reply.ok("兑换成功", null);
        });
        s.on("scoreV2/payHistory", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> rows = r.store.where("score_orders", x -> uid.equals(J.s(x, "uid")));
            java.util.Collections.reverse(rows);
            for (JsonObject o : J.page(rows, r.page())) {
                JsonObject a = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address") : null;
                String[] area = a == null ? new String[0] : J.s(a, "area", "").split("[ ,]");
                out.add(J.o("id", J.s(o, "id"), "course_name", J.s(o, "goods_name"), "course_img", J.s(o, "course_img"), "score", J.s(o, "score"),
                        "create_time", (long) J.d(o, "time", 0), "remark", J.s(o, "remark", ""), "status", J.s(o, "status"),
                        "is_address", a == null ? "0" : "1", "logistics_name", "", "logistics_code", "",
                        "receive_address", a == null ? null : J.o("name", J.s(a, "consignee"), "phone", J.s(a, "consignee_tel"),
                                "province", area.length > 0 ? area[0] : "", "city", area.length > 1 ? area[1] : "", "county", area.length > 2 ? area[2] : "", "detail", J.s(a, "address"))));
            }
            return out;
        });
        s.on("scoreV2/scoreHistory", r -> {
            String uid = r.uid(), type = r.s("type", "0");
            List<JsonObject> rows = r.store.where("score_log", x -> uid.equals(J.s(x, "uid")) && ("0".equals(type) || type.equals(J.s(x, "type"))));
            java.util.Collections.reverse(rows);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : J.page(rows, r.page()))
                out.add(J.o("score", Integer.toString(Math.abs(J.i(l, "score", 0))), "remark", J.s(l, "remark"), "type", J.s(l, "type"), "create_time", (long) J.d(l, "time", 0)));
            return out;
        });
        // addresses
        s.on("Address/address_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : myAddresses(r)) out.add(addressView(a));
            return out;
        });
        s.on("Address/add_address", r -> {
            JsonObject a = r.store.insert("addresses", J.o("uid", r.uid()));
            fillAddress(r, a);
            if (myAddresses(r).size() == 1) a.addProperty("is_default", "1");
            return Reply.ok("添加成功", addressView(a));
        });
        s.on("Address/update_address", r -> {
            JsonObject a = myAddress(r, r.req("address_id"));
            fillAddress(r, a);
            return Reply.ok("修改成功", addressView(a));
        });
        s.on("Address/del_address", r -> {
            JsonObject a = myAddress(r, r.req("address_id"));
            r.store.delete("addresses", x -> x == a);
            List<JsonObject> rest = myAddresses(r);
            if ("1".equals(J.s(a, "is_default")) && !rest.isEmpty()) rest.get(0).addProperty("is_default", "1");
            return Reply.ok("删除成功", null);
        });
        s.on("Address/defult_address", r -> {
            JsonObject a = myAddress(r, r.req("address_id"));
            for (JsonObject x : myAddresses(r)) x.addProperty("is_default", x == a ? "1" : "0");
            return Reply.ok("设置成功", addressView(a));
        });
        s.on("Address/get_defaultaddress", r -> {
            for (JsonObject a : myAddresses(r)) if ("1".equals(J.s(a, "is_default"))) return addressView(a);
            throw ApiError.notFound("暂无默认地址");
        });
        s.on("Address/area_collection", r -> regions(r, "0"));
        // refunds
        s.on("Refund/refundlist", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : J.page(r.store.where("orders", x -> uid.equals(J.s(x, "uid")) && !"vip".equals(J.s(x, "kind"))
                    && ("1".equals(J.s(x, "status")) || "3".equals(J.s(x, "status")))), r.page())) {
                JsonObject rf = refundOf(r, o);
                out.add(J.o("order_id", J.s(o, "id"), "course_name", J.s(o, "name"), "course_cover", J.s(o, "cover"), "order_price", J.s(o, "price"),
                        "is_contract", "0", "is_refund", rf == null || "0".equals(J.s(rf, "status")) ? "0" : "1", "refund_amount", rf == null ? "" : J.s(rf, "refund_amount"),
                        "refund_status", rf == null ? "" : J.s(rf, "status"), "refund_statusname", rf == null ? "" : refundStatus(J.s(rf, "status"))));
            }
            return out;
        });
        s.on("Refund/refund_add", r -> {
            JsonObject o = order(r, r.req("order_id"));
            if (!"1".equals(J.s(o, "status"))) throw ApiError.conflict("只有已支付的订单可以申请退款");
            JsonObject old = refundOf(r, o);
            if (old != null && !"0".equals(J.s(old, "status")) && !"4".equals(J.s(old, "status"))) throw ApiError.conflict("已有退款申请");
            double amount = J.d(r.data, "refund_amount", J.d(o, "price", 0));
            if (amount <= 0 || amount > J.d(o, "price", 0)) throw ApiError.bad("退款金额不正确");
            List<String> shots = new ArrayList<>();
            com.google.gson.JsonElement ps = r.raw("payment_screenshots");
            if (ps != null) {
                try {
                    com.google.gson.JsonElement x = ps.isJsonPrimitive() ? com.google.gson.JsonParser.parseString(ps.getAsString()) : ps;
                    shots.addAll(J.strings(x));
                } catch (Exception e) {
                    shots.add(ps.getAsString());
                }
            }
            shots.addAll(r.saveFiles("uploadimg"));
            r.store.insert("refunds", J.o("uid", r.uid(), "order_id", J.s(o, "id"), "refund_amount", String.format("%.2f", amount),
                    "apply_reason", r.s("apply_reason", ""), "is_contract", r.s("is_contract", "0"), "screens", shots, "status", "1", "time", J.now()));
            return Reply.ok("申请已提交，请等待审核", null);
        });
        s.on("Refund/audit_results", r -> {
            JsonObject o = order(r, r.req("order_id"));
            JsonObject rf = refundOf(r, o);
            if (rf == null) throw ApiError.notFound("暂无退款申请");
            return J.o("refund_id", J.s(rf, "id"), "refund_statusname", refundStatus(J.s(rf, "status")), "refund_amount", J.s(rf, "refund_amount"),
                    "createTime", J.time((long) J.d(rf, "time", 0)), "refund_time", "", "apply_reason", J.s(rf, "apply_reason"),
                    "payment_screenshots", J.list(rf, "screens"), "refund_screenshots_list", new ArrayList<>(), "refund_screenshots", "",
                    "refund_failure", "", "refund_account", "", "link_url", "", "ticket_number", "", "written_examination", "", "total_score", "", "refund_callback", null);
        });
        s.on("Refund/cancelApply", r -> {
            JsonObject rf = r.store.get("refunds", r.req("refund_id"));
            if (rf == null || !r.uid().equals(J.s(rf, "uid"))) throw ApiError.notFound("退款申请不存在");
            if (!"1".equals(J.s(rf, "status")) && !"2".equals(J.s(rf, "status"))) throw ApiError.conflict("该申请已处理，不能撤销");
            rf.addProperty("status", "0");
            return Reply.ok("已撤销退款申请", null);
        });
        // scholarship
        s.on("Rec/accout", r -> {
            // order_status 1 unpaid (bonus not yet earned), 2 paid, 3 refunded; return_status 1 not withdrawn, 2 withdrawn
            String uid = r.uid();
            double total = 0, pending = 0;
            for (JsonObject o : r.store.where("rec_orders", x -> uid.equals(J.s(x, "uid")))) {
                if ("1".equals(J.s(o, "order_status"))) pending += J.d(o, "return_money", 0);
                if ("2".equals(J.s(o, "order_status"))) total += J.d(o, "return_money", 0);
            }
            return J.o("total_bonus", String.format("%.2f", total), "balance_nocash", String.format("%.2f", withdrawable(r.store, uid)),
                    "balance_cashout", String.format("%.2f", pending));
        });
        s.on("Rec/orderList", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : J.page(r.store.where("rec_orders", x -> uid.equals(J.s(x, "uid"))), r.page())) out.add(J.copy(o));
            return out;
        });
        s.on("Rec/cashoutList", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : J.page(r.store.where("cashouts", x -> uid.equals(J.s(x, "uid"))), r.page())) out.add(J.copy(o));
            return out;
        });
    }

    /** Referral bonus of paid orders (order_status 2) not yet withdrawn (return_status 1). */
    static double withdrawable(Store store, String uid) {
        double money = 0;
        for (JsonObject o : store.where("rec_orders", x -> uid.equals(J.s(x, "uid")) && "2".equals(J.s(x, "order_status")) && "1".equals(J.s(x, "return_status"))))
            money += J.d(o, "return_money", 0);
        return money;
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
        String uid = r.uid(), cid = J.s(course, "id"), today = J.date(J.now());
        double price = J.d(course, "price", J.d(course, "cost_price", 0));
        List<JsonObject> receive = new ArrayList<>(), use = new ArrayList<>(), notUse = new ArrayList<>();
        for (JsonObject c : r.store.table("coupons")) {
            if (!applies(c, cid)) continue;
            String id = J.s(c, "id");
            boolean got = r.store.find("user_coupons", x -> uid.equals(J.s(x, "uid")) && id.equals(J.s(x, "coupon_id"))) != null;
            receive.add(J.o("id", id, "name", J.s(c, "name"), "amount", J.s(c, "amount"), "min_point", J.s(c, "min_point"),
                    "use_type_value", J.s(c, "use_type_value"), "valid_type", J.s(c, "valid_type"), "valid_days", J.s(c, "valid_days"),
                    "valid_start_time", secs(J.s(c, "valid_start_time")), "valid_end_time", secs(J.s(c, "valid_end_time")), "is_get", got));
        }
        for (JsonObject uc : r.store.where("user_coupons", x -> uid.equals(J.s(x, "uid")) && "0".equals(J.s(x, "status")))) {
            JsonObject c = r.store.get("coupons", J.s(uc, "coupon_id"));
            if (c == null) continue;
            String why = !applies(c, cid) ? "不适用于该课程" : today.compareTo(J.s(uc, "end_time", "9999")) > 0 ? "已过期"
                    : price < J.d(c, "min_point", 0) ? "未达到使用门槛" : null;
            if (why == null) use.add(couponView(r, uc, null));
            else notUse.add(couponView(r, uc, why));
        }
        return J.o("can_receive", receive, "can_use", use, "not_use", notUse);
    }

    /** A stored yyyy-MM-dd as the epoch seconds the app's coupon rows read; "" stays "". */
    private static String secs(String date) {
        if (date == null || date.isEmpty()) return "";
        return Long.toString(java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
    }

    /** The courses a coupon is for, as {type, id} (the course type the app opens it by). */
    private static List<JsonObject> courseRefs(Req r, JsonObject coupon) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : J.strings(coupon.get("course_ids"))) out.add(J.o("type", J.s(r.store.get("courses", id), "course_type", "1"), "id", id));
        return out;
    }

    private static boolean applies(JsonObject coupon, String courseId) {
        return "1".equals(J.s(coupon, "use_type")) || J.strings(coupon.get("course_ids")).contains(courseId);
    }

    private static JsonObject couponView(Req r, JsonObject uc, String notInfo) {
        JsonObject c = r.store.get("coupons", J.s(uc, "coupon_id"));
        return J.o("id", J.s(uc, "id"), "coupon_history_id", J.s(uc, "id"), "coupon_id", J.s(c, "id"), "name", J.s(c, "name"),
                "amount", J.s(c, "amount"), "min_point", J.s(c, "min_point"), "use_type", J.s(c, "use_type"), "use_type_value", J.s(c, "use_type_value"),
                "use_type_array", courseRefs(r, c), "start_time", secs(J.s(uc, "start_time")), "end_time", secs(J.s(uc, "end_time")),
                "remark", "满" + J.s(c, "min_point") + "可用", "is_select", false, "not_info", notInfo == null ? List.of() : List.of(notInfo));
    }

    // ---- orders ----

    /** What is being bought: a course (payBusstype 1/2, course_type 1/2/3) or a package (10, course_type 4/6). */
    record Goods(String kind, JsonObject row) {}

    static Goods goods(Req r, String type, String id) {
        if ("10".equals(type) || "4".equals(type) || "6".equals(type)) {
            JsonObject p = r.store.get("packages", id);
            if (p == null) throw ApiError.notFound("套餐不存在");
            JsonObject row = J.copy(p);
            row.addProperty("price", J.d(p, "cost_price", 0));
            row.addProperty("course_type", "6");
            row.addProperty("course_name", J.s(p, "pack_name"));
            row.addProperty("course_cover", J.s(p, "pack_cover"));
            return new Goods("pack", row);
        }
        return new Goods("course", Courses.course(r, id));
    }

    private static JsonObject price(Req r, Goods g, String couponHistoryId, String recCode, String priceType) {
        JsonObject c = g.row;
        double old = J.d(c, "price", 0), base = old;
        if (isVip(r.user) && "1".equals(J.s(c, "is_member")) && J.d(c, "vip_price", 0) > 0) base = J.d(c, "vip_price", 0);
        double coupon = 0;
        int couponStatus = 0;
        String couponMsg = "";
        if (couponHistoryId != null && !couponHistoryId.isEmpty() && !"0".equals(couponHistoryId)) {
            JsonObject uc = r.store.get("user_coupons", couponHistoryId);
            JsonObject cp = uc == null ? null : r.store.get("coupons", J.s(uc, "coupon_id"));
            if (cp == null || !r.uid().equals(J.s(uc, "uid"))) { couponStatus = 2; couponMsg = "优惠券不存在"; }
            else if (!"0".equals(J.s(uc, "status"))) { couponStatus = 2; couponMsg = "优惠券已使用"; }
            else if (!applies(cp, J.s(c, "id"))) { couponStatus = 2; couponMsg = "优惠券不适用于该课程"; }
            else if (base < J.d(cp, "min_point", 0)) { couponStatus = 2; couponMsg = "未达到使用门槛"; }
            else { coupon = Math.min(base, J.d(cp, "amount", 0)); couponStatus = 1; couponMsg = "已优惠" + coupon + "元"; }
        }
        double rec = 0;
        int recStatus = 0;
        String recMsg = "";
        if (recCode != null && !recCode.isBlank()) {
            JsonObject ref = r.store.find("users", x -> recCode.trim().equals(J.s(x, "mobile")) || recCode.trim().equals(J.s(x, "id")));
            if (ref == null || ref == r.user) { recStatus = 2; recMsg = "推荐码无效"; }
            else { rec = Math.round((base - coupon) * 5) / 100.0; recStatus = 1; recMsg = "推荐优惠" + rec + "元"; }
        }
        double pay = Math.max(0, Math.round((base - coupon - rec) * 100) / 100.0);
        return J.o("old_price", old, "coupon_amount", coupon, "rec_amount", rec, "price", pay, "coupon_status", couponStatus,
                "coupon_msg", couponMsg, "rec_status", recStatus, "rec_msg", recMsg);
    }

    private static Object placeOrder(Req r) {
        Goods g = goods(r, r.req("payBusstype"), r.req("payID"));
        String gid = J.s(g.row, "id");
        if (g.kind.equals("pack") ? Courses.ownsPack(r, gid) : Courses.userCourse(r, gid) != null) throw ApiError.conflict("您已购买过");
        JsonObject pending = pendingOrder(r, J.s(g.row, "course_type"), gid);
        if (pending != null) {
            return J.o("oid", J.s(pending, "id"), "order_id", J.s(pending, "order_no"), "price", J.s(pending, "price"), "is_address", 0, "is_name", 0, "is_phone", 0,
                    "can_use", new ArrayList<>(), "not_use", new ArrayList<>());
        }
        String coupon = r.s("coupon_history_id");
        JsonObject pr = price(r, g, coupon, r.s("rec_code"), r.s("user_is_price"));
        if (J.i(pr, "coupon_status", 0) == 2) throw ApiError.bad(J.s(pr, "coupon_msg"));
        boolean needAddr = "3".equals(J.s(g.row, "course_type"));
        if (needAddr && r.s("address_id") == null && r.s("receiveName") == null) throw ApiError.bad("请填写收货信息");
        JsonObject o = newOrder(r, g.kind, gid, J.s(g.row, "course_type"), J.s(g.row, "course_name"), J.s(g.row, "course_cover"),
                J.d(pr, "old_price", 0), J.d(pr, "price", 0), J.d(pr, "coupon_amount", 0), J.i(pr, "coupon_status", 0) == 1 ? coupon : "", r.s("payType", "1"));
        o.addProperty("rec_amount", J.d(pr, "rec_amount", 0));
        o.addProperty("remarks", r.s("remarks", ""));
        o.addProperty("receiveName", r.s("receiveName", ""));
        o.addProperty("receivePhone", r.s("receivePhone", ""));
        JsonObject addr = r.s("address_id") == null ? null : r.store.get("addresses", r.s("address_id"));
        if (addr != null) o.add("address", J.copy(addr));
        if (!J.s(o, "coupon_history_id", "").isEmpty()) r.store.get("user_coupons", coupon).addProperty("status", "1");
        if (J.d(o, "price", 0) <= 0) markPaid(r, o);
        return Reply.ok("下单成功", J.o("oid", J.s(o, "id"), "order_id", J.s(o, "order_no"), "price", J.s(o, "price"), "is_address", needAddr ? 1 : 0,
                "is_name", needAddr ? 1 : 0, "is_phone", needAddr ? 1 : 0, "can_use", new ArrayList<>(), "not_use", new ArrayList<>()));
    }

    static JsonObject newOrder(Req r, String kind, String goodsId, String courseType, String name, String cover,
                                       double old, double price, double coupon, String couponId, String payType) {
        JsonObject o = r.store.insert("orders", J.o("uid", r.uid(), "kind", kind, "goods_id", goodsId, "course_type", courseType, "name", name,
                "cover", cover, "old_price", old, "price", price, "coupon_amount", coupon, "coupon_history_id", couponId == null ? "" : couponId,
                "pay_type", payType, "status", "0", "create_time", J.now()));
        o.addProperty("order_no", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%04d", J.i(o, "id", 0)));
        return o;
    }

    /** An order of the user's, by its id (oid) or its order number. */
    static JsonObject order(Req r, String key) {
        JsonObject o = r.store.find("orders", x -> key.equals(J.s(x, "id")) || key.equals(J.s(x, "order_no")));
        if (o == null) throw ApiError.notFound("订单不存在");
        if (!r.uid().equals(J.s(o, "uid"))) throw ApiError.forbidden("不是您的订单");
        return o;
    }

    private static JsonObject unpaid(Req r, String key) {
        JsonObject o = order(r, key);
        if (!"0".equals(J.s(o, "status"))) throw ApiError.conflict("1".equals(J.s(o, "status")) ? "订单已支付" : "订单已取消");
        return o;
    }

    /** Alipay's notice to the merchant that an order was paid: no HTTP route, only a test's payer gives it in-process. */
    static void alipayPaid(Req r, String no) {
        JsonObject o = r.store.find("orders", x -> no.equals(J.s(x, "order_no")));
        if (o == null) throw ApiError.notFound("订单不存在");
        if ("0".equals(J.s(o, "status"))) markPaid(r, o);
    }

    /** Marks an order paid and hands over what it bought (course, package or VIP time). */
    static void markPaid(Req r, JsonObject o) {
        if ("1".equals(J.s(o, "status"))) return;
        o.addProperty("status", "1");
        o.addProperty("paid_time", J.now());
        JsonObject u = r.store.get("users", J.s(o, "uid"));
        switch (J.s(o, "kind")) {
            case "pack" -> Courses.grantPack(r.store, J.s(o, "uid"), r.store.get("packages", J.s(o, "goods_id")), J.s(o, "id"));
            case "vip" -> {
                JsonObject p = r.store.get("vip_projects", J.s(o, "goods_id"));
                long from = Math.max(J.now(), (long) J.d(u, "vip_end", 0));
                u.addProperty("vip_end", from + 86400L * J.i(p, "days", 30));
            }
            default -> Courses.grant(r.store, J.s(o, "uid"), r.store.get("courses", J.s(o, "goods_id")), J.s(o, "id"));
        }
        award(r.store, u, "buy");
    }

    private static void releaseCoupon(Req r, JsonObject o) {
        String ch = J.s(o, "coupon_history_id", "");
        JsonObject uc = ch.isEmpty() ? null : r.store.get("user_coupons", ch);
        if (uc != null) uc.addProperty("status", "0");
    }

    private static String field(String result, String key) {
        try {
            com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(result);
            if (e.isJsonObject()) {
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> x : e.getAsJsonObject().entrySet()) {
                    if (x.getKey().equals(key)) return J.str(x.getValue());
                    if (x.getValue().isJsonObject() && x.getValue().getAsJsonObject().has(key)) return J.s(x.getValue().getAsJsonObject(), key);
                }
            }
        } catch (Exception ignored) {
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[&\"{,\s])" + key + "[\"]?\s*[=:]\s*[\"]?([^&\",}]+)").matcher(result);
        return m.find() ? m.group(1) : null;
    }

    private static String orderStatus(String s) {
        return switch (s) { case "0" -> "待支付"; case "1" -> "已支付"; case "2" -> "已取消"; case "3" -> "已退款"; case "5" -> "待发货"; case "6" -> "已发货"; default -> ""; };
    }

    /** The status the app shows: a paid order with a delivery is 5 (awaiting shipment) or 6 (shipped). */
    private static String shownStatus(JsonObject o) {
        if (!"1".equals(J.s(o, "status")) || !o.has("address")) return J.s(o, "status");
        return J.s(o, "logisticsNo", "").isEmpty() ? "5" : "6";
    }

    private static JsonObject orderView(Req r, JsonObject o) {
        JsonObject a = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address") : null;
        String[] area = a == null ? new String[0] : J.s(a, "area", "").split("[ ,]");
        return J.o("oid", J.s(o, "id"), "order_id", J.s(o, "order_no"), "buss_id", J.s(o, "goods_id"), "order_name", J.s(o, "name"),
                "order_status", shownStatus(o), "order_status_value", orderStatus(shownStatus(o)), "order_type", J.s(o, "pay_type"),
                "course_type", J.s(o, "course_type"), "course_img", J.s(o, "cover"), "course_class", J.s(o, "name"),
                "create_date", J.time((long) J.d(o, "create_time", 0)), "recomm_code", "", "pin_is", "0", "pin_status", "0",
                "is_address", a == null ? "0" : "1", "receiveName", J.s(o, "receiveName", ""), "receivePhone", J.s(o, "receivePhone", ""),
                "receiveAddress", a == null ? null : J.o("province", area.length > 0 ? area[0] : "", "city", area.length > 1 ? area[1] : "",
                        "county", area.length > 2 ? area[2] : "", "detail", J.s(a, "address")),
                "remarks", J.s(o, "remarks", ""), "order_price", J.d(o, "price", 0), "old_price", J.d(o, "old_price", 0),
                "recomm_amount", J.d(o, "rec_amount", 0), "coupon_amount", J.d(o, "coupon_amount", 0), "coupon_history_id", J.s(o, "coupon_history_id", ""));
    }

    private static Object orderList(Req r, String status) {
        String uid = r.uid();
        List<JsonObject> rows = r.store.where("orders", x -> uid.equals(J.s(x, "uid")) && (status.equals(J.s(x, "status")) || ("1".equals(status) && "3".equals(J.s(x, "status")))));
        java.util.Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : J.page(rows, r.page())) {
            JsonObject v = orderView(r, o);
            out.add(J.o("oid", J.s(o, "id"), "order_id", J.s(o, "order_no"), "course_id", J.s(o, "goods_id"), "course_name", J.s(o, "name"),
                    "course_cover", J.s(o, "cover"), "course_type", J.s(o, "course_type"), "order_status", shownStatus(o), "order_type", J.s(o, "pay_type"),
                    "price", J.s(o, "price"), "old_price", J.s(o, "old_price"), "is_address", J.s(v, "is_address"), "receiveName", J.s(o, "receiveName", ""),
                    "receivePhone", J.s(o, "receivePhone", ""), "remarks", J.s(o, "remarks", ""), "pin_is", "0", "pin_status", "0", "is_recommend", 0,
                    "logisticsCom", J.s(o, "logisticsCom", ""), "logisticsNo", J.s(o, "logisticsNo", ""), "logisticsName", ""));
        }
        return new Reply(2000, "ok", out);
    }

    private static JsonObject refundOf(Req r, JsonObject o) {
        String oid = J.s(o, "id");
        List<JsonObject> rows = r.store.where("refunds", x -> oid.equals(J.s(x, "order_id")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static String refundStatus(String s) {
        return switch (s) { case "0" -> "已撤销"; case "1" -> "审核中"; case "2" -> "退款中"; case "3" -> "退款成功"; case "4" -> "审核未通过"; default -> ""; };
    }

    // ---- points goods ----

    private static JsonObject scoreGoods(Req r, String id) {
        JsonObject g = r.store.get("score_goods", id);
        if (g == null) throw ApiError.notFound("商品不存在");
        return g;
    }

    private static JsonObject goodsView(Req r, JsonObject g) {
        int have = J.i(r.user, "score", 0), cost = J.i(g, "score", 0);
        boolean owned = r.store.get("courses", J.s(g, "course_id")) != null && Courses.userCourse(r, J.s(g, "course_id")) != null;
        String why = owned ? "您已拥有该课程" : have < cost ? "积分不足" : "";
        String addr = J.s(g, "is_address", "0");
        return J.o("id", J.s(g, "id"), "course_id", J.s(g, "course_id"), "course_type", J.s(g, "course_type"), "course_name", J.s(g, "course_name"),
                "course_img", J.s(g, "course_img"), "score", J.s(g, "score"), "user_score", have, "details_url", r.origin + "/files/static/goods-" + J.s(g, "id") + ".html",
                "is_pay", owned ? "2" : why.isEmpty() ? "1" : "0", "not_pay_info", why,
                "is_attend_class", J.o("is_name", addr, "is_phone", addr, "is_sex", "0", "is_address", addr, "is_job_post", "0",
                        "is_foundation", "0", "is_student_level", "0", "is_topic", "0"));
    }

    // ---- addresses ----

    private static List<JsonObject> myAddresses(Req r) {
        String uid = r.uid();
        return r.store.where("addresses", x -> uid.equals(J.s(x, "uid")));
    }

    private static JsonObject myAddress(Req r, String id) {
        JsonObject a = r.store.get("addresses", id);
        if (a == null) throw ApiError.notFound("地址不存在");
        if (!r.uid().equals(J.s(a, "uid"))) throw ApiError.forbidden("不是您的地址");
        return a;
    }

    private static void fillAddress(Req r, JsonObject a) {
        String tel = r.req("consignee_tel");
        if (!tel.matches("1\\d{10}")) throw ApiError.bad("请输入正确的手机号");
        a.addProperty("consignee", r.req("consignee"));
        a.addProperty("consignee_tel", tel);
        a.addProperty("area", r.req("area"));
        a.addProperty("address", r.req("address"));
        if ("1".equals(r.s("is_default"))) for (JsonObject x : myAddresses(r)) x.addProperty("is_default", x == a ? "1" : "0");
        else if (!a.has("is_default")) a.addProperty("is_default", "0");
    }

    static JsonObject addressView(JsonObject a) {
        return J.o("address_id", J.s(a, "id"), "consignee", J.s(a, "consignee"), "consignee_tel", J.s(a, "consignee_tel"),
                "area", J.s(a, "area"), "address", J.s(a, "address"), "is_default", J.s(a, "is_default", "0"));
    }

    /** Province → city → district tree (PCABean / PCBean shapes). */
    static List<JsonObject> regions(Req r, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : r.store.where("regions", y -> parent.equals(J.s(y, "parent")))) {
            List<JsonObject> kids = regions(r, J.s(x, "id"));
            JsonObject v = J.o("id", J.s(x, "id"), "name", J.s(x, "name"));
            if ("0".equals(parent)) { v.addProperty("provinceid", J.s(x, "id")); v.addProperty("province", J.s(x, "name")); v.add("city_list", J.tree(kids)); v.add("cityList", J.tree(kids)); }
            else if (!kids.isEmpty() || r.store.get("regions", parent) != null && "0".equals(J.s(r.store.get("regions", parent), "parent"))) {
                v.addProperty("cityid", J.s(x, "id")); v.addProperty("city", J.s(x, "name"));
                v.add("country_list", J.tree(kids)); v.add("countryList", J.tree(kids));
            } else { v.addProperty("countryid", J.s(x, "id")); v.addProperty("country", J.s(x, "name")); }
            out.add(v);
        }
        return out;
    }

    /** Points for a task kind, once a day. */
    static void award(Req r, String kind) { award(r.store, r.user, kind); }

    /** Points of the day's task of this kind for the user (a buyer's, whose order Alipay's notice made paid). */
    static void award(Store store, JsonObject user, String kind) {
        JsonObject task = store.find("score_tasks", x -> kind.equals(J.s(x, "kind")));
        if (task == null || user == null) return;
        String uid = J.s(user, "id"), today = J.date(J.now()), tid = J.s(task, "id");
        if (store.find("score_log", x -> uid.equals(J.s(x, "uid")) && tid.equals(J.s(x, "task_id")) && today.equals(J.s(x, "day"))) != null) return;
        int pts = J.i(task, "score", 0);
        user.addProperty("score", Integer.toString(J.i(user, "score", 0) + pts));
        store.insert("score_log", J.o("uid", uid, "task_id", tid, "day", today, "score", pts, "type", "1",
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
