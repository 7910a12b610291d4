/*
 * Paid-order event; the order number is a public field and can also be read through getOrderNo.
 */
package com.dorsaro.intelligentlock.model.event;

/**
 * 订单支付成功时发出
 */
public class OrderPayEvent {

    /**
     * 支付成功的订单号
     */
    public final String orderNumb;

    public OrderPayEvent(String orderNumb) {
        this.orderNumb = orderNumb;
    }

    public String getOrderNo() {
        return orderNumb;
    }
}
