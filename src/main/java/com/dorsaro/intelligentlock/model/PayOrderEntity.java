/*
 * Carries an order number and three cents amounts, all set once in the constructor with no setters
 * afterwards. Implementing Serializable lets it be written to and restored from a stream.
 */
package com.dorsaro.intelligentlock.model;

import java.io.Serializable;

/**
 * 待支付订单，随 Intent 传给支付页
 */
public class PayOrderEntity implements Serializable {

    /**
     * An explicit value fixes the stream identity instead of letting the runtime compute one from
     * the class shape. Small edits to the class therefore do not, by themselves, stop older
     * serialized copies from restoring.
     */
    private static final long serialVersionUID = 1L;

    /**
     * orderNumber : 订单号
     * orderTotalMoney : 订单总价，单位分
     * orderActualPayMoney : 实付金额，单位分
     * discounts : 优惠金额，单位分
     */
    private String orderNumber;
    private int orderTotalMoney;
    private int orderActualPayMoney;
    private int discounts;

    public PayOrderEntity(String orderNumber, int orderTotalMoney, int orderActualPayMoney, int discounts) {
        this.orderNumber = orderNumber;
        this.orderTotalMoney = orderTotalMoney;
        this.orderActualPayMoney = orderActualPayMoney;
        this.discounts = discounts;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderTotalMoney() {
        return orderTotalMoney;
    }

    public int getOrderActualPayMoney() {
        return orderActualPayMoney;
    }

    public int getDiscounts() {
        return discounts;
    }
}
