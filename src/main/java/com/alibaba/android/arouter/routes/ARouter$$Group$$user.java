/*
 * Registers the 22 routes of the "user" group. Every path starts with /user, including nested ones
 * such as /user/coupon/pay and /user/distribution/points; the /user/distribution paths are loaded
 * with this group and not with the "distribution" group, because the group is only the first
 * segment. Routes split by their last argument: 15 carry extras 1 and 7 keep Integer.MIN_VALUE.
 * Where a paramsType map is present, it names the query parameters ARouter converts when the route
 * is opened by Uri.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorsaro.intelligentlock.ui.user.EarningsActivity;
import com.dorsaro.intelligentlock.ui.user.MyCollectionActivity;
import com.dorsaro.intelligentlock.ui.user.account.AccountSecurityActivity;
import com.dorsaro.intelligentlock.ui.user.contact.MyContactsActivity;
import com.dorsaro.intelligentlock.ui.user.coupons.CouponActivity;
import com.dorsaro.intelligentlock.ui.user.coupons.CouponGiveActivity;
import com.dorsaro.intelligentlock.ui.user.coupons.MyCouponsActivity;
import com.dorsaro.intelligentlock.ui.user.coupons.PayCouponActivity;
import com.dorsaro.intelligentlock.ui.user.coupons.UseCouponActivity;
import com.dorsaro.intelligentlock.ui.user.distribution.AccountEarningProfileActivity;
import com.dorsaro.intelligentlock.ui.user.distribution.BindingBankcardActivity;
import com.dorsaro.intelligentlock.ui.user.distribution.MyIncomeProfileActivity;
import com.dorsaro.intelligentlock.ui.user.distribution.WithdrawOprateActivity;
import com.dorsaro.intelligentlock.ui.user.distribution.WithdrawRecordActivity;
import com.dorsaro.intelligentlock.ui.user.distribution.WithdrawResultActivity;
import com.dorsaro.intelligentlock.ui.user.guide.AppProfileGuideActivity;
import com.dorsaro.intelligentlock.ui.user.info.EditUserMessageActivity;
import com.dorsaro.intelligentlock.ui.user.info.UserMessageActivity;
import com.dorsaro.intelligentlock.ui.user.points.UserPointsActivity;
import com.dorsaro.intelligentlock.ui.user.publicbenefit.EnvironmentalPublicBenefitActivity;
import com.dorsaro.intelligentlock.ui.user.verify.VerifyStepUploadIdcardImgActivity;
import com.dorsaro.intelligentlock.ui.user.wallet.WalletActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Extras 1 with no parameters; interceptors see this flag as the postcard's extra value.
    atlas.put("/user/account_security", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/user/account_security", "user", null, -1, 1));
    // The guide screen keeps the default flag, so an interceptor acting only on flag 1 passes it
    // through.
    atlas.put("/user/app_profile_guide", RouteMeta.build(RouteType.ACTIVITY, AppProfileGuideActivity.class, "/user/app_profile_guide", "user", null, -1, -2147483648));
    // Keyed "distribution_id"; opening by Uri needs that exact query name for the value to be
    // converted.
    atlas.put("/user/binding_bankcard", RouteMeta.build(RouteType.ACTIVITY, BindingBankcardActivity.class, "/user/binding_bankcard", "user", new java.util.HashMap<String, Integer>(){{put("distribution_id", 4); }}, -1, 1));
    atlas.put("/user/collection", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/user/collection", "user", null, -1, 1));
    atlas.put("/user/coupon/buy_stamps", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/user/coupon/buy_stamps", "user", null, -1, 1));
    // The two keys carry different type codes, so each is converted by its own code.
    atlas.put("/user/coupon/coupon_give", RouteMeta.build(RouteType.ACTIVITY, CouponGiveActivity.class, "/user/coupon/coupon_give", "user", new java.util.HashMap<String, Integer>(){{put("extra_coupon_integral", 3); put("extra_coupon_id", 4); }}, -1, -2147483648));
    atlas.put("/user/coupon/my_coupons", RouteMeta.build(RouteType.ACTIVITY, MyCouponsActivity.class, "/user/coupon/my_coupons", "user", null, -1, 1));
    // The "orderNo" key also appears on "/order/roomer_list"; each route keeps its own type map,
    // so the two do not affect each other.
    atlas.put("/user/coupon/pay", RouteMeta.build(RouteType.ACTIVITY, PayCouponActivity.class, "/user/coupon/pay", "user", new java.util.HashMap<String, Integer>(){{put("couponName", 8); put("orderNo", 8); put("couponPrice", 3); put("key", 8); }}, -1, -2147483648));
    // "pointTicketId" and "pointTicketMemberId" share a code, while "pointTicketCode" has another.
    atlas.put("/user/coupon/use", RouteMeta.build(RouteType.ACTIVITY, UseCouponActivity.class, "/user/coupon/use", "user", new java.util.HashMap<String, Integer>(){{put("pointTicketId", 4); put("pointTicketCode", 8); put("pointTicketMemberId", 4); }}, -1, -2147483648));
    // This /user/distribution path is loaded with this group, not with
    // ARouter$$Group$$distribution.
    atlas.put("/user/distribution/environmental_public_benefit", RouteMeta.build(RouteType.ACTIVITY, EnvironmentalPublicBenefitActivity.class, "/user/distribution/environmental_public_benefit", "user", null, -1, 1));
    atlas.put("/user/distribution/points", RouteMeta.build(RouteType.ACTIVITY, UserPointsActivity.class, "/user/distribution/points", "user", null, -1, 1));
    // "user_generalization_info_intity" here and "user_generalization_info_entity" on
    // "/user/withdraw_oprate" are distinct keys, so a value stored under one is not found under
    // the other.
    atlas.put("/user/earning_profile", RouteMeta.build(RouteType.ACTIVITY, AccountEarningProfileActivity.class, "/user/earning_profile", "user", new java.util.HashMap<String, Integer>(){{put("user_generalization_info_intity", 11); }}, -1, 1));
    atlas.put("/user/earnings", RouteMeta.build(RouteType.ACTIVITY, EarningsActivity.class, "/user/earnings", "user", null, -1, -2147483648));
    // "/user/edit_info" opens UserMessageActivity, while "/user/edit_user_info" below opens
    // EditUserMessageActivity; the path names do not follow the class names.
    atlas.put("/user/edit_info", RouteMeta.build(RouteType.ACTIVITY, UserMessageActivity.class, "/user/edit_info", "user", null, -1, 1));
    atlas.put("/user/edit_user_info", RouteMeta.build(RouteType.ACTIVITY, EditUserMessageActivity.class, "/user/edit_user_info", "user", new java.util.HashMap<String, Integer>(){{put("extra_nick_name", 8); put("extra_edit_what", 3); }}, -1, -2147483648));
    atlas.put("/user/my_contacts", RouteMeta.build(RouteType.ACTIVITY, MyContactsActivity.class, "/user/my_contacts", "user", null, -1, 1));
    atlas.put("/user/my_income", RouteMeta.build(RouteType.ACTIVITY, MyIncomeProfileActivity.class, "/user/my_income", "user", null, -1, 1));
    // The ID card upload step sits under /user, while the face capture and result steps are
    // registered in the "verify" group.
    atlas.put("/user/verify/verify_step_upload_id_card_img", RouteMeta.build(RouteType.ACTIVITY, VerifyStepUploadIdcardImgActivity.class, "/user/verify/verify_step_upload_id_card_img", "user", null, -1, 1));
    atlas.put("/user/wallet/my_wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/user/wallet/my_wallet", "user", null, -1, 1));
    // Takes only "orgId" and carries extras 1, like the other withdraw screens except the result
    // screen below.
    atlas.put("/user/withdraw/record", RouteMeta.build(RouteType.ACTIVITY, WithdrawRecordActivity.class, "/user/withdraw/record", "user", new java.util.HashMap<String, Integer>(){{put("orgId", 4); }}, -1, 1));
    // The segment "onResult" is mixed case; ARouter matches path strings exactly, so callers must
    // use the same case.
    atlas.put("/user/withdraw/onResult", RouteMeta.build(RouteType.ACTIVITY, WithdrawResultActivity.class, "/user/withdraw/onResult", "user", new java.util.HashMap<String, Integer>(){{put("amount", 3); put("bank_name", 8); put("bankcard_numb", 8); }}, -1, -2147483648));
    atlas.put("/user/withdraw_oprate", RouteMeta.build(RouteType.ACTIVITY, WithdrawOprateActivity.class, "/user/withdraw_oprate", "user", new java.util.HashMap<String, Integer>(){{put("user_generalization_info_entity", 11); }}, -1, 1));
  }
}
