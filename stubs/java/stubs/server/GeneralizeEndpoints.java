// Stand-in for the app's server (stubs.server): GeneralizeServer (distribution) calls.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Store.*;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

/**
 * Part of the server stand-in (see {@link StubServer}): GeneralizeServer, the distribution (推广) data — the users a
 * user invited (users whose inviterId is theirs; their invitees count as indirect), daily earnings, withdrawals
 * (made by UserServer.withdraw), promotion resources and upgrade applications.
 */
final class GeneralizeEndpoints {

    static void register(StubServer s) {
        Store st = s.store;
        // bean.Resource declares no fields yet: {resourceType, name, image}.
        s.on("GET", "{version}/distribution/resource/list", false, r -> {
            long type = r.num("resourceType", 0);
            return ok(array(st.where("resources", x -> l(x, "resourceType") == type)));
        });
        s.on("POST", "{version}/distribution/info-temp/save", true, r -> {
            if (r.body == null) throw fail(500110, "请填写申请信息");
            JsonObject a = new JsonObject();
            a.add("userId", r.user.get("userId"));
            a.add("form", r.body);
            a.addProperty("status", 0);
            a.addProperty("createTime", System.currentTimeMillis());
            st.arr("upgradeApplications").add(a);
            return ok(null);
        });
        s.on("GET", "{version}/distribution/count", true, r -> {
            JsonObject u = r.user;
            JsonObject e = pick(u, "distributionType", "usableBalance");
            String real = s(u, "realName");
            e.addProperty("userName", real == null || real.isEmpty() ? s(u, "nickName") : real);
            List<JsonObject> direct = invited(st, l(u, "userId"));
            int indirect = 0;
            for (JsonObject d : direct) indirect += invited(st, l(d, "userId")).size();
            e.addProperty("directRecommendUserCount", direct.size());
            e.addProperty("indirectRecommendUserCount", indirect);
            JsonObject card = u.has("bankCard") ? u.getAsJsonObject("bankCard") : new JsonObject();
            e.addProperty("distributorBankBranchTypeString", s(card, "bankName"));
            e.addProperty("distributorBankCard", s(card, "bankcardNumb"));
            return ok(e);
        });
        s.on("GET", "{version}/distribution/serach", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : invited(st, l(r.user, "userId"))) {
                JsonObject e = pick(d, "mobile", "distributionType");
                e.add("time", d.get("createTime"));
                e.addProperty("recommendedUserCount", invited(st, l(d, "userId")).size());
                list.add(e);
            }
            list.sort((a, b) -> Long.compare(l(b, "time"), l(a, "time")));
            return r.page(list);
        });
        s.on("GET", "{version}/basis/info-day-income/list", true, r -> page(st, r, "incomes", "dayTime", "dayTime", "earningMoney"));
        s.on("GET", "{version}/basis/info-cash/list", true, r -> page(st, r, "cashRecords", "createTime", "amount", "bankName", "bankcardNumb", "createTime", "status"));
    }

    private static List<JsonObject> invited(Store st, long userId) {
        return st.where("users", u -> l(u, "inviterId") == userId);
    }

    /** The user's records of a list, newest first, one page, with these keys. */
    private static JsonObject page(Store st, StubServer.Req r, String list, String timeKey, String... keys) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : st.where(list, x -> l(x, "userId") == l(r.user, "userId"))) rows.add(pick(x, keys));
        rows.sort((a, b) -> Long.compare(l(b, timeKey), l(a, timeKey)));
        return r.page(rows);
    }
}
