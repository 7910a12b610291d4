/*
 * Builds small ArrayMap parameter maps whose keys are fixed camelCase names; id arguments are
 * boxed as Long. The two payment builders share one private helper and differ only in the payType
 * value they pass.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import android.support.v4.util.ArrayMap;

import java.util.Map;

/**
 * 点券服务 (UserCouponsServer) 的请求参数
 */
public class QueryBodyFactory {

    /** 点券使用状态: 已使用 (同 ui.user.coupons.Consts.COUPON_USE_STATUS_HAS_USED) */
    private static final int COUPON_USE_STATUS_USED = 1;

    /** 点券订单支付方式: 支付宝 */
    private static final int PAY_TYPE_ALIPAY = 1;

    /** 点券订单支付方式: 微信 */
    private static final int PAY_TYPE_WECHAT = 2;

    /**
     * 使用点券
     */
    public static Map<String, Object> createUseCoupon(long pointTicketId, long pointTicketMemberId, long userId) {
        // Each call returns a new map, so callers can add entries without affecting other
        // requests.
        Map<String, Object> params = new ArrayMap<>();
        params.put("pointTicketId", pointTicketId);
        params.put("pointTicketMemberId", pointTicketMemberId);
        params.put("userId", userId);
        // useStatus always carries the used constant; this builder cannot send any other status.
        params.put("useStatus", COUPON_USE_STATUS_USED);
        return params;
    }

    /**
     * 点券订单的微信支付信息
     */
    public static Map<String, Object> createGetWxPayCouponOrderInfo(long userId, String orderNo) {
        return createGetPayCouponOrderInfo(userId, orderNo, PAY_TYPE_WECHAT);
    }

    /**
     * 点券订单的支付宝支付信息
     */
    public static Map<String, Object> createGetAliPayCouponOrderInfo(long userId, String orderNo) {
        return createGetPayCouponOrderInfo(userId, orderNo, PAY_TYPE_ALIPAY);
    }

    private static Map<String, Object> createGetPayCouponOrderInfo(long userId, String orderNo, int payType) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("orderNo", orderNo);
        // Set to 1 by the Alipay builder and to 2 by the WeChat builder.
        params.put("payType", payType);
        return params;
    }
}
