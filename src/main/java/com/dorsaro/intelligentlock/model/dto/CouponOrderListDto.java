/*
 * Row of the coupon purchase order list. buyTime arrives as preformatted text, and payPrice is an
 * int in cents, so 1990 means 19.90.
 */
package com.dorsaro.intelligentlock.model.dto;

/**
 * 点券购买订单
 */
public class CouponOrderListDto {

    /**
     * key : 点券 KEY
     * buyTime : 购买时间（已格式化的文字）
     * couponTypeName : 点券名称
     * payPrice : 支付金额，单位分
     */
    private String key;
    private String buyTime;
    private String couponTypeName;
    private int payPrice;

    public String getKey() {
        return key;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public int getPayPrice() {
        return payPrice;
    }
}
