// Stand-in for the app's server (stubs.server): the coupon service behind UserCouponsServer.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static stubs.server.Store.*;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

/**
 * Part of the server stand-in (see {@link StubServer}): the coupon (点券) service behind UserCouponsServer, at the
 * paths of its COUPON_URL_* constants (the app calls it by absolute URL: point its host here to reach this).
 * Calls name the user by userId. useStatus as in ui/user/coupons/Consts: 0 unused, 1 used, 2 given away,
 * 3 selling, 6 received. Using a coupon adds its integral to the user's points. A bought coupon arrives once
 * the payment gateway's notify comes (see OrderEndpoints).
 */
final class CouponEndpoints {

    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "point/ticket/integral/count/user", false, r -> ok(l(user(st, r.str("userId")), "points")));
        s.on("GET", "point/ticket/exetis/availablesale", false, r -> ok(pick(st.root().getAsJsonObject("couponSale"), "availableSaleStatus", "money")));
        s.on("GET", "point/ticket/member/search/member", false, r -> {
            long id = l(user(st, r.str("userId")), "userId");
            List<JsonObject> mine = st.where("coupons", c -> l(c, "userId") == id);
            mine.sort((a, b) -> Long.compare(l(b, "pointTicketMemberId"), l(a, "pointTicketMemberId")));
            for (int i = 0; i < mine.size(); i++) mine.set(i, coupon(mine.get(i)));
            JsonObject paged = r.page(mine), page = new JsonObject();
            page.add("pageNum", paged.get("pageNum"));
            page.add("totalPages", paged.get("totalPage"));
            page.add("list", paged.get("data"));
            JsonObject res = ok(null);
            res.add("page", page);
            return res;
        });
        s.on("GET", "point/ticket/member/count", false, r -> {
            long id = l(user(st, r.str("userId")), "userId");
            return ok((long) st.where("coupons", c -> l(c, "userId") == id && usable(c)).size());
        });
        s.on("GET", "point/tickt/buy/find/all/dto", false, r -> {
            long id = l(user(st, r.str("userId")), "userId");
            int status = r.integer("buyStatus", 1);
            JsonArray list = new JsonArray();
            for (JsonObject o : st.where("couponOrders", o -> l(o, "userId") == id && o.get("buyStatus").getAsInt() == status)) {
                JsonObject e = pick(o, "key", "payPrice");
                e.addProperty("buyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(l(o, "buyTime"))));
                e.add("couponTypeName", o.get("pointTicketName"));
                list.add(e);
            }
            return ok(list);
        });
        s.on("POST", "point/tickt/buy/save/unpaid/ticket", false, r -> {
            JsonObject u = user(st, r.str("userId")), sale = st.root().getAsJsonObject("couponSale");
            if (sale.get("availableSaleStatus").getAsInt() != 1) throw fail(600001, "暂无可购买的点券");
            JsonObject o = pick(sale, "pointTicketId", "pointTicketName");
            o.addProperty("buyOrderNo", "Q" + (40000000 + st.nextId()));
            o.add("userId", u.get("userId"));
            o.addProperty("key", "PT" + UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase());
            o.add("payPrice", sale.get("money"));
            o.addProperty("buyStatus", 0);
            o.addProperty("buyTime", System.currentTimeMillis());
            st.arr("couponOrders").add(o);
            return ok(pick(o, "buyOrderNo", "key", "pointTicketName", "payPrice"));
        });
        s.on("POST", "point/tickt/buy/pay/order", false, r -> {
            JsonObject u = user(st, r.str("userId"));
            JsonObject o = st.need("couponOrders", "buyOrderNo", r.need("orderNo", "订单号"), 600002, "点券订单不存在");
            if (l(o, "userId") != l(u, "userId")) throw fail(600002, "点券订单不存在");
            if (o.get("buyStatus").getAsInt() == 1) throw fail(91010, "已经付款，不能重复支付");
            return ok(OrderEndpoints.trade(st, u, "coupon", s(o, "buyOrderNo"), o.get("payPrice").getAsInt(), r.integer("payType", 0)));
        });
        s.on("POST", "point/ticket/member/update", false, r -> {
            JsonObject c = st.need("coupons", "pointTicketMemberId", r.need("pointTicketMemberId", "点券"), 600003, "点券不存在");
            int to = r.integer("useStatus", -1);
            if (to == 1 && usable(c)) {
                JsonObject u = st.user(l(c, "userId"));
                u.addProperty("points", l(u, "points") + l(c, "integral"));
                JsonObject rec = new JsonObject();
                rec.add("userId", u.get("userId"));
                rec.addProperty("description", "使用" + s(c, "pointTicketName"));
                rec.add("score", c.get("integral"));
                rec.addProperty("createTime", System.currentTimeMillis());
                st.arr("scoreRecords").add(rec);
            } else if (!(to == 3 && c.get("useStatus").getAsInt() == 0)) {
                throw fail(600004, "该点券当前不能进行此操作");
            }
            c.addProperty("useStatus", to);
            return ok(coupon(c));
        });
        // Gives one unused coupon of the pointTicketId: the giver's becomes 2 (given), the friend gets one in 6 (received).
        s.on("POST", "point/ticket/transfer/save", false, r -> {
            JsonObject from = user(st, r.str("transferUserId")), to = user(st, r.str("passiveTransferUserId"));
            if (from == to || !s(to, "mobile").equals(r.str("mobile"))) throw fail(600005, "受赠人信息不正确");
            JsonObject c = null;
            for (JsonObject x : st.where("coupons", x -> l(x, "userId") == l(from, "userId") && x.get("useStatus").getAsInt() == 0)) {
                if (s(x, "pointTicketId").equals(r.str("pointTicketId"))) c = x;
            }
            if (c == null) throw fail(600006, "没有可以转赠的点券");
            c.addProperty("useStatus", 2);
            c.add("mobile", to.get("mobile"));
            JsonObject given = c.deepCopy();
            given.addProperty("pointTicketMemberId", st.nextId());
            given.add("userId", to.get("userId"));
            given.addProperty("useStatus", 6);
            given.add("mobile", from.get("mobile"));
            st.arr("coupons").add(given);
            return ok(null);
        });
    }

    private static JsonObject user(Store st, String userId) {
        return st.need("users", "userId", userId == null ? "" : userId, 600000, "用户不存在");
    }

    private static boolean usable(JsonObject c) {
        int s = c.get("useStatus").getAsInt();
        return s == 0 || s == 6;
    }

    /** MyCouponEntity. */
    private static JsonObject coupon(JsonObject c) {
        return pick(c, "integral", "pointTicketCode", "pointTicketId", "pointTicketMemberId", "pointTicketName", "useStatus", "mobile");
    }

    /** The payment of a coupon order arrived: the order is paid and the user gets the coupon. */
    static void bought(Store st, String buyOrderNo) {
        JsonObject o = st.need("couponOrders", "buyOrderNo", buyOrderNo, 600002, "点券订单不存在");
        o.addProperty("buyStatus", 1);
        o.addProperty("buyTime", System.currentTimeMillis());
        JsonObject c = pick(o, "pointTicketId", "pointTicketName", "userId");
        c.addProperty("pointTicketMemberId", st.nextId());
        c.add("pointTicketCode", o.get("key"));
        c.add("integral", st.root().getAsJsonObject("couponSale").get("integral"));
        c.addProperty("useStatus", 0);
        c.addProperty("mobile", "");
        st.arr("coupons").add(c);
    }
}
