/*
 * Unpaid coupon order returned by pre-ordering. buyOrderNo identifies the purchase order, and
 * payPrice is the amount due in cents, for example 500 for 5.00.
 */
package com.dorsaro.intelligentlock.model.dto;

/**
 * 点券预下单结果（未支付的点券订单）
 */
public class PreCouponOrderDto {

    /**
     * buyOrderNo : 购买订单号
     * key : 点券 KEY
     * pointTicketName : 点券名称
     * payPrice : 应付金额，单位分
     */
    private String buyOrderNo;
    private String key;
    private String pointTicketName;
    private int payPrice;

    public String getBuyOrderNo() {
        return buyOrderNo;
    }

    public String getKey() {
        return key;
    }

    public String getPointTicketName() {
        return pointTicketName;
    }

    public int getPayPrice() {
        return payPrice;
    }
}
