// Stand-in for the app's server (stubs.server): RoomServer and LockServer calls.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubs.server.StubServer.error;
import static stubs.server.Store.*;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

/**
 * Part of the server stand-in (see {@link StubServer}): RoomServer and LockServer — my rooms, check-in (online, or
 * by a QR code the front desk scans: "GET hotel/check_in?code="), room services, stay extension, check-out and
 * the door lock. "My rooms" are the chosen rooms of paid orders the user booked or is a roomer of, not yet
 * checked out. Online check-in needs real-name verification (100017), a room type that allows it (220017),
 * an enabled room (320002), no earlier guest still in the room (320001) and the stay's dates (300008).
 */
final class RoomEndpoints {

    static final int MAX_CHECK_IN_TRIES = 10;

    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "{version}/hotelRoom/my_room_list", true, r -> {
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject o : st.where("orders", o -> o.get("orderStatus").getAsInt() == 2)) {
                for (JsonObject line : objects(o.getAsJsonArray("rooms"))) {
                    for (JsonObject a : objects(line.getAsJsonArray("assigned"))) {
                        JsonObject m = member(a, r.user);
                        if (a.get("checkOut").getAsBoolean() || m == null && l(o, "userId") != l(r.user, "userId")) continue;
                        rooms.add(myRoom(st, o, line, a, m, r.user));
                    }
                }
            }
            rooms.sort((a, b) -> Long.compare(l(a, "checkInTime"), l(b, "checkInTime")));
            return ok(array(rooms));
        });
        s.on("GET", "{version}/hotelRoom/my_room_detail", true, r -> {
            JsonObject[] x = stay(st, r, "order_no", "room_no");
            if (l(r.user, "isAliyunFace") <= 0) throw fail(100017, "请先上传身份证完成实名认证");
            JsonObject o = x[0], a = x[1], room = x[3], t = HotelEndpoints.typeOf(st, room);
            JsonObject h = HotelEndpoints.hotelOf(st, o);
            JsonObject d = pick(o, "orderNo", "hotelCode");
            d.add("hotelName", h.get("name"));
            d.add("tel", h.get("tel"));
            d.add("roomTypeId", room.get("roomTypeId"));
            d.add("roomNo", a.get("roomNo"));
            d.add("checkInTime", o.get("startTime"));
            d.add("checkOutTime", o.get("endTime"));
            d.addProperty("buyer", l(o, "userId") == l(r.user, "userId"));
            d.add("limitPeople", t.get("limitPeople"));
            int in = 0;
            for (JsonObject m : objects(a.getAsJsonArray("members"))) if (l(m, "memberCheckInTime") > 0) in++;
            d.addProperty("checkInNum", in);
            d.add("lockType", room.get("lockType"));
            d.add("lockOnline", room.get("lockOnline"));
            d.addProperty("password", x[2] != null && l(x[2], "memberCheckInTime") > 0 ? s(room, "password") : "");
            return ok(d);
        });
        s.on("GET", "{version}/ordersRoomOverstay/room_over_stay_day", true, r -> {
            JsonObject[] x = stay(st, r, "order_no", "room_no");
            return ok(stayDays(st, x[0], s(x[1], "roomNo")));
        });
        // The over-stay orders of this stay, newest first: a paid extension carries the stay on as a new order
        // (OrderEndpoints.continueStay), so they are this order and those before it, back to the first booking.
        s.on("GET", "{version}/ordersRoomOverstay/over_stay_record", true, r -> {
            JsonObject[] x = stay(st, r, "order_no", "room_no");
            JsonArray list = new JsonArray();
            List<JsonObject> chain = new ArrayList<>();
            for (JsonObject o = x[0]; o != null && o.has("oldOrderNo"); o = st.find("orders", "orderNo", s(o, "oldOrderNo"))) {
                chain.add(o);
            }
            for (JsonObject o : chain) {
                JsonObject line = o.getAsJsonArray("rooms").get(0).getAsJsonObject();
                JsonObject e = OrderEndpoints.stayRoom(st, o, line, line.getAsJsonArray("assigned").get(0).getAsJsonObject());
                e.remove("hotelName");
                e.addProperty("payPrice", OrderEndpoints.price(st, o)[2]);
                list.add(e);
            }
            return ok(list);
        });
        // Tells the order's roomers (by push) which rooms they have; the push service is not part of this stand-in.
        s.on("GET", "{version}/roomNumberDistribute/distribute_push", true, r -> {
            JsonObject o = OrderEndpoints.mine(st, r);
            for (JsonObject a : OrderEndpoints.assigned(o)) {
                for (JsonObject m : objects(a.getAsJsonArray("members"))) StubServer.log("push to " + s(m, "phone") + ": 您的房间 " + s(a, "roomNo"));
            }
            return ok(null);
        });
        s.on("POST", "{version}/roomNumberCheck/qrCode", true, r -> {
            JsonObject[] x = stay(st, r, "orderNo", "roomNo");
            if (x[2] == null) throw fail(320016, "您不是该房间的房客");
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            x[2].addProperty("checkInCode", code);
            return ok(st.baseUrl + "hotel/check_in?code=" + code);
        });
        // The front desk scanning the guest's check-in QR code.
        s.on("GET", "hotel/check_in", false, r -> {
            String code = r.need("code", "入住码");
            for (JsonObject a : OrderEndpoints.assignedAll(st)) {
                for (JsonObject m : objects(a.getAsJsonArray("members"))) {
                    if (!code.equals(s(m, "checkInCode"))) continue;
                    m.remove("checkInCode");
                    m.addProperty("memberCheckInTime", System.currentTimeMillis());
                    return ok(null);
                }
            }
            throw fail(320017, "入住码无效");
        });
        s.on("GET", "{version}/roomNumberCheck/qrCode/checkIn", true, r -> {
            JsonObject[] x = stay(st, r, "orderNo", "roomNo");
            return ok(x[2] != null && l(x[2], "memberCheckInTime") > 0 ? 1 : 0);
        });
        s.on("POST", "{version}/roomNumberCheck/eid_oauth_code", true, r ->
                ok(java.util.Base64.getEncoder().encodeToString((l(r.user, "userId") + ":" + r.need("oauth_code", "授权码")).getBytes("UTF-8"))));
        s.on("POST", "{version}/roomNumberDistribute/modify_web_card_auth", true, r -> {
            JsonObject[] x = stay(st, r, "order_no", "room_no");
            if (x[2] == null) throw fail(320016, "您不是该房间的房客");
            x[2].addProperty("webCardAuth", 1);
            return ok(null);
        });
        s.on("POST", "{version}/hotelRoom/clear_room", true, r -> service(st, r, "clean", null));
        s.on("POST", "{version}/hotelRoom/change_room", true, r -> {
            String reason = r.str("change_room_context");
            if (reason == null || reason.trim().isEmpty()) throw fail(320018, "请输入换房原因");
            return service(st, r, "change", reason);
        });
        // The app reports that the user went out with the lights on; each room the user is checked in gets a record.
        s.on("POST", "{version}/close_light/monitoring", true, r -> {
            JsonObject e = new JsonObject();
            e.add("userId", r.user.get("userId"));
            e.addProperty("type", "light_monitoring");
            e.addProperty("createTime", System.currentTimeMillis());
            st.arr("services").add(e);
            return ok(null);
        });
        s.on("POST", "{version}/roomNumberCheck/aoto_check_in", true, r -> {
            JsonObject[] x = stay(st, r, "order_no", "room_no");
            JsonObject o = x[0], a = x[1], room = x[3];
            String today = "tries" + Store.today();
            o.addProperty(today, l(o, today) + 1);
            if (l(o, today) > MAX_CHECK_IN_TRIES) throw fail(300014, "当日订单入住申请次数已经用完");
            if (!room.get("enable").getAsBoolean()) throw fail(320002, "该房间已停用");
            if (!HotelEndpoints.typeOf(st, room).get("onlineCheckIn").getAsBoolean()) throw fail(220017, "此类型房间不支持线上入住，请到前台登记");
            if (l(r.user, "isAliyunFace") <= 0) throw fail(100017, "请先上传身份证完成实名认证");
            long now = System.currentTimeMillis();
            if (now < l(o, "startTime") - 6 * 3600000L) throw fail(300008, "还未到入住时间");
            if (now > l(o, "endTime")) throw fail(300008, "入住时间已过");
            JsonObject other = HotelEndpoints.occupant(st, l(o, "hotelCode"), s(room, "roomNo"), 0, 0, s(o, "orderNo"));
            if (other != null) throw fail(320001, "上一入住者还未退房，请通知前台退房后再入住");
            JsonObject m = x[2];
            if (m == null) {
                if (a.getAsJsonArray("members").size() >= HotelEndpoints.typeOf(st, room).get("limitPeople").getAsInt()) {
                    throw fail(320012, "房间入住人数已满");
                }
                m = new JsonObject();
                m.add("phone", r.user.get("mobile"));
                m.add("nickName", r.user.get("nickName"));
                a.getAsJsonArray("members").add(m);
            }
            m.addProperty("memberCheckInTime", now);
            return ok(null);
        });
        s.on("POST", "{version}/roomNumberCheck/aoto_check_out", true, r -> {
            JsonObject[] x = stay(st, r, "order_no", "room_no");
            if (!OrderEndpoints.anyCheckedIn(x[1])) throw fail(320013, "该房间还未入住");
            x[1].addProperty("checkOut", true);
            x[1].addProperty("checkOutAt", System.currentTimeMillis());
            OrderEndpoints.finishIfDone(x[0]);
            return ok(null);
        });
        // LockServer.lockOperation: type 1 open the door, 2 power on, 3 power off.
        s.on("POST", "{version}/lock/lock_operation", true, r -> {
            JsonObject[] x = stay(st, r, "order_no", "room_no");
            JsonObject room = x[3];
            if (x[2] == null || l(x[2], "memberCheckInTime") <= 0) throw fail(320013, "您还未入住该房间");
            if (System.currentTimeMillis() > l(x[0], "endTime")) throw fail(300008, "入住时间已过");
            if (!room.get("lockOnline").getAsBoolean()) throw fail(320020, "门锁离线，请使用房内密码或联系前台");
            int type = r.integer("type", 0);
            if (type < 1 || type > 3) throw fail(320021, "不支持的门锁操作");
            if (type > 1) room.addProperty("power", type == 2);
            StubServer.log("lock " + s(room, "roomNo") + " @" + s(x[0], "hotelCode") + ": " + new String[]{"open", "power on", "power off"}[type - 1]);
            return error(200, new String[]{"开门成功", "已通电", "已断电"}[type - 1]);
        });
    }

    /** {order, assignment, the user's roomer entry or null, room}: the room of an order the user booked or stays in. */
    private static JsonObject[] stay(Store st, StubServer.Req r, String orderKey, String roomKey) {
        JsonObject o = OrderEndpoints.visible(st, r.need(orderKey, "订单号"), r.user);
        if (o.get("orderStatus").getAsInt() != 2) throw fail(91014, o.get("orderStatus").getAsInt() == 1 ? "订单未支付" : "订单已结束");
        JsonObject a = OrderEndpoints.assignment(o, r.need(roomKey, "房间号"));
        JsonObject m = member(a, r.user);
        if (m == null && l(o, "userId") != l(r.user, "userId")) throw fail(320016, "您不是该房间的房客");
        return new JsonObject[]{o, a, m, HotelEndpoints.room(st, l(o, "hotelCode"), s(a, "roomNo"))};
    }

    private static JsonObject member(JsonObject assignment, JsonObject user) {
        for (JsonObject m : objects(assignment.getAsJsonArray("members"))) if (s(m, "phone").equals(s(user, "mobile"))) return m;
        return null;
    }

    private static JsonObject myRoom(Store st, JsonObject o, JsonObject line, JsonObject a, JsonObject m, JsonObject user) {
        JsonObject h = HotelEndpoints.hotelOf(st, o);
        JsonObject room = HotelEndpoints.room(st, l(o, "hotelCode"), s(a, "roomNo"));
        JsonObject e = pick(o, "orderNo", "payTime", "hotelCode");
        e.add("roomNo", a.get("roomNo"));
        e.addProperty("memberCheckInTime", m == null ? 0 : l(m, "memberCheckInTime"));
        e.add("checkInTime", o.get("startTime"));
        e.add("checkOutTime", o.get("endTime"));
        e.add("roomTypeName", HotelEndpoints.typeOf(st, line).get("name"));
        e.add("orderRoomTypeId", line.get("orderRoomTypeId"));
        e.add("hotelName", h.get("name"));
        e.add("roomId", room.get("roomId"));
        e.add("tel", h.get("tel"));
        e.add("imageLogo", h.get("imageLogo"));
        e.add("publicSecurity", h.get("publicSecurity"));
        e.addProperty("checkInQrCode", "checkin:" + s(o, "orderNo") + ":" + s(a, "roomNo") + ":" + s(user, "mobile"));
        e.add("isValidate", user.get("isAliyunFace"));
        e.addProperty("oauthCode", m == null ? "" : s(m, "phone") + "-" + s(o, "orderNo"));
        e.addProperty("webCardAuth", m == null ? 0 : l(m, "webCardAuth"));
        return e;
    }

    /** Days (at most 7) the room stays free after the order's check-out, for an extension. */
    static int stayDays(Store st, JsonObject o, String roomNo) {
        long end = l(o, "endTime");
        int type = HotelEndpoints.room(st, l(o, "hotelCode"), roomNo).get("roomTypeId").getAsInt();
        int days = 0;
        while (days < 7 && HotelEndpoints.occupant(st, l(o, "hotelCode"), roomNo, end, end + (days + 1) * HotelEndpoints.DAY, s(o, "orderNo")) == null
                && HotelEndpoints.freeCount(st, type, end, end + (days + 1) * HotelEndpoints.DAY, null) > 0) days++;
        return days;
    }

    /** A room service request (cleaning, change of room) for a room the user has checked in to. */
    private static JsonObject service(Store st, StubServer.Req r, String type, String reason) {
        JsonObject[] x = stay(st, r, "order_no", "room_no");
        if (!OrderEndpoints.anyCheckedIn(x[1])) throw fail(320013, "该房间还未入住");
        JsonObject e = new JsonObject();
        e.add("orderNo", x[0].get("orderNo"));
        e.add("roomNo", x[1].get("roomNo"));
        e.addProperty("type", type);
        e.addProperty("reason", reason);
        e.addProperty("createTime", System.currentTimeMillis());
        st.arr("services").add(e);
        return ok(null);
    }
}
