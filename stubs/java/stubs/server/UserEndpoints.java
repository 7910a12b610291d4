// Stand-in for the app's server (stubs.server): UserServer calls other than log-in.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.*;
import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;

/**
 * Part of the server stand-in (see {@link StubServer}): UserServer apart from log-in — profile, pictures and
 * identity verification, balance and withdrawal, points, favourites, friends, bank card and feedback.
 * Verification: an ID-card picture sets isIdcard; then a face picture and member_authentication set isAliyunFace
 * (real name); Zhima certification (isZhimaFace) is done on the page certification/initialize answers
 * ("GET zhima/certify?userId=", standing for Alipay's page).
 */
final class UserEndpoints {

    static void register(StubServer s) {
        Store st = s.store;
        s.on("GET", "{version}/member/detail/byMobile", true, r -> {
            JsonObject u = st.need("users", "mobile", AccountEndpoints.mobile(r.str("mobile")), 100105, "该用户还未注册");
            return ok(pick(u, "userId", "mobile", "nickName", "realName"));
        });
        s.on("POST", "{version}/member/update_personal", true, r -> {
            JsonObject u = r.user;
            if (r.str("nick_name") != null) {
                if (r.str("nick_name").trim().isEmpty()) throw fail(100150, "昵称不能为空");
                u.addProperty("nickName", r.str("nick_name").trim());
            }
            if (r.str("real_name") != null) u.addProperty("realName", r.str("real_name"));
            if (r.str("id_card") != null) {
                if (!r.str("id_card").matches("\\d{17}[\\dXx]")) throw fail(100151, "身份证号码格式不正确");
                u.addProperty("idCard", r.str("id_card"));
            }
            if (r.str("sex") != null) u.addProperty("sex", r.integer("sex", 0));
            if (r.str("mobile") != null) {
                String mobile = AccountEndpoints.mobile(r.str("mobile"));
                JsonObject other = st.find("users", "mobile", mobile);
                if (other != null && other != u) throw fail(100104, "该手机号已被其他账号使用");
                u.addProperty("mobile", mobile);
            }
            return ok(null);
        });
        s.on("GET", "{version}/memberBalance/detail", true, r -> ok(pick(r.user, "balance")));
        // ConfirmationEntity declares no fields yet: answered as {}.
        s.on("POST", "{version}/member/certification_initialize", true, r -> {
            if (!r.need("idCard", "身份证号").matches("\\d{17}[\\dXx]")) throw fail(100151, "身份证号码格式不正确");
            r.user.addProperty("realName", r.need("realName", "姓名"));
            r.user.addProperty("idCard", r.str("idCard"));
            return ok(new JsonObject());
        });
        s.on("POST", "{version}/member/certification_query", true, r -> {
            JsonObject v = new JsonObject();
            v.addProperty("zmxyVerify", l(r.user, "isZhimaFace") > 0);
            return ok(v);
        });
        // type 1 avatar, 2 the user's face (for member_authentication), 3 ID card.
        s.on("POST", "{version}/member/upload_member_images", true, r -> {
            int type = r.integer("type", 0);
            if (type < 1 || type > 3) throw fail(100152, "图片类型错误");
            String url = st.saveFile(picture(r), "member-" + type + ".jpg");
            r.user.addProperty(new String[]{"headerImg", "faceImg", "idcardImg"}[type - 1], url);
            if (type == 3) r.user.addProperty("isIdcard", System.currentTimeMillis());
            return ok(AccountEndpoints.userInfo(r.user));
        });
        s.on("POST", "{version}/member/upload_IdCard_images", true, r -> {
            byte[] front = null, back = null;
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                if (f.getKey().startsWith("positive_phone")) front = f.getValue();
                if (f.getKey().startsWith("negative_phone")) back = f.getValue();
            }
            if (front == null || back == null || front.length == 0 || back.length == 0) throw fail(100153, "请上传身份证正反面照片");
            r.user.addProperty("idcardImg", st.saveFile(front, "idcard-front.jpg"));
            r.user.addProperty("idcardBackImg", st.saveFile(back, "idcard-back.jpg"));
            r.user.addProperty("isIdcard", System.currentTimeMillis());
            return ok(AccountEndpoints.userInfo(r.user));
        });
        s.on("POST", "{version}/member/member_authentication", true, r -> {
            if (l(r.user, "isIdcard") <= 0) throw fail(100017, "请先上传身份证照片");
            if (s(r.user, "faceImg") == null) throw fail(100154, "请先上传本人照片");
            r.user.addProperty("isAliyunFace", System.currentTimeMillis());
            return ok(new JsonObject());
        });
        s.on("POST", "{version}/member/certification/initialize", true, r -> {
            if (l(r.user, "isAliyunFace") <= 0) throw fail(100155, "请先完成实名认证");
            return ok(st.baseUrl + "zhima/certify?userId=" + l(r.user, "userId"));
        });
        s.on("GET", "zhima/certify", false, r -> {
            st.need("users", "userId", r.need("userId", "用户"), 100140, "用户不存在").addProperty("isZhimaFace", System.currentTimeMillis());
            return ok(null);
        });
        s.on("POST", "{version}/basis/info-cash/save", true, r -> {
            long amount = r.num(r.any("amount") != null ? "amount" : "money", 0);
            if (amount <= 0) throw fail(500100, "请输入提现金额");
            if (amount > l(r.user, "usableBalance")) throw fail(500101, "可提现余额不足");
            if (!r.user.has("bankCard")) throw fail(500105, "请先绑定银行卡");
            r.user.addProperty("usableBalance", l(r.user, "usableBalance") - amount);
            JsonObject c = new JsonObject();
            c.add("userId", r.user.get("userId"));
            c.addProperty("amount", amount);
            c.addProperty("createTime", System.currentTimeMillis());
            c.addProperty("status", 0);
            JsonObject card = r.user.has("bankCard") ? r.user.getAsJsonObject("bankCard") : new JsonObject();
            c.addProperty("bankName", r.str("bankName") != null ? r.str("bankName") : s(card, "bankName"));
            c.addProperty("bankcardNumb", r.str("bankcardNumb") != null ? r.str("bankcardNumb") : s(card, "bankcardNumb"));
            st.arr("cashRecords").add(c);
            return ok(null);
        });
        s.on("GET", "{version}/feedback/feedBackTypeList", false, r -> ok(st.arr("feedbackTypes")));
        s.on("POST", "{version}/feedback/add_feedback", false, r -> {
            JsonObject f = r.json();
            boolean images = f.has("images") && f.getAsJsonArray("images").size() > 0;
            if ((s(f, "content") == null || s(f, "content").trim().isEmpty()) && !images) throw fail(100160, "请填写反馈内容");
            f.addProperty("userId", r.user == null ? 0 : l(r.user, "userId"));
            f.addProperty("createTime", System.currentTimeMillis());
            st.arr("feedbacks").add(f);
            return ok(null);
        });
        s.on("GET", "{version}/member/score_record_page", true, r -> {
            String year = r.str("year");
            List<JsonObject> list = st.where("scoreRecords", p -> l(p, "userId") == l(r.user, "userId")
                    && (year == null || year.isEmpty() || year.equals(String.valueOf(CommonEndpoints.yearOf(l(p, "createTime"))))));
            list.sort((a, b) -> Long.compare(l(b, "createTime"), l(a, "createTime")));
            int sum = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : list) {
                sum += p.get("score").getAsInt();
                rows.add(pick(p, "description", "createTime", "score"));
            }
            JsonObject page = r.page(rows);
            JsonObject e = new JsonObject();
            e.addProperty("countSoure", sum);
            e.add("current", page.get("pageNum"));
            e.add("pages", page.get("totalPage"));
            e.add("memberScoreRecordList", page.get("data"));
            return ok(e);
        });
        s.on("POST", "{version}/memberFavorites/member_favorites", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement code : r.user.getAsJsonArray("favorites")) {
                list.add(HotelEndpoints.item(st, HotelEndpoints.hotel(st, code.getAsLong()), r.user, r.dbl("latitude"), r.dbl("longitude")));
            }
            return r.page(list);
        });
        s.on("POST", "{version}/memberFriends/more_add_friends", true, r -> {
            JsonArray friends = r.json().getAsJsonArray("friends");
            if (friends == null) throw fail(100161, "没有联系人");
            for (JsonObject f : objects(friends)) {
                String phone = s(f, "phone");
                if (phone != null && phone.matches("1\\d{10}")) CommonEndpoints.addFriend(r.user, phone, s(f, "nick_name"));
            }
            return ok(null);
        });
        // BindingBankcardRequestEntity {distributionId, realName, bankName, bankcardNumb}: kept as the user's bank card.
        s.on("POST", "{version}/distribution/binding/bank", true, r -> {
            JsonObject card = r.json();
            if (l(card, "distributionId") != l(r.user, "userId")) throw fail(500102, "分销信息不存在");
            if (s(card, "bankName") == null) throw fail(500103, "请选择银行");
            if (s(card, "bankcardNumb") == null || !s(card, "bankcardNumb").matches("\\d{12,19}")) throw fail(500104, "银行卡号不正确");
            r.user.add("bankCard", card);
            return ok(null);
        });
        // Own profile, for the app's UserServer.getUserMessage (not declared yet; its path is this stand-in's guess).
        s.on("GET", "{version}/member/detail", true, r -> ok(AccountEndpoints.userInfo(r.user)));
    }

    private static byte[] picture(StubServer.Req r) {
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) if (f.getKey().startsWith("file") && f.getValue().length > 0) return f.getValue();
        throw fail(100153, "没有收到图片");
    }
}
