// Stand-in for the app's server (stubs.server): SMS codes, log-in and passwords.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubs.server.Store.*;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

/**
 * Part of the server stand-in (see {@link StubServer}): SMS codes, log-in and passwords — CommonServer's captcha
 * calls, UserServer's login/register/password/third-party calls and the account component's AccountServer.
 * SMS code types are CommonServer's: 1 login, 2 reset password, 3 change password, 4 old mobile, 5 new mobile.
 */
final class AccountEndpoints {

    static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "{version}/captcha/send", false, r -> {
            String mobile = mobile(r.str("mobile"));
            int type = r.integer("type", 0);
            boolean known = st.find("users", "mobile", mobile) != null;
            if (type < 1 || type > 5) throw fail(100110, "验证码类型错误");
            if (!known && type >= 2 && type <= 4) throw fail(100103, "该手机号还未注册");
            if (known && type == 5) throw fail(100104, "该手机号已被其他账号使用");
            st.sendSms(mobile, type);
            return ok(null);
        });
        s.on("POST", "{version}/member/verify_forget_code", false, r -> {
            String mobile = mobile(r.str("mobile"));
            int type = r.integer("type", 0);
            if (type == 5 && st.find("users", "mobile", mobile) != null) throw fail(100104, "该手机号已被其他账号使用");
            st.checkSms(mobile, type, r.need("sms_code", "验证码"), false);
            return ok(null);
        });
        // The interface's path is "v3/member/sms/login"; a mobile seen for the first time gets an account.
        s.on("POST", "{version}/member/sms/login", false, r -> {
            String mobile = mobile(r.any("mobile", "phone"));
            st.checkSms(mobile, 1, r.any("smsCode", "sms_code", "code", "authCode"), true);
            JsonObject u = st.find("users", "mobile", mobile);
            return ok(wrapper(st, u != null ? u : newUser(st, mobile)));
        });
        s.on("POST", "api/user/add_user", false, r -> {
            String mobile = mobile(r.str("phone"));
            if (st.find("users", "mobile", mobile) != null) throw fail(100104, "该手机号已注册");
            st.checkSms(mobile, 1, r.need("authCode", "验证码"), true);
            return ok(userInfo(newUser(st, mobile)));
        });
        s.on("POST", "{version}/member/find_password", false, r -> {
            String mobile = mobile(r.str("mobile"));
            JsonObject u = st.need("users", "mobile", mobile, 100103, "该手机号还未注册");
            st.checkSms(mobile, r.integer("type", 0), r.need("sms_code", "验证码"), true);
            u.addProperty("password", r.need("password", "新密码"));
            return ok(null);
        });
        // UserServer.thirdLogin and AccountServer.thirdLogin: a third-party account not yet bound to a mobile gets 120009.
        s.on("POST", "{version}/member/third_login", false, r -> {
            JsonObject u = boundUser(st, r.integer("platform", 0), r.need("uid", "第三方账号"));
            if (u == null) throw fail(120009, "该第三方账号未绑定手机号码");
            return ok(wrapper(st, u));
        });
        s.on("POST", "{version}/member/third_login_binding_mobile", false, r -> {
            String mobile = mobile(r.str("mobile"));
            int platform = r.integer("platform", 0);
            String uid = r.need("uid", "第三方账号");
            st.checkSms(mobile, 1, r.need("smsCode", "验证码"), true);
            JsonObject bound = boundUser(st, platform, uid);
            if (bound != null && !mobile.equals(s(bound, "mobile"))) throw fail(120010, "该第三方账号已绑定其他手机号");
            JsonObject u = st.find("users", "mobile", mobile);
            if (u == null) {
                u = newUser(st, mobile);
                if (r.str("nickName") != null) u.addProperty("nickName", r.str("nickName"));
                if (r.str("headerImg") != null) u.addProperty("headerImg", r.str("headerImg"));
                u.addProperty("sex", "男".equals(r.str("gender")) || "1".equals(r.str("gender")) ? 1 : 2);
            }
            if (!u.has("bindings")) u.add("bindings", new JsonArray());
            if (bound == null) u.getAsJsonArray("bindings").add(platform + ":" + uid);
            return ok(wrapper(st, u));
        });
    }

    /** A mobile as the app checks it (11 digits starting with 1), else the call fails. */
    static String mobile(String m) {
        if (m == null || !m.matches("1\\d{10}")) throw fail(100100, "手机号格式不正确");
        return m;
    }

    private static JsonObject boundUser(Store st, int platform, String uid) {
        for (JsonObject u : st.list("users")) {
            if (u.has("bindings") && u.getAsJsonArray("bindings").toString().contains("\"" + platform + ":" + uid + "\"")) return u;
        }
        return null;
    }

    static JsonObject newUser(Store st, String mobile) {
        long id = 0;
        for (JsonObject u : st.list("users")) id = Math.max(id, l(u, "userId"));
        JsonObject u = new JsonObject();
        u.addProperty("userId", ++id);
        u.addProperty("memberNo", "M" + (10000000 + id));
        u.addProperty("mobile", mobile);
        u.addProperty("nickName", "用户" + mobile.substring(7));
        u.addProperty("realName", "");
        u.addProperty("sex", 0);
        u.addProperty("headerImg", "");
        for (String k : new String[]{"isIdcard", "isAliyunFace", "isZhimaFace", "balance", "points", "distributionType", "usableBalance", "inviterId"}) {
            u.addProperty(k, 0);
        }
        for (String k : new String[]{"favorites", "friends", "bindings"}) u.add(k, new JsonArray());
        u.addProperty("createTime", System.currentTimeMillis());
        st.arr("users").add(u);
        return u;
    }

    /** The user as the app's UserInfo. */
    static JsonObject userInfo(JsonObject u) {
        return pick(u, "userId", "memberNo", "nickName", "realName", "mobile", "headerImg", "sex", "isIdcard", "isAliyunFace", "isZhimaFace");
    }

    /** UserTokenWrapper: a new token, the user and the user's invite link. */
    static JsonObject wrapper(Store st, JsonObject u) {
        if (!u.has("bindings")) u.add("bindings", new JsonArray());
        JsonObject w = new JsonObject();
        w.addProperty("token", st.login(u));
        w.add("userInfo", userInfo(u));
        w.addProperty("inviteFriendUrl", st.baseUrl + "invite?memberNo=" + s(u, "memberNo"));
        return w;
    }
}
