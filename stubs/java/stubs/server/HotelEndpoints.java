// Stand-in for the app's server (stubs.server): HotelServer calls and room availability.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import static stubs.server.Store.*;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

/**
 * Part of the server stand-in (see {@link StubServer}): HotelServer — search tabs, the paged hotel list with its
 * filters, detail, photos, favourites, room types, free rooms by floor and Wi-Fi; plus the room-availability
 * rules the order calls share. Prices are in fen; the list's "price" filter is "min,max" in yuan.
 */
final class HotelEndpoints {

    static final long DAY = 24 * 3600 * 1000L;

    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "{version}/star/hotel_star_list", false, r -> ok(st.arr("stars")));
        s.on("GET", "{version}/hotels/hotel_tag_list", false, r -> ok(st.arr("tags")));
        s.on("GET", "{version}/hotels/good_hotel_list", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : st.list("hotels")) {
                JsonObject item = item(st, h, r.user, r.dbl("latitude"), r.dbl("longitude"));
                if (item.get("score").getAsDouble() >= 4.5) list.add(item);
            }
            list.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
            return ok(array(list));
        });
        s.on("GET", "{version}/hotels/list", false, r -> {
            String city = r.str("code"), stars = r.str("star_id"), price = r.str("price"), name = r.str("hotel_name");
            long in = r.num("check_in_time", 0), out = r.num("check_out_time", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : st.list("hotels")) {
                JsonObject item = item(st, h, r.user, r.dbl("latitude"), r.dbl("longitude"));
                double yuan = item.get("basePrice").getAsInt() / 100.0;
                if (city != null && !city.isEmpty() && !city.equals(s(h, "cityCode"))) continue;
                if (stars != null && !stars.isEmpty() && !Arrays.asList(stars.split(",")).contains(s(h, "starId"))) continue;
                if (name != null && !name.isEmpty() && !s(h, "name").contains(name)) continue;
                if (price != null && price.contains(",") && (yuan < Double.parseDouble(price.split(",")[0])
                        || yuan > Double.parseDouble(price.split(",")[1]) && Double.parseDouble(price.split(",")[1]) >= 0)) continue;
                if (in > 0 && out > in && !hasFreeRoom(st, h, in, out)) continue;
                list.add(item);
            }
            list.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
            return r.page(list);
        });
        // FloorEntity declares no fields yet: each floor with its number of rooms.
        s.on("GET", "{version}/hotelRoom/search_floor", false, r -> {
            TreeMap<Integer, Integer> floors = new TreeMap<>();
            for (JsonObject room : rooms(st, r.num("hotel_code", 0), 0)) floors.merge(room.get("floor").getAsInt(), 1, Integer::sum);
            JsonArray list = new JsonArray();
            floors.forEach((f, n) -> {
                JsonObject o = new JsonObject();
                o.addProperty("floor", f);
                o.addProperty("roomCount", n);
                list.add(o);
            });
            return ok(list);
        });
        // hotelPhotos: without a name one entry per album (its first picture as cover), with a name that album's pictures.
        s.on("GET", "{version}/hotelImages/images", false, r -> {
            JsonObject h = hotel(st, r.num("hotel_code", 0));
            String name = r.str("name");
            JsonArray list = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject img : objects(h.getAsJsonArray("images"))) {
                String album = s(img, "name");
                if (name == null || name.isEmpty() ? seen.contains(album) : !name.equals(album)) continue;
                seen.add(album);
                JsonObject p = pick(img, "name", "image");
                p.add("hotelCode", h.get("hotelCode"));
                list.add(p);
            }
            return ok(list);
        });
        s.on("GET", "{version}/hotels/detail", false, r -> ok(detail(st, hotel(st, r.num("hotel_code", 0)), r.user)));
        // type 1 adds the hotel to the favourites; any other type (the app sends 2, the javadoc says 0) removes it.
        s.on("POST", "{version}/memberFavorites/add_delete_favorites", true, r -> {
            JsonElement code = hotel(st, r.num("hotel_no", 0)).get("hotelCode");
            JsonArray fav = r.user.getAsJsonArray("favorites");
            fav.remove(code);
            if (r.integer("type", 0) == 1) fav.add(code);
            return ok(null);
        });
        // Free rooms as HotelFloorRoomEntity {floor, roomList:[{roomNo}]}; with a floor (FloorRoomEntity, no fields yet) that floor only.
        s.on("GET", "{version}/hotelRoom/search_empty_room", true, r -> {
            JsonObject o = OrderEndpoints.mine(st, r);
            JsonArray floors = freeByFloor(st, r.integer("room_type_id", 0), l(o, "startTime"), l(o, "endTime"), s(o, "orderNo"));
            if (r.str("floor") == null) return ok(floors);
            for (JsonObject f : objects(floors)) if (f.get("floor").getAsString().equals(r.str("floor"))) return ok(f);
            throw fail(200003, "该楼层没有空房");
        });
        s.on("GET", "{version}/ordersRoomOverstay/change_over_stay_choose_room", true, r -> {
            JsonObject o = OrderEndpoints.mine(st, r);
            long end = l(o, "endTime");
            return ok(freeByFloor(st, r.integer("room_type_id", 0), end, end + r.integer("day", 1) * DAY, null));
        });
        // RoomTypeDetailEntity; floor is the span of the type's room floors, e.g. "8-9层".
        s.on("GET", "{version}/roomType/detail", false, r -> {
            JsonObject t = roomType(st, r.num("roomTypeId", 0));
            JsonObject d = pick(t, "name", "basePrice", "coverPicture", "area", "bedType", "limitPeople", "breakfast", "remark");
            TreeMap<Integer, Integer> floors = new TreeMap<>();
            for (JsonObject room : rooms(st, l(t, "hotelCode"), t.get("id").getAsInt())) floors.put(room.get("floor").getAsInt(), 1);
            d.addProperty("floor", floors.isEmpty() ? "" : floors.firstKey() + (floors.size() > 1 ? "-" + floors.lastKey() : "") + "层");
            return ok(d);
        });
        s.on("GET", "{version}/hotel/wifi/list", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement w : hotel(st, r.num("hotelCode", 0)).getAsJsonArray("wifi")) {
                JsonObject ap = new JsonObject();
                ap.add("name", w);
                ap.addProperty("connected", false);
                list.add(ap);
            }
            return ok(list);
        });
    }

    static JsonObject hotel(Store st, long code) {
        return st.need("hotels", "hotelCode", code, 200001, "酒店不存在");
    }

    static JsonObject hotelOf(Store st, JsonObject o) {
        return hotel(st, l(o, "hotelCode"));
    }

    static JsonObject typeOf(Store st, JsonObject o) {
        return roomType(st, l(o, "roomTypeId"));
    }

    static JsonObject roomType(Store st, long id) {
        return st.need("roomTypes", "id", id, 200002, "房型不存在");
    }

    /** The hotel's rooms (of one room type when roomTypeId is not 0). */
    static List<JsonObject> rooms(Store st, long hotelCode, int roomTypeId) {
        return st.where("rooms", room -> {
            JsonObject t = st.find("roomTypes", "id", room.get("roomTypeId").getAsInt());
            return l(t, "hotelCode") == hotelCode && (roomTypeId == 0 || l(t, "id") == roomTypeId);
        });
    }

    static JsonObject room(Store st, long hotelCode, String roomNo) {
        for (JsonObject room : rooms(st, hotelCode, 0)) if (room.get("roomNo").getAsString().equals(roomNo)) return room;
        throw fail(320003, "房间不存在");
    }

    /** Scores and counts come from the hotel's comments. */
    static double score(Store st, long hotelCode) {
        List<JsonObject> c = st.where("comments", o -> l(o, "hotelCode") == hotelCode);
        double sum = 0;
        for (JsonObject o : c) sum += o.get("score").getAsDouble();
        return c.isEmpty() ? 0 : Math.round(sum / c.size() * 10) / 10.0;
    }

    static String starName(Store st, JsonObject h) {
        return s(st.find("stars", "id", l(h, "starId")), "name");
    }

    /** HotelEntityWrapper.HotelEntity: distance in m from (lat, lng) (the app's adapters read metres), 0 when no position; basePrice the cheapest room type. */
    static JsonObject item(Store st, JsonObject h, JsonObject user, double lat, double lng) {
        long code = l(h, "hotelCode");
        JsonObject e = pick(h, "imageLogo", "hotelCode", "name");
        double d = lat == 0 && lng == 0 ? 0 : distanceKm(lat, lng, h.get("latitude").getAsDouble(), h.get("longitude").getAsDouble());
        e.addProperty("distance", d * 1000);
        e.addProperty("score", score(st, code));
        e.addProperty("commentNum", st.where("comments", o -> l(o, "hotelCode") == code).size());
        e.addProperty("starName", starName(st, h));
        int min = Integer.MAX_VALUE;
        for (JsonObject t : st.where("roomTypes", t -> l(t, "hotelCode") == code)) min = Math.min(min, t.get("basePrice").getAsInt());
        e.addProperty("basePrice", min == Integer.MAX_VALUE ? 0 : min);
        e.addProperty("isFavorites", isFavorite(user, code) ? 1 : 0);
        return e;
    }

    static boolean isFavorite(JsonObject user, long code) {
        return user != null && user.getAsJsonArray("favorites").toString().matches(".*\\b" + code + "\\b.*");
    }

    private static JsonObject detail(Store st, JsonObject h, JsonObject user) {
        long code = l(h, "hotelCode");
        JsonObject d = pick(h, "hotelCode", "name", "address", "tel", "checkIntime", "checkOutTime", "remark", "longitude", "latitude", "rules");
        d.addProperty("starName", starName(st, h));
        d.addProperty("isFavorites", isFavorite(user, code) ? 1 : 0);
        d.addProperty("score", score(st, code));
        d.addProperty("commentNum", st.where("comments", o -> l(o, "hotelCode") == code).size());
        d.addProperty("shareUrl", st.baseUrl + "share/hotel?hotel_code=" + code);
        d.add("hotelFacilityList", h.get("facilities"));
        JsonArray images = new JsonArray();
        List<String> albums = new ArrayList<>();
        for (JsonObject img : objects(h.getAsJsonArray("images"))) {
            if (!albums.contains(s(img, "name"))) albums.add(s(img, "name"));
            JsonObject i = pick(img, "name", "image");
            i.addProperty("hotelImageTypeId", String.valueOf(albums.indexOf(s(img, "name")) + 1));
            i.addProperty("sort", String.valueOf(images.size() + 1));
            i.addProperty("type", "1");
            i.addProperty("hotelCode", String.valueOf(code));
            images.add(i);
        }
        d.add("hotelImages", images);
        JsonArray types = new JsonArray();
        for (JsonObject t : st.where("roomTypes", t -> l(t, "hotelCode") == code)) {
            types.add(pick(t, "id", "name", "basePrice", "coverPicture", "limitPeople", "hotelCode"));
        }
        d.add("roomTypes", types);
        return d;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    // ---- availability ----

    /** Rooms of the type still bookable for [start, end): enabled rooms less those that live orders booked. */
    static int freeCount(Store st, int roomTypeId, long start, long end, String exceptOrderNo) {
        JsonObject t = roomType(st, roomTypeId);
        int free = 0;
        for (JsonObject room : rooms(st, l(t, "hotelCode"), roomTypeId)) if (room.get("enable").getAsBoolean()) free++;
        for (JsonObject o : st.list("orders")) {
            if (!OrderEndpoints.live(o) || o.get("orderNo").getAsString().equals(exceptOrderNo) || !overlaps(o, start, end)) continue;
            for (JsonObject line : objects(o.getAsJsonArray("rooms"))) if (line.get("roomTypeId").getAsInt() == roomTypeId) free -= line.get("number").getAsInt();
        }
        return free;
    }

    private static boolean hasFreeRoom(Store st, JsonObject h, long start, long end) {
        for (JsonObject t : st.where("roomTypes", t -> l(t, "hotelCode") == l(h, "hotelCode"))) {
            if (freeCount(st, t.get("id").getAsInt(), start, end, null) > 0) return true;
        }
        return false;
    }

    static boolean overlaps(JsonObject o, long start, long end) {
        return l(o, "startTime") < end && start < l(o, "endTime");
    }

    /** The order holding this room in [start, end) (or still occupied by a guest who has not checked out), else null. */
    static JsonObject occupant(Store st, long hotelCode, String roomNo, long start, long end, String exceptOrderNo) {
        for (JsonObject o : st.list("orders")) {
            if (l(o, "hotelCode") != hotelCode || !OrderEndpoints.live(o) || o.get("orderNo").getAsString().equals(exceptOrderNo)) continue;
            for (JsonObject line : objects(o.getAsJsonArray("rooms"))) {
                for (JsonObject a : objects(line.getAsJsonArray("assigned"))) {
                    if (a.get("roomNo").getAsString().equals(roomNo) && !a.get("checkOut").getAsBoolean()
                            && (overlaps(o, start, end) || OrderEndpoints.anyCheckedIn(a))) return o;
                }
            }
        }
        return null;
    }

    /** Enabled rooms of the type free in [start, end), grouped as [{floor, roomList:[{roomNo}]}]. */
    static JsonArray freeByFloor(Store st, int roomTypeId, long start, long end, String exceptOrderNo) {
        JsonObject t = roomType(st, roomTypeId);
        TreeMap<Integer, JsonArray> floors = new TreeMap<>();
        for (JsonObject room : rooms(st, l(t, "hotelCode"), roomTypeId)) {
            if (!room.get("enable").getAsBoolean() || occupant(st, l(t, "hotelCode"), s(room, "roomNo"), start, end, exceptOrderNo) != null) continue;
            floors.computeIfAbsent(room.get("floor").getAsInt(), f -> new JsonArray()).add(pick(room, "roomNo"));
        }
        JsonArray list = new JsonArray();
        floors.forEach((f, rooms) -> {
            JsonObject o = new JsonObject();
            o.addProperty("floor", String.valueOf(f));
            o.add("roomList", rooms);
            list.add(o);
        });
        return list;
    }
}
