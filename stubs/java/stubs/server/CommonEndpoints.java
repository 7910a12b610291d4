// Stand-in for the app's server (stubs.server): CommonServer and AppConfigServer calls.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Store.*;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

/**
 * Part of the server stand-in (see {@link StubServer}): CommonServer (version, device, cities, found page, friends,
 * uploads, public-benefit data, Zhima credit) and AppConfigServer. The captcha calls are in AccountEndpoints,
 * choose_room_number in OrderEndpoints.
 */
final class CommonEndpoints {

    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "{version}/app_version/latest_version", false, r -> ok(st.root().get("version")));
        s.on("POST", "{version}/client_device/save", false, r -> {
            JsonObject device = r.json();
            device.addProperty("uuid", r.headers.getFirst("uuid"));
            device.addProperty("userId", r.user == null ? 0 : l(r.user, "userId"));
            device.addProperty("createTime", System.currentTimeMillis());
            st.arr("devices").add(device);
            return ok(null);
        });
        s.on("GET", "{version}/app_config/config_list", false, r -> ok(st.root().get("appConfig")));
        s.on("GET", "{version}/app_config/feature_list", false, r -> {
            JsonElement list = st.root().getAsJsonObject("features").get(r.need("type", "功能列表类型"));
            if (list == null) throw fail(100120, "功能列表类型错误");
            return ok(list);
        });
        s.on("GET", "{version}/area/city_list", false, r -> {
            JsonArray all = new JsonArray(), hot = new JsonArray();
            for (JsonObject c : st.list("cities")) {
                JsonObject city = pick(c, "code", "name", "icon", "first_pinyin");
                all.add(city);
                if (c.has("hot")) hot.add(city);
            }
            JsonObject bean = new JsonObject();
            bean.add("cityList", all);
            bean.add("hotCityList", hot);
            return ok(bean);
        });
        // The found page: its buttons, and the three best-rated hotels.
        s.on("GET", "{version}/foundPage/list", false, r -> {
            List<JsonObject> hotels = st.list("hotels");
            hotels.sort((a, b) -> Double.compare(HotelEndpoints.score(st, l(b, "hotelCode")), HotelEndpoints.score(st, l(a, "hotelCode"))));
            JsonArray hot = new JsonArray();
            for (JsonObject h : hotels.subList(0, Math.min(3, hotels.size()))) {
                JsonObject e = pick(HotelEndpoints.item(st, h, null, 0, 0), "hotelCode", "name", "imageLogo", "starName", "basePrice");
                e.add("address", h.get("address"));
                hot.add(e);
            }
            JsonObject data = new JsonObject();
            data.add("buttonList", st.arr("foundButtons"));
            data.add("hotHotelList", hot);
            return ok(data);
        });
        s.on("POST", "{version}/upload/images", true, r -> {
            JsonArray urls = new JsonArray();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) urls.add(st.saveFile(f.getValue(), f.getKey()));
            if (urls.size() == 0) throw fail(100130, "没有收到图片");
            return ok(urls);
        });
        s.on("POST", "{version}/memberFriends/add_friends", true, r -> {
            if (!addFriend(r.user, AccountEndpoints.mobile(r.str("phone")), r.str("nick_name"))) throw fail(100131, "该联系人已添加");
            return ok(null);
        });
        s.on("POST", "{version}/memberFriends/my_friends", true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : objects(r.user.getAsJsonArray("friends"))) {
                JsonObject u = st.find("users", "mobile", s(f, "phone"));
                JsonObject e = pick(f, "nickName", "phone");
                e.addProperty("headerImg", u == null ? "" : s(u, "headerImg"));
                list.add(e);
            }
            return ok(list);
        });
        s.on("GET", "{version}/roomSavePowerTime/member_save_time_page", true, r -> {
            String year = r.str("year");
            List<JsonObject> mine = st.where("powerSaving", p -> l(p, "userId") == l(r.user, "userId")
                    && (year == null || year.isEmpty() || year.equals(String.valueOf(yearOf(l(p, "createTime"))))));
            mine.sort((a, b) -> Long.compare(l(b, "createTime"), l(a, "createTime")));
            JsonObject data = new JsonObject();
            List<JsonObject> page = new ArrayList<>();
            for (JsonElement e : r.page(mine).getAsJsonArray("data")) {
                page.add(pick(e.getAsJsonObject(), "hotelName", "createTime", "saveTime"));
            }
            data.add("roomSavePowerTimeList", array(page));
            int total = 0;
            for (JsonObject x : mine) total += x.get("saveTime").getAsInt();
            data.addProperty("totalSaveTime", total);
            return ok(data);
        });
        // Zhima credit (the order deposit check): the URL stands for Alipay's authorisation page; opening it
        // (as Alipay would) answers the app's deep link carrying an auth code, which zhima/scope turns into a credit.
        s.on("GET", "{version}/zhima/scope/url", true, r -> ok(st.baseUrl + "zhima/authorize?userId=" + l(r.user, "userId")));
        s.on("GET", "zhima/authorize", false, r -> {
            JsonObject u = st.need("users", "userId", r.need("userId", "用户"), 100140, "用户不存在");
            String code = UUID.randomUUID().toString().substring(0, 8);
            u.addProperty("zhimaAuthCode", code);
            return ok("lock://auth_zhima?auth_code=" + code);
        });
        s.on("GET", "{version}/zhima/scope", true, r -> {
            if (!r.need("authCode", "授权码").equals(s(r.user, "zhimaAuthCode"))) throw fail(100141, "芝麻信用授权无效");
            JsonObject score = new JsonObject();
            score.addProperty("credit", l(r.user, "zhimaScore") >= 600 ? 1 : 0);
            r.user.addProperty("zhimaCredit", score.get("credit").getAsInt());
            return ok(score);
        });
    }

    /** Adds a contact to the user's friends unless the phone is already there or is the user's own. */
    static boolean addFriend(JsonObject user, String phone, String name) {
        JsonArray friends = user.getAsJsonArray("friends");
        if (phone.equals(s(user, "mobile")) || friends.toString().contains("\"" + phone + "\"")) return false;
        JsonObject f = new JsonObject();
        f.addProperty("phone", phone);
        f.addProperty("nickName", name == null || name.isEmpty() ? phone : name);
        friends.add(f);
        return true;
    }

    static int yearOf(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR);
    }
}
