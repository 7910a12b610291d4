// Stand-in for the app's server (stubs.server): OrderServer calls, room choice and payments.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubs.server.Store.*;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

/**
 * Part of the server stand-in (see {@link StubServer}): OrderServer (booking, my orders, pay/cancel/refund/delete,
 * room choice and roomers, over-stay, room-consumption orders, reviews), CommonServer.selectedRoomNumber, and the
 * payment gateway's notify call ("POST pay/notify?order_no=", what Alipay/WeChat would call once paid; tests
 * use it or {@link StubServer#notifyPaid}). Order status: 1 unpaid (cancelled after 30 min), 2 paid, 3 cancelled,
 * 4 refunding, 5 refunded, 6 finished. An order's rooms: [{orderRoomTypeId, roomTypeId, number,
 * assigned:[{roomNo, checkOut, members:[{phone, nickName, memberCheckInTime}]}]}].
 */
final class OrderEndpoints {

    static final long PAY_MINUTES = 30;
    static final int DEPOSIT = 100000;

    static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "{version}/orders/pre", true, r -> {
            JsonObject b = r.json();
            JsonObject h = HotelEndpoints.hotelOf(st, b);
            JsonObject w = new JsonObject();
            w.add("hotelName", h.get("name"));
            w.add("startTime", b.get("startTime"));
            w.add("endTime", b.get("endTime"));
            JsonArray list = new JsonArray();
            int total = 0;
            for (JsonObject line : lines(st, h, l(b, "startTime"), l(b, "endTime"), b.getAsJsonArray("roomTypeList"), null)) {
                JsonObject t = HotelEndpoints.typeOf(st, line);
                JsonObject e = pick(line, "roomTypeId", "number");
                e.add("roomName", t.get("name"));
                e.add("basePrice", t.get("basePrice"));
                int pay = linePrice(st, line, l(b, "startTime"), l(b, "endTime"));
                e.addProperty("payPrice", pay);
                total += pay;
                list.add(e);
            }
            w.addProperty("totalPrice", total);
            w.add("roomTypeList", list);
            return ok(w);
        });
        s.on("POST", "{version}/orders/save", true, r -> {
            JsonObject b = r.json();
            JsonObject h = HotelEndpoints.hotelOf(st, b);
            AccountEndpoints.mobile(s(b, "contactPhone"));
            long start = l(b, "startTime"), end = l(b, "endTime");
            if (l(r.user, "zhimaCredit") != 1 && l(r.user, "balance") < DEPOSIT) throw fail(300002, "入住需要支付押金");
            List<JsonObject> lines = lines(st, h, start, end, b.getAsJsonArray("ordersRoomTypeList"), null);
            JsonObject o = newOrder(st, r.user, h, start, end, s(b, "contactPerson"), s(b, "contactPhone"), lines);
            return ok(created(st, o, false));
        });
        s.on("POST", "{version}/orders/my_orders", true, r -> {
            int status = r.integer("status", 0);
            List<Integer> want = status == 1 ? Arrays.asList(1) : status == 2 ? Arrays.asList(2, 4) : status == 3 ? Arrays.asList(3, 5, 6) : null;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : st.where("orders", o -> l(o, "userId") == l(r.user, "userId"))) {
                if (want == null || want.contains(o.get("orderStatus").getAsInt())) list.add(o);
            }
            list.sort((a, b) -> Long.compare(l(b, "orderTime"), l(a, "orderTime")));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : list) items.add(item(st, o));
            return r.page(items);
        });
        s.on("POST", "{version}/orders/detail", true, r -> ok(detail(st, mine(st, r))));
        s.on("POST", "{version}/orders/pay_order", true, r -> {
            JsonObject o = mine(st, r);
            payable(o);
            return ok(trade(st, r.user, "order", s(o, "orderNo"), price(st, o)[2], r.integer("pay_type", 0)));
        });
        s.on("POST", "{version}/orders/delete_order", true, r -> {
            JsonObject o = mine(st, r);
            if (!Arrays.asList(3, 5, 6).contains(o.get("orderStatus").getAsInt())) throw fail(91012, "当前订单不能删除");
            st.remove("orders", o);
            return ok(null);
        });
        s.on("POST", "{version}/orders/cancle_order", true, r -> {
            JsonObject o = mine(st, r);
            if (o.get("orderStatus").getAsInt() != 1) throw fail(91011, "当前订单不能取消");
            o.addProperty("orderStatus", 3);
            return ok(null);
        });
        // A paid order is refunded at once; with rooms chosen the hotel has to agree first (4 退款中).
        s.on("POST", "{version}/orders/refund", true, r -> {
            JsonObject o = mine(st, r);
            if (o.get("orderStatus").getAsInt() != 2) throw fail(91013, "当前订单不能退款");
            boolean chosen = false;
            for (JsonObject a : assigned(o)) {
                if (anyCheckedIn(a)) throw fail(91018, "该订单有入住的房间不能退款");
                chosen = true;
            }
            o.addProperty("orderStatus", chosen ? 4 : 5);
            return ok(null);
        });
        s.on("POST", "{version}/creditDepositOrder/save", true, r -> {
            long money = r.num("money", 0);
            if (money <= 0) throw fail(91030, "押金金额不正确");
            return ok(trade(st, r.user, "deposit", null, (int) money, r.integer("payMethod", 0)));
        });
        s.on("POST", "{version}/orders/update", true, r -> {
            JsonObject b = r.json();
            JsonObject o = mine(st, s(b, "orderNo"), r.user);
            if (o.get("orderStatus").getAsInt() != 1) throw fail(91014, "只有待付款的订单可以修改");
            JsonObject h = HotelEndpoints.hotelOf(st, o);
            for (JsonObject want : lines(st, h, l(o, "startTime"), l(o, "endTime"), b.getAsJsonArray("roomTypeList"), s(o, "orderNo"))) {
                JsonObject line = line(o, l(want, "roomTypeId"));
                if (line == null) throw fail(91015, "订单中没有该房型");
                line.add("number", want.get("number"));
            }
            return ok(null);
        });
        // RoomMemberListResult is itself the envelope: data = the rooms with their roomers, plus shareUrl.
        s.on("GET", "{version}/roomNumberDistribute/list", true, r -> {
            JsonObject o = visible(st, r.any("order_no", "orderNo"), r.user);
            String type = r.any("order_room_type_id", "room_type_id", "roomTypeId");
            long typeId = type == null ? 0 : Long.parseLong(type);
            JsonArray rooms = new JsonArray();
            for (JsonObject line : objects(o.getAsJsonArray("rooms"))) {
                if (typeId != 0 && l(line, "roomTypeId") != typeId) continue;
                for (JsonObject a : objects(line.getAsJsonArray("assigned"))) {
                    JsonObject e = new JsonObject();
                    e.add("roomNo", a.get("roomNo"));
                    e.add("roomTypeName", HotelEndpoints.typeOf(st, line).get("name"));
                    e.addProperty("roomEnable", o.get("orderStatus").getAsInt() == 2 && !a.get("checkOut").getAsBoolean());
                    JsonArray people = new JsonArray();
                    for (JsonObject m : objects(a.getAsJsonArray("members"))) {
                        JsonObject p = pick(m, "nickName", "phone", "memberCheckInTime");
                        p.addProperty("headerImg", headerImg(st, s(m, "phone")));
                        people.add(p);
                    }
                    e.add("distributeList", people);
                    rooms.add(e);
                }
            }
            JsonObject res = ok(rooms);
            res.addProperty("shareUrl", st.baseUrl + "share/roomers?order_no=" + s(o, "orderNo"));
            return res;
        });
        s.on("GET", "{version}/roomNumberDistribute/delect_member_distribute", true, r -> {
            JsonObject o = visible(st, r.str("order_no"), r.user);
            String phone = r.need("phone", "房客手机号");
            if (l(o, "userId") != l(r.user, "userId") && !phone.equals(s(r.user, "mobile"))) throw fail(320014, "只有下单人可以移除房客");
            JsonArray members = assignment(o, r.need("room_no", "房间号")).getAsJsonArray("members");
            for (JsonObject m : objects(members)) {
                if (!phone.equals(s(m, "phone"))) continue;
                if (l(m, "memberCheckInTime") > 0) throw fail(320010, "已入住的房客不能移除");
                members.remove(m);
                return ok(null);
            }
            throw fail(320015, "该房客不在房间中");
        });
        s.on("GET", "{version}/roomNumberDistribute/add_member_distribute", true, r -> {
            JsonObject o = mine(st, r);
            if (o.get("orderStatus").getAsInt() != 2) throw fail(91014, "订单未支付");
            String roomNo = r.need("room_no", "房间号");
            JsonObject a = assignment(o, roomNo);
            // added to a copy, which replaces the room's list only when every person fits
            JsonArray members = a.getAsJsonArray("members").deepCopy();
            int limit = HotelEndpoints.roomType(st, l(HotelEndpoints.room(st, l(o, "hotelCode"), roomNo), "roomTypeId")).get("limitPeople").getAsInt();
            String persons = r.need("check_in_persons", "入住人");
            for (int i = 0; i < 2 && persons.startsWith("%"); i++) persons = URLDecoder.decode(persons, "UTF-8");
            for (JsonElement e : new JsonParser().parse(persons).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                String phone = AccountEndpoints.mobile(s(p, "phone"));
                if (members.toString().contains("\"" + phone + "\"")) throw fail(320011, "该房客已在房间中");
                if (members.size() >= limit) throw fail(320012, "房间入住人数已满");
                members.add(member(st, phone, s(p, "nick_name")));
            }
            a.add("members", members);
            return ok(null);
        });
        s.on("GET", "{version}/ordersRoomOverstay/room_overstay_list", true, r -> {
            JsonObject o = mine(st, r);
            JsonArray list = new JsonArray();
            for (JsonObject line : objects(o.getAsJsonArray("rooms"))) {
                for (JsonObject a : objects(line.getAsJsonArray("assigned"))) {
                    if (!a.get("checkOut").getAsBoolean()) list.add(stayRoom(st, o, line, a));
                }
            }
            return ok(list);
        });
        // Over-stay: a new unpaid order for the days after the old one, with the (same or new) room already chosen.
        s.on("POST", "{version}/ordersRoomOverstay/over_stay_create_order", true, r -> {
            JsonObject b = r.json();
            JsonObject old = mine(st, s(b, "oldOrderNo"), r.user);
            if (old.get("orderStatus").getAsInt() != 2) throw fail(91014, "订单未支付");
            JsonObject oldRoom = assignment(old, s(b, "oldRoomNo"));
            int day = (int) l(b, "day");
            if (day < 1) throw fail(91031, "请选择续住天数");
            long start = l(old, "endTime"), end = start + day * HotelEndpoints.DAY;
            JsonObject h = HotelEndpoints.hotelOf(st, old);
            JsonObject room = HotelEndpoints.room(st, l(h, "hotelCode"), s(b, "newRoomNo"));
            if (HotelEndpoints.occupant(st, l(h, "hotelCode"), s(room, "roomNo"), start, end, s(old, "orderNo")) != null
                    || HotelEndpoints.freeCount(st, room.get("roomTypeId").getAsInt(), start, end, null) < 1) throw fail(91016, "该房间已被预订");
            JsonObject line = new JsonObject();
            line.add("roomTypeId", room.get("roomTypeId"));
            line.addProperty("number", 1);
            line.add("assigned", new JsonArray());
            JsonObject o = newOrder(st, r.user, h, start, end, s(b, "contactPerson"), s(b, "contactPhone"), Arrays.asList(line));
            JsonObject a = new JsonObject();
            a.add("roomNo", room.get("roomNo"));
            a.addProperty("checkOut", false);
            JsonArray members = new JsonArray();
            for (JsonObject m : objects(oldRoom.getAsJsonArray("members"))) members.add(member(st, s(m, "phone"), s(m, "nickName")));
            a.add("members", members);
            line.getAsJsonArray("assigned").add(a);
            o.add("oldOrderNo", old.get("orderNo"));
            o.add("oldRoomNo", oldRoom.get("roomNo"));
            o.add("remarks", b.get("remarks"));
            return ok(created(st, o, true));
        });
        s.on("POST", "{version}/ordersRoomNumber/choose_room_number", true, r -> {
            JsonObject o = mine(st, r);
            if (o.get("orderStatus").getAsInt() != 2) throw fail(91014, "订单未支付，不能选房");
            JsonObject line = line(o, r.num("room_type_id", 0));
            if (line == null) throw fail(91015, "订单中没有该房型");
            JsonArray assigned = line.getAsJsonArray("assigned");
            String[] nos = r.need("room_nos", "房间号").split(",");
            if (assigned.size() + nos.length > line.get("number").getAsInt()) throw fail(91017, "选择的房间数超过预订数");
            for (String no : nos) {
                JsonObject room = HotelEndpoints.room(st, l(o, "hotelCode"), no.trim());
                if (room.get("roomTypeId").getAsLong() != l(line, "roomTypeId")) throw fail(320003, "房间号错误");
                if (!room.get("enable").getAsBoolean()) throw fail(320002, "该房间已停用");
                if (HotelEndpoints.occupant(st, l(o, "hotelCode"), no.trim(), l(o, "startTime"), l(o, "endTime"), null) != null) {
                    throw fail(91016, "房间 " + no + " 已被占用");
                }
                JsonObject a = new JsonObject();
                a.add("roomNo", room.get("roomNo"));
                a.addProperty("checkOut", false);
                JsonArray members = new JsonArray();
                if (!assigned(o).toString().contains("\"" + s(o, "contactPhone") + "\"")) {
                    members.add(member(st, s(o, "contactPhone"), s(o, "contactPerson")));
                }
                a.add("members", members);
                assigned.add(a);
            }
            return ok(null);
        });
        s.on("POST", "{version}/roomNumberConsume/list", true, r -> {
            int status = r.integer("status", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.where("consumeOrders", c -> l(c, "userId") == l(r.user, "userId")
                    && (status == 0 || c.get("orderStatus").getAsInt() == status))) {
                JsonObject e = pick(c, "orderNo", "orderTime");
                e.add("hotelName", HotelEndpoints.hotelOf(st, c).get("name"));
                e.addProperty("totalPrice", consumeTotal(c));
                JsonArray goods = new JsonArray();
                for (JsonObject room : objects(c.getAsJsonArray("rooms"))) {
                    for (JsonObject g : objects(room.getAsJsonArray("consumerList"))) goods.add(pick(g, "name", "num"));
                    if (room.has("otherConsumer")) {
                        JsonObject g = pick(room.getAsJsonObject("otherConsumer"), "name");
                        g.addProperty("num", 1);
                        goods.add(g);
                    }
                }
                e.add("consumeDetailList", goods);
                list.add(e);
            }
            list.sort((a, b) -> Long.compare(l(b, "orderTime"), l(a, "orderTime")));
            return r.page(list);
        });
        s.on("POST", "{version}/roomNumberConsume/detail", true, r -> {
            JsonObject c = consumeOrder(st, r);
            JsonObject d = pick(c, "orderNo", "orderTime");
            d.add("status", c.get("orderStatus"));
            d.add("hotelName", HotelEndpoints.hotelOf(st, c).get("name"));
            d.addProperty("totalPrice", consumeTotal(c));
            d.addProperty("payPrice", consumeTotal(c));
            d.addProperty("discountPrice", 0);
            JsonArray rooms = new JsonArray();
            for (JsonObject room : objects(c.getAsJsonArray("rooms"))) {
                JsonObject e = pick(room, "roomTypeName", "roomNo", "consumerList", "otherConsumer");
                e.addProperty("price", roomConsumeTotal(room));
                rooms.add(e);
            }
            d.add("roomList", rooms);
            return ok(d);
        });
        s.on("POST", "{version}/roomNumberConsume/consume_pay_order", true, r -> {
            JsonObject c = consumeOrder(st, r);
            if (c.get("orderStatus").getAsInt() != 1) throw fail(91010, "已经付款，不能重复支付");
            return ok(trade(st, r.user, "consume", s(c, "orderNo"), consumeTotal(c), r.integer("pay_type", 0)));
        });
        // EvaluationOrderEntity declares no fields yet: orderNo (or order_no), score, content, tagIds read by name.
        s.on("POST", "{version}/comment/save", true, r -> {
            JsonObject o = mine(st, r.any("orderNo", "order_no"), r.user);
            if (o.get("orderStatus").getAsInt() != 6 || o.get("isComment").getAsInt() == 1) throw fail(91020, "该订单不能评价");
            int score = r.integer("score", 5);
            if (score < 1 || score > 5) throw fail(91021, "评分需在 1 到 5 之间");
            JsonObject c = new JsonObject();
            c.add("hotelCode", o.get("hotelCode"));
            c.add("userId", r.user.get("userId"));
            c.add("orderNo", o.get("orderNo"));
            c.addProperty("score", score);
            c.addProperty("content", r.str("content") == null ? "" : r.str("content"));
            c.add("tagIds", r.body != null && r.json().has("tagIds") ? r.json().get("tagIds") : new JsonArray());
            c.addProperty("createTime", System.currentTimeMillis());
            st.arr("comments").add(c);
            o.addProperty("isComment", 1);
            return ok(null);
        });
        s.on("GET", "{version}/comment/commentTagsList", false, r -> {
            long code = l(HotelEndpoints.hotel(st, r.num("hotel_code", 0)), "hotelCode");
            JsonArray list = new JsonArray();
            for (JsonObject t : st.list("commentTags")) {
                JsonObject e = pick(t, "name");
                e.addProperty("totalNum", st.where("comments", c -> l(c, "hotelCode") == code && hasTag(c, l(t, "id"))).size());
                list.add(e);
            }
            return ok(list);
        });
        // EvaluationItemEntity declares no fields yet: {nickName, headerImg, score, content, tags, createTime}.
        s.on("GET", "{version}/comment/list", false, r -> {
            long code = l(HotelEndpoints.hotel(st, r.num("hotel_code", 0)), "hotelCode"), tag = r.num("comment_tag_id", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.where("comments", c -> l(c, "hotelCode") == code && (tag == 0 || hasTag(c, tag)))) {
                JsonObject u = st.user(l(c, "userId"));
                JsonObject e = pick(c, "score", "content", "createTime");
                e.add("nickName", u.get("nickName"));
                e.add("headerImg", u.get("headerImg"));
                JsonArray tags = new JsonArray();
                for (JsonElement id : c.getAsJsonArray("tagIds")) tags.add(st.find("commentTags", "id", id.getAsLong()).get("name"));
                e.add("tags", tags);
                list.add(e);
            }
            list.sort((a, b) -> Long.compare(l(b, "createTime"), l(a, "createTime")));
            return r.page(list);
        });
        s.on("POST", "pay/notify", false, r -> {
            paid(st, r.need("order_no", "订单号"));
            return ok(null);
        });
    }

    // ---- orders ----

    /** Unpaid orders older than PAY_MINUTES are cancelled (run before each call). */
    static void expire(Store st) {
        for (JsonObject o : st.list("orders")) {
            if (o.get("orderStatus").getAsInt() == 1 && expiration(o) < System.currentTimeMillis()) o.addProperty("orderStatus", 3);
        }
    }

    static long expiration(JsonObject o) {
        return l(o, "orderTime") + PAY_MINUTES * 60000;
    }

    /** Orders that hold rooms: unpaid, paid, refunding. */
    static boolean live(JsonObject o) {
        int s = o.get("orderStatus").getAsInt();
        return s == 1 || s == 2 || s == 4;
    }

    static boolean anyCheckedIn(JsonObject assignment) {
        for (JsonObject m : objects(assignment.getAsJsonArray("members"))) if (l(m, "memberCheckInTime") > 0) return true;
        return false;
    }

    /** The caller's own order named by order_no. */
    static JsonObject mine(Store st, StubServer.Req r) {
        return mine(st, r.any("order_no", "orderNo"), r.user);
    }

    static JsonObject mine(Store st, String orderNo, JsonObject user) {
        JsonObject o = st.need("orders", "orderNo", orderNo == null ? "" : orderNo, 91000, "订单不存在");
        if (l(o, "userId") != l(user, "userId")) throw fail(91000, "订单不存在");
        return o;
    }

    /** An order the user booked or is a roomer of. */
    static JsonObject visible(Store st, String orderNo, JsonObject user) {
        JsonObject o = st.need("orders", "orderNo", orderNo == null ? "" : orderNo, 91000, "订单不存在");
        if (l(o, "userId") != l(user, "userId") && !assigned(o).toString().contains("\"" + s(user, "mobile") + "\"")) {
            throw fail(91000, "订单不存在");
        }
        return o;
    }

    static JsonObject line(JsonObject o, long roomTypeId) {
        for (JsonObject line : objects(o.getAsJsonArray("rooms"))) if (l(line, "roomTypeId") == roomTypeId) return line;
        return null;
    }

    static List<JsonObject> assigned(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject line : objects(o.getAsJsonArray("rooms"))) l.addAll(objects(line.getAsJsonArray("assigned")));
        return l;
    }

    static List<JsonObject> assignedAll(Store st) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : st.list("orders")) l.addAll(assigned(o));
        return l;
    }

    static JsonObject assignment(JsonObject o, String roomNo) {
        for (JsonObject a : assigned(o)) if (s(a, "roomNo").equals(roomNo)) return a;
        throw fail(320003, "订单中没有该房间");
    }

    /** A room of an order as OrderStayRoomEntity / RoomExtensionRecordEntity. */
    static JsonObject stayRoom(Store st, JsonObject o, JsonObject line, JsonObject a) {
        JsonObject e = pick(a, "roomNo");
        e.add("hotelName", HotelEndpoints.hotelOf(st, o).get("name"));
        e.add("roomTypeName", HotelEndpoints.typeOf(st, line).get("name"));
        e.add("checkInTime", o.get("startTime"));
        e.add("checkOutTime", o.get("endTime"));
        return e;
    }

    private static JsonObject member(Store st, String phone, String name) {
        JsonObject u = st.find("users", "mobile", phone);
        JsonObject m = new JsonObject();
        m.addProperty("phone", phone);
        m.addProperty("nickName", name != null && !name.isEmpty() ? name : u != null ? s(u, "nickName") : phone);
        m.addProperty("memberCheckInTime", 0);
        return m;
    }

    private static String headerImg(Store st, String phone) {
        JsonObject u = st.find("users", "mobile", phone);
        return u == null ? "" : s(u, "headerImg");
    }

    /** Checks dates and free rooms for the wanted [{roomTypeId, number}] and answers them as order lines. */
    private static List<JsonObject> lines(Store st, JsonObject h, long start, long end, JsonArray wanted, String exceptOrderNo) {
        if (start <= 0 || end <= start) throw fail(91002, "请选择入住离店时间");
        if (end < System.currentTimeMillis()) throw fail(91003, "离店时间已过");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject w : objects(wanted)) {
            JsonObject t = HotelEndpoints.typeOf(st, w);
            if (l(t, "hotelCode") != l(h, "hotelCode")) throw fail(200002, "房型不属于该酒店");
            if (l(w, "number") < 1) throw fail(91004, "房间数至少为 1");
            if (HotelEndpoints.freeCount(st, t.get("id").getAsInt(), start, end, exceptOrderNo) < l(w, "number")) {
                throw fail(91005, t.get("name").getAsString() + "房间不足");
            }
            JsonObject line = pick(w, "roomTypeId", "number");
            line.add("assigned", new JsonArray());
            lines.add(line);
        }
        if (lines.isEmpty()) throw fail(91004, "请选择房型");
        return lines;
    }

    private static JsonObject newOrder(Store st, JsonObject user, JsonObject h, long start, long end, String person, String phone, List<JsonObject> lines) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "D" + (20000000 + st.nextId()));
        o.add("userId", user.get("userId"));
        o.add("hotelCode", h.get("hotelCode"));
        o.addProperty("orderStatus", 1);
        o.addProperty("orderTime", System.currentTimeMillis());
        o.addProperty("startTime", start);
        o.addProperty("endTime", end);
        o.addProperty("contactPerson", person);
        o.addProperty("contactPhone", phone);
        o.addProperty("isComment", 0);
        o.addProperty("discountPrice", 0);
        for (JsonObject line : lines) line.addProperty("orderRoomTypeId", st.nextId());
        o.add("rooms", array(lines));
        st.arr("orders").add(o);
        return o;
    }

    /** Nights between the check-in and check-out dates (at least 1). */
    static int nights(long start, long end) {
        return (int) Math.max(1, Math.round((double) (dayOf(end) - dayOf(start)) / HotelEndpoints.DAY));
    }

    private static long dayOf(long t) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static int linePrice(Store st, JsonObject line, long start, long end) {
        return HotelEndpoints.typeOf(st, line).get("basePrice").getAsInt() * line.get("number").getAsInt() * nights(start, end);
    }

    /** {total, discount, pay} in fen. */
    static int[] price(Store st, JsonObject o) {
        int total = 0;
        for (JsonObject line : objects(o.getAsJsonArray("rooms"))) total += linePrice(st, line, l(o, "startTime"), l(o, "endTime"));
        int discount = (int) l(o, "discountPrice");
        return new int[]{total, discount, total - discount};
    }

    private static void addPrices(Store st, JsonObject e, JsonObject o) {
        int[] p = price(st, o);
        e.addProperty("totalPrice", p[0]);
        e.addProperty("discountPrice", p[1]);
        e.addProperty("payPrice", p[2]);
    }

    /** CreateOrderResponEntity, or with times OverStayOrderEntity. */
    private static JsonObject created(Store st, JsonObject o, boolean times) {
        JsonObject e = pick(o, "orderNo");
        e.add("hotelNo", o.get("hotelCode"));
        addPrices(st, e, o);
        JsonArray lines = new JsonArray();
        for (JsonObject line : objects(o.getAsJsonArray("rooms"))) lines.add(pick(line, "roomTypeId", "number"));
        e.add("orderRoomTypeList", lines);
        if (times) {
            e.add("checkInTime", o.get("startTime"));
            e.add("checkOutTime", o.get("endTime"));
        }
        return e;
    }

    /** OrderEntity, the my-orders row. */
    private static JsonObject item(Store st, JsonObject o) {
        JsonObject e = pick(o, "orderNo", "orderStatus", "orderTime", "hotelCode");
        e.addProperty("expirationTime", expiration(o));
        e.add("hotelName", HotelEndpoints.hotelOf(st, o).get("name"));
        e.add("checkInTime", o.get("startTime"));
        e.add("checkOutTime", o.get("endTime"));
        addPrices(st, e, o);
        e.addProperty("isChooseRoom", assigned(o).isEmpty() ? 0 : 1);
        JsonArray lines = new JsonArray();
        for (JsonObject line : objects(o.getAsJsonArray("rooms"))) {
            JsonObject l = pick(line, "roomTypeId", "number");
            l.add("name", HotelEndpoints.typeOf(st, line).get("name"));
            lines.add(l);
        }
        e.add("ordersRoomTypeList", lines);
        return e;
    }

    /** OrderDetailEntity. */
    private static JsonObject detail(Store st, JsonObject o) {
        JsonObject h = HotelEndpoints.hotelOf(st, o);
        JsonObject e = pick(o, "orderNo", "orderStatus", "orderTime", "isComment");
        e.addProperty("expirationTime", expiration(o));
        e.add("hotelNo", h.get("hotelCode"));
        for (String k : new String[]{"imageLogo", "address", "longitude", "latitude"}) e.add(k, h.get(k));
        e.add("hotelName", h.get("name"));
        JsonObject consume = st.find("consumeOrders", "roomOrderNo", s(o, "orderNo"));
        e.addProperty("consumerOrderNo", consume == null ? "" : s(consume, "orderNo"));
        addPrices(st, e, o);
        e.add("nickName", o.get("contactPerson"));
        e.add("mobile", o.get("contactPhone"));
        JsonArray lines = new JsonArray();
        for (JsonObject line : objects(o.getAsJsonArray("rooms"))) {
            JsonObject t = HotelEndpoints.typeOf(st, line);
            JsonObject l = pick(line, "roomTypeId");
            l.add("roomTypeName", t.get("name"));
            l.add("roomNum", line.get("number"));
            l.add("checkInTime", o.get("startTime"));
            l.add("checkOutTime", o.get("endTime"));
            l.add("roomPrice", t.get("basePrice"));
            l.addProperty("checkPrice", linePrice(st, line, l(o, "startTime"), l(o, "endTime")));
            JsonArray assigned = line.getAsJsonArray("assigned");
            l.addProperty("canSelectedRoom", o.get("orderStatus").getAsInt() == 2 && assigned.size() < line.get("number").getAsInt());
            JsonArray rooms = new JsonArray();
            for (JsonObject a : objects(assigned)) {
                JsonObject room = pick(a, "roomNo");
                room.addProperty("roomStatus", a.get("checkOut").getAsBoolean() ? 1 : -1);
                room.add("limitPeople", t.get("limitPeople"));
                JsonArray people = new JsonArray();
                for (JsonObject m : objects(a.getAsJsonArray("members"))) {
                    JsonObject p = pick(m, "nickName");
                    p.addProperty("phone", Long.parseLong(s(m, "phone")));
                    p.addProperty("headerImg", headerImg(st, s(m, "phone")));
                    p.add("checkInTime", m.get("memberCheckInTime"));
                    people.add(p);
                }
                room.add("distributeList", people);
                rooms.add(room);
            }
            l.add("room", rooms);
            lines.add(l);
        }
        e.add("ordersRooms", lines);
        return e;
    }

    // ---- payments ----

    private static void payable(JsonObject o) {
        int status = o.get("orderStatus").getAsInt();
        if (status == 2 || status >= 4) throw fail(91010, "订单已经支付，不能重复支付");
        if (status == 3) throw fail(91011, "订单已取消，不能支付");
    }

    /**
     * Opens a payment of amount fen for (kind, ref) and answers PayEntity: pay type 1 Alipay's order string, 2
     * WeChat's App-pay parameters. Nothing is paid until the gateway's notify (pay/notify) arrives.
     */
    static JsonObject trade(Store st, JsonObject user, String kind, String ref, int amount, int payType) {
        if (payType != 1 && payType != 2) throw fail(91040, "请选择支付方式");
        JsonObject t = new JsonObject();
        String no = "T" + (50000000 + st.nextId());
        t.addProperty("tradeNo", no);
        t.addProperty("kind", kind);
        t.addProperty("ref", ref == null ? no : ref);
        t.addProperty("amount", amount);
        t.add("userId", user.get("userId"));
        t.addProperty("paid", false);
        st.arr("trades").add(t);
        JsonObject pay = new JsonObject(), p = new JsonObject();
        if (payType == 1) {
            // The order string holds only a few fields and a fixed sign value, whereas a real
            // Alipay app-pay string carries biz_content, charset, timestamp and a signature
            // computed over those fields, so Alipay cannot open a payment from it; the trade is
            // marked paid only when pay/notify is called.
            p.addProperty("signStr", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + amount / 100.0 + "&sign=stub");
            pay.add("alipay", p);
        } else {
            p.addProperty("appid", "wx-stub-app");
            p.addProperty("partnerid", "1900000109");
            p.addProperty("prepayid", "wx" + no);
            p.addProperty("package", "Sign=WXPay");
            p.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a fixed value here, whereas WeChat App pay needs a signature computed
            // over these parameters with the merchant key, so the WeChat SDK cannot complete this
            // payment; the trade is marked paid only when pay/notify is called.
            p.addProperty("sign", "stub");
            pay.add("wxpayEntity", p);
        }
        return pay;
    }

    /** The gateway's notify: the last open payment of this order (or trade) number is paid, and its order with it. */
    static void paid(Store st, String no) {
        JsonObject t = null;
        for (JsonObject x : st.list("trades")) if (!x.get("paid").getAsBoolean() && (no.equals(s(x, "tradeNo")) || no.equals(s(x, "ref")))) t = x;
        if (t == null) throw fail(91041, "没有待支付的交易: " + no);
        t.addProperty("paid", true);
        JsonObject user = st.user(l(t, "userId"));
        String kind = s(t, "kind"), ref = s(t, "ref");
        if (kind.equals("order")) {
            JsonObject o = st.need("orders", "orderNo", ref, 91000, "订单不存在");
            payable(o);
            o.addProperty("orderStatus", 2);
            o.addProperty("payTime", System.currentTimeMillis());
            if (o.has("oldOrderNo")) continueStay(st, o);
        } else if (kind.equals("consume")) {
            st.need("consumeOrders", "orderNo", ref, 91000, "订单不存在").addProperty("orderStatus", 2);
        } else if (kind.equals("deposit")) {
            user.addProperty("balance", l(user, "balance") + l(t, "amount"));
        } else {
            CouponEndpoints.bought(st, ref);
        }
        StubServer.log("paid " + kind + " " + ref + " (" + l(t, "amount") + " fen)");
    }

    /** A paid over-stay in the same room: the guests stay checked in, and the old order's stay in the room ends. */
    private static void continueStay(Store st, JsonObject o) {
        JsonObject now = assigned(o).get(0), before = assignment(st.need("orders", "orderNo", s(o, "oldOrderNo"), 91000, "订单不存在"), s(o, "oldRoomNo"));
        if (!s(now, "roomNo").equals(s(before, "roomNo"))) return;
        for (JsonObject m : objects(now.getAsJsonArray("members"))) {
            for (JsonObject old : objects(before.getAsJsonArray("members"))) {
                if (s(old, "phone").equals(s(m, "phone"))) m.add("memberCheckInTime", old.get("memberCheckInTime"));
            }
        }
        before.addProperty("checkOut", true);
        finishIfDone(st.find("orders", "orderNo", s(o, "oldOrderNo")));
    }

    /** An order whose rooms are all chosen and checked out is finished (6). */
    static void finishIfDone(JsonObject o) {
        for (JsonObject line : objects(o.getAsJsonArray("rooms"))) {
            if (line.getAsJsonArray("assigned").size() < line.get("number").getAsInt()) return;
            for (JsonObject a : objects(line.getAsJsonArray("assigned"))) if (!a.get("checkOut").getAsBoolean()) return;
        }
        o.addProperty("orderStatus", 6);
    }

    private static JsonObject consumeOrder(Store st, StubServer.Req r) {
        JsonObject c = st.need("consumeOrders", "orderNo", r.need("order_no", "订单号"), 91000, "订单不存在");
        if (l(c, "userId") != l(r.user, "userId")) throw fail(91000, "订单不存在");
        return c;
    }

    static int roomConsumeTotal(JsonObject room) {
        int sum = room.has("otherConsumer") ? room.getAsJsonObject("otherConsumer").get("price").getAsInt() : 0;
        for (JsonObject g : objects(room.getAsJsonArray("consumerList"))) sum += g.get("price").getAsInt() * g.get("num").getAsInt();
        return sum;
    }

    static int consumeTotal(JsonObject c) {
        int sum = 0;
        for (JsonObject room : objects(c.getAsJsonArray("rooms"))) sum += roomConsumeTotal(room);
        return sum;
    }

    private static boolean hasTag(JsonObject comment, long tagId) {
        for (JsonElement id : comment.getAsJsonArray("tagIds")) if (id.getAsLong() == tagId) return true;
        return false;
    }
}
