/*
 * Static factories, each building an ARouter Postcard for one route path and attaching the extras
 * that path's target reads. None of them navigates, so the caller still has to call navigation on
 * the result. The extra key strings are the contract with the target screens. Several paths are
 * built by two methods, a plain one and a suffixed one that adds an extra. Each call fetches the
 * ARouter singleton, so ARouter must be initialised before any method here runs.
 */
package com.dorsaro.intelligentlock.main;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;
import com.dorsaro.intelligentlock.test.TestBean;
import com.dorsaro.intelligentlock.ui.order.OrderPayResultActivity;

import java.util.Map;

/**
 * 路由
 */

public class Navigator {

    /**
     * WIFI连接页面路由
     */
    public static Postcard wifiConnectionActivity(long hotelCode) {
        // The hotel code travels under extra_hotel_code here, whereas hotelDetailActivity puts the
        // same kind of value under hotelCode.
        return ARouter.getInstance()
                .build("/hotel/room/wifi_connection")
                .withLong("extra_hotel_code", hotelCode);
    }
    /**
     * 订单页面路由
     */
    public static Postcard orderContainerActivity() {
        return ARouter.getInstance().build(
                "/order/profile");
    }
    /**
     * 客房消费订单页面路由
     */
    public static Postcard roomConsumeOrderActivity() {
        return ARouter.getInstance().build(
                "/order/room_consume");
    }
    /**
     * 获客收益详情
     */
    public static Postcard earningsActivity() {
        return ARouter.getInstance()
                .build("/user/earnings");
    }
    /**
     * 编辑用户信息
     */
    public static Postcard  editUserMessageActivity(int editWhat) {
        // Shares its path and its extra_edit_what key with editUserMessageActivity1, which also
        // passes a nick name; opened from here, the target gets no extra_nick_name.
        return ARouter.getInstance()
                .build("/user/edit_user_info").withInt("extra_edit_what",editWhat);
    }
    /**
     * 编辑用户信息
     */
    public static Postcard  editUserMessageActivity1(int editWhat,String nickName) {
        return ARouter.getInstance()
                .build("/user/edit_user_info").withInt("extra_edit_what",editWhat).withString("extra_nick_name",nickName);
    }
    /**
     * 主页面
     */
    public static Postcard  mainActivity() {
        return ARouter.getInstance()
                .build("/main/container");
    }
    /**
     * 主页面
     */
    public static Postcard  mainActivity1(int selectedFragmentPosition) {
        // Same path as mainActivity plus the position of the fragment to select; opened through
        // mainActivity, the target gets no such extra.
        return ARouter.getInstance()
                .build("/main/container").withInt("extra_selected_fragment_position",selectedFragmentPosition);
    }
    /**
     * 环保公益页面路由
     */
    public static Postcard environmentalPublicBenefitActivity() {
        return ARouter.getInstance().build(
                "/user/distribution/environmental_public_benefit");
    }
    /**
     * 认证结果
     */
    public static Postcard verifyResultActivity(boolean isSuccess,String failedMsg) {
        // failedMsg is sent under extra_message even when isSuccess is true, so the target decides
        // whether to show it.
        return ARouter.getInstance().build(
                "/verify/success").withBoolean("extra_is_aliyun_verify_success",isSuccess).withString("extra_message",failedMsg);
    }
    /**
     * 认证结果
     */
    public static Postcard verifyResultActivity1(boolean isSuccess,String failedMsg, int type) {
        // Adds _intent_from on top of the two extras that verifyResultActivity sets for the same
        // path.
        return ARouter.getInstance().build(
                "/verify/success").withBoolean("extra_is_aliyun_verify_success",isSuccess).withString("extra_message",failedMsg)
        .withInt("_intent_from",type);
    }
    /**
     * 确认订单页面
     */
    public static Postcard confirmOrderActivity()    {
        return ARouter.getInstance().build(
                "/order/confirm_order");
    }
    /**
     * 确认订单页面
     */
    public static Postcard confirmOrderActivity1(String authCode)    {
        // The auth code goes under auth_code, a key without the extra_ prefix that routes such as
        // orderDetailActivity use.
        return ARouter.getInstance().build(
                "/order/confirm_order").withString("auth_code",authCode);
    }

    /**
     * 订单详情
     */
   public static Postcard orderDetailActivity(String orderNo) {
        return ARouter.getInstance()
                .build("/order/detail")
                .withString("extra_order_no", orderNo);
    }
    /**
     * 网页详情
     */
    public static Postcard webDetailActivity(String url) {
        return ARouter.getInstance()
                .build("/common/web_detail")
                .withString("url", url);
    }
    /**
     * 我的收益
     */
    public static Postcard myIncomeProfileActivity() {
        return ARouter.getInstance()
                .build("/user/my_income");
    }

    /**
     * 提现操作界面
     */
    public static Postcard withdrawOprateActivity(UserGeneralizationInfoEntity entity) {
        // withObject hands the entity to ARouter's SerializationService, so that service must be
        // available for this route to carry it. The target reads it under
        // user_generalization_info_entity.
        return ARouter.getInstance()
                .build("/user/withdraw_oprate").withObject("user_generalization_info_entity", entity);
    }
    /**
     * 使用优惠页面路由
     */
    public static Postcard useCouponActivity(long id, long pointTicketMenberId,String pointTicketCode) {
        // The pointTicketMenberId argument is stored under the key pointTicketMemberId, and that
        // is the spelling the target must read.
        return ARouter.getInstance()
                .build("/user/coupon/use")
                .withLong("pointTicketId", id)
                .withLong("pointTicketMemberId", pointTicketMenberId)
                .withString("pointTicketCode",pointTicketCode);
    }
    /**
     * 购买优惠券
     */
    public static Postcard payCouponActivity(int couponPrice,String couponName,String key,String orderNo) {
        return ARouter.getInstance()
                .build("/user/coupon/pay")
                .withInt("couponPrice", couponPrice)
                .withString("couponName", couponName)
                .withString("key", key)
                .withString("orderNo", orderNo);
    }

    public static Postcard joinInUsActivity(String branchTel) {
        return ARouter.getInstance()
                .build("/coop/join_in_us")
                .withString("tel", branchTel);
    }
    /**
     * 酒店详情
     */
    public static Postcard hotelDetailActivity( long hotelCode) {
        return ARouter.getInstance().build(
                "/hotel/hotel_detail").withLong("hotelCode", hotelCode);
    }
    /**
     * 个人信息
     */
    public static Postcard userMessageActivity() {
        return ARouter.getInstance()
                .build("/user/edit_info");
    }
    /**
     * 入住人名单
     */
    public static Postcard roomerListActivity(String hotelName,String hotelImage, String orderNo, int roomTypeID) {
        // Four extras go under camel-case keys, and the roomTypeID argument is stored as
        // roomTypeId.
        return ARouter.getInstance()
                .build("/order/roomer_list")
                .withString("hotelName", hotelName)
                .withString("hotelImage", hotelImage)
                .withString("orderNo", orderNo)
                .withInt("roomTypeId", roomTypeID);
    }



    public static Postcard couponGiveActivity(long id, int integral) {
        return ARouter.getInstance()
                .build("/user/coupon/coupon_give")
                .withLong("extra_coupon_id", id)
                .withInt("extra_coupon_integral", integral);

    }

    public static Postcard verifyStepUploadImmediateUserImgActivity() {
        return ARouter.getInstance()
                .build("/verify/capture_face_img");
    }



    public static Postcard walletActivity() {
        return ARouter.getInstance()
                .build("/user/wallet/my_wallet");
    }


    public static Postcard accountSecurityActivity() {
        return ARouter.getInstance()
                .build("/user/account_security");
    }

    public static Postcard feedbackActivity() {
        return ARouter.getInstance()
                .build("/setting/feedback");
    }

    public static Postcard checkingInSettleActivity() {
        return ARouter.getInstance()
                .build("/hotel/settle_checking_in");
    }

    /**
     * The org id is sent as orgId, while bindingBankcardActivity sends its org id under
     * distribution_id.
     */
    public static Postcard withdrawRecordActivity(long orgId) {
        return ARouter.getInstance()
                .build("/user/withdraw/record")
                .withLong("orgId",orgId);
    }

    public static Postcard verifyStepUploadIdcardImgActivity() {
        return ARouter.getInstance()
                .build("/user/verify/verify_step_upload_id_card_img");
    }

    public static Postcard bindingBankcardActivity(long org_id) {
        return ARouter.getInstance()
                .build("/user/binding_bankcard")
                .withLong("distribution_id",org_id);
    }

    /**
     * Both bank strings and the int amount are passed exactly as given; no formatting happens
     * here.
     */
    public static Postcard withdrawResultActivity(String distributorBankBranchTypeString,String distributorBankCard,int amount) {
        return ARouter.getInstance()
                .build("/user/withdraw/onResult")
                .withString("bank_name",distributorBankBranchTypeString)
                .withString("bankcard_numb",distributorBankCard)
                .withInt("amount",amount);
    }
    /**
     * Sends both a map and a bean through withObject, so both depend on the same
     * SerializationService as withdrawOprateActivity.
     */
    public static Postcard testARouterActivity(Map<String,Object> map,TestBean bean) {
        return ARouter.getInstance()
                .build("/test/interceptor")
                .withObject("extra_map",map)
                .withObject("test_bean",bean);
    }

    public static Postcard appProfileGuideActivity() {
        return ARouter.getInstance()
                .build("/user/app_profile_guide");
    }

    public static Postcard couponActivity() {
        return ARouter.getInstance()
                .build("/user/coupon/buy_stamps");
    }

    public static Postcard userPointsActivity() {
        return ARouter.getInstance()
                .build("/user/distribution/points");
    }

    /**
     * Uses withSerializable rather than withObject, so the entity is stored as a Java Serializable
     * and needs no SerializationService.
     */
    public static Postcard orderPayResultActivity(OrderPayResultActivity.IntentEntity resultEntity) {
        return ARouter.getInstance()
                .build("/order/pay_result")
                .withSerializable("intent_entity", resultEntity);
    }




    public static Postcard myContactsActivity( ) {
        return ARouter.getInstance()
                .build("/user/my_contacts");
    }

    public static Postcard myCollectionActivity( ) {
        return ARouter.getInstance()
                .build("/user/collection");
    }

    public static Postcard accountEarningProfileActivity(UserGeneralizationInfoEntity entity) {
        // Takes the same entity type as withdrawOprateActivity but stores it under the key
        // user_generalization_info_intity, so the target must read this exact spelling.
        return ARouter.getInstance()
                .build("/user/earning_profile")
                .withObject("user_generalization_info_intity", entity);
    }

    public static Postcard inviteUserActivity( ) {
        return ARouter.getInstance()
                .build("/distribution/invite_user");
    }

    public static Postcard myCouponsActivity() {
        return ARouter.getInstance()
                .build("/user/coupon/my_coupons");
    }

}
